/*
 * An immutable pair of sender and text, set once in the constructor and read through the getters.
 */
package com.melvevia.Khandelwalji.Util;

/**
 * An EventBus message between the app's screens: who sends it and what it says.
 */
public class FragmentActivityMessage {
	private String from;
	private String message;

	public FragmentActivityMessage(String from, String message) {
		this.from = from;
		this.message = message;
	}

	public String getFrom() {
		return from;
	}

	public String getMessage() {
		return message;
	}
}
