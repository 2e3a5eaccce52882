package com.cynemex.ai7.net;

/**
 * The envelope of every answer of the app's own server; code 200 is success, 900 means not logged in.
 */
public class ApiResponse {
    public static final int OK = 200;
    /**
     * Stays 0 when the reply has no code, and success() treats that as failure.
     */
    private int code;
    private String message;

    public boolean success() {
        return code == OK;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The setters let HttpUtils build an error envelope with code -1.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
