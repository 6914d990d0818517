/*
 * Stores and lists edit-history strings in the t_edit table through DatabaseHelper, with one row
 * per distinct text and a last-used time. getInstance builds a single shared instance from the
 * first context it is given; the no-argument constructor leaves helper null. Each operation opens
 * the writable database into the static database field and closes it before returning. Saving a
 * text that already exists only refreshes its time, and getAllEdits lists texts newest first.
 */
package com.jalrivia.dz.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class EditHistoryDao {

	private static EditHistoryDao instance = null;

	private DatabaseHelper helper;
	private static SQLiteDatabase database = null;

	public EditHistoryDao() {

	}

	public EditHistoryDao(Context context) {
		if (helper == null) {
			helper = new DatabaseHelper(context);
		}
	}

	public static EditHistoryDao getInstance(Context context) {
		if (instance == null) {
			instance = new EditHistoryDao(context);
		}
		return instance;
	}

	/**
	 * The zero-padded, largest-unit-first format makes text order in SQL match time order, which
	 * the order by in getAllEdits relies on.
	 */
	private String currentTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date currentTime = new Date();
		String dateString = format.format(currentTime);
		return dateString;
	}

	// 获取所有的编辑数据
	public ArrayList<String> getAllEdits() {
		ArrayList<String> editContent = new ArrayList<String>();
		// Any error returns whatever was collected so far, possibly an empty list.
		try {
			database = helper.getWritableDatabase();
			// 创建游标对象
			String sql = "select editContent from t_edit order by time desc";
			Cursor cursor = database.rawQuery(sql, null);
			// 利用游标遍历所有数据对象
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				editContent.add(cursor.getString(cursor.getColumnIndex("editContent")));
				cursor.moveToNext();
			}
			cursor.close();
			database.close();

		} catch (Exception e) {
		}
		return editContent;
	}

	// 保存编辑数据
	public void saveEdit(String editContent) {
		// Whitespace-only text is ignored; other text is stored untrimmed, so " a" and "a" become
		// separate rows.
		if (!"".equals(editContent.trim())) {
			Cursor cursor = null;
			try {
				database = helper.getWritableDatabase();
				String sql = "select * from t_edit where editContent=?";
				cursor = database.rawQuery(sql, new String[] { editContent });
				// An exact match only gets a new time, which moves it to the front of getAllEdits;
				// otherwise a new row is inserted.
				if (cursor.moveToNext()) {
					String updateSql = "update t_edit set time=? where editContent=?";
					database.execSQL(updateSql, new Object[] { currentTime(), editContent });
				} else {
					ContentValues values = new ContentValues();
					values.put("editContent", editContent);
					values.put("time", currentTime());					
					database.insert("t_edit", null, values);
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				database.close();
			}
		}
	}

	// 清空数据
	public void clearEdits() {
		// Unlike the other methods, this one does not catch errors, so a database failure reaches
		// the caller.
		database = helper.getWritableDatabase();
		database.delete("t_edit", null, null);
		database.close();

	}

	// 删除编辑数据
	public void deleteEdit(String editContent) {
		// Deletes every row whose text matches exactly; whitespace-only input does nothing.
		if (!"".equals(editContent.trim())) {
			try {
				database = helper.getWritableDatabase();
				String sql = "delete  from t_edit where editContent=?";
				database.execSQL(sql, new Object[] { editContent });
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				database.close();
			}
		}
	}

}
