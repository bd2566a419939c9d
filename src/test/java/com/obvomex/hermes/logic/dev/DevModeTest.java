/*
 * Exercises the developer tools through real screens. A hidden settings row starts DevActivity.
 * Its overlay button first asks for the overlay permission and shows a failure toast when that
 * request is cancelled; once overlays are allowed, it starts the Doggy service, whose window shows
 * the session id. DevInfoActivity lists labelled values such as the session id and build time.
 */
package com.obvomex.hermes.logic.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import cn.buding.common.net.http.cookie.APICookieManager;

import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.dev.DevActivity;
import com.obvomex.hermes.base.dev.DevInfoActivity;
import com.obvomex.hermes.base.dev.Doggy;
import com.obvomex.hermes.logic.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Developer mode, DevActivity and DevInfoActivity opened as SettingActivity and DevActivity start them. */
public class DevModeTest extends AppTest {

    @Test
    public void hiddenSettingsRowOpensDevModeAndTheOverlayAfterGrant() {
        login("13800000115");
        SettingActivity settings = launch(SettingActivity.class);
        View row = settings.findViewById(R.id.rl_log_cat);
        assertEquals("the row is hidden from users", View.GONE, row.getVisibility());
        // performClick reaches the row's handler even though the row is GONE and cannot be tapped
        // by users.
        row.performClick();
        Intent dev = nextStarted();
        assertEquals(DevActivity.class.getName(), dev.getComponent().getClassName());
        ActivityController<DevActivity> controller = Robolectric.buildActivity(DevActivity.class, dev).setup();
        assertNotNull(viewWithText("开发模式"));
        assertNotNull(viewWithText("web debug已关闭，点击开启"));

        // While overlays are denied, the button must ask for ACTION_MANAGE_OVERLAY_PERMISSION with
        // startActivityForResult; a cancelled answer produces the failure toast.
        ShadowSettings.setCanDrawOverlays(false);
        controller.get().findViewById(R.id.tv_show_doggy).performClick();
        Intent ask = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        shadowOf(controller.get()).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals("权限授予失败，无法开启悬浮窗", ShadowToast.getTextOfLatestToast());

        ShadowSettings.setCanDrawOverlays(true);
        // Lets the work left over from the cancelled result run before the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.tv_show_doggy).performClick();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(Doggy.class.getName(), service.getComponent().getClassName());
        // Robolectric only records startService, so the service is built and started by hand to
        // bring up its window.
        Robolectric.buildService(Doggy.class, service).create().startCommand(0, 1);
        assertTrue(texts().stream().anyMatch(t -> t.contains("sid " + APICookieManager.getSessionId())));
    }

    @Test
    public void appInfoListsTheSessionAndBuild() {
        login("13800000116");
        DevActivity dev = launch(DevActivity.class);
        dev.startActivity(new Intent(dev, DevInfoActivity.class));
        launch(nextStarted());
        assertNotNull(viewWithText("APP INFOS"));
        java.util.List<String> rows = texts();
        // Each value comes right after its label in on-screen text order, hence indexOf + 1.
        assertEquals(APICookieManager.getSessionId(), rows.get(rows.indexOf("SessionId") + 1));
        assertEquals("unknown", rows.get(rows.indexOf("BuildTime") + 1));
        assertEquals("app\nresources\n", rows.get(rows.indexOf("LibInfos") + 1));
    }
}
