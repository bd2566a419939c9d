/*
 * Covers sign-in from the first tap to a saved user. It tests phone and SMS code, the local input
 * checks with their toast messages, and the picture captcha asked for when SMS is throttled. It
 * also tests WeChat sign-in with phone binding for a new account, and a session the server no
 * longer accepts. Screens are built with open, which records each controller so that closeScreens
 * can tear down the login screens after a test. Server behaviour is read back from
 * ApiServer.received and ApiServer.log.
 */
package com.obvomex.hermes.logic.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.buding.common.widget.PhoneVerifyCodeView;

import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.activity.MineActivity;
import com.obvomex.hermes.logic.evaluate.ValuationOrderListActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.utils.SpUtils;
import com.obvomex.hermes.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class LoginTest extends AppTest {

    @Test
    public void phoneAndSmsCodeLogsInForwardsToTargetAndMineShowsUser() {
        // Mine stays open for the whole test, so the final checks show that it updates itself
        // after sign-in without being reopened.
        MineActivity mine = open(MineActivity.class);
        waitUntil(() -> mine.findViewById(R.id.tv_login).isShown());
        // Tapping valuation orders while signed out starts login, with the page to go to
        // afterwards as EXTRA_TARGET_CLASS.
        tap(mine.findViewById(R.id.ll_mine_valuation_order));
        Intent toLogin = nextStarted();
        assertEquals(ValuationOrderListActivity.class, toLogin.getSerializableExtra(LoginActivity.EXTRA_TARGET_CLASS));
        LoginActivity login = open(toLogin);
        type(login, "13800000010", null);
        tap(code(login).getRegistCodeButton());
        waitUntil(() -> smsCodeFor("13800000010") != null);
        type(login, null, smsCodeFor("13800000010"));
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        tap(login.findViewById(R.id.btn_sign_in));
        // Signing in finishes login, saves the user with the phone and starts the target page.
        waitUntil(login::isFinishing);
        assertEquals("13800000010", LoginActivity.getUserInfoBean(app()).getPhone());
        assertEquals(ValuationOrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The nickname shown ends with the phone's last four digits, 0010.
        waitUntil(() -> viewWithText("用户0010") != null);
        assertFalse(mine.findViewById(R.id.tv_login).isShown());
    }

    @Test
    public void wrongInputShowsTheCodesOwnMessageAndSendsNothing() {
        LoginActivity login = open(LoginActivity.class);
        assertFalse(login.findViewById(R.id.btn_sign_in).isEnabled());
        type(login, "1380000001", "123456");
        // The button only needs both fields filled; a 10-digit phone still enables it.
        assertTrue(login.findViewById(R.id.btn_sign_in).isEnabled());
        tap(login.findViewById(R.id.btn_sign_in));
        // The checks run in a fixed order: the agreement first, then the phone length, then the
        // code length.
        assertEquals("请阅读并勾选页面协议", ShadowToast.getTextOfLatestToast());
        // Tapping the agreement's container ticks the box.
        tap(login.findViewById(R.id.fl_agreement));
        tap(login.findViewById(R.id.btn_sign_in));
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // Requests counted from here are checked at the end: neither the rejected code-button tap
        // nor any later step may request an SMS.
        int before = ApiServer.received().size();
        tap(code(login).getRegistCodeButton());
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        type(login, "13800000012", "123");
        tap(login.findViewById(R.id.btn_sign_in));
        assertEquals("请输入4-6位验证码", ShadowToast.getTextOfLatestToast());
        // Six digits pass the local check, so this reaches the server, which answers 1052; no user
        // is saved and login stays open.
        type(login, null, "000000");
        tap(login.findViewById(R.id.btn_sign_in));
        waitUntil(() -> ApiServer.log().stream().anyMatch(l -> l.contains("/login/sms -> 1052")));
        assertNull(LoginActivity.getUserInfoBean(app()));
        assertFalse(login.isFinishing());
        assertTrue(ApiServer.received().stream().skip(before).noneMatch(r -> r.startsWith("POST /v1/sms_captcha")));
    }

    @Test
    public void throttledSmsAsksForPictureCaptchaThenSendsANewCode() {
        LoginActivity login = open(LoginActivity.class);
        type(login, "13800000011", null);
        tap(code(login).getRegistCodeButton());
        waitUntil(() -> smsCodeFor("13800000011") != null);
        String first = smsCodeFor("13800000011");
        // Waiting 61 s lets the code button be used again, and the server throttles the second
        // request.
        idleFor(61_000);
        tap(code(login).getRegistCodeButton());
        waitUntil(() -> viewWithText("图片验证码确认") != null);
        // The captcha dialog is the newest window root.
        EditText picture = roots().get(roots().size() - 1).findViewById(R.id.et_picture_code);
        picture.setText("12");
        tapText("图片验证码确认");
        // Two characters fail locally.
        assertEquals("请输入4位图片验证码", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> captcha() != null);
        picture.setText(captcha());
        tapText("图片验证码确认");
        // The right picture code brings a second SMS to the same phone with a different code, and
        // the last request carries that image_captcha.
        waitUntil(() -> ApiServer.log().stream().filter(l -> l.contains("[sms] to 13800000011")).count() == 2);
        assertNotEquals(first, smsCodeFor("13800000011"));
        assertTrue(ApiServer.received().get(ApiServer.received().size() - 1).contains("\"image_captcha\":\"" + captcha() + "\""));
    }

    @Test
    public void weChatLoginBindsPhoneOfNewAccountThenLogsInDirectly() {
        LoginActivity login = open(LoginActivity.class);
        tap(login.findViewById(R.id.iv_wechat_login));
        assertEquals("请阅读并勾选页面协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        tap(login.findViewById(R.id.iv_wechat_login));
        // An empty code answers as a user cancel, which gives the cancel toast.
        weChatAnswers("");
        assertEquals("取消微信登录", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.iv_wechat_login));
        // For a new account this sends POST /v1/login/wechat with the code and then opens phone
        // binding.
        weChatAnswers("wx-auth-13");
        Intent[] bind = new Intent[1];
        waitUntil(() -> (bind[0] = nextStarted()) != null);
        assertEquals(BindPhoneActivity.class.getName(), bind[0].getComponent().getClassName());
        assertTrue(ApiServer.received().stream().anyMatch(r -> r.startsWith("POST /v1/login/wechat") && r.contains("wx-auth-13")));

        BindPhoneActivity bindPhone = open(bind[0]);
        EditText phone = bindPhone.findViewById(R.id.et_bind_phone_number);
        PhoneVerifyCodeView code = bindPhone.findViewById(R.id.bind_phone_verify_code);
        phone.setText("1380000013");
        tap(code.getRegistCodeButton());
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000013");
        idleFor(1000);
        tap(code.getRegistCodeButton());
        waitUntil(() -> smsCodeFor("13800000013") != null);
        ((EditText) code.getChildAt(0)).setText("12");
        // A 2-digit code fails the local 4-6 check.
        tap(bindPhone.findViewById(R.id.btn_bind));
        assertEquals("请输入4-6位验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) code.getChildAt(0)).setText(smsCodeFor("13800000013"));
        tap(bindPhone.findViewById(R.id.btn_bind));
        waitUntil(bindPhone::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bindPhone).getResultCode());
        // Robolectric does not pass the finished bind screen's result back by itself, so it is
        // handed to login, which then saves the bound user and finishes.
        shadowOf(login).receiveResult(bind[0], Activity.RESULT_OK, null);
        waitUntil(() -> LoginActivity.getUserInfoBean(app()) != null);
        assertEquals("13800000013", LoginActivity.getUserInfoBean(app()).getPhone());
        assertTrue(login.isFinishing());

        // With the saved user removed, the same WeChat code now signs in directly: the profile is
        // fetched and no bind screen starts.
        SpUtils.getInstance(app()).remove("user_login_info");
        int before = ApiServer.received().size();
        login = open(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        tap(login.findViewById(R.id.iv_wechat_login));
        weChatAnswers("wx-auth-13");
        waitUntil(() -> LoginActivity.getUserInfoBean(app()) != null);
        assertEquals("13800000013", LoginActivity.getUserInfoBean(app()).getPhone());
        List<String> sent = ApiServer.received();
        sent = sent.subList(before, sent.size());
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.startsWith("GET /v1/user/profile")));
        assertNull(nextStarted());
    }

    @Test
    public void expiredSessionClearsUserAndOpensLogin() {
        // Signs in through AppTest.login and unregisters the returned subscriber from EventBus
        // before the server reset. Mine's profile request then gets 1055, which clears the user
        // and starts login.
        EventBus.getDefault().unregister(login("13800000014"));
        ApiServer.reset();
        MineActivity mine = open(MineActivity.class);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(LoginActivity.getUserInfoBean(app()));
        waitUntil(() -> mine.findViewById(R.id.tv_login).isShown());
        assertTrue(ApiServer.log().stream().anyMatch(l -> l.contains("/v1/user/profile -> 1055")));
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Builds and sets up the activity named by the intent's component, passing the intent along,
     * and records its controller. A class that cannot be loaded fails the test through
     * AssertionError.
     */
    private <T extends Activity> T open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(app(), cls));
    }

    /**
     * Pauses, stops and destroys only the login screens that were opened; other screens are left
     * as they are.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) if (c.get() instanceof LoginActivity) c.pause().stop().destroy();
    }

    private static void tap(View v) {
        v.performClick();
        idleFor(10);
    }

    /**
     * Opens the WeChat entry screen and passes it an auth response: an empty code means the user
     * cancelled, and any other code is a success.
     */
    private void weChatAnswers(String code) {
        WXEntryActivity entry = open(new Intent(app(), WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = code.isEmpty() ? SendAuth.Resp.ErrCode.ERR_USER_CANCEL : SendAuth.Resp.ErrCode.ERR_OK;
        entry.onResp(resp);
    }

    private static PhoneVerifyCodeView code(LoginActivity login) {
        return login.findViewById(R.id.login_phone_verify_code);
    }

    /**
     * A null argument leaves that field as it is; the code field is the first child of the
     * verify-code view.
     */
    private static void type(LoginActivity login, String phone, String code) {
        if (phone != null) ((EditText) login.findViewById(R.id.et_login_phone_number)).setText(phone);
        if (code != null) ((EditText) code(login).getChildAt(0)).setText(code);
    }

    /**
     * Returns the last word of the newest log line starting with "[captcha] ", or null before any
     * such line. For a line "[captcha] sent 7KQ2" it gives "7KQ2".
     */
    private static String captcha() {
        String code = null;
        for (String line : ApiServer.log()) if (line.startsWith("[captcha] ")) code = line.substring(line.lastIndexOf(' ') + 1);
        return code;
    }
}
