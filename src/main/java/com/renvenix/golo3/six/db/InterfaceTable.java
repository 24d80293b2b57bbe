/*
 * SQLite store in golo_interface.db mapping each request key to an address. insertArray writes a
 * list of key/value JSON objects, searchValue4Key reads one address back, and deleteTable empties
 * the table. The constructor reads ApplicationConfig.context, so that must be set first.
 */
package com.renvenix.golo3.six.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.golo3.six.config.ApplicationConfig;

import org.json.JSONObject;

import java.util.List;

/**
 * 接口地址表: 请求类型(key) 对应请求地址(value), 来自服务端的 config_service.urls
 */
public class InterfaceTable extends SQLiteOpenHelper {
    private static final String TABLE = "interface";

    public InterfaceTable() {
        super(ApplicationConfig.context, "golo_interface.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // key is the primary key, so each key has at most one row and CONFLICT_REPLACE overwrites
        // the old address.
        db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 查询请求地址, 没有时返回 null
     */
    public String searchValue4Key(String key) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"value"}, "key = ?",
                new String[]{key}, null, null, null)) {
            // A key with no row gives null; try-with-resources closes the cursor on both paths.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void deleteTable() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * 保存 {key, value} 列表
     */
    public void insertArray(List<JSONObject> list) {
        SQLiteDatabase db = getWritableDatabase();
        // All inserts share one transaction: if any throws, endTransaction runs without
        // setTransactionSuccessful and none of the list is kept.
        db.beginTransaction();
        try {
            for (JSONObject json : list) {
                ContentValues values = new ContentValues();
                values.put("key", json.optString("key"));
                values.put("value", json.optString("value"));
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
