/*
 * PayDao.pay treats WXPAY_APP as WeChat; every other value goes to Alipay.
 */
package com.cynemex.ai7.net.constants;

public enum PayTypeEnum {
    WXPAY_APP, ALIPAY_APP
}
