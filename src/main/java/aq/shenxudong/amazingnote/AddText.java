/*
 * Saves a typed note as a category 1 row: the save handler reads the name and body, takes the time
 * from SQLManage.returnTime and calls save, which inserts through the database opened in onCreate.
 * Other buttons clear both fields or open MainActivity or TextNote, and onDestroy closes the
 * database.
 */
package aq.shenxudong.amazingnote;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import aq.shenxudong.sql.SQLManage;
import aq.shenxudong.sql.SqliteDBContent;

public class AddText extends Activity {

	private Button backmainactivity7;
	private Button backup;
	private Button cleantext;
	String content;
	SQLiteDatabase db;
	String name;
	private String noteId;
	private Button savetext;
	SqliteDBContent sdbc;
	SQLManage sm;
	String time;
	private EditText upnotename;
	private EditText upnotetext;
	int category = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_add_text);
		
		// Binds the views the listeners below use, so it has to come before them.
		inpack();
//开启数据库
		 sm = new SQLManage();
		 sdbc=new SqliteDBContent(this);
		 db= sdbc.getReadableDatabase();

		// 保存备忘录
		savetext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
		    // Name and body are read untrimmed, so a name made only of spaces passes the empty
		    // check.
		    name = upnotename.getText().toString();
		    content = upnotetext.getText().toString();
		    time =  sm.returnTime();//返回时间
		    // Set again on every press, so the row is filed as text.
		    category = 1;//注意，此类类型为1！！
		    if(name.equals("")) 
		 	   {
		 		   Toast.makeText(AddText.this, "此条备忘录名字不能为空", Toast.LENGTH_SHORT).show();
		 		   return;
		 	   }
		 	// Every press that passes the check inserts a new row, even if the text is unchanged.
		 	save();//呼叫SQL系列函数，进行插入操作；
				} 
		});
		//清除笔记
				cleantext.setOnClickListener(
						new View.OnClickListener(){
							public void onClick(View v){
							upnotename.setText("");
							upnotetext.setText("");
		}});
        //返回笔记主地图
		backmainactivity7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(AddText.this,
						aq.shenxudong.amazingnote.MainActivity.class);
				startActivity(intent);
						
					}
				});
		//返回文字笔记页面
		
				backup.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
							Intent intent = new Intent(AddText.this,
									aq.shenxudong.amazingnote.TextNote.class);
							startActivity(intent);
									
							}
						});
	}

	private void save() {	
		// Uses the fields filled by the click handler, so it must run after they are set.
		sm.insert(db, name, time, content, category);
	Toast.makeText(AddText.this, "已经添加成功", Toast.LENGTH_SHORT).show();
		}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
	
	public void inpack(){
	savetext= (Button) findViewById(R.id.savetext);
	cleantext = (Button)findViewById(R.id.cleantext);
	backup=(Button) findViewById(R.id.backup);
	backmainactivity7=(Button) findViewById(R.id.backmainactivity7);
		upnotename = (EditText) findViewById(R.id.upnotename);
		upnotetext = (EditText) findViewById(R.id.upnotetext);
	}
}
