/*
 * Carries an integer event code and an optional payload, both fixed at construction; the
 * one-argument constructor leaves the payload null.
 */
package com.pridezo.utils;

public class EventCenter<T> {

	private T data;

	private int eventCode = -1;

	public EventCenter(int eventCode, T data) {

		this.eventCode = eventCode;
		this.data = data;
	}

	public EventCenter(int eventCode) {

		this(eventCode, null);
	}

	public int getEventCode() {

		return eventCode;
	}

	public T getData() {

		return data;
	}

}
