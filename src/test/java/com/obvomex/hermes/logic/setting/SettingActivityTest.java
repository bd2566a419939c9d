/*
 * Exercises the settings screen, which is reached from the mine tab's gear, using helpers
 * inherited from MineTest. Those helpers open screens, tap views, log in, and count requests the
 * API server received. The four tests cover logging out, clearing the cache folders, the push
 * switch, and the four rows that open web pages. Logging out depends on logging in first inside
 * the same test, because the gear only leads to settings for a logged-in user. The two private
 * helpers, write and size, create and measure the cache files used by the cache test.
 */
package com.obvomex.hermes.logic.setting;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import cn.buding.common.pref.PrefHelper;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.home.mine.MineTest;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings, reached from the MY tab's gear. */
public class SettingActivityTest extends MineTest {

    @Test
    public void logOutFromSettingsClearsTheUserAndTheMineTab() {
        openMine();
        // With nobody logged in, the gear starts LoginActivity instead of settings, so the next
        // started intent must name that class.
        tap(mineView(R.id.iv_mine_toolbar_setting));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logging in also registers the customer-service user, which is why the Unicorn user id
        // equals the phone number afterwards.
        login("13800000103");
        assertEquals("13800000103", Unicorn.getUserInfo().userId);
        // Now that a user is logged in, the same gear opens SettingActivity.
        SettingActivity setting = open(mineView(R.id.iv_mine_toolbar_setting));
        tap(setting.findViewById(R.id.btn_setting_logout));
        // Tapping logout shows a confirmation dialog first; nothing is cleared until its confirm
        // button is tapped.
        assertNotNull(viewWithText("确定退出登录吗？"));
        tapText("退出");
        // Logout runs asynchronously, so the test waits for the screen to finish before checking
        // the stored state.
        waitUntil(setting::isFinishing);
        assertEquals(1, count("POST /v1/logout"));
        // The user must be gone from both the app's own store and the customer-service SDK; either
        // one left behind would keep the old identity.
        assertNull(LoginActivity.getUserInfoBean(app()));
        assertNull(Unicorn.getUserInfo());
        // Gives the mine tab time to react to the logout before its views are inspected.
        idleFor(500);
        assertEquals(View.VISIBLE, mineView(R.id.tv_login).getVisibility());
        assertFalse("the old user's avatar and name are gone", mineView(R.id.iv_portrait_image).isShown() || mineView(R.id.tv_user_name).isShown());
        // The profile request count is captured and compared after one more second, so a
        // logged-out mine tab that kept polling the profile would fail the test.
        int before = count("GET /v1/user/profile");
        idleFor(1000);
        assertEquals(before, count("GET /v1/user/profile"));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws IOException {
        // Marking external storage as mounted makes getExternalCacheDir return a directory;
        // otherwise it can be null, which size would count as 0.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File sub = new File(app().getCacheDir(), "image_manager_disk_cache");
        // mkdirs returns true only if the folder did not exist yet, which confirms the cache
        // starts without it.
        assertTrue(sub.mkdirs());
        write(new File(sub, "a.0"), 4096);
        write(new File(app().getExternalCacheDir(), "video.mp4"), 2048);
        // The test expects 4096 + 2048 = 6144 bytes, which holds only if both cache dirs held
        // nothing else before.
        assertEquals(6144, size(app().getCacheDir()) + size(app().getExternalCacheDir()));
        SettingActivity setting = launch(SettingActivity.class);
        tap(setting.findViewById(R.id.rl_setting_clear_cache));
        // The toast appears synchronously after the tap, so the files are already deleted when the
        // sizes are read.
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, size(app().getCacheDir()) + size(app().getExternalCacheDir()));
    }

    @Test
    public void pushSwitchChangesOnlyTheLocalSetting() {
        SettingActivity setting = launch(SettingActivity.class);
        TextView label = setting.findViewById(R.id.tv_push_switch);
        // The switch reads on by default when no preference has been stored.
        assertEquals("开", label.getText().toString());
        tap(setting.findViewById(R.id.rl_push_switch));
        tapText("关闭推送");
        assertEquals("关", label.getText().toString());
        // The default passed here is true, so false can only come from a value that was actually
        // stored.
        assertFalse(PrefHelper.getBoolean("push_switch", true));
        // After picking an option, the choice dialog must be dismissed.
        assertNull(viewWithText("关闭推送"));
        // A fresh launch reads the stored preference, so the label must still show the off state.
        SettingActivity again = launch(SettingActivity.class);
        assertEquals("关", ((TextView) again.findViewById(R.id.tv_push_switch)).getText().toString());
        tap(again.findViewById(R.id.rl_push_switch));
        tapText("开启推送");
        // The default here is false, so true proves that turning push back on was written.
        assertTrue(PrefHelper.getBoolean("push_switch", false));
        // Only the two startup POSTs are subtracted; any other POST under /v1/ would make the
        // difference non-zero, meaning the toggle reached the server.
        assertEquals(0, count("POST /v1/") - count("POST /v1/initialization") - count("POST /v1/uv_statistic"));
    }

    @Test
    public void helpAboutPrivacyAndAgreementOpenTheirPages() {
        SettingActivity setting = launch(SettingActivity.class);
        int[] rows = {R.id.rl_help, R.id.rl_about, R.id.rl_privacy_statement, R.id.rl_user_statement};
        // The help row's URL depends on LocalConfigs.isOnline, so each build flavour is checked
        // against its own target; the other three rows are fixed.
        String[] urls = {LocalConfigs.isOnline() ? "https://u.appvendor.example/a" : "https://u.appvendor.example/k", "https://u.appvendor.example/9", "https://u.appvendor.example/21",
                "https://u.appvendor.example/3j"};
        // The rows and the URLs are paired by index, so each tap must start WebViewActivity
        // carrying the matching extra_url.
        for (int i = 0; i < rows.length; i++) {
            tap(setting.findViewById(rows[i]));
            Intent page = nextStarted();
            assertEquals("com.obvomex.hermes.logic.order.WebViewActivity", page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("extra_url"));
        }
    }

    /**
     * Writes the given number of zero bytes; try-with-resources closes the stream even when the
     * write throws.
     */
    private static void write(File f, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
    }

    /**
     * Measures recursively: a null or missing path counts 0, a file counts its length, and a
     * folder counts the sum of its children. For example, a cache dir holding one subfolder with a
     * 4096-byte file gives 4096.
     */
    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long n = 0;
        for (File c : f.listFiles()) n += size(c);
        return n;
    }
}
