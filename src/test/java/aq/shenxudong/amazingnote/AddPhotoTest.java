/*
 * Drives AddPhoto under Robolectric. A named request must start the camera intent, and a returned
 * picture must become a category-3 row whose content is a non-empty file inside PHOTO_FOLDER and
 * whose name PhotoNote lists. An empty name or a cancelled camera must save nothing.
 */
package aq.shenxudong.amazingnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddPhotoTest extends AppTest {

	static AddPhoto addPhoto() {
		// Reaches AddPhoto the way a user does, through the menu's photo button and then
		// PhotoNote's addphoto3 button.
		return open(open(main(), R.id.photonote, PhotoNote.class), R.id.addphoto3, AddPhoto.class);
	}

	/** Types the name and asks for a picture; returns the camera's intent, or null when none started. */
	static Intent takePhoto(AddPhoto add, String name) {
		((EditText) add.findViewById(R.id.upphotoname)).setText(name);
		add.findViewById(R.id.takephoto).performClick();
		return shadowOf(add).getNextStartedActivity();
	}

	@Test
	public void photoFromTheCameraIsSavedInMyAndroidAndListed() {
		AddPhoto add = addPhoto();
		Intent camera = takePhoto(add, "小猫");
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// Feeds an 8 by 8 bitmap back as the camera's result, under the same "data" extra that
		// AddPhoto reads.
		shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));

		assertEquals("已经添加成功", ShadowToast.getTextOfLatestToast());
		// notes gives "name|content", so index 0 is the name and index 1 the file path.
		String[] note = notes(3).get(0).split("\\|");
		assertEquals("小猫", note[0]);
		File file = new File(note[1]);
		assertTrue(file.length() > 0);
		assertEquals(new File(PhotoNote.PHOTO_FOLDER), file.getParentFile());
		assertEquals(Arrays.asList("小猫"), shown(open(add, R.id.backphotonote, PhotoNote.class)));
		open(add, R.id.backmainactivity9, MainActivity.class);
	}

	@Test
	public void emptyNameStartsNoCameraAndCancelledCameraSavesNothing() {
		AddPhoto add = addPhoto();
		// Nothing was started, so the empty-name check returned before the camera intent.
		assertNull(takePhoto(add, ""));
		assertEquals("此条备忘录名字不能为空", ShadowToast.getTextOfLatestToast());

		shadowOf(add).receiveResult(takePhoto(add, "小狗"), Activity.RESULT_CANCELED, null);
		assertTrue(notes(3).isEmpty());
	}
}
