package aq.shenxudong.amazingnote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;
import android.widget.TextView;

import aq.shenxudong.sql.SqliteDBContent;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Helpers for the tests: screens are reached from MainActivity through the buttons that open them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Clicks a button of from and starts the screen it opens, which must be screen. */
	static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
		from.findViewById(button).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Table note's rows of one category, as "name|content". */
	static List<String> notes(int category) {
		SQLiteDatabase db = new SqliteDBContent(RuntimeEnvironment.getApplication()).getReadableDatabase();
		Cursor c = db.rawQuery("select noteName, noteContent from note where category = ?",
				new String[] {String.valueOf(category)});
		List<String> rows = new ArrayList<String>();
		while (c.moveToNext()) {
			rows.add(c.getString(0) + "|" + c.getString(1));
		}
		c.close();
		db.close();
		return rows;
	}

	/** The names a list screen's grid shows. */
	static List<String> shown(PhotoNote screen) {
		GridView grid = (GridView) screen.findViewById(R.id.gridview1);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView name = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.photoname);
			names.add(name.getText().toString());
		}
		return names;
	}
}
