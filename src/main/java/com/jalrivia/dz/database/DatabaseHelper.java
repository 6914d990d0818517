/*
 * Opens the local SQLite database jueeeInfo.db at schema version 1. It defines two tables:
 * t_jpush, holding a message, a read flag and a time, and t_edit, holding edit text and a time. An
 * upgrade drops both tables and recreates them, so stored rows are lost.
 */
package com.jalrivia.dz.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	public DatabaseHelper(Context context) {
		// 当调用getWritableDatabase()
		// 或 getReadableDatabase()方法时
		// 则创建一个数据库
		super(context, "jueeeInfo.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQL语句
		try {
			// The drop statements let onCreate run again from onUpgrade without failing on tables
			// that already exist.
			db.execSQL("drop table if exists t_jpush");
			db.execSQL("drop table if exists t_edit");
			String pushTableSql = "create table  t_jpush (id integer primary key autoincrement,message text ,whether_read integer,time text)";
			db.execSQL(pushTableSql);
			String editInfoTableSql = "create table t_edit(id integer primary key autoincrement,editContent text,time text)";
			db.execSQL(editInfoTableSql);
		} catch (Exception e) {
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists t_jpush");
		db.execSQL("drop table if exists t_edit");
		onCreate(db);
	}
}
