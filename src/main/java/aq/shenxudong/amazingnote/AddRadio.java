/*
 * Records one voice note into a temporary .amr file on external storage and saves the file's path
 * as a category 2 row through SQLManage.insert. onCreate binds the buttons, opens the database,
 * creates the file and sets up the MediaRecorder. The begin, finish and save handlers then switch
 * buttons on and off so that start, stop and save happen in that order. The name typed into
 * showMyDialog is written into returnName, which save checks before addNote writes the row.
 */
package aq.shenxudong.amazingnote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import aq.shenxudong.sql.SQLManage;
import aq.shenxudong.sql.SqliteDBContent;

import java.io.File;

public class AddRadio extends Activity {

	private Button backmainactivity8;
	private Button beginradio;
	SQLiteDatabase db;
	private Button donotsaveback;
	File file;//命名文件
	private Button overradio;
	MediaRecorder recorder = null;
	/**
	 * Written by the dialog's OK button; save only inserts while it holds a non-empty name.
	 */
	String returnName;
	private Button saveradio;
	SqliteDBContent sdbc;
	SQLManage sm;
	File sdcardPath = null;
	File recordPath = null;//记录中间文件；
	String prefix = "RecordFile_";
	int category = 2;//注意，此类类型为2！！

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_add_radio);
		
		// Must run before the catch block and the listeners below, since they use the buttons it
		// binds.
		inpack();
		
		//开启数据库
		sm = new SQLManage();
		sdbc = new SqliteDBContent(this);
		db = sdbc.getReadableDatabase();
		
		recorder = new MediaRecorder();
		sdcardPath = Environment.getExternalStorageDirectory();//得到sdcard路径；
		try {
			// createTempFile puts a generated part between prefix and suffix, giving a name like
			// RecordFile_<digits>.amr, so each opened screen gets its own file; MediaRecorder
			// needs source, then format, then encoder set before the output file and prepare.
			recordPath = File.createTempFile(prefix, ".amr", sdcardPath);
			//所有参数都采用默认参数
			recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			//指定输出话音数据的文件
			recorder.setOutputFile(recordPath.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
			// Without its file the recorder cannot record, so neither begin nor save is offered.
			Toast.makeText(AddRadio.this, "录音准备失败", Toast.LENGTH_SHORT).show();
			beginradio.setEnabled(false);
			saveradio.setEnabled(false);
		}
			
//开始录音
		beginradio.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
			try{
			// If prepare or start throws, the method returns before the button changes below, so
			// the buttons keep their states.
			recorder.prepare();
			recorder.start();
			Toast.makeText(AddRadio.this, "正在录音...", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(AddRadio.this, "录音失败", Toast.LENGTH_SHORT).show();
				return;
			}
			// While recording, only the finish button is left enabled.
			beginradio.setEnabled(false);
			donotsaveback.setEnabled(false);
			saveradio.setEnabled(false);
			backmainactivity8.setEnabled(false);
			overradio.setEnabled(true);
		}
	});
		//完成录音；
		
		overradio.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					
				// stop completes the file at recordPath; after release the recorder is null, and
				// begin is never enabled again, so one screen records once.
				recorder.stop();
				recorder.release();
				recorder = null;
				// The dialog does not block: showMyDialog returns returnName as it is now, and the
				// typed name reaches the field later, when OK is pressed.
				returnName = showMyDialog();
				donotsaveback.setEnabled(true);
				saveradio.setEnabled(true);
				backmainactivity8.setEnabled(true);
				overradio.setEnabled(false);
				}				
		});
		//保存
		
		saveradio.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Each press with a name inserts another row pointing at the same file.
				if(returnName != null && !returnName.equals("")){
					addNote();
				}else {
					Toast.makeText(AddRadio.this, "名字为空，保存失败",Toast.LENGTH_SHORT ).show();
					// The dialog is shown again, but the check right after it reads the field
					// before the user has answered.
					returnName = showMyDialog();
					if(returnName != null && !returnName.equals("")){
						addNote();
					}
				}
			}
		});				
				
		//返回主界面
		backmainactivity8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(AddRadio.this,
						aq.shenxudong.amazingnote.MainActivity.class);
				startActivity(intent);
							
				}
			});
		
		//不保存，返回录音回忆页面
		
			donotsaveback.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
						Intent intent = new Intent(AddRadio.this,
								aq.shenxudong.amazingnote.RadioNote.class);
						startActivity(intent);
								
					}
				});
}
	
	/**
	 * Builds an input dialog whose OK button stores the trimmed text in returnName; because show()
	 * returns at once, the value returned is the field's current one.
	 */
	public String showMyDialog() {
		final EditText input = new EditText(this);
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle("名字呢？");
		adb.setView(input);
		adb.setMessage("小主，请输入此次录音的名字");
		adb.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				returnName = input.getText().toString().trim(); 
			}
		});

		adb.show();
		return returnName;
	}
	
	public void addNote() 
	{
		// The stored content is the file path, not audio data; the row refers to the file left on
		// external storage.
		String content = recordPath.getAbsolutePath();//此刻传入的录音路径；
		
		String name = returnName;//传入返回的录音名；
		String time = sm.returnTime();
		// Opens its own helper and database and closes them after the insert, apart from the db
		// field opened in onCreate.
		SqliteDBContent mysql = new SqliteDBContent(this);
		SQLiteDatabase db = mysql.getReadableDatabase();
		sm.insert(db, name, time, content, category);
		db.close();
		Toast.makeText(AddRadio.this, "已经添加成功", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Finish releases the recorder and sets it to null; otherwise it is released here.
		if (recorder != null) {
			recorder.release();
		}
		db.close();
	}
	
	 public void inpack(){

		 beginradio = (Button) findViewById(R.id.beginradio);
		 overradio = (Button) findViewById(R.id.overradio);
		 saveradio = (Button) findViewById(R.id.saveradio);
		 donotsaveback=(Button) findViewById(R.id.donotsaveback);
		 backmainactivity8=(Button) findViewById(R.id.backmainactivity8);
	}
}
