/*
 * Checks Constant.createScaledBitmap on real pixels, using Robolectric's native graphics so that
 * drawing and getPixel work as they do on a device. The banded images make the crop position
 * visible, because only a crop centred along the long side lands wholly in the green middle band.
 */
package com.selletia.group.tehreekelabaik;

import static com.selletia.group.tehreekelabaik.ScalingUtilities.ScalingLogic.CROP;
import static com.selletia.group.tehreekelabaik.ScalingUtilities.ScalingLogic.FIT;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.selletia.group.tehreekelabaik.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConstantTest {
    /** Red, green and blue bands of 150, 100 and 150 pixels, along the width or the height. */
    private static Bitmap bands(boolean wide) {
        // i runs along the 400-pixel side and j across the 100-pixel side, and wide decides which
        // of them is x.
        Bitmap bitmap = Bitmap.createBitmap(wide ? 400 : 100, wide ? 100 : 400, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 400; i++) {
            for (int j = 0; j < 100; j++) {
                int color = i < 150 ? Color.RED : i < 250 ? Color.GREEN : Color.BLUE;
                bitmap.setPixel(wide ? i : j, wide ? j : i, color);
            }
        }
        return bitmap;
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void fitKeepsTheAspectRatioWithOneSideOnItsBound() {
        // 400x100 into 100x100 is bounded by width, giving 100 / 4 = 25 high. 100x400 into 100x40
        // is bounded by height, giving 40 / 4 = 10 wide.
        assertSize(100, 25, Constant.createScaledBitmap(bands(true), FIT, 100, 100));
        assertSize(10, 40, Constant.createScaledBitmap(bands(false), FIT, 100, 40));
    }

    @Test
    public void cropFillsTheBoundsAndCutsTheOverflowEvenlyFromBothSides() {
        for (boolean wide : new boolean[]{true, false}) {
            Bitmap cropped = Constant.createScaledBitmap(bands(wide), CROP, 50, 50);
            assertSize(50, 50, cropped);
            // The crop keeps source pixels 150 to 250 along the long side, which is exactly the
            // green band, so an off-centre crop would leave red or blue in a corner.
            assertEquals(Color.GREEN, cropped.getPixel(0, 0));
            assertEquals(Color.GREEN, cropped.getPixel(49, 49));
        }
    }
}
