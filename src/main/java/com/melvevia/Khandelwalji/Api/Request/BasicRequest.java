/*
 * Built only by UtilMethods.getBasicRequest, from the saved login and device values, and sent as
 * the JSON body of each App/ endpoint. It has no getters, so the Gson converter reads its fields
 * directly when it serializes them.
 */
package com.melvevia.Khandelwalji.Api.Request;

/**
 * The values every server call posts: who asks, from which device and app version, and the
 * session of the saved login.
 */
public class BasicRequest {
	private String userID;
	private String loginTypeID;
	private String appid;
	private String imei;
	private String regKey;
	private String version;
	private String serialNo;
	private String sessionID;
	private String session;

	public BasicRequest(String userID, String loginTypeID, String appid, String imei, String regKey,
						String version, String serialNo, String sessionID, String session) {
		this.userID = userID;
		this.loginTypeID = loginTypeID;
		this.appid = appid;
		this.imei = imei;
		this.regKey = regKey;
		this.version = version;
		this.serialNo = serialNo;
		this.sessionID = sessionID;
		this.session = session;
	}
}
