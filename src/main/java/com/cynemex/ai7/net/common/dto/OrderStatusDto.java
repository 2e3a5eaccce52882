/*
 * Body of orderStatus; orderNo takes an order number as OrderVO.getOrderNo gives it.
 */
package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

public class OrderStatusDto extends BaseDto {
    public final String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
