package com.cynemex.ai7.net.event;

/** An order was created and handed to the pay SDK (succeed), or why not. */
public class PayEvent {
    private final boolean succeed;
    private final String orderNo;
    private final String msg;

    /**
     * Immutable: all three values are fixed at construction, unlike the builder-style events.
     */
    public PayEvent(boolean succeed, String orderNo, String msg) {
        this.succeed = succeed;
        this.orderNo = orderNo;
        this.msg = msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMsg() {
        return msg;
    }
}
