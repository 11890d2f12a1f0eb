package com.ixvonor.niubai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.logorreg.FirstPageAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): Robolectric plays the Android host. It starts the stand-in server, opens the
 * launcher, lets the app go on by itself (splash, guide on the first open, the main screen) and
 * saves a PNG of each screen reached in target/screens/. On the guide it taps the last page, and on
 * the main screen it opens each tab, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private int shots;

    @Test
    public void start() throws Exception {
        StandIn.server();
        Activity screen = Robolectric.buildActivity(FirstPageAty.class).setup().get();
        for (int step = 0; step < 60 && screen != null; step++) {
            settle();
            save(screen);
            if (screen.getClass().getSimpleName().equals("GuideAty")) {
                ViewPager pager = find((ViewGroup) screen.findViewById(R.id.convenientBanner), ViewPager.class);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                settle();
                pager.getChildAt(pager.getChildCount() - 1).performClick();
            } else if (screen.getClass().getSimpleName().equals("MainViewPageAty")) {
                RadioGroup tabs = (RadioGroup) screen.findViewById(R.id.radogroup);
                ViewPager pages = (ViewPager) screen.findViewById(R.id.view_pager);
                for (int tab : new int[]{R.id.radobtn_merchant, R.id.radobtn_mine, R.id.radobtn_circle}) {
                    tabs.findViewById(tab).performClick();
                    settle();
                    // the page scroll is animated: run the clock a frame at a time, drawing, until it stands on its page
                    for (int frame = 0; frame < 200 && pages.getScrollX() != pages.getCurrentItem() * pages.getWidth(); frame++) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                        draw(screen);
                    }
                    save(screen);
                }
            }
            screen = next(screen);
        }
    }

    /** The screen the app opened from this one, once its timers and requests have run. */
    private Activity next(Activity screen) throws InterruptedException {
        for (int second = 0; second < 15; second++) {
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null) {
                try {
                    return Robolectric.buildActivity(
                            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                            .setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
        }
        return null;
    }

    /** Lets the app's requests to the stand-in server come back. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Bitmap draw(Activity screen) {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void save(Activity screen) throws Exception {
        Bitmap bitmap = draw(screen);
        File png = new File("target/screens", String.format("%02d-%s.png", ++shots, screen.getClass().getSimpleName()));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + png);
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) {
                return find((ViewGroup) child, type);
            }
        }
        return null;
    }
}
