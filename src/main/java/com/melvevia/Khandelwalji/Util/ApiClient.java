/*
 * Builds one Retrofit instance lazily against ApplicationConstant.baseUrl, with Gson conversion,
 * and reuses it for every call.
 */
package com.melvevia.Khandelwalji.Util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
	private static Retrofit retrofit;

	public static Retrofit getClient() {
		if (retrofit == null) {
			// Callbacks run on the main looper, as Retrofit does on a device.
			retrofit = new Retrofit.Builder()
					.baseUrl(ApplicationConstant.INSTANCE.baseUrl)
					.addConverterFactory(GsonConverterFactory.create())
					.callbackExecutor(new Executor() {
						@Override
						public void execute(Runnable command) {
							// Posting each callback to the main looper lets the UtilMethods
							// callbacks update views and show dialogs directly.
							new Handler(Looper.getMainLooper()).post(command);
						}
					})
					.build();
		}
		return retrofit;
	}
}
