package com.cynemex.ai7.net;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.cynemex.ai7.net.common.vo.OrderVO;
import com.cynemex.ai7.net.constants.PayTypeEnum;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Hands an order to the WeChat or Alipay SDK. The server's order status is what counts, so the
 * SDK's own answer is not read here.
 */
public class PayDao {
    /**
     * One shared instance, so the activity and api set last apply to every later pay call.
     */
    private static final PayDao INSTANCE = new PayDao();
    private Activity activity;
    private IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    /** Starts the SDK with the order's pay parameters; returns why it could not, or null. */
    public String pay(PayTypeEnum type, OrderVO order) {
        Map<String, String> params = order.getPayParams();
        if (type == PayTypeEnum.WXPAY_APP) {
            // A null api is treated the same as WeChat not being installed.
            if (api == null || !api.isWXAppInstalled()) {
                return "请先安装微信";
            }
            PayReq req = new PayReq();
            req.appId = params.get("appId");
            req.partnerId = params.get("partnerId");
            req.prepayId = params.get("prepayId");
            req.nonceStr = params.get("nonceStr");
            req.timeStamp = params.get("timeStamp");
            req.packageValue = params.get("packageValue");
            req.sign = params.get("sign");
            // True only means the request reached WeChat; the payment result is read from the
            // server's order status.
            return api.sendReq(req) ? null : "微信支付启动失败";
        }
        // Every type other than WXPAY_APP takes the Alipay path. The field is copied to a local so
        // the background task keeps this activity even if the field changes.
        Activity act = activity;
        if (act == null) {
            return "支付页面已关闭";
        }
        // payV2 blocks until the cashier closes
        AppExecutors.runNetworkIO(() -> new PayTask(act).payV2(params.get("orderInfo"), true));
        // Null means the cashier was started, not that the order is paid.
        return null;
    }
}
