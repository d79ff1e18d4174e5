/*
 * Adds a 1 dp gap beneath every RecyclerView item by setting only the bottom offset, with the
 * dp-to-pixel conversion done once at construction.
 */
package com.synotia.village.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synotia.village.utils.DensityUtils;

public class DynamicAdapterDivideLine extends RecyclerView.ItemDecoration {
    private int mDivideHeight;

    public DynamicAdapterDivideLine(Context context){
        mDivideHeight = DensityUtils.dip2px(context,1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Left, top and right stay 0, so items keep their full width and are spaced only
        // vertically.
        outRect.set(0,0,0,mDivideHeight);
    }
}
