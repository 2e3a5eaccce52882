package com.cynemex.ai7.net.common.vo;

/** The switches of a channel: ads and payment on or off. */
public class ChannelVO {
    /**
     * Both stay false when the server's JSON leaves the field out.
     */
    private boolean adEnabled;
    private boolean payEnabled;

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public boolean isPayEnabled() {
        return payEnabled;
    }
}
