/*
 * Units of a product's period; each desc is the Chinese unit word to follow a length.
 */
package com.cynemex.ai7.net.constants;

public enum ExpireUnitEnum {
    DAY("天"), MONTH("个月"), YEAR("年");

    private final String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
