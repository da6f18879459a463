/*
 * An item decoration for a RecyclerView that adds a bottom gap in pixels below every item,
 * including the last one.
 */
package com.prilania.base.entitys;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * This 20-pixel gap is used when the no-arg constructor is chosen.
     */
    private int space = 20;

    public LinearSpaceDecoration() {
    }

    public LinearSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //每个格子都设一个底部的间距
        outRect.bottom = space;
    }
}
