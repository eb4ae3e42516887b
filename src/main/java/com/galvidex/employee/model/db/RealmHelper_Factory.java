/*
 * Dagger factory singleton; each get() call builds a new RealmHelper with its no-argument
 * constructor.
 */
package com.galvidex.employee.model.db;

import dagger.internal.Factory;

public enum RealmHelper_Factory implements Factory<RealmHelper> {
  INSTANCE;

  @Override
  public RealmHelper get() {
    return new RealmHelper();
  }

  public static Factory<RealmHelper> create() {
    return INSTANCE;
  }
}
