/*
 * Shows a VIP subscription page: after confirming the user is logged in and not already entitled
 * to AI_TOOL, it requests the product list, shows up to three priced tiers and lets the user pick
 * a tier and a pay channel (WeChat or Alipay). Tapping pay goes through net(), which needs a
 * network connection and the agreement flag mFlag before it passes the chosen ProductVO to
 * PayInterface.pay. Results arrive as EventBus events on the main thread: VipBus fills the tiers,
 * payEvent starts a background poll of the order status, and payResultEvent reports the outcome.
 * The polling thread and onDestroy share shouldLoading, which stops the loop.
 */
package com.cynemex.ai7.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.hongmu.qiannengcz.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cynemex.ai7.databinding.ActivityPayBinding;
import com.cynemex.ai7.net.BaseDto;
import com.cynemex.ai7.net.CacheUtils;
import com.cynemex.ai7.net.DataResponse;
import com.cynemex.ai7.net.HttpUtils;
import com.cynemex.ai7.net.InterfaceManager.LoginNet;
import com.cynemex.ai7.net.InterfaceManager.PayInterface;
import com.cynemex.ai7.net.Linq;
import com.cynemex.ai7.net.PayDao;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.OrderStatusDto;
import com.cynemex.ai7.net.common.vo.LoginVO;
import com.cynemex.ai7.net.common.vo.OrderVO;
import com.cynemex.ai7.net.common.vo.ProductVO;
import com.cynemex.ai7.net.common.vo.UserFeatureVO;
import com.cynemex.ai7.net.constants.FeatureEnum;
import com.cynemex.ai7.net.constants.PayTypeEnum;
import com.cynemex.ai7.net.event.AutoLoginEvent;
import com.cynemex.ai7.net.event.PayEvent;
import com.cynemex.ai7.net.event.PayResultEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity<ActivityPayBinding> implements IWXAPIEventHandler {

    public TextView tvClicksOkHttp;
    /**
     * Product list delivered by VipBus, in display order; net() picks the entry at index
     * mTagShopping, so row N on screen maps to data.get(N-1).
     */
    private ArrayList<ProductVO> data;
    private IWXAPI api;
    /**
     * Pay channel code read by net(): 1 maps to WXPAY_APP and any other value to ALIPAY_APP. It
     * starts at 1 and is set to 2 by initCheckState only when Alipay is the sole visible channel.
     */
    private int mTag = 1;
    /**
     * Agreement state, toggled by both checkBox and tvClicks3 and forced to true by the prompt's
     * confirm button; net() refuses to pay while it is false.
     */
    public boolean mFlag;
    /**
     * Index of the selected tier, 0 to 2, set by the three tier rows and reset to 0 when a product
     * list arrives; colorsSet and net() both read it.
     */
    private int mTagShopping;
    /**
     * Agreement prompt panel. net() shows it when mFlag is false, tier clicks hide it, and the
     * back button closes it before it would close the page.
     */
    public RelativeLayout relRoots3;
    public ImageView checkBox;

    public LinearLayout mLin1;
    public LinearLayout mLin2;
    public LinearLayout mLin3;
    public TextView mTv1;
    public TextView mTv2;
    public TextView mTv3;
    public TextView mTvNumber1;
    public TextView mTvNumber2;
    public TextView mTvNumber3;
    public TextView mTvNumber1Alg;
    public TextView mTvNumber2Alg;
    public TextView mTvNumber3Alg;
    /**
     * Set once by initCheckState from the login config; the channel click handlers restyle the
     * rows only when both flags are true.
     */
    public boolean showAlipay;
    public boolean showWxPay;
    public ImageView imgCheckWx;
    public ImageView imgCheckZfb;

    /**
     * Loop condition for the order polling thread; it is written from both that thread and the
     * main thread, hence the atomic.
     */
    private final AtomicBoolean shouldLoading = new AtomicBoolean();

    /**
     * Builds an explicit intent that opens this activity; the intent carries no extras.
     */
    public static Intent getIntent(Context context, FeatureEnum featureEnum) {
        Intent intent = new Intent(context, PayActivity.class);
        return intent;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }


    /**
     * Paints the three text views of the tier at index mTagShopping with #FD4541 and those of the
     * other two tiers with #333333. With mTagShopping 1, only mTv2, mTvNumber2 and mTvNumber2Alg
     * get #FD4541.
     */
    private void colorsSet() {
        mTvNumber3.setTextColor(mTagShopping==2 ?  Color.parseColor("#FD4541")  : Color.parseColor("#333333"));
        mTvNumber3Alg.setTextColor(mTagShopping==2 ?  Color.parseColor("#FD4541") : Color.parseColor("#333333"));
        mTv3.setTextColor(mTagShopping==2 ?  Color.parseColor("#FD4541")    : Color.parseColor("#333333"));

        mTvNumber2.setTextColor(mTagShopping==1 ?  Color.parseColor("#FD4541")  : Color.parseColor("#333333"));
        mTvNumber2Alg.setTextColor(mTagShopping==1 ?  Color.parseColor("#FD4541")  : Color.parseColor("#333333"));
        mTv2.setTextColor(mTagShopping==1 ?  Color.parseColor("#FD4541") : Color.parseColor("#333333"));

        mTvNumber1.setTextColor(mTagShopping==0 ?  Color.parseColor("#FD4541") : Color.parseColor("#333333"));
        mTvNumber1Alg.setTextColor(mTagShopping==0 ?  Color.parseColor("#FD4541") : Color.parseColor("#333333"));
        mTv1.setTextColor(mTagShopping==0 ?  Color.parseColor("#FD4541")  : Color.parseColor("#333333"));
    }

    @Override
    public void init() {
        // Looks up every view before set() runs, because set() and the listeners it installs read
        // these fields.
        getCustomTitle("订阅VIP");
        imgCheckWx = findViewById(R.id.imgCheck2);
        imgCheckZfb = findViewById(R.id.imgCheck1);
        tvClicksOkHttp = findViewById(R.id.tvClickYes);
        relRoots3 = findViewById(R.id.relRoots3);
        // Back button closes the agreement panel if it is showing; it finishes the page only when
        // the panel is already hidden.
        findViewById(R.id.imgClickFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (relRoots3.getVisibility() == View.VISIBLE) {
                    relRoots3.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
        findViewById(R.id.imgCloses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relRoots3.setVisibility(View.GONE);
            }
        });

        tvClicksOkHttp.setText("同意并去支付");
        // Confirm button on the agreement panel: it accepts the agreement and retries the payment
        // straight away. checkBox is assigned a few lines below, which is early enough because the
        // listener runs only on a click.
        tvClicksOkHttp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relRoots3.setVisibility(View.GONE);
                mFlag = true;
                checkBox.setImageResource(R.mipmap.iconcheck_s);
                net();
            }
        });
        // The checkbox image comes from the appcompat checkbox id, not an app id.
        checkBox = findViewById(androidx.appcompat.R.id.checkbox);

        findViewById(R.id.tvClicks3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlag = !mFlag;
                checkBox.setImageResource(mFlag ? R.mipmap.iconcheck_s : R.mipmap.iconcheck_n);
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlag = !mFlag;
                checkBox.setImageResource(mFlag ? R.mipmap.iconcheck_s : R.mipmap.iconcheck_n);
            }
        });

        findViewById(R.id.tvClickHyfwxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement links open HttpPrivacyActivity with the same argument, 123123.
                HttpPrivacyActivity.startIntent(PayActivity.this, 123123);
            }
        });
        findViewById(R.id.tvClicks222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacyActivity.startIntent(PayActivity.this, 123123);
            }
        });

        mTv1 = findViewById(R.id.title1);
        mTv2 = findViewById(R.id.title2);
        mTv3 = findViewById(R.id.title3);

        mTvNumber1 = findViewById(R.id.number1);
        mTvNumber2 = findViewById(R.id.number2);
        mTvNumber3 = findViewById(R.id.number3);

        mTvNumber1Alg = findViewById(R.id.number1left);
        mTvNumber2Alg = findViewById(R.id.number2left);
        mTvNumber3Alg = findViewById(R.id.number3left);

        mLin1 = findViewById(R.id.bg1);
        mLin2 = findViewById(R.id.bg2);
        mLin3 = findViewById(R.id.bg3);

        // Each tier row selects its index, clears the agreement prompt, marks itself with the
        // vip_s background and the other two with vip_n, then recolours the text through
        // colorsSet.
        mLin1.setOnClickListener(v -> {
            relRoots3.setVisibility(View.GONE);
            mTagShopping = 0;

            mLin1.setBackgroundResource(R.mipmap.vip_s);
            mLin2.setBackgroundResource(R.mipmap.vip_n);
            mLin3.setBackgroundResource(R.mipmap.vip_n);
            colorsSet();
        });
        mLin2.setOnClickListener(v -> {
            relRoots3.setVisibility(View.GONE);
            mTagShopping = 1;
            mLin1.setBackgroundResource(R.mipmap.vip_n);
            mLin2.setBackgroundResource(R.mipmap.vip_s);
            mLin3.setBackgroundResource(R.mipmap.vip_n);
            colorsSet();
        });
        mLin3.setOnClickListener(v -> {
            relRoots3.setVisibility(View.GONE);
            mTagShopping = 2;
            mLin1.setBackgroundResource(R.mipmap.vip_n);
            mLin2.setBackgroundResource(R.mipmap.vip_n);
            mLin3.setBackgroundResource(R.mipmap.vip_s);
            colorsSet();
        });

        set();
    }

    public LinearLayout rlAliy;
    public LinearLayout rlWechat;

    /**
     * Installs the pay-channel handlers, leaves early for guests or users who already have
     * AI_TOOL, and otherwise sets up WeChat, the channel rows and the product request in that
     * order. rlWechat and rlAliy must be found first because initCheckState reads them.
     */
    private void set() {

        rlWechat = findViewById(R.id.linWx);
        rlAliy = findViewById(R.id.linZfb);

        // Main pay button; it goes through the same net() checks as the agreement panel's confirm
        // button.
        viewBinding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                net();
            }
        });

        // mTag is updated on every click, but the check marks and backgrounds move only when both
        // channels are visible, since a lone channel is already styled as selected.
        rlWechat.setOnClickListener(v -> {
            mTag = 1;
            if (showWxPay && showAlipay) {
                imgCheckWx.setImageResource(R.mipmap.iconcheck_s);
                imgCheckZfb.setImageResource(R.mipmap.iconcheck_n);
                rlWechat.setBackground(getDrawable(R.drawable.shapebg_trans_wxbtn));
                rlAliy.setBackground(getDrawable(R.drawable.shapebg_trann_wxbtn));
            }
        });

        rlAliy.setOnClickListener(v -> {
            mTag = 2;
            if (showWxPay && showAlipay) {
                imgCheckWx.setImageResource(R.mipmap.iconcheck_n);
                imgCheckZfb.setImageResource(R.mipmap.iconcheck_s);
                rlAliy.setBackground(getDrawable(R.drawable.shapebg_trans_wxbtn));
                rlWechat.setBackground(getDrawable(R.drawable.shapebg_trann_wxbtn));
            }
        });

        // The finish() calls are followed by return so that no WeChat setup or product request
        // starts for a page that is closing.
        if (!CacheUtils.isLogin()) {
            Toast.makeText(PayActivity.this, "需要登录后使用~", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (CacheUtils.canUse(FeatureEnum.AI_TOOL)) {
            Toast.makeText(PayActivity.this, "提示：当前已是VIP", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        initWechatPay();
        initCheckState();
        getRootVipList(FeatureEnum.AI_TOOL);
    }

    /**
     * Runs the checks in this order: network, then agreement, then product. A missing agreement
     * opens relRoots3 instead of paying, and a missing product list shows a toast. When all pass,
     * it hands the product to PayInterface.pay. The result arrives later through payEvent.
     */
    private void net() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(PayActivity.this, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mFlag) {
            relRoots3.setVisibility(View.VISIBLE);
            return;
        }
        PayTypeEnum payTypeEnum = mTag == 1 ? PayTypeEnum.WXPAY_APP : PayTypeEnum.ALIPAY_APP;
        // Gives the PayDao singleton this activity and the WeChat api before paying; onDestroy
        // clears the activity again.
        PayDao.getInstance().setActivity(PayActivity.this).setApi(api);
        ProductVO productVO = null;
        // An empty or not yet loaded list leaves productVO null. Otherwise mTagShopping must be
        // below data.size(); the visible tier rows keep it there.
        if (data != null && data.size() > 0) {
            productVO = data.get(mTagShopping);
        }
        if (productVO != null) {
            PayInterface.pay(this, productVO, payTypeEnum, "", "");
        } else {
            Toast.makeText(PayActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows WeChat only when the config has a non-empty wxappId, and Alipay unless disableAlipay
     * is true. With both visible WeChat starts selected. With only Alipay visible, mTag becomes 2
     * so net() uses ALIPAY_APP. With neither visible, both rows stay hidden and mTag stays 1.
     */
    private void initCheckState() {

        boolean wxap = !TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean disableAlipay = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);

        rlWechat.setVisibility(View.GONE);
        rlAliy.setVisibility(View.GONE);

        showAlipay = !disableAlipay;
        showWxPay = wxap;

        rlWechat.setVisibility(showWxPay ? View.VISIBLE : View.GONE);
        rlAliy.setVisibility(!showAlipay ? View.GONE : View.VISIBLE);

        if (showWxPay && showAlipay) {
            rlWechat.setBackground(getDrawable(R.drawable.shapebg_trans_wxbtn));
            rlAliy.setBackground(getDrawable(R.drawable.shapebg_trann_wxbtn));
            imgCheckWx.setImageResource(R.mipmap.iconcheck_s);
            imgCheckZfb.setImageResource(R.mipmap.iconcheck_n);
        } else if (showWxPay) {
            imgCheckWx.setImageResource(R.mipmap.iconcheck_s);
            rlWechat.setBackground(getDrawable(R.drawable.shapebg_trans_wxbtn));
        } else if (showAlipay) {
            mTag = 2;
            imgCheckZfb.setImageResource(R.mipmap.iconcheck_s);
            rlAliy.setBackground(getDrawable(R.drawable.shapebg_trans_wxbtn));
        }

    }


    /**
     * Creates the WeChat api with the configured app id and registers it. getIntent() here is the
     * activity's own launch intent, not the static helper above. Passing this as handler routes
     * WeChat callbacks to onReq and onResp.
     */
    private void initWechatPay() {
        api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        api.handleIntent(getIntent(), this);
        api.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from the PayDao singleton so it no longer holds a destroyed page.
        PayDao.getInstance().setActivity(null);
        // Ends the order status polling.
        shouldLoading.set(false);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    /**
     * 登录返回
     *
     * @param pay
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent pay) {
        // Closes any loading dialog left open. On success the product list is requested again
        // without showing a new dialog, and VipBus handles the reply.
        hideLoadDialog();
        if (pay != null && pay.isSuccess()) {
            PayInterface.getProductList(FeatureEnum.AI_TOOL);
        } else {
            Toast.makeText(this, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    /**
     * Shows a loading dialog that VipBus later closes, then asks for the products of the given
     * feature.
     */
    private void getRootVipList(FeatureEnum feature) {
        showLoadDialog(true);
        PayInterface.getProductList(feature);
    }


    /**
     * Uses a separate api instance created with the same wxappId, rather than the field, to report
     * whether the WeChat app is installed.
     */
    public boolean isWxInstall() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        return api.isWXAppInstalled();
    }

    /**
     * 获取到支付数据的处理
     *
     * @param pay 支付返回数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent pay) {
        // A successful order creation starts status polling for its order number; a failure shows
        // the message, which may be "null" because of the string concatenation.
        if (pay.isSucceed()) {
            getOrderStatus(pay.getOrderNo());
        } else {
            Toast.makeText(PayActivity.this, "" + pay.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Polls the order status on a background thread until the order leaves PENDING, a request
     * fails or the page is destroyed. Each outcome is reported through a PayResultEvent, which
     * payResultEvent receives on the main thread. shouldLoading is the only exit condition, so
     * every terminal branch must clear it before it posts.
     */
    private void getOrderStatus(String orderNo) {
        // The loading dialog stays up until payResultEvent hides it.
        showLoadDialog(true);
        shouldLoading.set(true);

        new Thread(() -> {
            // The service is created once per poll. Each orderStatus call runs synchronously,
            // which is why the loop runs on its own thread.
            CommonApiService apiService = HttpUtils.getInstance().getService(CommonApiService.class);
            while (shouldLoading.get()) {
                DataResponse<OrderVO> response = apiService.orderStatus(new OrderStatusDto(orderNo));
                OrderVO data = response.getData();
                if (response.success()) {
                    switch (data.getPayStatus()) {
                        case PAID:
                            // Cleared before the feature refresh so the loop ends after this pass
                            // whatever that refresh returns.
                            shouldLoading.set(false);
                            DataResponse<List<UserFeatureVO>> userFeatures = apiService.userFeatures(new BaseDto());
                            if (userFeatures.success()) {
                                // Stores the refreshed features in the cached login data so later
                                // reads of that cache see the purchase.
                                LoginVO loginData = CacheUtils.getLoginData();
                                loginData.setUserFeatures(userFeatures.getData());
                                CacheUtils.setLoginData(loginData);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                            } else {
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false)
                                        .setResult("支付成功,获取信息出错,请重启软件"));
                            }
                            break;
                        case PENDING:
                            try {
                                // Waits 3 seconds between polls; an interrupt only logs and the
                                // next poll starts at once.
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            break;
                        case CLOSED:
                            shouldLoading.set(false);
                            EventBus.getDefault().post(new PayResultEvent().setSuccess(false)
                                    .setResult("交易已关闭"));
                            break;
                        case REFUNDED:
                            shouldLoading.set(false);
                            EventBus.getDefault().post(new PayResultEvent().setSuccess(false)
                                    .setResult("已退款"));
                            break;
                    }
                } else {
                    // Any failed status request ends polling and posts the server message as the
                    // result.
                    shouldLoading.set(false);
                    EventBus.getDefault().post(new PayResultEvent().setSuccess(false)
                            .setResult(response.getMessage()));
                }
            }
        }).start();

    }

    /**
     * 获取到支付结果的处理
     *
     * @param event 支付结果数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        // Closes the dialog opened by getOrderStatus. A successful result opens the confirmation
        // dialog; any other result, or a null event, shows a toast.
        hideLoadDialog();
        if (event != null) {
            if (event.isSuccess()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(this, "" + event.getResult(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    private void showPaySuccessDialog() {
        // The dialog cannot be cancelled, so the page closes only through the button, which sets
        // RESULT_OK for the caller before finishing.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    LoginNet.resetLoginDate();
                    setResult(RESULT_OK);
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    private void showGetDataFail() {
        // Retry calls getRootVipList again, which shows a new loading dialog. A back press still
        // dismisses this dialog, but a touch outside it does not.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getRootVipList(FeatureEnum.AI_TOOL);
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * 拿到会员数据的处理
     *
     * @param chapters 返回数据的对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> chapters) {
        // An empty or null list opens the retry dialog. Otherwise lists of one to three products
        // show that many tier rows, each with its feature text and price. Any exception while
        // filling the rows is only logged.
        hideLoadDialog();
        if (chapters != null && chapters.size() > 0) {
            try {
                data = chapters;
                //非vip 但是数据请求是正常的 显示价格。
                int size = chapters.size();
                if (size == 1) {
                    mLin1.setVisibility(View.VISIBLE);
                    String productFeatureStr = getProductFeatureStr(chapters.get(0));
                    mTv1.setText(productFeatureStr);
                    // DecimalFormat("#") keeps no decimals and rounds half-even, so 29.9 becomes
                    // "30" and 12.5 becomes "12".
                    String format = new DecimalFormat("#").format(chapters.get(0).getPrice());
                    mTvNumber1Alg.setText("" + format);
                } else if (size == 2) {
                    mLin1.setVisibility(View.VISIBLE);
                    mLin2.setVisibility(View.VISIBLE);
                    String productFeatureStr = getProductFeatureStr(chapters.get(0));
                    mTv1.setText(productFeatureStr);
                    String format = new DecimalFormat("#").format(chapters.get(0).getPrice());
                    mTvNumber1Alg.setText("" + format);
                    productFeatureStr = getProductFeatureStr(chapters.get(1));
                    mTv2.setText(productFeatureStr);
                    String format2 = new DecimalFormat("#").format(chapters.get(1).getPrice());
                    mTvNumber2Alg.setText("" + format2);
                } else if (size == 3) {
                    mLin1.setVisibility(View.VISIBLE);
                    mLin2.setVisibility(View.VISIBLE);
                    mLin3.setVisibility(View.VISIBLE);
                    String productFeatureStr = getProductFeatureStr(chapters.get(0));
                    mTv1.setText(productFeatureStr);
                    String format = new DecimalFormat("#").format(chapters.get(0).getPrice());
                    mTvNumber1Alg.setText("" + format);
                    productFeatureStr = getProductFeatureStr(chapters.get(1));
                    mTv2.setText(productFeatureStr);
                    String format2 = new DecimalFormat("#").format(chapters.get(1).getPrice());
                    mTvNumber2Alg.setText("" + format2);
                    productFeatureStr = getProductFeatureStr(chapters.get(2));
                    mTv3.setText(productFeatureStr);
                    String format3 = new DecimalFormat("#").format(chapters.get(2).getPrice());
                    mTvNumber3Alg.setText("" + format3);
                }
                // The selection returns to the first tier, so net() uses data.get(0) until another
                // row is tapped.
                mTagShopping = 0;



            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showGetDataFail();
        }
    }

    /**
     * Builds one line per product feature and joins them with newlines. Each line holds the amount
     * description and then the expire length followed by the unit description, with no separator.
     * A feature with neither limit yields "终身". For example, length 30 with unit description "D"
     * and no amount limit gives "30D".
     */
    private String getProductFeatureStr(ProductVO productVO) {
        return Linq.of(productVO.getProductFeatures())
                .map(productFeatureVO -> {
                    StringBuilder sb = new StringBuilder();
                    if (productFeatureVO.isLimitAmount()) {
                        sb.append(productFeatureVO.getAmountDesc());
                    }
                    if (productFeatureVO.isLimitExpireTime()) {
                        sb.append(productFeatureVO.getExpireLength() + productFeatureVO.getExpireUnit().getDesc());
                    }
                    if (!productFeatureVO.isLimitAmount() && !productFeatureVO.isLimitExpireTime()) {
                        return "终身";
                    }
                    return sb.toString();
                })
                .join("\n");
    }
}
