/*
 * OpTypeResponse, NumberListResponse and OnboardingResponse extend this class. That lets
 * UtilMethods.enqueue reject any of their bodies whose statuscode is not 1 with a single
 * instanceof check.
 */
package com.melvevia.Khandelwalji.Api.Response;

import com.melvevia.Khandelwalji.Api.Object.Banners;

import java.util.ArrayList;

/**
 * A server reply: statuscode 1 is success, any other code comes with msg. The other replies
 * extend it.
 */
public class AppUserListResponse {
	private int statuscode;
	private String msg;
	private ArrayList<Banners> banners;
	private Data data;

	public int getStatuscode() {
		return statuscode;
	}

	public String getMsg() {
		return msg;
	}

	public ArrayList<Banners> getBanners() {
		return banners;
	}

	public Data getData() {
		return data;
	}
}
