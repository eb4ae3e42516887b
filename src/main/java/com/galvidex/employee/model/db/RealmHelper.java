package com.galvidex.employee.model.db;

import androidx.annotation.NonNull;

import com.galvidex.employee.app.App;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * DBHelper on Realm. Realm is initialised and opened on the first database call, not when the
 * helper is built, so starting the app never loads Realm's native library. The Realm belongs to the
 * thread of that first call, and results stay bound to it.
 */
public class RealmHelper implements DBHelper {

    /**
     * A new name opens a new, empty file; rows in the old file are not carried over.
     */
    private static final String DB_NAME = "galvidex_employee.realm";
    /**
     * Raise this whenever a model class changes, so Realm runs the migration on files with a lower
     * version.
     */
    private static final long SCHEMA_VERSION = 1;

    /**
     * Null until the first db* call; every later call reuses this instance.
     */
    private Realm mRealm;

    @Inject
    public RealmHelper() {
    }

    private Realm getRealm() {
        // A Realm instance may only be used on the thread that opened it, so calls from any other
        // thread fail.
        if (mRealm == null) {
            // Realm.init has to run before the configuration is built.
            Realm.init(App.getInstance());
            RealmConfiguration configuration = new RealmConfiguration.Builder()
                    .name(DB_NAME)
                    .schemaVersion(SCHEMA_VERSION)
                    .migration(new MyRealmMigration())
                    // The db* calls are synchronous and made from the screens, so writes run on
                    // the UI thread, which Realm refuses unless allowed.
                    .allowWritesOnUiThread(true)
                    .build();
            mRealm = Realm.getInstance(configuration);
        }
        return mRealm;
    }

    @Override
    public List<? extends RealmObject> dbQueryList(@NonNull Class<? extends RealmObject> clazz, String sortField, Sort sort) {
        // findAll returns live results that can only be read on the Realm's thread.
        return getRealm().where(clazz).sort(sortField, sort).findAll();
    }

    /**
     * Only one field is named, so the sort order applies to that same field.
     */
    @Override
    public List<? extends RealmObject> dbQueryEqualList(@NonNull Class<? extends RealmObject> clazz, @NonNull String equalToField, @NonNull String equalToValue, Sort sort) {
        return getRealm().where(clazz).equalTo(equalToField, equalToValue).sort(equalToField, sort).findAll();
    }

    @Override
    public void dbDeleteTable(Class<? extends RealmObject> clazz) {
        // Realm refuses writes outside a transaction, so each change runs in one.
        getRealm().executeTransaction(realm -> realm.delete(clazz));
    }

    @Override
    public void dbDeleteData(Class<? extends RealmObject> clazz, String fieldName, Object value) {
        // The value is matched through equalTo below, which picks Realm's overload by the value's
        // runtime type.
        getRealm().executeTransaction(realm -> equalTo(realm.where(clazz), fieldName, value).findAll().deleteAllFromRealm());
    }

    @Override
    public void dbInsertData(RealmObject object) {
        getRealm().executeTransaction(realm -> realm.insertOrUpdate(object));
    }

    @Override
    public RealmObject dbQueryDataByField(Class<? extends RealmObject> clazz, @NonNull String fieldName, @NonNull String value) {
        // Null when no row matches.
        return getRealm().where(clazz).equalTo(fieldName, value).findFirst();
    }

    /**
     * Realm has one equalTo per value type, so the value is matched by its runtime type; any other
     * type is compared as its text.
     */
    private static <E extends RealmObject> RealmQuery<E> equalTo(RealmQuery<E> query, String fieldName, Object value) {
        // Each boxed type needs its own check because Realm overloads equalTo per type; 7L, for
        // example, takes the Long branch.
        if (value instanceof Integer) {
            return query.equalTo(fieldName, (Integer) value);
        } else if (value instanceof Long) {
            return query.equalTo(fieldName, (Long) value);
        } else if (value instanceof Double) {
            return query.equalTo(fieldName, (Double) value);
        } else if (value instanceof Float) {
            return query.equalTo(fieldName, (Float) value);
        } else if (value instanceof Short) {
            return query.equalTo(fieldName, (Short) value);
        } else if (value instanceof Byte) {
            return query.equalTo(fieldName, (Byte) value);
        } else if (value instanceof Boolean) {
            return query.equalTo(fieldName, (Boolean) value);
        } else if (value instanceof Date) {
            return query.equalTo(fieldName, (Date) value);
        }
        // A null value matches only null String fields; any other object is compared by its
        // toString text.
        return query.equalTo(fieldName, value == null ? null : value.toString());
    }
}
