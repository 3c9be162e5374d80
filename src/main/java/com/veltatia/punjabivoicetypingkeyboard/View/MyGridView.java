package com.veltatia.punjabivoicetypingkeyboard.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MyGridView extends GridView {

/**
 * Grid view that grows to show all of its rows when its height is wrap_content.
 */

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    @SuppressLint({"Range", "WrongConstant"})
    @Override

    /**
     * With a wrap_content height the grid is measured with the largest possible
     * AT_MOST height, so it takes the full height of its rows.
     */

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getLayoutParams is read on every measure, so the view must have layout params before it
        // is measured.
        boolean isExpandable = getLayoutParams()
                .height == ViewGroup.LayoutParams.WRAP_CONTENT;
        int size;
        if (isExpandable) {
            // The AT_MOST bound is far above any real parent height, so GridView lays out every
            // row instead of clipping to the parent.
            size = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, MeasureSpec
                    .AT_MOST);
        } else {
            size = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, size);
    }

}
