/*
 * Checks where the splash screen leads. On the first run of a version it leads to the guide, and
 * to main afterwards. When the config request never answers, main opens after three seconds. It
 * also covers the splash ad's countdown, skip button, tap target and time window. Config fields
 * are overridden with seedConfig, which edits the seeded GET /v1/config response, and restoreSeed
 * resets ApiServer after each test so overrides do not leak.
 */
package com.obvomex.hermes.logic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.PackageUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The start: the remote config routes to the guide or the ad; the splash ad. */
public class SplashTest extends AppTest {

    @After
    public void restoreSeed() {
        ApiServer.reset();
    }

    /**
     * Starts the splash as the launcher would and runs it through setup.
     */
    private static SplashActivity splash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** A later run of this version: the privacy dialog agreed and the guide seen before. */
    private static SplashActivity laterRun() {
        PrefHelper.put("privacy_statement", true);
        PrefHelper.put("is_first_init", PackageUtils.getVersionCode(app()));
        return splash();
    }

    private static String started(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Polls until some activity is started and returns its intent.
     */
    private static Intent waitStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Sets one field of the stand-in's config (GET /v1/config) to the JSON given. */
    static void seedConfig(String field, String json) throws IOException {
        // Reads the seeded config from seed.json under "fixed", adds or replaces one field, and
        // installs the whole object as the new seed, so the other fields stay. The value must be
        // valid JSON, such as "true" or an array.
        try (InputStreamReader in = new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject config = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("fixed").getAsJsonObject("GET /v1/config");
            config.add(field, JsonParser.parseString(json));
            ApiServer.setSeed("GET /v1/config", config.toString());
        }
    }

    /** One image ad shown for the seconds given, between the times given (s). */
    private static void seedAd(int seconds, long start, long end) throws IOException {
        // The {host} in both urls resolves to ApiServer.baseUrl(), as the tap test checks;
        // start_time and end_time are epoch seconds, matching now().
        seedConfig("ads", "[{\"url\":\"{host}/h5/ad\",\"image_url\":\"{host}/img/ad.png\",\"larger_image_url\":\"\",\"video_url\":\"\","
                + "\"media_type\":1,\"display_seconds\":" + seconds + ",\"start_time\":" + start + ",\"end_time\":" + end + "}]");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void firstRunOfAVersionShowsTheGuideAndLaterRunsOpenMain() {
        splash();
        waitUntil(() -> viewWithText("同意") != null);
        tapText("同意");
        // Agreeing to the privacy dialog leads to the config fetch and then the guide.
        Intent guide = waitStarted();
        assertEquals(GuideBannerActivity.class.getName(), started(guide));
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("GET /v1/config")));
        // Opening the guide marks this version as seen, so the next splash goes straight to main.
        launch(guide);
        splash();
        assertEquals(MainActivity.class.getName(), started(waitStarted()));
    }

    @Test
    public void withoutAConfigMainOpensAfterThreeSeconds() throws IOException {
        String host = System.getProperty("hermes.api.host");
        List<Socket> held = new CopyOnWriteArrayList<>();
        // A loopback socket on a free port accepts connections but never answers on its own, so
        // the app's requests hang. The host property points the app at it until finally restores
        // the property.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    while (true) held.add(silent.accept());
                } catch (IOException ended) {
                }
            }).start();
            System.setProperty("hermes.api.host", "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort());
            splash();
            waitUntil(() -> viewWithText("同意") != null);
            tapText("同意");
            waitUntil(() -> !held.isEmpty());
            // Nothing is started 2.5 s after agreeing, but main has started by 3.5 s.
            idleFor(2500);
            assertNull(nextStarted());
            idleFor(1000);
            assertEquals(MainActivity.class.getName(), started(nextStarted()));
            // Kept to see when a new config object replaces it.
            GlobalConfig before = RemoteConfig.getInstance().getConfig();
            List<Socket> answered = new ArrayList<>();
            boolean[] config = {false};
            // answerLate runs on each poll, so connections opened later are answered too; the OR
            // keeps the flag set once the config request has been seen.
            waitUntil(() -> config[0] |= answerLate(held, answered));
            waitUntil(() -> RemoteConfig.getInstance().getConfig() != before);
            // Once the late config arrives, no second screen is started because of it.
            idleFor(100);
            assertNull(nextStarted());
        } finally {
            System.setProperty("hermes.api.host", host);
            for (Socket s : held) s.close();
        }
    }

    /** Answers each request held so far with an empty config; true if the config request was among them. */
    private static boolean answerLate(List<Socket> held, List<Socket> answered) {
        // Each socket is answered once; the first read of up to 4096 bytes is taken to hold the
        // request line.
        boolean config = false;
        for (Socket s : held) {
            if (answered.contains(s)) continue;
            try {
                byte[] b = new byte[4096];
                config |= new String(b, 0, s.getInputStream().read(b), StandardCharsets.UTF_8).startsWith("GET /v1/config");
                // Content-Length 33 is the byte length of the JSON body that follows.
                s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 33\r\nConnection: close\r\n\r\n"
                        + "{\"code\":0,\"message\":\"\",\"data\":{}}").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            answered.add(s);
        }
        return config;
    }

    @Test
    public void splashAdCountsDownAndSkipOpensMain() throws IOException {
        // A 3-second ad whose window began a minute ago and ends in an hour; laterRun skips the
        // privacy dialog and the guide.
        seedAd(3, now() - 60, now() + 3600);
        SplashActivity splash = laterRun();
        TextView skip = splash.findViewById(R.id.btn_ignore);
        waitUntil(() -> skip.isShown());
        assertEquals("3 跳过", skip.getText().toString());
        idleFor(1000);
        // The count drops by one each second.
        assertEquals("2 跳过", skip.getText().toString());
        tapText("2 跳过");
        assertEquals(MainActivity.class.getName(), started(nextStarted()));
        // After skipping, the end of the countdown starts no second main.
        idleFor(3000);
        assertNull(nextStarted());
    }

    @Test
    public void tappingTheAdOpensMainAndThenItsTarget() throws IOException {
        seedAd(3, now() - 60, now() + 3600);
        SplashActivity splash = laterRun();
        View ad = splash.findViewById(R.id.layout_ad);
        waitUntil(ad::isShown);
        ad.performClick();
        idleFor(10);
        Intent target = nextStarted(); // the last started comes first: Main was started before the ad's target
        assertEquals(WebViewActivity.class.getName(), started(target));
        assertEquals(ApiServer.baseUrl() + "/h5/ad", target.getStringExtra("extra_url"));
        assertEquals(MainActivity.class.getName(), started(nextStarted()));
    }

    @Test
    public void theAdShowsOnlyWithSecondsAndInsideItsTime() throws IOException {
        // Three cases: zero seconds, a window that ended a minute ago, and one that starts in a
        // minute; each goes to main with the ad hidden.
        long[][] cases = {{0, now() - 60, now() + 3600}, {3, now() - 3600, now() - 60}, {3, now() + 60, now() + 3600}};
        for (long[] c : cases) {
            seedAd((int) c[0], c[1], c[2]);
            SplashActivity splash = laterRun();
            assertEquals(MainActivity.class.getName(), started(waitStarted()));
            assertTrue(splash.isFinishing());
            assertEquals(View.GONE, splash.findViewById(R.id.layout_ad).getVisibility());
        }
    }
}
