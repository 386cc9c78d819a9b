/*
 * Runs the app from PageLoad as a launcher would and follows every activity each screen starts,
 * until none starts for 50 rounds. It then draws the last screen and saves it as target/start.png.
 * Setting the system property user first signs that user in, with "1" as the second argument.
 */
package com.pririvex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start here (README): the API stand-in, then PageLoad as the launcher starts it,
 * following each screen it opens until the screens settle; writes target/start.png.
 * -Duser=NAME starts with that stand-in user signed in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ApiHarness {

    @Test
    public void start() throws Exception {
        if (System.getProperty("user") != null) {
            signIn(System.getProperty("user"), "1");
        }
        Activity screen = Robolectric.buildActivity(PageLoad.class).setup().get();
        // Each round takes at least 100 ms, and a newly started activity resets the count, so the
        // run ends only after about five quiet seconds on one screen.
        for (int settled = 0; settled < 50; settled++) {
            waitFor(() -> true);
            Thread.sleep(100);
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                // The started intent's class name is resolved to an Activity subclass and built
                // with that intent, so its extras reach the next screen.
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, started).setup().get();
                settled = 0;
            }
        }
        View root = screen.getWindow().getDecorView();
        // Native graphics mode makes draw fill real pixels, and the bitmap takes the decor view's
        // laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + "; screenshot: target/start.png");
    }
}
