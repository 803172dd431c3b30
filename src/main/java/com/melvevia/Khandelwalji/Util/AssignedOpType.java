/*
 * Filled by Gson from the op types reply. Data.getActive and CheckActiveOperator read serviceID,
 * and services below 100 are kept apart from reports.
 */
package com.melvevia.Khandelwalji.Util;

/**
 * A service or report the user is assigned: its op type ID and name, and whether it is active.
 */
public class AssignedOpType {
	private int serviceID;
	private String service;
	private boolean isActive;

	public int getServiceID() {
		return serviceID;
	}

	public String getService() {
		return service;
	}

	public boolean isActive() {
		return isActive;
	}
}
