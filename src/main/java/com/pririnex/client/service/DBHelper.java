package com.pririnex.client.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

/**
 * Reads rows of the table named after T into T's fields of the same names. Made as an anonymous
 * subclass, new DBHelper&lt;Wenzi&gt;(db) {}, so that T can be read from the generic superclass.
 */
public abstract class DBHelper<T> {

    private final SQLiteDatabase db;
    private final Class<T> type;

    @SuppressWarnings("unchecked")
    public DBHelper(SQLiteDatabase db) {
        this.db = db;
        this.type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** The first row where column = value, or null when none matches. */
    public T findOne(String column, String value) {
        Cursor cursor = db.query(type.getSimpleName(), null, column + " = ?", new String[] { value }, null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T t = type.getDeclaredConstructor().newInstance();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field field = type.getDeclaredField(cursor.getColumnName(i));
                field.setAccessible(true);
                field.set(t, cursor.getString(i));
            }
            return t;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
    }
}
