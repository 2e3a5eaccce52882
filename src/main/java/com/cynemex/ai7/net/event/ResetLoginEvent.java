/*
 * Carries only a success flag, false until setSuccess(true); the setter returns this.
 */
package com.cynemex.ai7.net.event;

public class ResetLoginEvent {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public ResetLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
