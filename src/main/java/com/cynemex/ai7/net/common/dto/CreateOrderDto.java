/*
 * Body of createOrder; payType is a plain String, so nothing here ties it to PayTypeEnum.
 */
package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

public class CreateOrderDto extends BaseDto {
    public final String productId;
    public final String payType;

    public CreateOrderDto(String productId, String payType) {
        this.productId = productId;
        this.payType = payType;
    }
}
