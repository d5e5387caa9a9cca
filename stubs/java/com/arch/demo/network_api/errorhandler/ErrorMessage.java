// Stand-in for the arch-demo network_api module (never published): an error code with its message.
package com.arch.demo.network_api.errorhandler;

public class ErrorMessage {
    private final int code;
    private final String message;

    public ErrorMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
