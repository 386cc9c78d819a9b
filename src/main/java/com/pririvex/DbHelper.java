package com.pririvex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The device's copy of the signed-in user: one row, the user who signed in last. Columns keep insert_user's order, so that the
 * screens' getString(0..9) read user_id, username, password, name, family, mobile, grade_id,
 * gender, avatar, status.
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, "pririvex.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table user (user_id text, username text, password text, name text, family text,"
                + " mobile text, grade_id text, gender text, avatar text, status text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert_user(String user_id, String username, String password, String name, String family,
                            String mobile, String grade_id, String gender, String avatar, String status) {
        ContentValues cv = new ContentValues();
        cv.put("user_id", user_id);
        cv.put("username", username);
        cv.put("password", password);
        cv.put("name", name);
        cv.put("family", family);
        cv.put("mobile", mobile);
        cv.put("grade_id", grade_id);
        cv.put("gender", gender);
        cv.put("avatar", avatar);
        cv.put("status", status);
        getWritableDatabase().delete("user", null, null);
        getWritableDatabase().insert("user", null, cv);
    }

    /** The signed-in user's row, the cursor already on it (empty when nobody signed in). */
    public Cursor query_user() {
        Cursor res = getReadableDatabase().rawQuery("select * from user", null);
        res.moveToFirst();
        return res;
    }
}
