/*
 * Carries tid, vendorID, apiStatus and remark for one transaction, plus the shared session and
 * device fields, all set once by the constructor.
 */
package com.melvevia.Khandelwalji.miniATM;

import com.melvevia.Khandelwalji.Api.Request.BasicRequest;

/**
 * Reports the status of an initiated Micro ATM transaction (tid): "1" failed, "2" success,
 * "3" other.
 */
public class UpdateMiniBankStatusReq extends BasicRequest {
	private String tid;
	private String vendorID;
	private String apiStatus;
	private String remark;

	public UpdateMiniBankStatusReq(String tid, String vendorID, String apiStatus, String remark,
								   String userID, String sessionID, String session, String appid,
								   String imei, String regKey, String version, String serialNo,
								   String loginTypeID) {
		// The parameters arrive in a different order from BasicRequest's constructor. All of them
		// are Strings, so swapping two here would compile and silently send the wrong field.
		super(userID, loginTypeID, appid, imei, regKey, version, serialNo, sessionID, session);
		this.tid = tid;
		this.vendorID = vendorID;
		this.apiStatus = apiStatus;
		this.remark = remark;
	}
}
