package org.egram.aepslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the AEPS SDK's DashboardActivity. The SDK and the biometric device it drives are
 * not part of this project, so it finishes at once, cancelled, with a "Message" that says so.
 */
public class DashboardActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED, new Intent().putExtra("Message", "AEPS SDK not available in this build"));
		finish();
	}
}
