/*
 * Event with chained setters, as in new AutoLoginEvent().setSuccess(false).setMsg(reason); msg
 * stays null unless set, and success starts false.
 */
package com.cynemex.ai7.net.event;

public class AutoLoginEvent {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public AutoLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public AutoLoginEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
