/*
 * Adds the transaction's tid, exposed read-only, to the inherited response fields.
 */
package com.melvevia.Khandelwalji.miniATM;

import com.melvevia.Khandelwalji.Api.Response.AppUserListResponse;

public class InitiateMiniBankATMRes extends AppUserListResponse {
	private String tid;

	public String getTid() {
		return tid;
	}
}
