package com.galvidex.employee.model.db;

import androidx.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.Sort;

import java.util.List;

/**
 * Local database operations on Realm model classes.
 */
public interface DBHelper {

    /**
     * Every row of the class, sorted by sortField.
     */
    List<? extends RealmObject> dbQueryList(@NonNull Class<? extends RealmObject> clazz, String sortField, Sort sort);

    /**
     * Rows whose equalToField equals equalToValue.
     */
    List<? extends RealmObject> dbQueryEqualList(@NonNull Class<? extends RealmObject> clazz, @NonNull String equalToField, @NonNull String equalToValue, Sort sort);

    /**
     * Removes every row of the class.
     */
    void dbDeleteTable(Class<? extends RealmObject> clazz);

    /**
     * Removes only the rows whose fieldName equals value.
     */
    void dbDeleteData(Class<? extends RealmObject> clazz, String fieldName, Object value);

    /**
     * Writes the object, replacing a stored row with the same primary key.
     */
    void dbInsertData(RealmObject object);

    /**
     * The first row that matches, or null when none does.
     */
    RealmObject dbQueryDataByField(Class<? extends RealmObject> clazz, @NonNull String fieldName, @NonNull String value);
}
