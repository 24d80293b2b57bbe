/*
 * Holds a message type and command code to match events on. Its toString uses the same "type:code"
 * form as Event, so the two strings are equal when both fields match.
 */
package com.renvenix.golo3.message;

/**
 * EventFilter过滤器
 */
public class EventFilter {

	private String msgType;
	private int cmdCode;

	public EventFilter(String msgType, int cmdCode) {
		this.msgType = msgType;
		this.cmdCode = cmdCode;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public int getCmdCode() {
		return cmdCode;
	}

	public void setCmdCode(int cmdCode) {
		this.cmdCode = cmdCode;
	}

	@Override
	public String toString() {
		return msgType + ":" + cmdCode;
	}
}
