package com.ixvonor.niubai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.baidu.location.LocationClient;
import com.easemob.chat.EMMessage;
import com.ixvonor.niubai.domain.BusinessInfo;
import com.ixvonor.niubai.domain.UserInfo;
import com.ixvonor.niubai.standin.StandInServer;
import com.ixvonor.niubai.standin.Store;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.peldevan.android.frame.utils.AppManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * The tests' one helper: the stand-in server (stubs/server), started once per JVM with the JVM's
 * HTTP proxy pointed at it, a fresh app state for each test, bounded waits that let Robolectric's
 * main looper run, and the taps and reads that several test classes make.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    /** The running server (started on first use); the app's http requests go to it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server", e);
            }
        }
        // the host's part: the device can play the chat sound that MainViewPageAty loads (res/raw/sound)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /**
     * Call it first in each test: starts the server if needed, puts its data back to the seed and
     * the app's static state back to a new process's. Robolectric keeps the classes of earlier
     * tests loaded, so without this their screens stay on the app's activity stack and on EventBus,
     * their requests still running answer into this test's looper (or change the data after the
     * reset), and a ButterKnife tap whose re-enabling post was dropped leaves every bound view deaf.
     */
    public static StandInServer start() {
        server();
        try {
            Class<?> proxy = Class.forName("org.xutils.common.task.TaskProxy");
            Class<?> http = Class.forName("org.xutils.http.HttpTask");
            long end = System.currentTimeMillis() + 20000;
            while ((busy(http, "HTTP_EXECUTOR") || busy(http, "CACHE_EXECUTOR") || busy(proxy, "sDefaultExecutor"))
                    && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            ((Handler) field(proxy, "sHandler").get(null)).removeCallbacksAndMessages(null);
            field(butterknife.internal.DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
            field(de.greenrobot.event.EventBus.class, "defaultInstance").set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        server.store().reset();
        while (AppManager.getInstance().getTopActivity() != null) {
            AppManager.getInstance().removeActivity(AppManager.getInstance().getTopActivity());
        }
        return server;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static boolean busy(Class<?> type, String executor) throws ReflectiveOperationException {
        Object pool = field(type, executor).get(null);
        ThreadPoolExecutor threads = (ThreadPoolExecutor) pool.getClass().getMethod("getThreadPoolExecutor").invoke(pool);
        return threads.getActiveCount() > 0 || !threads.getQueue().isEmpty();
    }

    /** Points the app's requests at a local port that nothing listens on: the server is unreachable. */
    public static void serverUnreachable() throws IOException {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
    }

    /** The server's data, to read or change. */
    public static Store store() {
        return server().store();
    }

    /** The last SMS code the server sent to this phone number. */
    public static String smsCode(String account) {
        return server().smsCode(account);
    }

    /** Lets the main looper run until the condition holds; fails after 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("waited 15 s for: " + what);
            }
        }
    }

    /**
     * The pull-to-refresh header moves frame by frame, re-posting itself on a clock that the paused
     * looper holds still: with its animation off it moves at once.
     */
    public static void pullWithoutAnimation(Activity screen) {
        PtrFrameLayout ptr = find(screen, com.ixvonor.niubai.ui.R.id.ptr_frame);
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
    }

    /** Waits for a toast with this text and takes it: the next wait needs a toast shown after it. */
    public static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** A tap, and the main looper run after it, as between two taps on a device. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Runs the main looper's tasks that are due, as its idle() does, but fails where idle() would
     * spin for ever: on an animation that re-posts itself while the clock stands still.
     */
    public static void idle() {
        for (int i = 0; !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            if (i == 100000) {
                fail("the main looper never idles: an animation runs while the clock stands still");
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    public static void click(Object screen, int id) {
        click(find(screen, id));
    }

    /** View id of a screen: an activity, a dialog or a view. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(Object screen, int id) {
        return (V) (screen instanceof Activity ? ((Activity) screen).findViewById(id)
                : screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((View) screen).findViewById(id));
    }

    public static String text(Object screen, int id) {
        return ((TextView) find(screen, id)).getText().toString();
    }

    public static void type(Object screen, int id, String s) {
        ((TextView) find(screen, id)).setText(s);
    }

    /** Presses the positive button of the alert dialog shown last (the dialog hands it on through the looper). */
    public static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
    }

    /** The screen built and shown, as the system starts it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens a screen whose first replies wait (the server held) until its first frames are drawn:
     * as on a phone, where the views and the menu are ready before the reply comes in.
     */
    public static <T extends Activity> T openAfterFirstFrame(Class<T> screen, Intent intent) {
        synchronized (store()) {
            T aty = open(screen, intent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return aty;
        }
    }

    /** The intent of the screen that this one started last, which must be of this class. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that this one started last, which must be of this class, opened. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    /** The shown fragment of this class on the screen (else one not shown, else null). */
    public static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> type) {
        F found = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (found == null || !found.isVisible())) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /** The Mine tab of the main screen, shown. */
    public static View mineTab(FragmentActivity main) {
        click(main, com.ixvonor.niubai.ui.R.id.radobtn_mine);
        return fragment(main, com.ixvonor.niubai.ui.mine.MineFgt.class).getView();
    }

    /** The rows a list shows, its headers and footers aside. */
    public static ListAdapter rows(AdapterView<?> list) {
        Object adapter = list.getAdapter();
        while (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? new ArrayAdapter<String>(RuntimeEnvironment.getApplication(), 0) : (ListAdapter) adapter;
    }

    /** The list once it shows n rows. */
    public static <L extends AdapterView<?>> L waitRows(L list, int n) {
        waitUntil(n + " rows", () -> rows(list).getCount() == n);
        return list;
    }

    /** Row i of a list that may not be laid out: its adapter's view for it. */
    public static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The merchant ids that a list of merchants shows, in order. */
    public static List<String> merchantIds(AdapterView<?> list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            ids.add(((BusinessInfo) rows(list).getItem(i)).getMerchant_id());
        }
        return ids;
    }

    /** The screen once the answer to its first request has ended its loading page. */
    public static <T extends Activity> T loaded(T screen) {
        View loading = find(screen, com.peldevan.android.frame.R.id.frame_loading_view);
        waitUntil(screen.getClass().getSimpleName() + " loaded", () -> loading.getVisibility() == View.GONE);
        return screen;
    }

    public static void clickRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(0), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The picture that the gallery or camera leaves where the app asked for it. */
    public static void picture(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The device is at this place; the location stand-in reports it and the geocoder's city. */
    public static void locateAt(String city, double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(java.util.Locale.CHINA);
        address.setLocality(city);
        shadowOf(LocationClient.geocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    /** The account the chat stand-in is logged in as (null when logged out). */
    public static String chatUser() {
        return EMMessage.createSendMessage(EMMessage.Type.TXT).getFrom();
    }

    /** A request to the shop's server, as a client sends it; the reply's body. */
    public static String post(String action, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://www.shop.example/index.php/Api/" + action).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
                return sc.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new IllegalStateException(action, e);
        }
    }

    /**
     * Logs this seed member in as LoginAty leaves it (the user from RegisterLog/login stored, the
     * login flag set), without the screen; the chat login is left to the screens that make it.
     */
    public static UserInfo logIn(String account) {
        UserInfo info = AppJsonUtil.getObject(post("RegisterLog/login", "account=" + account + "&password=123456"), UserInfo.class);
        UserManger.setUserInfo(RuntimeEnvironment.getApplication(), info);
        UserManger.setIsLogin(RuntimeEnvironment.getApplication(), true);
        return info;
    }
}
