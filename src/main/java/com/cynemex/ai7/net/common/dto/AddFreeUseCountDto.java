package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

/** Counts one AI use of the logged-in user. */
public class AddFreeUseCountDto extends BaseDto {
    public final String code;

    /**
     * Body of api/addUseCount; the field name is the JSON key sent.
     */
    public AddFreeUseCountDto(String code) {
        this.code = code;
    }
}
