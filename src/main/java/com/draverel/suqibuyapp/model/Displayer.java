/*
 * Shows loaded images as ovals: display wraps the bitmap in a CircleDrawable for the target view.
 * Each bounds change rebuilds the shader matrix that maps the bitmap onto the bounds, and draw
 * paints an oval filled through that shader.
 */
package com.draverel.suqibuyapp.model;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class Displayer extends RoundedBitmapDisplayer
{

    public Displayer(int roundPixels)
    {
        super(roundPixels);
    }


    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom)
    {
        // margin is inherited from RoundedBitmapDisplayer; passed as inset, it trims that many
        // pixels from each edge of the source bitmap.
        imageAware.setImageDrawable(new CircleDrawable(bitmap, margin));
    }


    /**
     * Draws the source bitmap as an oval that fills the drawable's bounds.
     */
    public static class CircleDrawable extends Drawable {

        public final Paint paint;
        public final int inset;
        public final BitmapShader shader;
        public final RectF dstRect = new RectF();
        public RectF srcRect;

        public CircleDrawable(Bitmap bitmap, int inset) {
            super();
            // The field is always 0 whatever inset is passed, so the oval fills the whole bounds;
            // only srcRect below uses the argument.
            this.inset  =0;
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            srcRect = new RectF(inset, inset, bitmap.getWidth() - inset, bitmap.getHeight() - inset);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
        }

        @Override
        public void draw(Canvas canvas) {
            // Radii of half the width and height turn the rectangle into an oval, a circle when
            // bounds are square; dstRect stays empty until onBoundsChange runs.
            canvas.drawRoundRect(dstRect, dstRect.width() / 2.0f, dstRect.height() / 2.0f, paint);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            dstRect.set(inset, inset, bounds.width() - inset, bounds.height() - inset);
            Matrix transformMatrix = new Matrix();
            // FILL scales each axis separately, so the image stretches instead of keeping its
            // ratio: a 200x100 bitmap with inset 10 gives a 180x80 srcRect, which 100x100 bounds
            // scale by about 0.56 across and 1.25 down.
            transformMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(transformMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

    }

}
