/*
 * Checks that each menu button opens its screen and that the items of the Explain text's
 * long-press menu set that text.
 */
package aq.shenxudong.amazingnote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTest {

	@Test
	public void menuOpensEachScreen() {
		MainActivity main = main();
		// open itself asserts that the started intent names this class.
		open(main, R.id.textnote, TextNote.class);
		open(main, R.id.radionote, RadioNote.class);
		open(main, R.id.photonote, PhotoNote.class);
		open(main, R.id.explain, Explain.class);
	}

	@Test
	public void explainContextMenuItemsSetText() {
		Explain explain = open(main(), R.id.explain, Explain.class);
		TextView text = (TextView) explain.findViewById(R.id.explaintext);
		String[] said = {"小主，记录了点点滴滴么？", "小主，这里有你的回忆喏！"};
		for (int item = 0; item < said.length; item++) {
			text.performLongClick();
			// The long press's menu is read back as the latest dialog, and item i must set the
			// text to said[i].
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
			assertEquals(said[item], text.getText().toString());
		}
	}
}
