package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

/** Asks the server for a Baidu access_token for one feature code. */
public class BaiduTokenDto extends BaseDto {
    /**
     * Both field names are the JSON keys sent, so renaming one changes the request.
     */
    public final String feature;
    public final String featureCode;

    public BaiduTokenDto(String feature, String featureCode) {
        this.feature = feature;
        this.featureCode = featureCode;
    }
}
