/*
 * Receives the reply as a plain Object, so each implementation casts it to the type it expects.
 */
package com.melvevia.Khandelwalji.Util;

public interface RefreshCallBack {
	void onRefresh(Object response);
}
