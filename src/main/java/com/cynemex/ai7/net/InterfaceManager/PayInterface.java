package com.cynemex.ai7.net.InterfaceManager;

import android.app.Activity;

import com.cynemex.ai7.net.AppExecutors;
import com.cynemex.ai7.net.CacheUtils;
import com.cynemex.ai7.net.DataResponse;
import com.cynemex.ai7.net.HttpUtils;
import com.cynemex.ai7.net.PayDao;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.CreateOrderDto;
import com.cynemex.ai7.net.common.dto.ProductListDto;
import com.cynemex.ai7.net.common.vo.OrderVO;
import com.cynemex.ai7.net.common.vo.ProductVO;
import com.cynemex.ai7.net.constants.FeatureEnum;
import com.cynemex.ai7.net.constants.PayTypeEnum;
import com.cynemex.ai7.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Products and orders; answers through EventBus (an ArrayList of ProductVO, a PayEvent).
 */
public class PayInterface {

    /** Posts the feature's products (empty on failure); an expired session logs in again first. */
    public static void getProductList(FeatureEnum feature) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<ProductVO>> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .products(new ProductListDto(feature.name()));
            // 900 means the session expired. No list is posted in that case, so listeners receive
            // nothing until the retry.
            if (response.getCode() == 900) {
                // the AutoLoginEvent brings the pay screen back here
                CacheUtils.UserPassword user = CacheUtils.getUserPassword();
                LoginNet.login(user.getUserName(), user.getPassword());
                return;
            }
            // A list is posted even on failure, so an empty list means no products.
            ArrayList<ProductVO> list = new ArrayList<>();
            if (response.success() && response.getData() != null) {
                list.addAll(response.getData());
            }
            EventBus.getDefault().post(list);
        });
    }

    /** Creates the order and starts the pay SDK with it; the PayEvent carries the order number. */
    public static void pay(Activity activity, ProductVO product, PayTypeEnum type, String a, String b) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<OrderVO> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .createOrder(new CreateOrderDto(product.getId(), type.name()));
            if (!response.success() || response.getData() == null) {
                // The order number is null because no order was created.
                EventBus.getDefault().post(new PayEvent(false, null, response.getMessage()));
                return;
            }
            OrderVO order = response.getData();
            // Per the PayEvent below, a null from pay counts as success and any other value is the
            // error message.
            String error = PayDao.getInstance().pay(type, order);
            EventBus.getDefault().post(new PayEvent(error == null, order.getOrderNo(), error));
        });
    }
}
