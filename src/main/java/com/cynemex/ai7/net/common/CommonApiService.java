/*
 * Retrofit interface of the app's own server: each method POSTs its DTO, serialized as the JSON
 * body, and answers either ApiResponse when only the outcome matters or DataResponse with a typed
 * payload. Paths have no leading slash, so Retrofit resolves them under the base URL's path.
 */
package com.cynemex.ai7.net.common;

import com.cynemex.ai7.net.ApiResponse;
import com.cynemex.ai7.net.BaseDto;
import com.cynemex.ai7.net.DataResponse;
import com.cynemex.ai7.net.common.dto.AddFreeUseCountDto;
import com.cynemex.ai7.net.common.dto.BaiduTokenDto;
import com.cynemex.ai7.net.common.dto.ChangePasswordDto;
import com.cynemex.ai7.net.common.dto.ChannelDto;
import com.cynemex.ai7.net.common.dto.CreateOrderDto;
import com.cynemex.ai7.net.common.dto.DeleteUserBySelfDto;
import com.cynemex.ai7.net.common.dto.FeedbackDto;
import com.cynemex.ai7.net.common.dto.FindPasswordByOrderDto;
import com.cynemex.ai7.net.common.dto.OrderStatusDto;
import com.cynemex.ai7.net.common.dto.ProductListDto;
import com.cynemex.ai7.net.common.dto.RegisterUserDto;
import com.cynemex.ai7.net.common.dto.SmsCodeDto;
import com.cynemex.ai7.net.common.vo.ChannelVO;
import com.cynemex.ai7.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai7.net.common.vo.LoginVO;
import com.cynemex.ai7.net.common.vo.OrderVO;
import com.cynemex.ai7.net.common.vo.ProductVO;
import com.cynemex.ai7.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's own server. Every call blocks (run it off the main thread) and returns the envelope.
 */
public interface CommonApiService {
    @POST("api/configs")
    DataResponse<Map<String, String>> configs(@Body BaseDto dto);

    /**
     * login and register take the same DTO; its code field can stay null through the two-argument
     * constructor.
     */
    @POST("api/login")
    DataResponse<LoginVO> login(@Body RegisterUserDto dto);

    /**
     * Gives back only the envelope, with no token, so a session still comes from login.
     */
    @POST("api/register")
    ApiResponse register(@Body RegisterUserDto dto);

    @POST("api/sendSmsCode")
    ApiResponse sendSmsCode(@Body SmsCodeDto dto);

    @POST("api/deleteUserBySelf")
    ApiResponse deleteUserBySelf(@Body DeleteUserBySelfDto dto);

    @POST("api/changePassword")
    ApiResponse changePassword(@Body ChangePasswordDto dto);

    /**
     * Sets a new password from an order number instead of the current password.
     */
    @POST("api/findUserPasswordByOrder")
    DataResponse<FindUserPasswordByOrderVO> findUserPasswordByOrder(@Body FindPasswordByOrderDto dto);

    @POST("api/userFeatures")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto dto);

    @POST("api/addUseCount")
    ApiResponse addUseCount(@Body AddFreeUseCountDto dto);

    /** The AI uses counted for the logged-in user. */
    @POST("api/useCount")
    DataResponse<Integer> useCount(@Body BaseDto dto);

    @POST("api/feedback")
    ApiResponse feedback(@Body FeedbackDto dto);

    /**
     * The list is asked for one feature, given as a String in ProductListDto.
     */
    @POST("api/products")
    DataResponse<List<ProductVO>> products(@Body ProductListDto dto);

    /**
     * The OrderVO's payParams are what PayDao.pay hands to the WeChat or Alipay SDK.
     */
    @POST("api/createOrder")
    DataResponse<OrderVO> createOrder(@Body CreateOrderDto dto);

    /**
     * Answers the same OrderVO type; its payStatus is the result that counts, since PayDao does
     * not read the SDK's answer.
     */
    @POST("api/orderStatus")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto dto);

    /** A Baidu access_token (the data) for one feature code. */
    @POST("api/baiduToken")
    DataResponse<String> baiduToken(@Body BaiduTokenDto dto);

    /** Saves the install's channel and answers its switches. */
    @POST("api/saveChannel")
    DataResponse<ChannelVO> saveChannel(@Body ChannelDto dto);
}
