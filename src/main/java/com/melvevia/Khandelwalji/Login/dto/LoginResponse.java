/*
 * UtilMethods.getBasicRequest parses the saved JSON back into this class and copies userID,
 * loginTypeID, sessionID and session into every request. A saved login is therefore needed before
 * any App/ server call.
 */
package com.melvevia.Khandelwalji.Login.dto;

/**
 * The sign-in reply, saved as JSON under ApplicationConstant.LoginPref: who is signed in and the
 * session that every server call carries.
 */
public class LoginResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	/**
	 * A nested class named Data, distinct from Api.Response.Data.
	 */
	public static class Data {
		private String name;
		private String roleName;
		private String roleID;
		private String userID;
		private String loginTypeID;
		private String sessionID;
		private String session;
		private String outletID;

		public String getName() {
			return name;
		}

		public String getRoleName() {
			return roleName;
		}

		public String getRoleID() {
			return roleID;
		}

		public String getUserID() {
			return userID;
		}

		public String getLoginTypeID() {
			return loginTypeID;
		}

		public String getSessionID() {
			return sessionID;
		}

		public String getSession() {
			return session;
		}

		public String getOutletID() {
			return outletID;
		}
	}
}
