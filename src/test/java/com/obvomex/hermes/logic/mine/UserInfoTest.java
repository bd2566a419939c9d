/*
 * Drives the profile editor under Robolectric: a user logs in, the editor is opened, and then the
 * avatar, nickname, sex, birthday, city and labels are changed. The first test checks the body of
 * the PUT request, the user bean stored by LoginActivity and the name on the Mine tab. The second
 * test checks that a long label list is cut short, and that leaving through the save prompt
 * finishes the editor without sending anything. Both tests share the helpers; chooseLabels needs
 * the editor to start the label screen for result, so that the same intent can carry the result
 * back.
 */
package com.obvomex.hermes.logic.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obvomex.app.cameralib.stickercamera.app.camera.CameraManager;
import com.obvomex.app.cameralib.stickercamera.app.camera.ui.CameraActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.mine.MineTest;
import com.obvomex.hermes.logic.mine.label.UserInforEditActivity;
import com.obvomex.hermes.logic.mine.label.UserLabelActivity;
import com.obvomex.hermes.logic.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Editing the profile (avatar, nickname, sex, birthday, city, labels), saving it, and the Mine tab showing it. */
public class UserInfoTest extends MineTest {

    /**
     * Taps the row that shows this text. The matched view is often a plain TextView inside a
     * clickable row, so the loop climbs to the nearest ancestor that has a click listener. The
     * loop assumes that some ancestor has one.
     */
    private static void tapRow(String text) {
        View v = viewWithText(text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    /**
     * Collects every NumberPicker under v, depth first and in child order, into out. In the
     * birthday dialog this gives the year, month and day wheels as indexes 0, 1 and 2: setting
     * them to 1995, 6 and 18 shows "1995-06-18".
     */
    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    /** Picks the labels on UserLabelActivity, opened for result as the edit screen does, and hands its result back. */
    private static void chooseLabels(UserInforEditActivity edit, String... names) {
        tap(edit.findViewById(R.id.tv_edit_user_info_label));
        // Keeps the intent that was started for result. Passing it to receiveResult gives the
        // editor a matching request code.
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        UserLabelActivity labels = launch(asked.intent);
        // Waits for all six labels, so tapRow finds every name that is asked for.
        waitShows(labels, "包袋", "鞋靴", "腕表", "全新", "95新", "9成新");
        for (String name : names) tapRow(name);
        tap(labels.findViewById(R.id.tv_confirm));
        assertTrue(labels.isFinishing());
        // Robolectric does not pass results between activities on its own, so the label screen's
        // result code and intent are handed back here by hand.
        shadowOf(edit).receiveResult(asked.intent, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
    }

    /**
     * Reads the current text of a TextView on the editor, such as the nickname field or the sex,
     * birthday, city and label rows.
     */
    private static String text(UserInforEditActivity edit, int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    @Test
    public void editEveryFieldSaveAndTheMineTabShowsIt() throws IOException {
        openMine();
        login("13800000089");
        UserInforEditActivity edit = open(mineView(R.id.ll_user_info));
        // Waits for two things: the nickname loaded for the account ending 0089, and the city list
        // request, which the city picker needs later.
        waitUntil(() -> text(edit, R.id.et_edit_user_info_nickname).equals("用户0089") && count("GET /v1/cities") > 0);
        assertEquals("", text(edit, R.id.tv_edit_user_info_sex));
        // An unset sex shows an empty text with the hint "未完善".
        assertEquals("未完善", ((TextView) edit.findViewById(R.id.tv_edit_user_info_sex)).getHint().toString());

        tap(edit.findViewById(R.id.iv_user_info_edit_header));
        // The avatar tap only starts the camera screen. The test never launches that screen and
        // instead calls the camera manager's path callback with a file.
        assertEquals(CameraActivity.class.getName(), nextStarted().getComponent().getClassName());
        File photo = new File(app().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 80x80 JPEG through ImageIO, so the upload gets a file it can decode.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(80, 80, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        CameraManager.getInst().getCallBackPathListener().selectPhotoPath(photo.getAbsolutePath());
        // Counts the upload lines already in the log, so the wait below looks for a new upload and
        // not for any upload at all.
        int uploads = (int) com.obvomex.hermes.stub.server.ApiServer.log().stream().filter(l -> l.startsWith("[upload]")).count();
        waitUntil(() -> com.obvomex.hermes.stub.server.ApiServer.log().stream().filter(l -> l.startsWith("[upload]")).count() > uploads);

        ((EditText) edit.findViewById(R.id.et_edit_user_info_nickname)).setText("小鹿");
        tap(edit.findViewById(R.id.tv_edit_user_info_sex));
        tapText("女");
        assertEquals("女", text(edit, R.id.tv_edit_user_info_sex));

        tap(edit.findViewById(R.id.tv_edit_user_info_birthday));
        waitUntil(() -> viewWithText("确定") != null);
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(viewWithText("确定").getRootView(), wheels);
        // The year wheel starts at 1990 when no birthday is set.
        assertEquals(1990, wheels.get(0).getValue());
        wheels.get(0).setValue(1995);
        wheels.get(1).setValue(6);
        wheels.get(2).setValue(18);
        tapText("确定");
        assertEquals("1995-06-18", text(edit, R.id.tv_edit_user_info_birthday));

        tap(edit.findViewById(R.id.tv_edit_user_info_city));
        tapText("广州");
        // Two taps walk through the city picker, and the row shows only the second choice.
        tapText("深圳");
        assertEquals("深圳", text(edit, R.id.tv_edit_user_info_city));

        chooseLabels(edit, "包袋", "腕表", "95新");
        // The labels are joined with "、" in the order they were tapped.
        assertEquals("包袋、腕表、95新", text(edit, R.id.tv_edit_user_info_label));

        tapText("保存");
        // Exactly one PUT is expected, and the editor finishes after it.
        waitUntil(() -> count("PUT /v1/user/profile") == 1 && edit.isFinishing());
        String sent = last("PUT /v1/user/profile");
        // The sex "女" is sent as gender "2" and 深圳 as city_id "4". The avatar URL contains
        // /hermes-image/ from the upload, and labels are sent by name.
        assertTrue(sent, sent.contains("\"nickname\":\"小鹿\"") && sent.contains("\"gender\":\"2\"") && sent.contains("\"city_id\":\"4\"")
                && sent.contains("/hermes-image/") && sent.contains("\"name\":\"95新\""));
        // The saved profile is also written to the locally stored user bean.
        assertEquals("小鹿", LoginActivity.getUserInfoBean(app()).getNickname());
        assertEquals("深圳", LoginActivity.getUserInfoBean(app()).getCity());
        // The Mine tab picks up the new nickname without another login.
        waitUntil(() -> "小鹿".contentEquals(((TextView) mineView(R.id.tv_user_name)).getText()));
    }

    @Test
    public void longLabelListsAreCutAndLeavingWithoutSavingSendsNothing() {
        login("13800000090");
        // Launches the editor on its own, without the Mine tab.
        UserInforEditActivity edit = launch(new Intent(app(), UserInforEditActivity.class));
        waitUntil(() -> text(edit, R.id.et_edit_user_info_nickname).equals("用户0090"));
        chooseLabels(edit, "包袋", "鞋靴", "腕表", "95新");
        // The four labels joined would be the 12 characters "包袋、鞋靴、腕表、95新". The row keeps the
        // first 10 characters and adds "...".
        assertEquals("包袋、鞋靴、腕表、9...", text(edit, R.id.tv_edit_user_info_label));
        tap(edit.findViewById(R.id.ib_titlebar_close));
        waitUntil(() -> viewWithText("是否保存修改？") != null);
        // Confirming the prompt on close finishes the editor without saving.
        tapText("确定");
        assertTrue(edit.isFinishing());
        // Idles for 300 ms so that a late PUT would be counted before the count of zero is
        // checked.
        idleFor(300);
        assertEquals(0, count("PUT /v1/user/profile"));
    }
}
