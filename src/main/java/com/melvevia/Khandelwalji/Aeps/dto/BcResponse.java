/*
 * Holds the BC details of one onboarding reply and exposes them through getters only. Nothing in
 * the class sets a field, so Gson fills them when CallOnboarding's OnboardingResponse is parsed.
 */
package com.melvevia.Khandelwalji.Aeps.dto;

/**
 * The BC (business correspondent) details onboarding returns, handed to the AEPS SDK or the
 * Micro ATM app. An empty bcid means the service is not approved yet.
 */
public class BcResponse {
	private String mobileno;
	private String secretKey;
	private String saltKey;
	/**
	 * Only getters exist here, so any check on bcid is left to the caller.
	 */
	private String bcid;
	private String userId;
	private String cpid;
	private String emailId;
	private String aepsOutletId;
	private String password;
	private String merchantId;

	public String getMobileno() {
		return mobileno;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public String getSaltKey() {
		return saltKey;
	}

	public String getBcid() {
		return bcid;
	}

	public String getUserId() {
		return userId;
	}

	public String getCpid() {
		return cpid;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getAepsOutletId() {
		return aepsOutletId;
	}

	public String getPassword() {
		return password;
	}

	public String getMerchantId() {
		return merchantId;
	}
}
