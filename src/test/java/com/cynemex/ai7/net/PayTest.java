/*
 * This test logs a user in and checks that PayUtil.ensureUse follows the USE_NUMBER preference
 * against the trial limit. It then fetches the product list, which arrives as an EventBus post,
 * and creates an order through the API directly. A pending order still leaves AI_TOOL unusable
 * after resetLoginDate. Once the server marks the order paid, the next resetLoginDate lets canUse
 * and ensureUse pass.
 */
package com.cynemex.ai7.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynemex.ai7.ext.PayUtil;
import com.cynemex.ai7.net.InterfaceManager.LoginNet;
import com.cynemex.ai7.net.InterfaceManager.PayInterface;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.CreateOrderDto;
import com.cynemex.ai7.net.common.dto.OrderStatusDto;
import com.cynemex.ai7.net.common.vo.ProductVO;
import com.cynemex.ai7.net.constants.FeatureEnum;
import com.cynemex.ai7.net.constants.PayStatusEnum;
import com.cynemex.ai7.net.constants.PayTypeEnum;
import com.cynemex.ai7.net.event.ResetLoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.util.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends NetTestSupport {
    /**
     * The field is volatile because the list can be delivered on a background thread while await
     * polls on the test thread.
     */
    private volatile ArrayList<ProductVO> products;

    @Subscribe
    public void on(ArrayList<ProductVO> list) {
        products = list;
    }

    @Test
    public void trialQuotaAndVipDecideUseAndAPendingOrderStaysUnpaid() throws Exception {
        assertTrue(login("dave", "pw-dave").isSuccess());
        // With 2 recorded uses ensureUse allows use and with 3 it refuses, so the trial limit lies
        // between them.
        PrefsUtils.put("USE_NUMBER", 2);
        assertTrue(PayUtil.ensureUse());
        PrefsUtils.put("USE_NUMBER", 3);
        assertFalse(PayUtil.ensureUse());

        PayInterface.getProductList(FeatureEnum.AI_TOOL);
        await(() -> products != null);
        assertEquals(3, products.size());
        CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);
        String orderNo = api.createOrder(new CreateOrderDto(products.get(0).getId(), PayTypeEnum.ALIPAY_APP.name())).getData().getOrderNo();
        // The status is read twice to show that asking again does not change a pending order.
        for (int i = 0; i < 2; i++) {
            assertEquals(PayStatusEnum.PENDING, api.orderStatus(new OrderStatusDto(orderNo)).getData().getPayStatus());
        }
        // The reset refreshes the login data; use stays refused because the order is unpaid and
        // USE_NUMBER is still 3.
        assertTrue(next(ResetLoginEvent.class, LoginNet::resetLoginDate).isSuccess());
        assertFalse(CacheUtils.canUse(FeatureEnum.AI_TOOL));
        assertFalse(PayUtil.ensureUse());

        // Marking the order paid changes only the server; the client sees the change after the
        // next resetLoginDate.
        server.markPaid(orderNo);
        assertEquals(PayStatusEnum.PAID, api.orderStatus(new OrderStatusDto(orderNo)).getData().getPayStatus());
        assertTrue(next(ResetLoginEvent.class, LoginNet::resetLoginDate).isSuccess());
        assertTrue(CacheUtils.canUse(FeatureEnum.AI_TOOL));
        assertTrue(PayUtil.ensureUse());
    }
}
