/*
 * Outcome of deleting the account; setters return this for chaining, and a fresh event reports
 * failure with a null msg until set.
 */
package com.cynemex.ai7.net.event;

public class DeleteUserEvent {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public DeleteUserEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public DeleteUserEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
