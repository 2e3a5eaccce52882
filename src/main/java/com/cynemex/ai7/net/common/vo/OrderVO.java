package com.cynemex.ai7.net.common.vo;

import com.cynemex.ai7.net.constants.PayStatusEnum;

import java.util.Map;

/** An order; payParams are what the pay SDK needs (WeChat PayReq fields, or Alipay "orderInfo"). */
public class OrderVO {
    private String orderNo;
    /**
     * Gson leaves this null when the server sends a status name this enum lacks.
     */
    private PayStatusEnum payStatus;
    private Map<String, String> payParams;

    public String getOrderNo() {
        return orderNo;
    }

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }

    public Map<String, String> getPayParams() {
        return payParams;
    }
}
