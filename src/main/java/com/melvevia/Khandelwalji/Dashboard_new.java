/*
 * Puts Home into the frame on first creation, then fetches the op types. GetOpTypes caches the
 * reply under opTypesPref, and this activity forwards it to mRefreshCallBack if a listener has
 * been registered by then.
 */
package com.melvevia.Khandelwalji;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.Khandelwalji.Fragments.Home;
import com.melvevia.Khandelwalji.Util.RefreshCallBack;
import com.melvevia.Khandelwalji.Util.UtilMethods;

/**
 * The launcher: a header with the signed-in user above the frame that holds Home. A saved login
 * is a precondition, as the sign-in leaves one.
 */
public class Dashboard_new extends AppCompatActivity {
	// Set by Home when it attaches; it gets the op types fetched here.
	public RefreshCallBack mRefreshCallBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard_new);
		// Skipped on recreation, because the fragment manager restores Home itself and a second
		// replace would rebuild it.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().replace(R.id.frame, new Home()).commit();
		}
		UtilMethods.INSTANCE.GetOpTypes(this, null, new UtilMethods.ApiCallBack() {
			@Override
			public void onSucess(Object object) {
				// The fetch can finish before any listener is set; the reply is then still cached
				// but not forwarded.
				if (mRefreshCallBack != null) {
					mRefreshCallBack.onRefresh(object);
				}
			}
		}, null);
	}
}
