// Stand-in for AppMetrica's database check.
package io.appmetrica.analytics.impl;

import android.database.sqlite.SQLiteDatabase;

public interface jn {
    boolean a(SQLiteDatabase database);
}
