/*
 * Payment outcome with chained setters; result holds text rather than a PayStatusEnum, and a new
 * event is unsuccessful with a null result until set.
 */
package com.cynemex.ai7.net.event;

public class PayResultEvent {
    private boolean success;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getResult() {
        return result;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }
}
