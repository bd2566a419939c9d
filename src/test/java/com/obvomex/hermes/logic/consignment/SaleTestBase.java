/*
 * Helpers for the sale tests, run on Robolectric against the stub ApiServer. The view lookups
 * search only windows whose activity is not finishing, from the topmost window down. Activities
 * started through launch are recorded in LAUNCHED, which is cleared before each test, so a window
 * can be matched to its activity even when its context does not unwrap to one. Server state is
 * prepared with call, which runs one app request to completion; newSale, submitSale and putOnSale
 * chain such calls to produce an order in a given state. sellSpeedy, choose and detail drive the
 * real screens instead, each waiting until its data has loaded.
 */
package com.obvomex.hermes.logic.consignment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.net.api.APIRequest;

import com.obvomex.app.cameralib.stickercamera.app.camera.CameraManager;
import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.consignment.model.SaleExpressType;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.order.model.ExpressSendTime;
import com.obvomex.hermes.logic.order.model.SaleExpressInfo;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.home.model.SaleOrderInfo;
import com.obvomex.hermes.logic.order.model.OrderDetailRespBean;
import com.obvomex.hermes.logic.order.model.ReceiptAccountType;
import com.obvomex.hermes.logic.order.model.ReceiptAlipayAccount;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** What the sale tests share: taps that let ButterKnife's and the app's click guards pass, and a user's sale set up through the app's own requests. */
public abstract class SaleTestBase extends AppTest {

    /**
     * Fails with the texts currently on screen, so a missing view reports what was visible instead
     * of raising a NullPointerException. Idles 1000 ms before the click so time-based guards see
     * enough time since the last tap, and 100 ms after it so the click's posted work runs.
     */
    protected static void tap(View v) {
        if (v == null) throw new AssertionError("no such view among " + texts());
        idleFor(1000);
        v.performClick();
        idleFor(100);
    }

    protected static void tapId(int id) {
        tap(view(id));
    }

    /**
     * Activities started through launch during the current test, in start order. The list is
     * static so the static helpers can reach it, which is why forgetActivities clears it before
     * every test.
     */
    private static final List<Activity> LAUNCHED = new ArrayList<>();

    @Before
    public void forgetActivities() {
        LAUNCHED.clear();
    }

    protected static <T extends Activity> T launch(Intent intent) {
        T a = AppTest.launch(intent);
        LAUNCHED.add(a);
        return a;
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
     * wrapper, and returns null if the chain holds no Activity.
     */
    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The windows still on screen: those of finished activities (which Robolectric keeps) left out. */
    protected static List<View> liveRoots() {
        List<View> out = new ArrayList<>();
        for (View r : roots()) {
            Activity a = activityOf(r.getContext());
            // A recorded activity whose decor view is this root overrides the context lookup,
            // which covers windows whose context does not lead back to their activity.
            for (Activity l : LAUNCHED) if (l.getWindow().getDecorView() == r) a = l;
            // Roots with no known activity are kept, so windows not tied to any activity still
            // count as live.
            if (a == null || !a.isFinishing()) out.add(r);
        }
        return out;
    }

    /** The shown view with the id, in the topmost window that has it. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(int id) {
        List<View> roots = liveRoots();
        // Later roots are taken as the topmost, so the search runs backwards. A view that exists
        // but is not shown is skipped, and the search moves on to lower windows.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return (T) v;
        }
        return null;
    }

    /**
     * There is no null check, so an id that is not shown raises a NullPointerException from the
     * cast. The 10 ms idle lets any work posted by text listeners run.
     */
    protected static void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        idleFor(10);
    }

    /**
     * Returns null instead of failing when no shown view has the id, so callers can poll it inside
     * waitUntil.
     */
    protected static String text(int id) {
        TextView v = view(id);
        return v == null ? null : v.getText().toString();
    }

    /** The shown view whose text is the given one, in the topmost live window that has it. */
    protected static TextView shown(String text) {
        List<View> roots = liveRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first search in child index order. A view that is not VISIBLE cuts off its whole
     * subtree. The text must match exactly through contentEquals, not as a substring.
     */
    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    protected static void tapRow(String text) {
        View v = shown(text);
        if (v == null) throw new AssertionError("no row " + text + " among " + texts());
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next started activity, waiting for it. */
    protected static Intent next() {
        // nextStarted consumes the intent it returns, so the lambda stores the one that satisfied
        // the condition in a one-slot array instead of dropping it.
        Intent[] out = {null};
        waitUntil(() -> (out[0] = nextStarted()) != null);
        return out[0];
    }

    /** Hands the finished child's result back to the parent that started it. */
    protected static void result(Activity child, Activity parent, Intent started) {
        // started must be the intent the parent launched with. The child's recorded result code
        // and data are delivered to it, and the main looper is then idled so the parent's
        // follow-up work runs.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A request counts if any received entry starts with the given text, for example "GET
     * /v1/sale_info" matches that path with anything after it.
     */
    protected static boolean got(String request) {
        return ApiServer.received().stream().anyMatch(r -> r.startsWith(request));
    }

    protected static int count(String request) {
        return (int) ApiServer.received().stream().filter(r -> r.startsWith(request)).count();
    }

    /** Runs one of the app's requests to its end and returns what it delivered (or the error). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static Object call(APIRequest request) {
        // out[1] is a separate done flag because a request may complete with null, so out[0] alone
        // cannot signal completion. Both callbacks write the same slot, so an error comes back
        // like a result and the caller's cast then fails on it.
        Object[] out = {null, null};
        new APIJob(request).whenCompleted((rx.functions.Action1<Object>) o -> {
            out[0] = o;
            out[1] = true;
        }).whenError((rx.functions.Action1<Object>) e -> {
            out[0] = e;
            out[1] = true;
        }).execute();
        waitUntil(() -> out[1] != null);
        return out[0];
    }

    protected static ExpressAddressesBean addAddress(String name) {
        ExpressAddressesBean a = new ExpressAddressesBean();
        a.setContact_name(name);
        // Fixed contact and address details; only the contact name varies between calls.
        a.setContact_phone("13900000000");
        a.setProvince_name("北京市");
        a.setCity_name("北京市");
        a.setDistrict_name("朝阳区");
        a.setDetail_address("建国路1号");
        return (ExpressAddressesBean) call(APIHelper.getAddNewAddressParams(a));
    }

    /** Logs in and submits a Speedy sale (expected ¥8000) for pickup, as the sale submit does; returns its order id. */
    protected static String newSale(String phone) {
        login(phone);
        return submitSale();
    }

    protected static String submitSale() {
        // Expected price 800000 means ¥8000 in hundredths (8000 × 100), the same scaling the
        // screen applies when "8000" is typed. The address is created on the server first, so the
        // bean carries the server's address record.
        CommitConsignmenInfoBean b = new CommitConsignmenInfoBean();
        b.setPrimary_category_id(1);
        b.setBrand_id(1);
        b.setStyle_id(101);
        b.setExpected_price(800000);
        b.setOrderType(OrderType.SALE.value());
        b.setImage_urls(new ArrayList<>(List.of(ApiServer.baseUrl() + "/img/front.jpg")));
        SaleExpressInfo send = new SaleExpressInfo();
        send.setSale_express_type(SaleExpressType.EXPRESS.value());
        send.setAddress(addAddress("张三"));
        ExpressSendTime t = new ExpressSendTime();
        t.setDay("2030-01-01");
        t.setStart_time("09:00");
        t.setEnd_time("12:00");
        send.setExpress_send_time(t);
        b.setSend_express_info(send);
        call(APIHelper.submitConsignmentOrder(b));
        // Lists SALE orders (page 0, size 10) and returns the id of the first entry, which is
        // whichever order the server lists first.
        return ((OrderStateListBean) call(APIHelper.getHomeOrderList(0, "", 10, OrderType.SALE.value()))).getOrders().get(0).getOrder_id();
    }

    /** The sale quoted (sale ¥8000, recycle ¥4800) and put on sale at the platform's price, paid to an Alipay account. */
    protected static void putOnSale(String orderId) {
        // Steps the stub's order twice before the app's own postSale request, and postSale is sent
        // only after both steps.
        ApiServer.advance(orderId);
        ApiServer.advance(orderId);
        ReceiptAlipayAccount alipay = new ReceiptAlipayAccount();
        alipay.setName("张三");
        alipay.setAlipay_login("zhangsan@example.com");
        SaleOrderInfo.ReceiptAccountInfo account = new SaleOrderInfo.ReceiptAccountInfo();
        account.setAccount_type(ReceiptAccountType.ALIPAY.value());
        account.setAlipay_account(alipay);
        // Posts the sale at 800000, i.e. ¥8000 in hundredths, with the Alipay receipt account
        // built above.
        call(APIHelper.postSale(orderId, 800000, account, 0, 0, 1));
    }

    protected static OrderDetailRespBean order(String id) {
        return (OrderDetailRespBean) call(APIHelper.getOrderDetailParams(id));
    }

    /** SaleHomeActivityNew for SALE (as the app's sale links open it), once its info has loaded. */
    protected static Activity saleHome() {
        Activity home = launch(new Intent(app(), SaleHomeActivityNew.class).putExtra(SaleHomeActivityNew.EXTRA_TYPE, OrderType.SALE.value()));
        // Waits for both the home_events request and the question text, so the screen's data has
        // arrived and not just its layout.
        waitUntil(() -> got("GET /v1/home_events") && shown("多久能卖出？") != null);
        return home;
    }

    /** Fills a Speedy sale in RecyclerSaleActivity (photo, brand, style, ¥8000) and returns the ChooseExpressActivity intent its login gate passes on. */
    protected static Intent sellSpeedy(String phone) throws Exception {
        login(phone);
        // Remote config must be loaded before the sale home opens, so its data is present when the
        // screen reads it.
        waitUntil(() -> RemoteConfig.getInstance().getConfig() != null);
        saleHome();
        tapRow("箱包");
        Activity sale = launch(next());
        waitUntil(() -> view(R.id.tv_next) != null && got("GET /v1/sale_info"));
        tapId(R.id.ll_select_image);
        // Drops the picker intent that the image tap started. The photo is fed through
        // CameraManager's path callback instead of a real camera screen.
        nextStarted();
        File photo = File.createTempFile("front", ".jpg");
        // A few bytes are written to a temporary .jpg file, and that path is handed to the upload.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        CameraManager.getInst().getCallBackPathListener().selectPhotoPath(photo.getPath());
        // The upload is treated as finished once the uploading indicator is no longer shown.
        waitUntil(() -> view(R.id.ll_uploading_image) == null);
        // Brand first, then style. Each picker's intent is launched, the row is tapped, and its
        // result is handed back to the sale screen so the choice is filled in.
        for (int picker : new int[]{R.id.ll_select_brand, R.id.ll_select_style}) {
            tapId(picker);
            Intent started = next();
            Activity list = launch(started);
            String row = picker == R.id.ll_select_brand ? "Louis Vuitton 路易威登" : "Speedy";
            waitUntil(() -> shown(row) != null);
            tapRow(row);
            result(list, sale, started);
        }
        type(R.id.ed_expected_price, "8000");
        tapId(R.id.tv_next);
        // tv_next starts the login gate. Launching it makes it start ChooseExpressActivity, whose
        // intent the second next() returns.
        launch(next());
        return next();
    }

    /** ChooseExpressActivity, once its pickup times have loaded. */
    protected static Activity choose(Intent pickup) {
        Activity choose = launch(pickup);
        waitUntil(() -> view(R.id.rl_sf_delivery_bottom_container) != null);
        return choose;
    }

    protected static void pickTime() {
        tapId(R.id.tv_sf_delivery_time);
        tapId(R.id.cb_confirm_item_select_time);
        // Confirming the first time option shows today's 09:00–12:00 slot in the time field.
        org.junit.Assert.assertEquals("今天 09:00-12:00", text(R.id.tv_sf_delivery_time));
    }

    /** The sale order's detail screen, as the order list opens it, once loaded. */
    protected static ConsignmentOrderDetailActivity detail(String orderId) {
        ConsignmentOrderDetailActivity d = launch(new Intent(app(), ConsignmentOrderDetailActivity.class).putExtra("order_id", orderId));
        // The order id text matching the requested id shows that the detail request has filled the
        // screen. The extra 100 ms lets the remaining posted work finish.
        waitUntil(() -> orderId.contentEquals(((TextView) d.findViewById(R.id.tv_order_id)).getText()));
        idleFor(100);
        return d;
    }
}
