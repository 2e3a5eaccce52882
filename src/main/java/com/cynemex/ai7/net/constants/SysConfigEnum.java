/*
 * Keys of the server config map; keyName is the string to look up, e.g.
 * LoginVO.getConfig(NEED_PAY.keyName, def).
 */
package com.cynemex.ai7.net.constants;

/** Server config keys. */
public enum SysConfigEnum {
    FREE_TRIALS("FREE_TRIALS"),
    AITOOL_CONTINUOUS_CHAT_COUNT("AITOOL_CONTINUOUS_CHAT_COUNT"),
    NEED_SMS_VERIFICATION_CODE("NEED_SMS_VERIFICATION_CODE"),
    NEED_PAY("NEED_PAY");

    public final String keyName;

    SysConfigEnum(String keyName) {
        this.keyName = keyName;
    }
}
