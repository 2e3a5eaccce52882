package screen;

import android.content.res.Resources;

public class DensityUtil {
    /** dp to px with the device's density. */
    public static int dp2px(float dp) {
        // System resources need no Context, so 2 dp at density 2.75 is 5.5 and gives 6.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
