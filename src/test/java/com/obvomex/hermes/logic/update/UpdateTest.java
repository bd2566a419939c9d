/*
 * Checks the update check that MainActivity makes at start against offers seeded on the API
 * server. offer seeds the GET /v1/updates answer, and start launches MainActivity and waits for
 * that request and, when one is due, the popup. Before each test, the static FileProvider root
 * cache is cleared; after each test, ApiServer.reset restores the default seeds. The tests cover
 * an optional update downloaded in the background, the limit on how often the optional popup
 * shows, a mandatory update with a progress dialog, and an offer of version code 1 that shows
 * nothing.
 */
package com.obvomex.hermes.logic.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.widget.updateapp.service.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The update check at start — optional or mandatory popup, download into the app's storage, at most twice per version. */
public class UpdateTest extends AppTest {

    @After
    public void restoreSeed() {
        // Seeds set by offer stay on the server otherwise and would leak into the next test.
        ApiServer.reset();
    }

    /** FileProvider caches its roots statically, and each Robolectric test has other directories. */
    @Before
    public void freshFileProvider() throws Exception {
        // Clears the private static map through reflection; if the field were renamed,
        // getDeclaredField would throw and every test here would fail in setup.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The download_url keeps the literal {host} token, and the APK name follows the version code.
     * For example, offer(2, "1.1", false) names hermes_2.apk, which the tests look for in the
     * download directory.
     */
    private static void offer(int code, String name, boolean mandatory) {
        ApiServer.setSeed("GET /v1/updates", "{\"latest_version_name\":\"" + name + "\",\"latest_version_code\":" + code
                + ",\"download_url\":\"{host}/h5/hermes_" + code + ".apk\",\"mandatory\":" + mandatory + ",\"release_note\":\"修复已知问题\"}");
    }

    /** Starts MainActivity as the app does; waits for its update check to answer (for the popup when one is due). */
    private static MainActivity start(String popupFor) {
        // The request log accumulates across starts within a test, so the count is taken before
        // launching to detect this start's own request.
        int before = count();
        MainActivity main = launchScoped(new Intent(app(), MainActivity.class));
        waitUntil(() -> count() > before);
        // When no popup is expected, there is nothing to wait for, so a fixed one-second idle lets
        // a wrongly shown popup appear before the caller checks.
        if (popupFor != null) waitUntil(() -> popupShown(popupFor));
        else idleFor(1000);
        return main;
    }

    private static int count() {
        // Counts log entries that start with GET /v1/updates, whatever their parameters are.
        return (int) ApiServer.received().stream().filter(r -> r.startsWith("GET /v1/updates")).count();
    }

    private static boolean popupShown(String name) {
        // The popup title is built from the version name; for example, "1.1" gives "V1.1版本更新啦!".
        return viewWithText("V" + name + "版本更新啦!") != null;
    }

    @Test
    public void optionalUpdateDownloadsInTheBackground() {
        offer(2, "1.1", false);
        MainActivity main = start("1.1");
        // An optional offer shows its release note and a button to postpone.
        assertNotNull(viewWithText("修复已知问题"));
        assertNotNull(viewWithText("明天再说"));
        main.onBackPressed();
        // Back is pressed while the popup shows, so the popup must still be there afterwards.
        assertNotNull("back is blocked while the popup shows", viewWithText("立即更新"));
        // A false return from dispatchTouchEvent means the touch reached nothing on the screen
        // behind the popup.
        assertFalse("so is touch", main.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0)));
        tapText("立即更新");
        // Updating now closes the popup and reports the background download with a toast.
        assertEquals("应用在后台下载...", ShadowToast.getTextOfLatestToast());
        assertFalse(popupShown("1.1"));
        File apk = new File(DownloadService.getDownloadDir(app()), "hermes_2.apk");
        // The file appears as soon as the download starts, so its existence alone does not mean
        // the download has finished.
        waitUntil(apk::exists);
        // The file shows up as the download starts; the installer opens only once it has finished.
        Intent[] install = new Intent[1];
        // Drains started intents until an ACTION_VIEW one turns up, skipping the others; the
        // one-element array lets the lambda store the match.
        waitUntil(() -> {
            for (Intent started; install[0] == null && (started = nextStarted()) != null; )
                if (Intent.ACTION_VIEW.equals(started.getAction())) install[0] = started;
            return install[0] != null;
        });
        // The installer intent must carry the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void optionalPopupShowsAtMostTwicePerVersion() {
        offer(2, "1.1", false);
        start("1.1");
        tapText("明天再说");
        // Postponing closes the popup.
        assertFalse(popupShown("1.1"));
        start("1.1");
        tapText("明天再说");
        // start(null) expects no popup; this is the third start of version 1.1 after two
        // postponements.
        start(null);
        assertFalse("third start of the same version: no popup", popupShown("1.1"));
        // A newer version code (3) is not limited by version 1.1's count, so its popup shows on
        // the next start.
        offer(3, "1.2", false);
        start("1.2");
        // Only the new version's popup shows, not the old one.
        assertFalse(popupShown("1.1"));
    }

    @Test
    public void mandatoryUpdateShowsOnlyTheMustButtonEveryTime() {
        offer(5, "2.0", true);
        for (int i = 0; i < 3; i++) {
            // A mandatory offer shows on each of three starts, and never with the postpone button.
            start("2.0");
            assertNull(viewWithText("明天再说"));
        }
        File apk = new File(DownloadService.getDownloadDir(app()), "hermes_5.apk");
        tapText("立即更新");
        // Tapping update opens the newest dialog, which is the download-progress dialog checked by
        // its message.
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("下载进度", org.robolectric.Shadows.shadowOf((android.app.AlertDialog) progress).getMessage().toString());
        waitUntil(apk::exists);
        // The progress dialog closes when the download ends, so the installer check comes after
        // that.
        waitUntil(() -> !progress.isShowing());
        Intent install;
        while ((install = nextStarted()) != null && !Intent.ACTION_VIEW.equals(install.getAction())) ;
        assertNotNull("the installer opens", install);
    }

    @Test
    public void sameVersionMeansNoUpdate() {
        // An offer whose version code is 1 must raise no popup, and start(null) only idles.
        offer(1, "1.0", false);
        start(null);
        assertFalse(popupShown("1.0"));
    }
}
