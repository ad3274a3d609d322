/*
 * A RadioGroup that wraps its children into rows, giving each child its measured size plus a
 * 10-pixel gap. onMeasure measures each visible child unconstrained and runs the row-wrapping walk
 * to get a height that ends at the last row. onLayout repeats the same walk to place the children.
 * Each row's position is the row index times the current child's height.
 */
package com.draverel.suqibuyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Left edge of the child being placed; it resets to 0 when the child wraps.
        int recourdLeft;
        int x = 0, y = 0, row = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                recourdLeft = x;
                int w = child.getMeasuredWidth() + 10;
                int h = child.getMeasuredHeight() + 10;
                x += w;
                // y is the bottom of the current row; for example, row 1 with h 50 gives 100.
                y = row * h + h;

                // 如果叠加会超出边界，则换行
                if (x > r - l) {
                    row++;
                    y = row * h + h;
                    recourdLeft = 0;
                    x = recourdLeft + w;
                }
                // The 10-pixel inset on the left and top leaves the gap, while the right and
                // bottom end at x and y.
                child.layout(recourdLeft + 10, y - h + 10, x, y);
            }
        }

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int toalHeight = 0, x = 0, y = 0, row = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // A spec of 0 is UNSPECIFIED, so each child reports its natural size.
                child.measure(0, 0);
                int w = child.getMeasuredWidth() + 10;
                int h = child.getMeasuredHeight() + 10;
                x += w;
                y = row * h + h;
                // Tracks the bottom of the row holding the latest visible child; with no visible
                // children it stays 0.
                toalHeight = y;
                if (x > widthSize) {
                    row++;
                    x = w;
                    y = row * h + h;
                    toalHeight = y;
                }
            }
        }
        // Width is always the spec size, whatever the spec mode.
        setMeasuredDimension(widthSize, toalHeight);
    }


}
