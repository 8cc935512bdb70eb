/*
 * Shows the main menu and wires its four buttons to start the text, audio and photo note lists and
 * the Explain screen.
 */
package aq.shenxudong.amazingnote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The main menu, opened by the launcher and by every screen's back button.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		open(R.id.textnote, TextNote.class);
		open(R.id.radionote, RadioNote.class);
		open(R.id.photonote, PhotoNote.class);
		open(R.id.explain, Explain.class);
	}

	/**
	 * Each listener keeps its own target class, so one helper serves every button.
	 */
	private void open(int id, final Class<?> screen) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
