/*
 * The constructor keeps neither argument, so creating one has no effect.
 */
package com.melvevia.Khandelwalji.Util;

import android.content.Context;

/**
 * Handed to the balance check; the dialogs it offers are not part of this project yet.
 */
public class CustomAlertDialog {
	public CustomAlertDialog(Context context, boolean isScreenOpen) {
	}
}
