/*
 * Reads the SECCODE string from the MyAppPrefX preferences and shows it in the da_code view of a
 * title-less screen; it is blank when nothing was stored.
 */
package com.jalmefen.tonythree;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

// The unlock screen: shows the security code that the readers stored as SECCODE
public class OPEN extends Activity {

	TextView da_code;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.open);

		da_code = (TextView) findViewById(R.id.da_code);
		da_code.setText(getSharedPreferences("MyAppPrefX", 0).getString("SECCODE", ""));
	}
}
