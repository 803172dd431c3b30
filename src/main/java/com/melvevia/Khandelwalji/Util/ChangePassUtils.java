/*
 * Takes a Context and stores nothing, so constructing one has no effect.
 */
package com.melvevia.Khandelwalji.Util;

import android.content.Context;

/**
 * Handed to the balance check; the change-password screen it offers is not part of this project
 * yet.
 */
public class ChangePassUtils {
	public ChangePassUtils(Context context) {
	}
}
