// Stand-in for RotateLoading (com.victor:loading, not served): a loading ring, drawn once started.
package com.victor.loading.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean started;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.WHITE);
    }

    public void start() {
        started = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (started) {
            // A still arc is drawn; the library's ring keeps rotating while started.
            canvas.drawArc(6, 6, getWidth() - 6, getHeight() - 6, 10, 190, false, paint);
        }
    }
}
