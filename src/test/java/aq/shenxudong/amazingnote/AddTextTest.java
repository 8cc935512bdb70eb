/*
 * Checks AddText. A named text note is saved as a category-1 row of name and body that only
 * TextNote lists. An empty name is refused with a toast and saves nothing, and clean empties both
 * fields.
 */
package aq.shenxudong.amazingnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddTextTest extends AppTest {

	@Test
	public void savedTextNoteIsListedByTextNoteOnly() {
		AddText add = open(open(main(), R.id.textnote, TextNote.class), R.id.addtext3, AddText.class);
		((EditText) add.findViewById(R.id.upnotename)).setText("明天去买菜");
		((EditText) add.findViewById(R.id.upnotetext)).setText("白菜和豆腐");
		add.findViewById(R.id.savetext).performClick();

		assertEquals("已经添加成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("明天去买菜|白菜和豆腐"), notes(1));
		assertEquals(Arrays.asList("明天去买菜"), shown(open(add, R.id.backup, TextNote.class)));
		// The photo and audio lists must show nothing, which shows that the lists filter by
		// category.
		assertTrue(shown(open(main(), R.id.photonote, PhotoNote.class)).isEmpty());
		assertTrue(shown(open(main(), R.id.radionote, RadioNote.class)).isEmpty());
		open(add, R.id.backmainactivity7, MainActivity.class);
	}

	@Test
	public void emptyNameIsRefusedAndClearEmptiesTheFields() {
		// Reached through PhotoNote's addtext3 button; open asserts that this button leads to
		// AddText.
		AddText add = open(open(main(), R.id.photonote, PhotoNote.class), R.id.addtext3, AddText.class);
		EditText name = (EditText) add.findViewById(R.id.upnotename);
		EditText text = (EditText) add.findViewById(R.id.upnotetext);
		text.setText("没有名字");
		add.findViewById(R.id.savetext).performClick();
		assertEquals("此条备忘录名字不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(notes(1).isEmpty());

		// Both fields hold text at this point, so the asserts below show clean emptying each one.
		name.setText("名字");
		add.findViewById(R.id.cleantext).performClick();
		assertEquals("", name.getText().toString());
		assertEquals("", text.getText().toString());
	}
}
