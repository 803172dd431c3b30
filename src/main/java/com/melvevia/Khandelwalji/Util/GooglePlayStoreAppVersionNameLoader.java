/*
 * A static, mutable string shared across the app; any code may overwrite it.
 */
package com.melvevia.Khandelwalji.Util;

/**
 * The app's version name on the store, once known; empty until a store lookup sets it, and
 * none is part of this project.
 */
public class GooglePlayStoreAppVersionNameLoader {
	public static String newVersion = "";
}
