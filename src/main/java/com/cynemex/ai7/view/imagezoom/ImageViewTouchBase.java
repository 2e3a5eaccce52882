package com.cynemex.ai7.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn through a matrix: the base matrix places the image by its display type, the
 * user matrix (zoom and pan, see ImageViewTouch) is applied on top.
 */
public class ImageViewTouchBase extends AppCompatImageView {
    public enum DisplayType {
        /** The image at its own size in the top left corner. */
        NONE,
        /** The whole image scaled to fit the view and centred. */
        FIT_TO_SCREEN
    }

    private DisplayType displayType = DisplayType.NONE;
    protected Matrix userMatrix = new Matrix();

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        // Changing the display type drops any user zoom and pan.
        userMatrix.reset();
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (userMatrix == null) return; // called from the super constructor
        userMatrix.reset();
        updateMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The fit scale depends on view size, so it is recomputed after every layout.
        updateMatrix();
    }

    protected void updateMatrix() {
        Drawable d = getDrawable();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is set until the view has content size and the drawable has a positive intrinsic
        // size; drawables without one report -1.
        if (d == null || width <= 0 || height <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        Matrix matrix = new Matrix();
        if (displayType == DisplayType.FIT_TO_SCREEN) {
            // A 1000x500 area and a 2000x2000 image give min(0.5, 0.25) = 0.25, a 500x500 image
            // shifted 250 right.
            float scale = Math.min(width / d.getIntrinsicWidth(), height / d.getIntrinsicHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - d.getIntrinsicWidth() * scale) / 2, (height - d.getIntrinsicHeight() * scale) / 2);
        }
        // The user matrix is applied after the base one, so gesture focus points and drags work in
        // view pixels.
        matrix.postConcat(userMatrix);
        setImageMatrix(matrix);
    }
}
