/*
 * Drives the app's activities under Robolectric: both menu variants are checked for the
 * first-start prompt, button routing, reset and the video button, and the slide screens run
 * against a local SlideServer on port 8765 that serves PNGs written into a temp folder.
 * Network-backed checks poll with waitFor, which sleeps real time for background threads and
 * advances the main looper for posted callbacks. The stored screen id and the CustomVolleyRequest
 * singleton are shared across these steps.
 */
package galdenix.screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubs.SlideServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Both launcher variants must behave alike, so each menu test loops over them.
     */
    private final List<Class<? extends Activity>> menus = List.of(MainActivity.class, MainActivityTv.class);
    private final SessionManagement session = new SessionManagement(RuntimeEnvironment.getApplication());

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call moves on to the
     * following one or null.
     */
    private static String next(Activity activity) {
        Intent in = shadowOf(activity).getNextStartedActivity();
        return in == null ? null : in.getComponent().getClassName();
    }

    /**
     * Buttons are found by index among the children of R.id.menu: 0 to 10 open screens, 11 resets,
     * 12 opens the video.
     */
    private static void click(Activity activity, int button) {
        ((ViewGroup) activity.findViewById(R.id.menu)).getChildAt(button).performClick();
    }

    @Test
    public void firstStartAsksForScreenId() {
        for (Class<? extends Activity> menu : menus) {
            // With no id stored, each menu's first act is to open ActivityScreenId.
            assertEquals(ActivityScreenId.class.getName(), next(start(menu)));
        }
    }

    @Test
    public void screenIdIsStoredOnlyWhenTyped() {
        Activity activity = start(ActivityScreenId.class);
        // Saving an empty field must show the screen_id toast, leave the stored id as "" and keep
        // the activity open.
        activity.findViewById(R.id.save).performClick();
        assertEquals(activity.getString(R.string.screen_id), ShadowToast.getTextOfLatestToast());
        assertEquals("", session.getScreenId());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.screenId)).setText("7");
        activity.findViewById(R.id.save).performClick();
        assertEquals("7", session.getScreenId());
        assertTrue(activity.isFinishing());
        // Once an id is stored, MainActivity opens no prompt.
        assertNull(next(start(MainActivity.class)));
    }

    @Test
    public void buttonsOpenTheScreens() {
        session.setScreenId("7");
        for (Class<? extends Activity> menu : menus) {
            Activity activity = start(menu);
            // Button i opens screen i, 0 as the list and 1 to 10 as the slider; only screens 0 and
            // 1 carry the stored id as UId.
            for (int i = 0; i <= 10; i++) {
                click(activity, i);
                Intent in = shadowOf(activity).getNextStartedActivity();
                assertEquals((i == 0 ? CustomizedListView.class : AutoScrollerActivity.class).getName(),
                        in.getComponent().getClassName());
                assertEquals(String.valueOf(i), in.getStringExtra("ScreenId"));
                assertEquals(i < 2 ? "7" : null, in.getStringExtra("UId"));
            }
        }
    }

    @Test
    public void resetClearsTheIdAndAsksAgain() {
        for (Class<? extends Activity> menu : menus) {
            session.setScreenId("7");
            Activity activity = start(menu);
            // Reset must clear the id, restart the same menu activity and finish the old one.
            click(activity, 11);
            assertEquals("", session.getScreenId());
            assertEquals(menu.getName(), next(activity));
            assertTrue(activity.isFinishing());
        }
        // The TV menu must also have its mediaSession active after start.
        assertTrue(start(MainActivityTv.class).mediaSession.isActive());
    }

    @Test
    public void videoButtonOpensThePlayer() {
        session.setScreenId("7");
        for (Class<? extends Activity> menu : menus) {
            Activity activity = start(menu);
            click(activity, 12);
            assertEquals(ActivityVideoPlay.class.getName(), next(activity));
            assertTrue(activity.isFinishing());
        }
    }

    /**
     * Root of the served tree; each screen's images go in <ScreenId> or <ScreenId>/<UId> below it.
     */
    private static File slides;

    @BeforeClass
    public static void startServer() throws Exception {
        slides = Files.createTempDirectory("slides").toFile();
        // The app's slide_server URL has to lead to this port for the slider tests to get their
        // images.
        SlideServer.start(slides, 8765);
    }

    private static <T extends Activity> T startScreen(Class<T> screen, String screenId, String uId, String... images) throws Exception {
        File dir = new File(slides, uId == null ? screenId : screenId + "/" + uId);
        dir.mkdirs();
        // Each image is 5x3, so a width of 5 later shows a row holds a downloaded image rather
        // than the placeholder.
        for (String name : images) ImageIO.write(new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
        // A null uId still becomes an extra that reads back as null, so the request URL has no UId
        // part.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ScreenId", screenId).putExtra("UId", uId);
        return Robolectric.buildActivity(screen, in).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 200 rounds of 50 ms sleep, about 10 s, each letting the main looper run 10 ms of
        // posted work so network callbacks and image posts land; the final assert fails if the
        // condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap image(ViewGroup rows, int row) {
        ImageView view = rows.getChildAt(row).findViewById(R.id.imageView);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void waitForImages(ViewGroup rows) throws Exception {
        // The child count is checked first because getChildAt returns null for a row that does not
        // exist yet.
        waitFor(() -> rows.getChildCount() > 1 && image(rows, 0).getWidth() == 5 && image(rows, 1).getWidth() == 5);
    }

    @Test
    public void sliderShowsTheScreensSlidesAndMovesOn() throws Exception {
        AutoScrollerActivity activity = startScreen(AutoScrollerActivity.class, "2", null, "a", "b", "c");
        waitForImages(activity.viewPager);
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        // Advancing the looper by one DELAY_MS runs nextSlide once, moving to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoScrollerActivity.DELAY_MS));
        assertEquals(1, activity.viewPager.getCurrentItem());
        // After that move the expected count is 6, twice the three slides.
        assertEquals(6, activity.viewPager.getAdapter().getCount());
    }

    @Test
    public void sliderShowsTheSlidesOfTheUId() throws Exception {
        // Screen 1 with UId u1 is served from the 1/u1 folder.
        AutoScrollerActivity activity = startScreen(AutoScrollerActivity.class, "1", "u1", "d", "e", "f");
        waitForImages(activity.viewPager);
        assertEquals(3, activity.viewPager.getAdapter().getCount());
    }

    @Test
    public void noNetworkShowsMessageAndAsksNothing() throws Exception {
        List<Object> queued = new ArrayList<>();
        // Listening on the shared queue records every request added, so an empty list proves
        // nothing was sent.
        CustomVolleyRequest.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue()
                .addRequestEventListener((request, event) -> queued.add(request));
        // With no active network the test expects the no_network toast and no queued request.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity activity = startScreen(AutoScrollerActivity.class, "2", null);
        assertEquals(activity.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertTrue(queued.isEmpty());
    }

    @Test
    public void screenZeroListsTheImagesOfTheUId() throws Exception {
        CustomizedListView activity = startScreen(CustomizedListView.class, "0", "u0", "g", "h");
        waitForImages(activity.list);
        assertEquals(2, activity.list.getCount());
    }

    @Test
    public void menuListRowsClickAndReloadWhenTheCacheIsCleared() throws Exception {
        MenuListVIew activity = start(MenuListVIew.class);
        assertEquals(2, activity.list.getChildCount());
        // Clicking row 1 reaches MenuListVIew.onItemClick through the adapter's row listener.
        activity.list.getChildAt(1).performClick();
        assertEquals("Image URL : https://images.example/ad_folder/2.jpg", ShadowToast.getTextOfLatestToast());

        ImageLoader loader = activity.adapter.imageLoader;
        Bitmap held = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        // Seeding the memory cache with a known bitmap lets the refresh show it without any
        // download.
        loader.memoryCache.put("https://images.example/ad_folder/1.jpg", held);
        // This file exists only so the test can check that clearing the cache deletes it.
        File cached = new File(loader.cacheDir, "1");
        cached.createNewFile();
        activity.adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(held, image(activity.list, 0));

        // R.id.button must clear the caches and redraw, so row 0 no longer shows the seeded bitmap
        // and the file is gone.
        activity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(held, image(activity.list, 0));
        assertFalse(cached.exists());
    }

    @Test
    public void videoPlaysTheFirstVideoByNameOrNamesTheEmptyFolder() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "GaldeNixScreen");
        ActivityVideoPlay activity = start(ActivityVideoPlay.class);
        // Started before any video exists, the player shows no_video with the folder path.
        assertEquals(activity.getString(R.string.no_video, folder.getPath()), ShadowToast.getTextOfLatestToast());

        // Of b.mp4, a.mp4 and 0.txt, the text file is filtered out and sorting picks a.mp4.
        for (String name : new String[] {"b.mp4", "a.mp4", "0.txt"}) new File(folder, name).createNewFile();
        activity = start(ActivityVideoPlay.class);
        assertEquals(new File(folder, "a.mp4").getPath(), shadowOf(activity.videoView).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(activity.videoView).getCurrentVideoState());
    }
}
