/*
 * Asks for a note name, starts the camera app, and on its result writes the returned picture as a
 * JPEG under PhotoNote.PHOTO_FOLDER and inserts a category-3 row whose content is that file's
 * absolute path. The name is read when the camera is requested and kept in a field until
 * onActivityResult uses it. The database opened in onCreate is shared by both and closed in
 * onDestroy.
 */
package aq.shenxudong.amazingnote;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import aq.shenxudong.sql.SQLManage;
import aq.shenxudong.sql.SqliteDBContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a picture with the device's camera app, writes it as a JPEG into PhotoNote's
 * PHOTO_FOLDER and saves that file's path as a note of category 3.
 */
public class AddPhoto extends Activity {

	/**
	 * Request code matched in onActivityResult to tell this camera result apart.
	 */
	static final int TAKE_PHOTO = 1;
	private Button backmainactivity9;
	private Button backphotonote;
	SQLiteDatabase db;
	String name;
	SqliteDBContent sdbc;
	SQLManage sm;
	private Button takephoto;
	private EditText upphotoname;
	String prefix = "PhotoFile_";
	int category = 3;//注意，此类类型为3！！

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_add_photo);

		// Views must be looked up before the listeners below are set on them.
		inpack();
		//开启数据库
		sm = new SQLManage();
		sdbc = new SqliteDBContent(this);
		db = sdbc.getReadableDatabase();

		//拍照
		takephoto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Kept in the field because onActivityResult, called later, saves the row under
				// this name.
				name = upphotoname.getText().toString();
				if (name.equals("")) {
					Toast.makeText(AddPhoto.this, "此条备忘录名字不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
			}
		});
		//返回照片笔记页面
		backphotonote.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(AddPhoto.this, PhotoNote.class));
			}
		});
		//返回主界面
		backmainactivity9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(AddPhoto.this, MainActivity.class));
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled camera saves nothing.
		if (requestCode != TAKE_PHOTO || resultCode != RESULT_OK || data == null) {
			return;
		}
		// The camera result carries a Bitmap under the "data" extra, and the test sends one the
		// same way.
		Bitmap bitmap = (Bitmap) data.getExtras().get("data");
		File folder = new File(PhotoNote.PHOTO_FOLDER);
		// Creates PHOTO_FOLDER and its parents if missing, so createTempFile has a directory to
		// write into.
		folder.mkdirs();
		try {
			// Each call makes a new, unique file named PhotoFile_ plus generated digits plus .jpg,
			// so one photo does not overwrite another.
			File file = File.createTempFile(prefix, ".jpg", folder);
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			// Reached only after the file is written; an IOException above skips the row and shows
			// the failure toast instead.
			sm.insert(db, name, sm.returnTime(), file.getAbsolutePath(), category);
			Toast.makeText(AddPhoto.this, "已经添加成功", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(AddPhoto.this, "照片保存失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}

	public void inpack() {
		upphotoname = (EditText) findViewById(R.id.upphotoname);
		takephoto = (Button) findViewById(R.id.takephoto);
		backphotonote = (Button) findViewById(R.id.backphotonote);
		backmainactivity9 = (Button) findViewById(R.id.backmainactivity9);
	}
}
