/*
 * Password reset outcome; succeed is false until setSucceed(true), which returns this for
 * chaining.
 */
package com.cynemex.ai7.net.event;

public class ResetPasswordEvent {
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }

    public ResetPasswordEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }
}
