/*
 * Robolectric test that finds the launcher activity through the package manager rather than naming
 * it, builds it and runs it to the resumed state. It then drains the main looper's pending work,
 * prints the words of every text view depth first, and draws the window into a PNG.
 */
package com.dravorio.tictactoe.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does: `mvn -B test -Dtest=StartApp`. It prints the launcher
 * activity and the words on its screen, and saves a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException if the package
        // declares no launcher activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity, before
        // anything is built.
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible, which gives the decor
        // view a size for the picture below.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks that starting the activity posted to the main thread, so the printed
        // texts and the picture show their effects.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // createBitmap throws if the width or height is zero, so this relies on the layout from
        // setup() having sized the decor view.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    /**
     * Buttons and check boxes extend TextView, so their labels print too. Any view group is
     * searched child by child in layout order.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView)
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
