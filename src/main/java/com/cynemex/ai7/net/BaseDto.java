package com.cynemex.ai7.net;

/**
 * Request body base: carries the session token of the logged-in user (empty when logged out).
 */
public class BaseDto {
    /**
     * Read when the DTO is built, so it carries the token current at that moment.
     */
    public String token = CacheUtils.getLoginData().getToken();
}
