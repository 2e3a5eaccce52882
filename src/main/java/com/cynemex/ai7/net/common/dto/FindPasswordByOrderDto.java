/*
 * Body of findUserPasswordByOrder: the order number takes the place of the current password when
 * setting newPassword.
 */
package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

public class FindPasswordByOrderDto extends BaseDto {
    public final String orderNo;
    public final String newPassword;

    public FindPasswordByOrderDto(String orderNo, String newPassword) {
        this.orderNo = orderNo;
        this.newPassword = newPassword;
    }
}
