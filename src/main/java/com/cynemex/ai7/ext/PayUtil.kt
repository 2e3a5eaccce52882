/*
 * Decides whether the AI tool may run: it is allowed if the cache reports it free or usable, and
 * otherwise only within the configured free-trial count.
 */
package com.cynemex.ai7.ext

import app.util.PrefsUtils
import com.cynemex.ai7.net.CacheUtils
import com.cynemex.ai7.net.constants.FeatureEnum
import com.cynemex.ai7.net.constants.SysConfigEnum

class PayUtil {
    companion object {

        @JvmStatic
        fun ensureUse(): Boolean {
            val isFreeOrCanUse = CacheUtils.isFreeOrCanUse(FeatureEnum.AI_TOOL)
            if (isFreeOrCanUse) {
                return true
            }

            val freeTrials = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)  //次数限制
            if (freeTrials > 0) {
                val prefsUse: Int = PrefsUtils.get("USE_NUMBER", 0) as Int
                // Example: with 3 trials, stored counts 0 to 2 allow use and 3 refuses it; a limit
                // of 0 or less always refuses.
                return freeTrials > prefsUse;
            }
            return false;
        }
    }

}
