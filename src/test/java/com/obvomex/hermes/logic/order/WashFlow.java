package com.obvomex.hermes.logic.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.WashBrandActivity;
import com.obvomex.hermes.logic.wash.WashOrderNewActivity;
import com.obvomex.hermes.logic.wash.WashOrderUploadActivity;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.widget.uploadview.UploadPhotoView;

import org.junit.Before;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the wash, repair and checkout tests share: a fresh stand-in, a logged-in user and the walk from a route to each screen. */
public abstract class WashFlow extends AppTest {
    protected static final String PHONE = "13800000001";
    protected Activity home;

    @Before
    public void freshUser() {
        ApiServer.reset();
        ApiServer.setPaid(false);
        home = login(PHONE);
    }

    protected static <T extends View> List<T> views(View root, Class<T> c) {
        List<T> out = new ArrayList<>();
        collect(root, c, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> c, List<T> out) {
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), c, out);
    }

    /** The texts the activity's own window shows. */
    protected static List<String> shown(Activity a) {
        List<String> out = new ArrayList<>();
        for (TextView v : views(a.getWindow().getDecorView(), TextView.class)) if (v.isShown() && v.length() > 0) out.add(v.getText().toString());
        return out;
    }

    /** The texts the topmost window (a dialog or sheet when one is up) shows. */
    protected static List<String> top() {
        List<View> roots = roots();
        List<String> out = new ArrayList<>();
        for (TextView v : views(roots.get(roots.size() - 1), TextView.class)) if (v.isShown() && v.length() > 0) out.add(v.getText().toString());
        return out;
    }

    /** Taps the view that shows the text, scrolling it onto the screen first as a user would. */
    protected static void tap(String text) {
        View v = reveal(text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\" among " + texts());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idleFor(10);
        pages();
    }

    /** Lets page swipes end: Robolectric does not draw, and a ViewPager moves its pages only when drawn. */
    protected static void pages() {
        List<View> roots = roots();
        for (ViewPager pager : views(roots.get(roots.size() - 1), ViewPager.class)) {
            idleFor(400);
            pager.computeScroll();
            pager.computeScroll();
        }
    }

    /** Scrolls the view that shows the text onto the screen, as a user would, and returns it (null when no scrolling shows it). */
    protected static TextView reveal(String text) {
        for (int round = 0; round < 12; round++) {
            List<View> roots = roots();
            View top = roots.get(roots.size() - 1);
            TextView off = null;
            for (TextView t : views(top, TextView.class))
                if (t.isShown() && text.contentEquals(t.getText())) {
                    if (t.getGlobalVisibleRect(new Rect())) return t;
                    if (off == null) off = t;
                }
            if (off == null && viewWithText(text) != null) return viewWithText(text);
            if (off != null) off.requestRectangleOnScreen(new Rect(0, 0, off.getWidth(), off.getHeight()), true);
            else for (View list : views(top, View.class))
                if (list.isShown() && (list instanceof RecyclerView || list instanceof NestedScrollView) && list.canScrollVertically(round < 6 ? 1 : -1))
                    list.scrollBy(0, (round < 6 ? 1 : -1) * Math.max(40, list.getHeight() / 2));
            idleFor(10);
        }
        return viewWithText(text);
    }

    /** The list row that shows the text, scrolled onto the screen. */
    protected static View row(String text) {
        View row = reveal(text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Taps the check box in the same row as the text (a service row). */
    protected static void tick(String text) {
        View row = reveal(text);
        while (views(row, android.widget.CheckBox.class).isEmpty()) row = (View) row.getParent();
        views(row, android.widget.CheckBox.class).get(0).performClick();
        idleFor(10);
    }

    /** Taps the view with the id in the topmost window (a dialog or sheet). */
    protected static void clickTop(int id) {
        List<View> roots = roots();
        roots.get(roots.size() - 1).findViewById(id).performClick();
        idleFor(10);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idleFor(10);
    }

    protected static Intent next() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Waits until no request of the app is in flight and what the answers posted has run. */
    protected static void settle() {
        int[] calm = {0};
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            calm[0] = !requestsInFlight() && shadowOf(Looper.getMainLooper()).isIdle() ? calm[0] + 1 : 0;
            return calm[0] >= 3;
        });
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected static boolean sent(String what) {
        return ApiServer.received().stream().anyMatch(r -> r.contains(what));
    }

    /** Follows a route the way a banner or a module tap does, and opens the screen it starts. */
    protected <T extends Activity> T route(String url) {
        UrlJumpPageUtils.getInstance().jumpLogic(home, url);
        return launch(next());
    }

    /** Takes a photo for the cell with the camera screen the cell opens, and waits until it is uploaded. */
    protected static void photo(Activity page, UploadPhotoView cell) {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, new Camera.CameraInfo());
        idleFor(1000);
        cell.findViewById(R.id.rl_upload_default).performClick();
        Activity camera = launch(next());
        click(camera, R.id.iv_camera_take_picture);
        waitUntil(() -> views(page.getWindow().getDecorView(), UploadPhotoView.class).stream()
                .noneMatch(c -> c.getState() == UploadPhotoView.UploadState.PREPARE.ordinal()));
    }

    /** The first photo cell that still waits for a photo, in the upload rows shown. */
    protected static UploadPhotoView emptyCell(Activity page, int row) {
        List<UploadPhotoView> free = new ArrayList<>();
        for (UploadPhotoView c : views(page.getWindow().getDecorView(), UploadPhotoView.class))
            if (c.getState() == UploadPhotoView.UploadState.DEAFULT.ordinal()) free.add(c);
        return free.get(row);
    }

    /** clean_service → 手提包 → Louis Vuitton → a photo per part → the service order page. */
    protected WashOrderNewActivity cleanOrder() {
        WashTypeActivity type = route("bds-hermes://clean_service");
        waitUntil(() -> viewWithText("手提包") != null);
        tap("手提包");
        WashBrandActivity brand = launch(next());
        waitUntil(() -> viewWithText("Louis Vuitton 路易威登") != null);
        tap("Louis Vuitton 路易威登");
        WashOrderUploadActivity upload = launch(next());
        waitUntil(() -> !views(upload.getWindow().getDecorView(), UploadPhotoView.class).isEmpty());
        photo(upload, emptyCell(upload, 0));
        photo(upload, emptyCell(upload, 1));
        click(upload, R.id.tv_select_service);
        WashOrderNewActivity order = launch(next());
        waitUntil(() -> "¥498".equals(((TextView) order.findViewById(R.id.tv_total)).getText().toString()));
        return order;
    }

    /** restore_service → 手提包 → Louis Vuitton → the photo page with a photo per part. */
    protected WashOrderUploadActivity restoreUpload() {
        route("bds-hermes://restore_service");
        settle();
        tap("手提包");
        launch(next());
        settle();
        tap("Louis Vuitton 路易威登");
        WashOrderUploadActivity upload = launch(next());
        settle();
        photo(upload, emptyCell(upload, 0));
        photo(upload, emptyCell(upload, 1));
        return upload;
    }

    /** restoreUpload → 焕新套餐 → the service order page. */
    protected WashOrderNewActivity restoreOrder() {
        click(restoreUpload(), R.id.tv_select_service);
        Activity craft = launch(next());
        settle();
        tick("焕新套餐");
        click(craft, R.id.btn_hot_order_confirm);
        WashOrderNewActivity order = launch(next());
        settle();
        return order;
    }

    /** Submits the service order and opens the checkout it leads to, loaded. */
    protected static ConfirmOrderActivity checkout(WashOrderNewActivity order) {
        click(order, R.id.btn_to_next);
        ConfirmOrderActivity confirm = launch(next());
        while (nextStarted() != null) ;
        settle();
        return confirm;
    }
}
