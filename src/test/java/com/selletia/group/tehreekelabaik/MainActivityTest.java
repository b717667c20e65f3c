/*
 * Drives MainActivity and the screens it opens through Robolectric, covering the buttons' shared
 * typeface, the camera and permission checks behind the start button, the frame grid and the
 * saved-work grid. Clicks go to the real views, and the intents they start are read back from the
 * shadow activity. open launches the next started activity, so a test can follow the app screen by
 * screen. WorkActivityTest reuses open and nextStarted.
 */
package com.selletia.group.tehreekelabaik;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.selletia.group.tehreekelabaik.constant.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.setupActivity(MainActivity.class);
    }

    /** Clicks a button and starts the activity that it asked for, as Android would. */
    static <T extends Activity> T open(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        return Start.launch(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Like open, each call consumes one pending intent. A null result means the activity started
     * nothing since the last check.
     */
    static String nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startsUnderMultiDexWithItsButtonsInTheAssetTypeface() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MultiDexClass);
        Typeface typeface = ((TextView) main.findViewById(R.id.startBtn)).getTypeface();
        assertNotEquals(Typeface.DEFAULT, typeface);
        // assertSame requires all three buttons to share one Typeface instance, not merely equal
        // ones.
        assertSame(typeface, ((TextView) main.findViewById(R.id.frameButton)).getTypeface());
        assertSame(typeface, ((TextView) main.findViewById(R.id.myWork)).getTypeface());
    }

    @Test
    public void startButtonWantsACameraThenBothPermissions() {
        ShadowPackageManager packageManager = shadowOf(main.getPackageManager());
        // With no camera feature present, a click must only show a toast and start nothing.
        packageManager.setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        main.findViewById(R.id.startBtn).performClick();
        assertEquals("Your Device doesn't have Camera", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));

        packageManager.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Even with CAMERA already granted, the click must ask for both permissions. Robolectric
        // records the request as a started ACTION_REQUEST_PERMISSIONS intent.
        shadowOf(main.getApplication()).grantPermissions(CAMERA);
        main.findViewById(R.id.startBtn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());

        // With storage denied and a rationale due, the result must add a second toast and open
        // nothing.
        packageManager.setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
        // Empty arrays, which Android delivers when a permission request is interrupted, must also
        // open nothing.
        main.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertNull(nextStarted(main));

        // When both permissions are granted, the editor opens.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(WorkActivity.class.getName(), nextStarted(main));

        // Once both permissions are already held, a click skips the request and opens the editor
        // directly.
        shadowOf(main.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.startBtn).performClick();
        assertEquals(WorkActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void poetryGridFitsEveryImageInHalfTheScreenAndATapOpensTheEditor() throws Exception {
        PoetryActivity poetry = open(main, R.id.frameButton);
        GridView grid = poetry.findViewById(R.id.gridView);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(Constant.imageGallery.length, adapter.getCount());
        int halfWidth = poetry.getResources().getDisplayMetrics().widthPixels / 2;
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView image = (ImageView) adapter.getView(i, null, grid).findViewById(R.id.image);
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // The 240x320 frames are narrower than half the screen's aspect ratio, so width bounds them.
            assertEquals(halfWidth, bitmap.getWidth());
            // The height follows the frames' 240x320 proportion. For example, on a 320-pixel-wide
            // screen halfWidth is 160 and the height is 213.
            assertEquals(Math.round(halfWidth * 320f / 240), bitmap.getHeight());
        }
        // Tapping position 2 must store 2 in Constant.my, the shared choice that the editor reads
        // in onResume.
        grid.performItemClick(null, 2, 0);
        assertEquals(2, Constant.my);
        assertEquals(WorkActivity.class.getName(), nextStarted(poetry));
    }

    @Test
    public void myWorkShowsEverySavedImageAndNoneBeforeAnyIsSaved() throws Exception {
        // Nothing has been saved yet, so the grid must have no cells, whether the folder is empty
        // or absent.
        assertEquals(0, ((GridView) open(main, R.id.myWork).findViewById(R.id.gridView)).getCount());
        File pictures = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (String name : new String[]{"1.png", "2.png"}) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(pictures, name)));
        }
        // The screen is opened again after the files are written, so it lists them as they now
        // stand.
        GridView grid = open(main, R.id.myWork).findViewById(R.id.gridView);
        assertEquals(2, grid.getCount());
        ImageView image = (ImageView) grid.getAdapter().getView(1, null, grid);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
