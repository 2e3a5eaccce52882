package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

/** Account and password; code is the SMS code when registering with one (null otherwise). */
public class RegisterUserDto extends BaseDto {
    public final String username;
    public final String password;
    public final String code;

    /**
     * Two-argument form for calls without an SMS code; code stays null.
     */
    public RegisterUserDto(String username, String password) {
        this(username, password, null);
    }

    public RegisterUserDto(String username, String password, String code) {
        this.username = username;
        this.password = password;
        this.code = code;
    }
}
