/*
 * Carries one message: a type string and command code set at construction, plus a result of the
 * generic type and a status code filled in later. Until they are set, result is null and status is
 * -1, and toString gives "type:code".
 */
package com.renvenix.golo3.message;

public class Event<Result> {
	private String msgType;
	private int cmdCode;
	private Result result = null;
	private int statusCode = -1;

	public Event(String msgType, int cmdCode) {
		this.msgType = msgType;
		this.cmdCode = cmdCode;
	}

	public int getCmdCode() {
		return cmdCode;
	}

	public void setCmdCode(int cmdCode) {
		this.cmdCode = cmdCode;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	@Override
	public String toString() {
		return msgType + ":" + cmdCode;
	}
}
