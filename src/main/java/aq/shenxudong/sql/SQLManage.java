package aq.shenxudong.sql;

import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes notes into table note, made by SqliteDBContent.
 */
public class SQLManage {

	// noteId is left out, so SQLite gives the next one.
	public void insert(SQLiteDatabase db, String name, String time, String content, int category) {
		db.execSQL("insert into note(noteName,noteTime,noteContent,category) values(?,?,?,?)",
				new Object[] {name, time, content, category});
	}

	// 19 characters, within noteTime varchar(20).
	public String returnTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
	}
}
