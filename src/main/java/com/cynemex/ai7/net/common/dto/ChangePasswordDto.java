/*
 * Body of CommonApiService.changePassword with four string fields, all sent exactly as given; this
 * class compares or checks none of them.
 */
package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

public class ChangePasswordDto extends BaseDto {
    public final String username;
    public final String password;
    public final String newPassword;
    public final String updatePassword;

    public ChangePasswordDto(String username, String password, String newPassword, String updatePassword) {
        this.username = username;
        this.password = password;
        this.newPassword = newPassword;
        this.updatePassword = updatePassword;
    }
}
