/*
 * Shared constants: the server base URL, the app ID sent in requests, and SharedPreferences file
 * and key names. The login lives in its own file, LoginPreferences, which logout clears whole; the
 * cached replies live in AppPreferences and outlast a logout.
 */
package com.melvevia.Khandelwalji.Util;

public enum ApplicationConstant {
	INSTANCE;

	// The backend server; this setting points at this machine, where stubs/ serves it.
	public final String baseUrl = "http://localhost:8080/";
	public final String APP_ID = "Khandelwalji";

	public final String prefNameLoginPref = "LoginPreferences";
	public final String LoginPref = "LoginPref";

	public final String prefNamePref = "AppPreferences";
	public final String opTypesPref = "opTypesPref";
	public final String numberListPref = "numberListPref";
	public final String prefNotificationPref = "prefNotificationPref";
	public final String balancePref = "balancePref";
	public final String walletTypePref = "walletTypePref";
	public final String dashboardStatusPref = "dashboardStatusPref";
	public final String regKeyPref = "regKeyPref";
}
