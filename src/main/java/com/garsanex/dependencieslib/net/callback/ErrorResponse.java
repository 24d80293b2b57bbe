/*
 * Immutable error reply holding a code and a message, both set only through the constructor.
 * Either may be null.
 */
package com.garsanex.dependencieslib.net.callback;

/**
 * 只含错误码和信息的响应
 */
public class ErrorResponse {
    private String errorCode;
    private String message;

    public ErrorResponse(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
