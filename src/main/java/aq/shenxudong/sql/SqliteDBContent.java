/*
 * Opens the SQLite database NotePad at version 1 and, on first creation only, builds the note
 * table holding each note's name, time, content and category.
 */
package aq.shenxudong.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SqliteDBContent extends SQLiteOpenHelper {
	public SqliteDBContent(Context context) {
		super(context, "NotePad", null, 1);
	}

	/**
	 * noteId 笔记索引
	 **/
	@Override
	public void onCreate(SQLiteDatabase db) {
		// An Integer primary key aliases the rowid, so inserts that omit noteId get an id assigned
		// automatically.
		String sql = "create table note"
                  + "(noteId Integer primary key,noteName varchar(20), noteTime varchar(20),"
                  + " noteContent varchar(400),category Integer)";
		db.execSQL(sql);
		Log.d(null, "==创建成功==");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

}
