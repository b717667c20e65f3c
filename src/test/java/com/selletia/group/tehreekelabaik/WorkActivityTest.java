/*
 * Exercises the editor with native graphics so that the saved pixels can be checked. A fake camera
 * result is fed in, save writes a PNG, and decoding it must show the photo in the middle and the
 * frame at the corner. The second test picks a frame in FramesActivity and resumes the same editor
 * instance to see it applied.
 */
package com.selletia.group.tehreekelabaik;

import static com.selletia.group.tehreekelabaik.MainActivityTest.nextStarted;
import static com.selletia.group.tehreekelabaik.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selletia.group.tehreekelabaik.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkActivityTest {
    /**
     * These are the expected corner colours of the first and third frame drawables.
     */
    private static final int FRAME1 = 0xFFE65100, FRAME3 = 0xFF6A1B9A;

    @Test
    public void savesTheCameraPhotoUnderTheChosenFrame() {
        // Constant.my is set before setup because onResume reads it, and another test may have
        // left a different index in this static field.
        Constant.my = 0;
        WorkActivity work = Robolectric.setupActivity(WorkActivity.class);
        work.findViewById(R.id.cameraBtn).performClick();
        Intent camera = shadowOf(work).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // receiveResult calls onActivityResult as the camera would, passing a 40x30 blue bitmap as
        // the thumbnail.
        shadowOf(work).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // A cancelled reply with null data must change nothing, which the resultCode check
        // ensures.
        shadowOf(work).receiveResult(camera, Activity.RESULT_CANCELED, null);

        work.findViewById(R.id.saveBtn).performClick();
        File[] saved = work.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // The middle shows the photo through the frame, while pixel (1, 1) is covered by the frame
        // drawn on top.
        assertEquals(Color.BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
        assertEquals(FRAME1, image.getPixel(1, 1));
    }

    @Test
    public void framesGridShowsQuarterSizeImagesAndATapChangesTheEditorsFrame() throws Exception {
        // The controller keeps hold of this editor so that the same instance can be paused and
        // resumed later.
        ActivityController<WorkActivity> controller = Robolectric.buildActivity(WorkActivity.class).setup();
        FramesActivity frames = open(controller.get(), R.id.framesBtn);
        GridView grid = frames.findViewById(R.id.gridView);
        assertEquals(Constant.imageGallery.length, grid.getAdapter().getCount());
        RelativeLayout cell = (RelativeLayout) grid.getAdapter().getView(2, null, grid);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) cell.getChildAt(0)).getDrawable()).getBitmap();
        // Each side is a quarter of the 240x320 frame, which is what a grid decoding with a sample
        // size of 4 produces.
        assertEquals(240 / 4, bitmap.getWidth());
        assertEquals(320 / 4, bitmap.getHeight());

        grid.performItemClick(null, 2, 0);
        assertEquals(2, Constant.my);
        assertEquals(WorkActivity.class.getName(), nextStarted(frames));
        // Pausing and resuming imitates returning to the editor, so onResume must then show frame3
        // for Constant.my = 2.
        controller.pause().resume();
        ImageView frame = controller.get().findViewById(R.id.frame);
        assertEquals(FRAME3, ((BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
