package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

/** Registers the install's channel; the answer carries the channel's switches. */
public class ChannelDto extends BaseDto {
    public final String channel;
    public final String feature;

    /**
     * Field names are the JSON keys; the answer is a ChannelVO with the switches.
     */
    public ChannelDto(String channel, String feature) {
        this.channel = channel;
        this.feature = feature;
    }
}
