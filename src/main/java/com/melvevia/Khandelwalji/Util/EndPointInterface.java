/*
 * Declares the server endpoints for Retrofit. Every one is a POST with a JSON body, and most take
 * the BasicRequest of the saved login; the two MiniBank endpoints send their own request types
 * instead. Replies that extend AppUserListResponse get the statuscode check in
 * UtilMethods.enqueue, while Balance and WalletType come back as a raw JsonObject with no check.
 */
package com.melvevia.Khandelwalji.Util;

import com.google.gson.JsonObject;
import com.melvevia.Khandelwalji.Aeps.dto.OnboardingResponse;
import com.melvevia.Khandelwalji.Api.Request.BasicRequest;
import com.melvevia.Khandelwalji.Api.Response.AppUserListResponse;
import com.melvevia.Khandelwalji.Api.Response.NumberListResponse;
import com.melvevia.Khandelwalji.miniATM.InitiateMiniATMReq;
import com.melvevia.Khandelwalji.miniATM.InitiateMiniBankATMRes;
import com.melvevia.Khandelwalji.miniATM.UpdateMiniBankStatusReq;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EndPointInterface {
	@POST("App/GetAppBanner")
	Call<AppUserListResponse> GetAppBanner(@Body BasicRequest request);

	@POST("App/GetOpTypes")
	Call<OpTypeResponse> GetOpTypes(@Body BasicRequest request);

	@POST("App/GetNews")
	Call<AppUserListResponse> GetNews(@Body BasicRequest request);

	@POST("App/GetNotifications")
	Call<AppUserListResponse> GetNotifications(@Body BasicRequest request);

	@POST("App/Balance")
	Call<JsonObject> Balancecheck(@Body BasicRequest request);

	@POST("App/WalletType")
	Call<JsonObject> WalletType(@Body BasicRequest request);

	@POST("App/NumberList")
	Call<NumberListResponse> NumberList(@Body BasicRequest request);

	/**
	 * mobileNo goes in the URL query string, next to the BasicRequest body.
	 */
	@POST("App/CallMeUserReq")
	Call<AppUserListResponse> CallMeUserReq(@Body BasicRequest request, @Query("mobileNo") String mobileNo);

	@POST("App/Logout")
	Call<AppUserListResponse> Logout(@Body BasicRequest request);

	/**
	 * oid names the operator whose onboarding details are requested and is sent as a query
	 * parameter.
	 */
	@POST("App/CallOnboarding")
	Call<OnboardingResponse> CallOnboarding(@Body BasicRequest request, @Query("oid") String oid);

	@POST("MiniBank/Initiate")
	Call<InitiateMiniBankATMRes> InitiateMiniBank(@Body InitiateMiniATMReq request);

	@POST("MiniBank/UpdateStatus")
	Call<AppUserListResponse> UpdateMiniBankStatus(@Body UpdateMiniBankStatusReq request);
}
