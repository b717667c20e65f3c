/*
 * Turns an intent into a live activity and uses that to start whatever the manifest marks as the
 * launcher. It then renders the window's decor view into a bitmap of the same size and writes it
 * out as a PNG. The other tests reuse launch to follow the intents their clicks produce.
 */
package com.selletia.group.tehreekelabaik;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as its host: launches the manifest's launcher activity and
 * writes a picture of its screen to target/main.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** Creates, starts and resumes the activity that the intent names, as Android would. */
    static <T extends Activity> T launch(Intent intent) throws Exception {
        // The class is looked up by the intent's component name, so the intent must be explicit.
        // setup runs create, start, postCreate, resume and visible in turn. The cast to T is
        // unchecked, so the caller's type must match the started activity.
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(launcher);
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws.
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main.png"));
        System.out.println(activity.getClass().getName() + " started; its screen is in target/main.png");
    }
}
