/*
 * Realm migration with an empty migrate body, so version upgrades alter no schema or data.
 */
package com.galvidex.employee.model.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

@SuppressWarnings("ALL")
public class MyRealmMigration implements RealmMigration {


    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

    }

}
