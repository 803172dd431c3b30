/*
 * Takes a Context but keeps nothing; the constructor does no work.
 */
package com.melvevia.Khandelwalji.usefull;

import android.content.Context;

/**
 * Home makes one; nothing in this project reads or writes through it yet.
 */
public class Preferences {
	public Preferences(Context context) {
	}
}
