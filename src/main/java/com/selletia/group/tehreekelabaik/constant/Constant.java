/*
 * Holds static state shared between screens, which is the frame drawables and the index of the
 * chosen one. It also holds a scaler that works out a source rectangle and a destination rectangle
 * and then draws the bitmap once through a filtering Paint. CROP narrows the source rectangle, and
 * FIT shrinks the destination rectangle.
 */
package com.selletia.group.tehreekelabaik.constant;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.selletia.group.tehreekelabaik.R;
import com.selletia.group.tehreekelabaik.ScalingUtilities;

/**
 * State shared by the screens: the frame images and the index of the chosen one.
 */
public class Constant {
    /**
     * This must stay between 0 and imageGallery.length - 1, because WorkActivity.onResume indexes
     * the array with it.
     */
    public static int my;
    public static int[] imageGallery = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3};

    /**
     * FIT keeps the whole image and its aspect ratio, as large as fits inside dstWidth x dstHeight.
     * CROP fills exactly dstWidth x dstHeight, cutting the overflow evenly from both sides.
     */
    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, ScalingUtilities.ScalingLogic scalingLogic,
                                            int dstWidth, int dstHeight) {
        int srcWidth = unscaledBitmap.getWidth();
        int srcHeight = unscaledBitmap.getHeight();
        float srcAspect = (float) srcWidth / srcHeight;
        float dstAspect = (float) dstWidth / dstHeight;
        Rect srcRect = new Rect(0, 0, srcWidth, srcHeight);
        Rect dstRect = new Rect(0, 0, dstWidth, dstHeight);
        if (scalingLogic == ScalingUtilities.ScalingLogic.CROP) {
            if (srcAspect > dstAspect) {
                // The source is wider than the target, so the full height is kept and a centred
                // strip is taken. For example, 400x100 into 50x50 gives a width of 100 and x from
                // 150 to 250.
                int width = Math.round(srcHeight * dstAspect);
                srcRect.left = (srcWidth - width) / 2;
                srcRect.right = srcRect.left + width;
            } else {
                int height = Math.round(srcWidth / dstAspect);
                srcRect.top = (srcHeight - height) / 2;
                srcRect.bottom = srcRect.top + height;
            }
        } else if (srcAspect > dstAspect) {
            // The source is wider, so the width fills and the height shrinks: 400x100 into 100x100
            // gives 100x25.
            dstRect.bottom = Math.round(dstWidth / srcAspect);
        } else {
            // Otherwise the height fills: 100x400 into 100x40 gives 10x40.
            dstRect.right = Math.round(dstHeight * srcAspect);
        }
        // The result takes dstRect's size, so FIT returns a bitmap smaller than the bounds rather
        // than padding it out to them.
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        new Canvas(scaledBitmap).drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }
}
