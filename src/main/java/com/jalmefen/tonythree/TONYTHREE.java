/*
 * Starts READMESSAGE with the title "[101]" and the stored bookMark page, or page 1 if none was
 * saved, then finishes itself so that Back from the reader cannot return here.
 */
package com.jalmefen.tonythree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// The launcher: opens the day reader on the stored bookmark, page 1 on the first run
public class TONYTHREE extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent nextScreen = new Intent(getApplicationContext(), READMESSAGE.class);
		Bundle bundle = new Bundle();
		bundle.putString("datitle", "[101]");
		bundle.putInt("daPage", getSharedPreferences("MyAppPrefX", MODE_PRIVATE).getInt("bookMark", 1));
		nextScreen.putExtras(bundle);
		startActivity(nextScreen);
		finish();
	}
}
