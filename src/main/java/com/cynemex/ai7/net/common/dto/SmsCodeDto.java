/*
 * Body of sendSmsCode: the phone number the code goes to.
 */
package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

public class SmsCodeDto extends BaseDto {
    public final String phone;

    public SmsCodeDto(String phone) {
        this.phone = phone;
    }
}
