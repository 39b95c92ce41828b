package com.mivorio.dev230101.app306548;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Leaves the given spacing, in dp, between the cells of a grid: half of it on each side of a cell. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpacing;

    public SpacingItemDecoration(Context context, float spacingDp) {
        // Neighbouring cells each give half: 8 dp at xhdpi is 16 px, so 8 px per side.
        halfSpacing = Math.round(DisplayUnits.toPixels(context, spacingDp) / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
            com.android.internal.widget.RecyclerView parent, RecyclerView.State state) {
        // Cells at the grid's edges get only the half spacing there.
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
