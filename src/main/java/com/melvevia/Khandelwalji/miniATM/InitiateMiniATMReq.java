/*
 * Holds the sdkType, oid and amount of one Micro ATM transaction beside the session and device
 * fields that BasicRequest keeps.
 */
package com.melvevia.Khandelwalji.miniATM;

import com.melvevia.Khandelwalji.Api.Request.BasicRequest;

/**
 * Tells the server a Micro ATM transaction happened; the reply carries its tid.
 */
public class InitiateMiniATMReq extends BasicRequest {
	private int sdkType;
	private String oid;
	private String amount;

	public InitiateMiniATMReq(int sdkType, String oid, String amount, String userID, String sessionID,
							  String session, String appid, String imei, String regKey, String version,
							  String serialNo, String loginTypeID) {
		// BasicRequest takes the shared fields in a different order from this constructor's
		// parameters, so they are reordered when passed up.
		super(userID, loginTypeID, appid, imei, regKey, version, serialNo, sessionID, session);
		this.sdkType = sdkType;
		this.oid = oid;
		this.amount = amount;
	}
}
