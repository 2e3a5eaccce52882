/*
 * Handles touch for a matrix-drawn image. A two-finger pinch scales the user matrix about the
 * fingers' focus point, a one-finger drag translates it, and a double tap resets it. After each
 * change, updateMatrix redraws the image with the change laid over the base placement. Events go
 * to the scale detector first, and the gesture detector sees them only while no pinch is in
 * progress.
 */
package com.cynemex.ai7.view.imagezoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** ImageViewTouchBase the user zooms with two fingers (1x to 4x), drags, and resets with a double tap. */
public class ImageViewTouch extends ImageViewTouchBase {
    private static final float MAX_ZOOM = 4f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] values = new float[9];
                userMatrix.getValues(values);
                float zoom = values[Matrix.MSCALE_X];
                // Clamps each step so the overall zoom stays between 1 and MAX_ZOOM. At zoom 3, a
                // factor of 2 is cut to 4/3, which reaches 4. At zoom 1, a factor of 0.5 is raised
                // to 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                updateMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are the old position minus the new one, so they are negated to
                // move the image with the finger.
                userMatrix.postTranslate(-dx, -dy);
                updateMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                userMatrix.reset();
                updateMatrix();
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        return true;
    }
}
