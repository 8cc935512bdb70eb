/*
 * Lists the photo notes, rows with category 3, in a grid and lets a long press delete one. disPlay
 * reads the note table and builds one map per row with a shortened name, the time and the id. It
 * binds them through a SimpleAdapter and installs the long-press handler, and after a delete it
 * runs again to rebuild the grid. The other buttons open MainActivity, AddText, AddRadio or
 * AddPhoto, and find only shows a message pointing to the myAndroid folder.
 */
package aq.shenxudong.amazingnote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import aq.shenxudong.sql.SQLManage;
import aq.shenxudong.sql.SqliteDBContent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoNote extends Activity {

	private SimpleAdapter adapter;
	private Button addphoto3;
	private Button addradio3;
	private Button addtext3;
	private Button backmainactivity3;
	private List<Map<String, Object>> data;
	SQLiteDatabase db;
	private EditText edittext3;
	private Button find3;
	private GridView gridview1;
	private SqliteDBContent sdbc;
	private SQLManage sm;

	/**
	 * Path string of a myAndroid folder under the external storage root, ending in a slash.
	 */
	static final String PHOTO_FOLDER = 
				new File(Environment.getExternalStorageDirectory(), "").getPath() 	
				+"/myAndroid/";

	
	int count=0;//变量count记录note表中最大的noteId；
	int category =3;//注意，此类类型为3！！
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_photo_note);
		
		inpack();

		// Pans the window rather than resizing it when the keyboard opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		// The db field comes from this first helper and is closed in onDestroy; the helper stored
		// next replaces it for disPlay and delete.
		sdbc = new SqliteDBContent(getApplicationContext());
		db = sdbc.getReadableDatabase();
				
		//建立数据实体, 调用数据库操作函数;
		sdbc = new SqliteDBContent(this);
		
		//先行读取已有Item, 显示在界面里
		disPlay();
		find3.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Toast.makeText(PhotoNote.this, "小主，你只能去你的文件中myAndroid文件下去看了", Toast.LENGTH_SHORT).show();
			}
		});
		
		//返回主界面，也就是主menu界面
		backmainactivity3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PhotoNote.this,
						aq.shenxudong.amazingnote.MainActivity.class);
				startActivity(intent);					
				}
			});
		// 跳转-去文字录制
				addtext3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent1 = new Intent(PhotoNote.this,
								aq.shenxudong.amazingnote.AddText.class);
						startActivity(intent1);						
						
					}
				});		
		// 跳转-去音频录制
				addradio3.setOnClickListener((new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent1 = new Intent(PhotoNote.this,
								aq.shenxudong.amazingnote.AddRadio.class);
						startActivity(intent1);
								
					}
				}));
		// 跳转-去照片录制
				addphoto3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent1 = new Intent(PhotoNote.this,
								aq.shenxudong.amazingnote.AddPhoto.class);
						startActivity(intent1);
									
							}
						});
			
		
		
	}
	
	public void disPlay() {
		// Opened from the current helper and closed at the end of this method.
		SQLiteDatabase sdb = sdbc.getReadableDatabase();
		
		//找出最大的noteId
		count= 0;
		// Scans notes of every category; count keeps the largest noteId and stays 0 when the table
		// is empty.
		Cursor c1 = sdb.query("note", new String[] {"noteId","noteName","noteTime"}, null, null, null, null, "noteId asc");	
		while(c1.moveToNext()){
			int noteid = c1.getInt(c1.getColumnIndex("noteId"));
			if (noteid >count){
				count = noteid;
			}
		}
		c1.close();		

	
		
		//建立动态数据list
		Cursor c = sdb.query("note", new String[] {"noteId","noteName","noteTime","category"}, "category = ?",new String[]{String.valueOf(category)}, null, null, "noteId asc");//只查询照片类的备忘
		// Each map holds noteName and noteTime for the adapter and noteId, which is not shown but
		// is read back by the delete handler.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		//读数据库操作, 根据category区分不同的内容;

		while(c.moveToNext()){
           //界面动态数据显示
			Map<String, Object> map = new HashMap<String, Object>();
			String strName = c.getString(c.getColumnIndex("noteName"));
			// Names longer than six characters are cut to six plus an ellipsis: Mountains becomes
			// Mounta….
			if (strName.length()>6){
				map.put("noteName", strName.substring(0, 6)+"…");
			} 
			else {
			map.put("noteName", strName);
			}
			map.put("noteTime", c.getString(c.getColumnIndex("noteTime")));
			map.put("noteId", c.getInt(c.getColumnIndex("noteId")));//setId
			
			list.add(map);
		}
		
		c.close();
		sdb.close();
		
		// Binds noteName to R.id.photoname and noteTime to R.id.phototime in each griditems cell.
		adapter=new SimpleAdapter(this, list,
				R.layout.griditems, new String[]{"noteName","noteTime"}, new int[]{R.id.photoname,R.id.phototime});
		
		gridview1.setAdapter(adapter);
		
		//长按弹出删除对话框
		gridview1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
		{
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
			{
				@SuppressWarnings("unchecked")
				final Map<String,Object> 
				map = (Map<String,Object>) parent.getItemAtPosition(position);
				AlertDialog.Builder adb = new AlertDialog.Builder(PhotoNote.this);
				// The title shows the name as shortened for the grid.
				adb.setTitle(map.get("noteName").toString());
				
				adb.setMessage("小主,what are you 弄啥勒？");
				adb.setPositiveButton("删除", new DialogInterface.OnClickListener(){
					//定义删除按钮
					public void onClick(DialogInterface dialog, int which){
						 SQLiteDatabase  sdb = sdbc.getReadableDatabase();
						 // Deletes by id alone, whatever the row's category.
						 sdb.delete("note", "noteId=?",
								new String[]{map.get("noteId").toString()});
						Toast.makeText(PhotoNote.this, "小主，此条备忘已删除成功",Toast.LENGTH_SHORT).show();
						sdb.close();
						// Rebuilds the list and adapter so the deleted note leaves the grid.
						disPlay();
					}					
				});
				adb.show();
				// Returning false reports the long press as not consumed.
				return false;
			}
		});
	
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database from the first helper opened in onCreate.
		db.close();
	}
	
	public void inpack(){
		gridview1 = (GridView) findViewById(R.id.gridview1);
		edittext3 = (EditText)findViewById(R.id.edittext2);
		find3 = (Button)findViewById(R.id.find3);
		addtext3 = (Button) findViewById(R.id.addtext3);
		addradio3 = (Button) findViewById(R.id.addradio3);
		addphoto3 = (Button) findViewById(R.id.addphoto3);
		backmainactivity3 = (Button) findViewById(R.id.backmainactivity3);	
	}
	
	
}
