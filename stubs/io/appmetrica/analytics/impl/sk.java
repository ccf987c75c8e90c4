// Stand-in for AppMetrica's database integrity check.
package io.appmetrica.analytics.impl;

import android.database.sqlite.SQLiteDatabase;

public final class sk {
    public static boolean a(SQLiteDatabase database) {
        return database.isDatabaseIntegrityOk();
    }
}
