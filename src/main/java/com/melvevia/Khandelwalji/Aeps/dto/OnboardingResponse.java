/*
 * Extends the common reply, so UtilMethods.enqueue checks statuscode and msg first; CallOnboarding
 * then routes on whether bcResponse holds at least one entry.
 */
package com.melvevia.Khandelwalji.Aeps.dto;

import com.melvevia.Khandelwalji.Api.Response.AppUserListResponse;
import com.melvevia.Khandelwalji.miniATM.SdkDetail;

import java.util.ArrayList;

public class OnboardingResponse extends AppUserListResponse {
	private int sdkType;
	private SdkDetail sdkDetail;
	private ArrayList<BcResponse> bcResponse;

	public int getSdkType() {
		return sdkType;
	}

	public SdkDetail getSdkDetail() {
		return sdkDetail;
	}

	public ArrayList<BcResponse> getBcResponse() {
		return bcResponse;
	}
}
