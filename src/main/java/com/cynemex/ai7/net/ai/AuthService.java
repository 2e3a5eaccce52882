package com.cynemex.ai7.net.ai;

import com.cynemex.ai7.net.DataResponse;
import com.cynemex.ai7.net.HttpUtils;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.BaiduTokenDto;

/**
 * Asks the app's own server for a Baidu access_token (the data). Blocking.
 */
public class AuthService {
    /**
     * Blocks the calling thread on the request, so call it off the main thread.
     */
    public static DataResponse<String> getServiceAuth(String feature, String featureCode) {
        return HttpUtils.getInstance().getService(CommonApiService.class)
                .baiduToken(new BaiduTokenDto(feature, featureCode));
    }
}
