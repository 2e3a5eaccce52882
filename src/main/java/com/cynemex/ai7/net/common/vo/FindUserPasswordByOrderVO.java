package com.cynemex.ai7.net.common.vo;

/** Answer of a password reset by order number (the callers read nothing of it). */
public class FindUserPasswordByOrderVO {
}
