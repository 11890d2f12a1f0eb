package com.ixvonor.niubai;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvonor.niubai.domain.UserInfo;
import com.ixvonor.niubai.standin.StandInServer;
import com.ixvonor.niubai.standin.Store;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.peldevan.android.frame.utils.AppManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The tests' one helper: the stand-in server (stubs/server), started once per JVM with the JVM's
 * HTTP proxy pointed at it, and a bounded wait that lets Robolectric's main looper run.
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
     * Starts the server if needed and puts its data back to the seed; call it before each test.
     * Screens of earlier tests leave the app's activity stack, as in a new process.
     */
    public static StandInServer start() {
        server().store().reset();
        // ButterKnife takes a tap only after a main-looper post re-enables taps; a test that ended
        // before that post ran would leave every bound view deaf for the next test
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        while (AppManager.getInstance().getTopActivity() != null) {
            AppManager.getInstance().removeActivity(AppManager.getInstance().getTopActivity());
        }
        return server;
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
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("waited 15 s for: " + what);
            }
        }
    }

    /**
     * Logs this seed member in as LoginAty leaves it (the user from RegisterLog/login stored, the
     * login flag set), without the screen; the chat login is left to the screens that make it.
     */
    public static UserInfo logIn(String account) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(
                    "http://www.shop.example/index.php/Api/RegisterLog/login").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("account=" + account + "&password=123456").getBytes(StandardCharsets.UTF_8));
            }
            String body;
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
                body = sc.useDelimiter("\\A").next();
            }
            UserInfo info = AppJsonUtil.getObject(body, UserInfo.class);
            UserManger.setUserInfo(RuntimeEnvironment.getApplication(), info);
            UserManger.setIsLogin(RuntimeEnvironment.getApplication(), true);
            return info;
        } catch (IOException e) {
            throw new IllegalStateException("login " + account, e);
        }
    }
}
