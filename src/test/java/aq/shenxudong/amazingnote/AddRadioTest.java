/*
 * Tests the audio-note screen AddRadio through its buttons: a recording is begun and finished, and
 * the name dialog is answered. Saving must store a category-2 row whose content is the .amr
 * recording's path, which RadioNote lists. Saving without a name must show a toast and a new
 * dialog and store nothing. Failures in preparing or starting the recorder must show their toasts
 * and leave the buttons out of the recording state.
 */
package aq.shenxudong.amazingnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Environment;
import android.widget.EditText;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AddRadioTest extends AppTest {

	/** Begins and finishes a recording; finishing asks for the name in a dialog. */
	static AlertDialog record(AddRadio add) {
		add.findViewById(R.id.beginradio).performClick();
		// Finishing becomes available only after begin succeeds; the error test checks it stays
		// off when the start fails.
		assertTrue(add.findViewById(R.id.overradio).isEnabled());
		add.findViewById(R.id.overradio).performClick();
		// One recorder serves one recording: begin does not come back.
		assertFalse(add.findViewById(R.id.beginradio).isEnabled());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void recordedAudioNoteIsSavedWithItsFileAndListedByRadioNote() {
		AddRadio add = open(open(main(), R.id.radionote, RadioNote.class), R.id.addradio3, AddRadio.class);
		AlertDialog dialog = record(add);
		((EditText) shadowOf(dialog).getView()).setText(" 会议 ");
		// The spaces around 会议 are typed on purpose: the row checked below stores 会议 without them.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs work the positive button posts to the main looper before save is pressed.
		ShadowLooper.idleMainLooper();
		add.findViewById(R.id.saveradio).performClick();

		assertEquals("已经添加成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("会议|" + add.recordPath.getAbsolutePath()), notes(2));
		assertTrue(add.recordPath.getName().endsWith(".amr"));
		assertEquals(Arrays.asList("会议"), shown(open(add, R.id.donotsaveback, RadioNote.class)));
		open(add, R.id.backmainactivity8, MainActivity.class);
	}

	@Test
	public void saveWithoutNameShowsToastAndDialogAgain() {
		AddRadio add = open(open(main(), R.id.radionote, RadioNote.class), R.id.addradio3, AddRadio.class);
		AlertDialog first = record(add);
		add.findViewById(R.id.saveradio).performClick();

		assertEquals("名字为空，保存失败", ShadowToast.getTextOfLatestToast());
		// A new dialog, not the first one, must be the one now showing.
		assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(notes(2).isEmpty());
	}

	@Test
	public void recorderErrorsAreToldAndLeaveTheScreenOutOfRecording() {
		// No storage for the temp file: begin and save are turned off.
		assertTrue(Environment.getExternalStorageDirectory().delete());
		// With the external storage directory deleted, the screen fails while it is being set up,
		// before any click.
		AddRadio add = open(open(main(), R.id.radionote, RadioNote.class), R.id.addradio3, AddRadio.class);
		assertEquals("录音准备失败", ShadowToast.getTextOfLatestToast());
		assertFalse(add.findViewById(R.id.beginradio).isEnabled());
		assertFalse(add.findViewById(R.id.saveradio).isEnabled());

		// The recorder fails to start: finish stays off, begin stays on.
		assertTrue(Environment.getExternalStorageDirectory().mkdirs());
		// A new screen is opened so that setup runs again with storage back in place.
		add = open(open(add, R.id.donotsaveback, RadioNote.class), R.id.addradio3, AddRadio.class);
		// Swapped in after setup so that begin uses a recorder whose prepare always throws.
		add.recorder = new MediaRecorder() {
			@Override
			public void prepare() throws IOException {
				throw new IOException("麦克风不可用");
			}
		};
		add.findViewById(R.id.beginradio).performClick();
		assertEquals("录音失败", ShadowToast.getTextOfLatestToast());
		assertFalse(add.findViewById(R.id.overradio).isEnabled());
		assertTrue(add.findViewById(R.id.beginradio).isEnabled());
	}
}
