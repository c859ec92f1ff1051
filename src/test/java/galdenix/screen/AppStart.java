/*
 * Builds the chosen launcher under Robolectric with native graphics, draws its decor view into an
 * ARGB bitmap the size of the window and writes it as a PNG named after the activity under
 * target/. It then prints which activity, if any, the launcher started, so one run shows the first
 * screen and where it leads.
 */
package galdenix.screen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The host's part, not a test: starts MainActivity, or MainActivityTv with -Dlauncher=tv, as Android does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher = "tv".equals(System.getProperty("launcher")) ? MainActivityTv.class : MainActivity.class;
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/" + launcher.getSimpleName() + ".png"));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        System.out.println(launcher.getSimpleName() + " opened next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
    }
}
