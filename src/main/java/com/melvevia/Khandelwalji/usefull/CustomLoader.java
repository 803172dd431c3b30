/*
 * A Dialog whose whole content is a ProgressBar built in code, so it needs no layout resource; the
 * theme passed in styles the window.
 */
package com.melvevia.Khandelwalji.usefull;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A progress spinner shown while a server call runs.
 */
public class CustomLoader extends Dialog {
	public CustomLoader(Context context, int theme) {
		super(context, theme);
		setContentView(new ProgressBar(context));
	}
}
