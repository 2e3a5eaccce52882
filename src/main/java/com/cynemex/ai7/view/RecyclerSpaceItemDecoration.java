/*
 * Spaces the cells of a grid RecyclerView: each horizontal gap is split between the two cells
 * beside it, and the vertical gap goes above every row except the first.
 */
package com.cynemex.ai7.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Even gaps between the cells of a grid of spanCount columns: horizontal between columns, vertical between rows. */
public class RecyclerSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontal;
    private final int vertical;

    public RecyclerSpaceItemDecoration(int spanCount, int horizontal, int vertical) {
        this.spanCount = Math.max(1, spanCount);
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and horizontal 30, column 0 gets left 0 and right 20, column 1 gets 10
        // and 10, and column 2 gets 20 and 0. Each cell gives up 20, and each gap between columns
        // is 30.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        outRect.top = position >= spanCount ? vertical : 0;
    }
}
