/*
 * Tests the list screens over three rows added before each test: two photo notes and one text
 * note. PhotoNote must show only its own category, with long names cut, and its find3 button must
 * answer with a toast. Deleting by long press must remove the row from both table and grid, down
 * to the last one.
 */
package aq.shenxudong.amazingnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;

import aq.shenxudong.sql.SQLManage;
import aq.shenxudong.sql.SqliteDBContent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ListTest extends AppTest {

	@Before
	public void addNotes() {
		SQLiteDatabase db = new SqliteDBContent(RuntimeEnvironment.getApplication()).getReadableDatabase();
		SQLManage sm = new SQLManage();
		// Insertion order sets grid order, so the long-named photo comes first, and the delete
		// test relies on that.
		sm.insert(db, "我的假期照片集", sm.returnTime(), "/a.jpg", 3);
		sm.insert(db, "购物", sm.returnTime(), "牛奶", 1);
		sm.insert(db, "猫", sm.returnTime(), "/b.jpg", 3);
		db.close();
	}

	/** Long-presses the grid's first item and answers 删除. */
	static void deleteFirst(PhotoNote screen) {
		GridView grid = (GridView) screen.findViewById(R.id.gridview1);
		// Calls the listener directly, with no item view, for position 0.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets work posted by the dialog's button run before the toast is read.
		ShadowLooper.idleMainLooper();
		assertEquals("小主，此条备忘已删除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void photoNoteListsOnlyPhotoNotesWithLongNamesCut() {
		PhotoNote photos = open(main(), R.id.photonote, PhotoNote.class);
		// The seven-character 我的假期照片集 shows as its first six characters plus …, while 猫 shows
		// whole.
		assertEquals(Arrays.asList("我的假期照片…", "猫"), shown(photos));
		photos.findViewById(R.id.find3).performClick();
		assertEquals("小主，你只能去你的文件中myAndroid文件下去看了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longPressDeleteRemovesTheNoteFromTableAndGridTheLastOneToo() {
		TextNote texts = open(main(), R.id.textnote, TextNote.class);
		deleteFirst(texts);
		assertTrue(notes(1).isEmpty());
		assertTrue(shown(texts).isEmpty());
		assertEquals(2, notes(3).size());

		PhotoNote photos = open(open(texts, R.id.backmainactivity3, MainActivity.class), R.id.photonote, PhotoNote.class);
		deleteFirst(photos);
		assertEquals(Arrays.asList("猫"), shown(photos));
		deleteFirst(photos);
		assertTrue(notes(3).isEmpty());
		assertTrue(shown(photos).isEmpty());
	}
}
