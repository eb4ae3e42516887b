package com.galvidex.employee.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for the photo grids: half the space on each side of every tile, so neighbouring
 * tiles are a whole space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param space gap between tiles, in pixels
     */
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Integer halving: an odd space loses a pixel, e.g. 9 gives 4 per side, so tiles are 8
        // apart. The outer edges of the grid also get half a space.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
