/*
 * One operator from a reply's operators list, as Gson parses it: its ID, its op type and its
 * active flag.
 */
package com.melvevia.Khandelwalji.Fragments.dto;

public class OperatorList {
	private String oid;
	private String opType;
	private boolean isActive;

	public String getOid() {
		return oid;
	}

	public String getOpType() {
		return opType;
	}

	public boolean isActive() {
		return isActive;
	}
}
