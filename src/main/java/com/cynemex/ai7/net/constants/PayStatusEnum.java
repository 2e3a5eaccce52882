/*
 * States of an order's payment, as OrderVO.getPayStatus reports them from the server.
 */
package com.cynemex.ai7.net.constants;

public enum PayStatusEnum {
    PENDING, PAID, CLOSED, REFUNDED
}
