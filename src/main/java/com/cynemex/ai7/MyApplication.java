/*
 * Android Application subclass that stores itself in a static field for global access and installs
 * MultiDex before startup. In onCreate it initializes several helper libraries, a VM policy and
 * preferences. It also maps localized feature titles to icon resources, and it can configure the
 * analytics SDK from the channel and key in the manifest metadata. Three public fields hold shared
 * generation data and an image list, which other code reaches through getInstance.
 */
package com.cynemex.ai7;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.hongmu.qiannengcz.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.cynemex.ai7.entity.ImageGeneratePicBean;
import com.cynemex.ai7.entity.TextGeneratePicBean;
import com.cynemex.ai7.net.CacheUtils;
import com.cynemex.ai7.net.NetApplication;

import vip.VipManager;

import util.MetaDataUtils;

import java.util.List;

import app.util.PrefsUtils;

public class MyApplication extends NetApplication {
    /**
     * Assigned in onCreate, so getInstance returns null until the process has created the
     * application.
     */
    public static MyApplication instance;
    /**
     * Shared mutable state reached through the single instance. Nothing in this class assigns
     * these three fields, so they stay null until other code sets them.
     */
    public List<String> detailImages;
    public ImageGeneratePicBean imageGenerateBean;
    public TextGeneratePicBean textGenerateBean;

    public MyApplication() {
    }

    /**
     * Builds a VM policy and installs it. Any exception from the builder or from setVmPolicy is
     * caught and printed, so startup continues.
     */
    public static void enableStrictMode() {
        try {
            StrictMode.VmPolicy.Builder builder=new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >=18 ) builder.detectFileUriExposure();

        } catch (Exception e){
            e.printStackTrace();
        }
    }
    public static MyApplication getInstance() {
        return instance;
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is attached, and before onCreate so classes in
        // secondary dex files can load during startup.
        MultiDex.install(this);
    }

    /**
     * Compares the title with each localized string in turn, resolving each one through getString
     * on every call, and the first equal text wins. For example, a title equal to R.string.jqbj
     * returns R.mipmap.jqbj, and an unmatched title gets R.mipmap.imgszcwa. A null title throws a
     * NullPointerException at the first comparison.
     */
    public int getIconResId(String title) {
        int res;
        if (title.equals(getString(R.string.ztdg))) {
            res = R.mipmap.ztdgs;
        } else if (title.equals(getString(R.string.jqbj))) {
            res = R.mipmap.jqbj;
        } else if (title.equals(getString(R.string.zbdh))) {
            res = R.mipmap.zbdh;
        } else if (title.equals(getString(R.string.xhswa))) {
            res = R.mipmap.xhsicon;
        } else if (title.equals(getString(R.string.xmtxz))) {
            res = R.mipmap.xmtxz;
        } else if (title.equals(getString(R.string.xyjg))) {
            res = R.mipmap.xyjg;
        } else if (title.equals(getString(R.string.gzzj))) {
            res = R.mipmap.gzzjs;
        } else if (title.equals(getString(R.string.hdch))) {
            res = R.mipmap.hdch;
        } else if (title.equals(getString(R.string.xdth))) {
            res = R.mipmap.xdth;
        } else if (title.equals(getString(R.string.hyjy))) {
            res = R.mipmap.hyjy;
        } else if (title.equals(getString(R.string.pptsc))) {
            res = R.mipmap.pptsc;
        } else if (title.equals(getString(R.string.wbfy))) {
            res = R.mipmap.wbfy;
        } else if (title.equals(getString(R.string.lwgx))) {
            res = R.mipmap.lwgx;
        } else if (title.equals(getString(R.string.lwxx))) {
            res = R.mipmap.lwxx;
        } else if (title.equals(getString(R.string.lwzy))) {
            res = R.mipmap.lwzy;
        } else if (title.equals(getString(R.string.lwtg))) {
            res = R.mipmap.lwtg;
        } else if (title.equals(getString(R.string.lwzx))) {
            res = R.mipmap.lwzx;
        } else if (title.equals(getString(R.string.lwrs))) {
            res = R.mipmap.lwrs;
        } else if (title.equals(getString(R.string.xzzs))) {
            res = R.mipmap.xzcz;
        } else {
            res = R.mipmap.imgszcwa;
        }
        return res;
    }

    public void initUmeng(){
        //获取渠道
        String channelID = MetaDataUtils.getMetaData(this, "UMENG_CHANNEL");

        // A channel value of exactly "360" is passed to the SDK as "c360"; any other value,
        // including null, passes through unchanged.
        if ("360".equals(channelID)){
            channelID="c360";
        }
        UMConfigure.init(getApplicationContext(),
                MetaDataUtils.getMetaData(this, "UMENG_APPKEY"),
                channelID,
                UMConfigure.DEVICE_TYPE_PHONE, null);
        // Page views are collected automatically, and SDK logging is switched off once init has
        // run.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers below, so code they invoke can already use getInstance.
        instance=this;

        Utils.init(this);
        CacheUtils.init(this);
        VipManager.init(this);

        enableStrictMode();
        PrefsUtils.init(this);
    }

}
