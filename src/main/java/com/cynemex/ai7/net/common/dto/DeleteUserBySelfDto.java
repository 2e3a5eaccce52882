package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

/** Deletes the logged-in account; code is the password typed to confirm. */
public class DeleteUserBySelfDto extends BaseDto {
    /**
     * Sent under the JSON key "code", not "password".
     */
    public final String code;

    public DeleteUserBySelfDto(String code) {
        this.code = code;
    }
}
