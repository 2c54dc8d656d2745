package com.pririnex.client.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The character database that OfflineService copied into the app's databases folder. */
public class DataService {

    public static Context context;

    private static SQLiteDatabase dataDB;

    public static SQLiteDatabase getDataDB() {
        if (dataDB == null) {
            dataDB = SQLiteDatabase.openDatabase(context.getDatabasePath(OfflineService.DB_NAME).getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
        }
        return dataDB;
    }
}
