/*
 * Not an assertion test but a way to look at the launch screen. It launches MainActivity and
 * follows each activity started in turn until none is. It then waits, prints the final screen's
 * class and texts, and writes a PNG of its decor view. NATIVE graphics mode is what makes draw
 * produce real pixels under Robolectric.
 */
package btc.free.get.crane;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import btc.free.get.crane.activity.MainActivity;
import stubserver.StubServer;

/**
 * The start: does the host's part and no more. Robolectric creates App, this launches MainActivity
 * (which hands over to the tutorial on a fresh install), idles the main looper, prints the visible
 * texts of the screen shown and saves a picture of it to target/screen.png.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Host.launch(MainActivity.class);
        // follow returns the activity the current one started, or null. The loop therefore ends on
        // the last screen reached, for example the tutorial on a fresh install.
        for (Activity next = Host.follow(activity); next != null; next = Host.follow(activity)) {
            activity = next;
        }
        // A real-time pause lets background work such as the config thread finish before idle runs
        // pending main-looper work.
        Thread.sleep(1000);
        Host.idle();

        System.out.println("Screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        System.out.print(Host.visibleTexts(root));

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }
}
