/*
 * Keeps the shared helpers as an enum singleton. Server calls follow one path. getBasicRequest
 * builds the body, and enqueue runs the Retrofit call, dismisses the loader and filters out failed
 * replies. Often saveIn then caches the reply as JSON in AppPreferences before the caller's
 * callback runs. Cache readers such as CheckActiveOperator and NotificationListActivity parse that
 * JSON back.
 */
package com.melvevia.Khandelwalji.Util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.melvevia.Khandelwalji.Aeps.dto.OnboardingResponse;
import com.melvevia.Khandelwalji.Api.Request.BasicRequest;
import com.melvevia.Khandelwalji.Api.Response.AppUserListResponse;
import com.melvevia.Khandelwalji.Api.Response.Data;
import com.melvevia.Khandelwalji.Login.dto.LoginResponse;
import com.melvevia.Khandelwalji.R;
import com.melvevia.Khandelwalji.miniATM.InitiateMiniATMReq;
import com.melvevia.Khandelwalji.miniATM.UpdateMiniBankStatusReq;
import com.melvevia.Khandelwalji.usefull.CustomLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's shared helpers: saved preferences and device IDs, messages, and the server calls.
 * Each server call posts the saved login's BasicRequest values and calls back on the main thread.
 */
public enum UtilMethods {
	INSTANCE;

	public interface ApiCallBack {
		void onSucess(Object object);
	}

	/**
	 * Has the same single method as ApiCallBack; CallOnboarding takes one of each and calls
	 * exactly one of them for each successful reply.
	 */
	public interface OnBoardingApiCallBack {
		void onSucess(Object object);
	}

	/**
	 * Returns the saved login JSON, or an empty string when none is saved.
	 */
	public String getLoginPref(Context context) {
		return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE)
				.getString(ApplicationConstant.INSTANCE.LoginPref, "");
	}

	private SharedPreferences getPref(Context context) {
		return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
	}

	public String GetOperatortypes(Context context) {
		return getPref(context).getString(ApplicationConstant.INSTANCE.opTypesPref, "");
	}

	public void setDashboardStatus(Context context, boolean status) {
		getPref(context).edit().putBoolean(ApplicationConstant.INSTANCE.dashboardStatusPref, status).apply();
	}

	/**
	 * Returns the ANDROID_ID secure setting, and that value is what requests send as imei.
	 */
	public String getIMEI(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public String getSerialNo(Context context) {
		return Build.SERIAL;
	}

	/**
	 * Reads the value stored under regKeyPref, or an empty string when none is stored.
	 */
	public String getFCMRegKey(Context context) {
		return getPref(context).getString(ApplicationConstant.INSTANCE.regKeyPref, "");
	}

	/**
	 * True only when an active network exists and reports itself connected; with no network, the
	 * info is null and the result is false.
	 */
	public boolean isNetworkAvialable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void Error(Context context, String message) {
		showDialog(context, SweetAlertDialog.ERROR_TYPE, "Error", message);
	}

	public void NetworkError(Context context, String title, String message) {
		showDialog(context, SweetAlertDialog.ERROR_TYPE, title, message);
	}

	public void displayingOnFailuireMessage(Context context, String message) {
		showDialog(context, SweetAlertDialog.ERROR_TYPE, "Failed", message);
	}

	/**
	 * Error, NetworkError and displayingOnFailuireMessage differ only in their title. Each opens a
	 * new SweetAlertDialog, so context must be a live Activity.
	 */
	private void showDialog(Context context, int type, String title, String message) {
		new SweetAlertDialog(context, type).setTitleText(title).setContentText(message).show();
	}

	/**
	 * An assigned op type in the cached op types that is active; false when none is cached.
	 */
	public boolean CheckActiveOperator(Context context, int oid) {
		// With nothing cached, the parse yields null and the result is false. The first entry with
		// a matching serviceID decides the result, so a later duplicate is never read.
		OpTypeResponse response = new Gson().fromJson(GetOperatortypes(context), OpTypeResponse.class);
		if (response != null && response.getData() != null && response.getData().getAssignedOpTypes() != null) {
			for (AssignedOpType opType : response.getData().getAssignedOpTypes()) {
				if (opType.getServiceID() == oid) {
					return opType.isActive();
				}
			}
		}
		return false;
	}

	/*************************************************************************************
	 * Server calls */

	private EndPointInterface getApi() {
		return ApiClient.getClient().create(EndPointInterface.class);
	}

	private BasicRequest getBasicRequest(Context context) {
		// A saved login is a precondition here. The version sent is the fixed string "1.6" and is
		// not read from the installed package.
		LoginResponse.Data login = new Gson().fromJson(getLoginPref(context), LoginResponse.class).getData();
		return new BasicRequest(login.getUserID(), login.getLoginTypeID(), ApplicationConstant.INSTANCE.APP_ID,
				getIMEI(context), getFCMRegKey(context), "1.6", getSerialNo(context),
				login.getSessionID(), login.getSession());
	}

	/**
	 * Runs a call and dismisses the loader when it ends. A reply with statuscode 1 goes to the
	 * callback; any other reply shows its msg, and a failure shows why.
	 */
	private <T> void enqueue(final Context context, Call<T> call, final Dialog loader, final ApiCallBack callBack) {
		call.enqueue(new Callback<T>() {
			@Override
			public void onResponse(Call<T> call, Response<T> response) {
				// The loader is dismissed first on both paths, so it never outlives the call.
				dismiss(loader);
				// Retrofit leaves the body null for HTTP error codes, so those show the generic
				// some_thing_error text.
				T body = response.body();
				if (body == null) {
					Error(context, context.getString(R.string.some_thing_error));
				} else if (body instanceof AppUserListResponse && ((AppUserListResponse) body).getStatuscode() != 1) {
					// For example, a reply with statuscode 0 shows its msg and never reaches
					// callBack.
					Error(context, ((AppUserListResponse) body).getMsg());
				} else {
					// A JsonObject body is not an AppUserListResponse, so it reaches the callback
					// without a statuscode check.
					callBack.onSucess(body);
				}
			}

			@Override
			public void onFailure(Call<T> call, Throwable t) {
				dismiss(loader);
				// Reached when there is no usable reply at all, such as a lost connection or a
				// body the converter cannot parse; the throwable's message is shown.
				displayingOnFailuireMessage(context, t.getMessage());
			}
		});
	}

	/**
	 * Accepts null, so calls made without a loader can pass null.
	 */
	private void dismiss(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Wraps a callback so the reply is saved as JSON under key before then runs; then may be null
	 * when only caching is wanted. For example, GetOpTypes saves under opTypesPref, which
	 * CheckActiveOperator reads later.
	 */
	private ApiCallBack saveIn(final Context context, final String key, final ApiCallBack then) {
		return new ApiCallBack() {
			@Override
			public void onSucess(Object object) {
				// apply writes to disk in the background, but the in-memory preferences change at
				// once, so then can already read the new value.
				getPref(context).edit().putString(key, new Gson().toJson(object)).apply();
				if (then != null) {
					then.onSucess(object);
				}
			}
		};
	}

	/**
	 * Dashboard_new passes a null loader; the reply is cached under opTypesPref and then passed to
	 * callBack.
	 */
	public void GetOpTypes(Context context, CustomLoader loader, ApiCallBack callBack, View refreshView) {
		enqueue(context, getApi().GetOpTypes(getBasicRequest(context)), loader,
				saveIn(context, ApplicationConstant.INSTANCE.opTypesPref, callBack));
	}

	/**
	 * Only caches the balance JSON under balancePref; nothing is called back, so readers must go
	 * to the cache.
	 */
	public void BalancecheckNew(Context context, CustomLoader loader, CustomAlertDialog customAlertDialog, ChangePassUtils changePassUtils) {
		enqueue(context, getApi().Balancecheck(getBasicRequest(context)), loader,
				saveIn(context, ApplicationConstant.INSTANCE.balancePref, null));
	}

	public void NumberList(Context context, CustomLoader loader, int from) {
		enqueue(context, getApi().NumberList(getBasicRequest(context)), loader,
				saveIn(context, ApplicationConstant.INSTANCE.numberListPref, null));
	}

	public void WalletType(Context context, CustomLoader loader, ApiCallBack callBack) {
		enqueue(context, getApi().WalletType(getBasicRequest(context)), loader,
				saveIn(context, ApplicationConstant.INSTANCE.walletTypePref, callBack));
	}

	public void NewsApi(Context context, boolean isLoader, final WebView webView) {
		enqueue(context, getApi().GetNews(getBasicRequest(context)), null, new ApiCallBack() {
			@Override
			public void onSucess(Object object) {
				// The marquee element makes the WebView scroll the news; the news text is placed
				// in the markup exactly as received.
				String text = "<Marquee><body style='margin: 0; padding: 0'>"
						+ ((AppUserListResponse) object).getData().getNews() + "</body></Marquee>";
				webView.loadData(text, "text/html", "UTF-8");
			}
		});
	}

	/**
	 * Stores the notifications under prefNotificationPref and calls back with the unread count.
	 */
	public void GetNotifications(final Context context, final ApiCallBack callBack) {
		// Stores only the Data object, not the whole reply; NotificationListActivity parses it
		// back as Data.
		enqueue(context, getApi().GetNotifications(getBasicRequest(context)), null, new ApiCallBack() {
			@Override
			public void onSucess(Object object) {
				Data data = ((AppUserListResponse) object).getData();
				getPref(context).edit().putString(ApplicationConstant.INSTANCE.prefNotificationPref, new Gson().toJson(data)).apply();
				// callBack receives an Integer count, not the reply itself.
				callBack.onSucess(data.getUnreadCount());
			}
		});
	}

	public void GetCallMeUserReq(final Context context, String mobileNo, final AlertDialog alertDialog, CustomLoader loader) {
		enqueue(context, getApi().CallMeUserReq(getBasicRequest(context), mobileNo), loader, new ApiCallBack() {
			@Override
			public void onSucess(Object object) {
				// On success the caller's dialog is closed and the server's msg is shown as a
				// success message.
				alertDialog.dismiss();
				showDialog(context, SweetAlertDialog.SUCCESS_TYPE, "Success", ((AppUserListResponse) object).getMsg());
			}
		});
	}

	/**
	 * Ends the session on the server, then forgets the saved login and closes the screen.
	 */
	public void logout(final Context context) {
		enqueue(context, getApi().Logout(getBasicRequest(context)), null, new ApiCallBack() {
			@Override
			public void onSucess(Object object) {
				// Clearing the whole LoginPreferences file drops the session, so any later server
				// call needs a new sign-in; the cast requires context to be an Activity.
				context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).edit().clear().apply();
				((Activity) context).finish();
			}
		});
	}

	/**
	 * Asks the server for the BC details of a service's operator. With BC details the
	 * OnboardingResponse goes to onBoardingCallBack; without, callBack gets null.
	 */
	public void CallOnboarding(Context context, String mobileNo, ProgressDialog progressDialog, String keyFor, String oid,
							   final ApiCallBack callBack, final OnBoardingApiCallBack onBoardingCallBack) {
		enqueue(context, getApi().CallOnboarding(getBasicRequest(context), oid), progressDialog, new ApiCallBack() {
			@Override
			public void onSucess(Object object) {
				OnboardingResponse response = (OnboardingResponse) object;
				// A missing list and an empty list both count as no BC details; for example,
				// statuscode 1 with bcResponse [] calls callBack with null.
				if (response.getBcResponse() != null && response.getBcResponse().size() > 0) {
					onBoardingCallBack.onSucess(response);
				} else {
					callBack.onSucess(null);
				}
			}
		});
	}

	/**
	 * This call and updateMiniBankStatus send their own request bodies instead of a BasicRequest,
	 * so they do not read the saved login.
	 */
	public void initiateMiniBank(Context context, InitiateMiniATMReq request, ApiCallBack callBack, CustomLoader loader) {
		enqueue(context, getApi().InitiateMiniBank(request), loader, callBack);
	}

	public void updateMiniBankStatus(Context context, UpdateMiniBankStatusReq request, ApiCallBack callBack, CustomLoader loader) {
		enqueue(context, getApi().UpdateMiniBankStatus(request), loader, callBack);
	}
}
