package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Full-screen screens do not resize for the soft keyboard: this shrinks the content to the visible
 * part of the window whenever that changes.
 */
public class KeyboardResizer {
    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        if (child == null) return;
        // An array so the lambda can update the height it last acted on.
        int[] lastHeight = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            int height = visible.bottom - visible.top;
            if (height == lastHeight[0]) return;
            int full = child.getRootView().getHeight();
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Treats a loss of more than a quarter of the root height as the keyboard: with a root
            // of 2000 and a visible height of 1200, 800 > 500, so the child is sized to 1200;
            // otherwise it fills its parent.
            params.height = full - height > full / 4 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
            child.requestLayout();
            lastHeight[0] = height;
        });
    }
}
