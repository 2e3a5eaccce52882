package vip;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynemex.ai7.net.DataResponse;
import com.cynemex.ai7.net.HttpUtils;
import com.cynemex.ai7.net.common.CommonApiService;
import com.cynemex.ai7.net.common.dto.ChannelDto;
import com.cynemex.ai7.net.common.vo.ChannelVO;

/**
 * The channel's switches (ads, payment) as the server last answered them, kept across starts;
 * until it has answered, ads are off and payment is on.
 */
public class VipManager {
    /**
     * Set only by init, so every other method fails if init has not run first.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("vip_channel", Context.MODE_PRIVATE);
    }

    /** Blocking: registers the install's channel and stores its switches; a failed call keeps the last ones. */
    public static void saveChannel(Context context, String channel, String feature) {
        DataResponse<ChannelVO> response = HttpUtils.getInstance().getService(CommonApiService.class)
                .saveChannel(new ChannelDto(channel, feature));
        // Both switches are written together and only on a successful answer with data, so they
        // always come from one answer.
        if (response.success() && response.getData() != null) {
            // apply writes to disk later, but the getters see the new values at once.
            prefs.edit().putBoolean("ad", response.getData().isAdEnabled())
                    .putBoolean("pay", response.getData().isPayEnabled()).apply();
        }
    }

    /**
     * These defaults are what a start shows before any answer, so changing them changes
     * first-start behaviour.
     */
    public static boolean isAdEnabled() {
        return prefs.getBoolean("ad", false);
    }

    public static boolean isPayEnabled() {
        return prefs.getBoolean("pay", true);
    }
}
