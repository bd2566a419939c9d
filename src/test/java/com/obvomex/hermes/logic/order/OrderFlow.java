package com.obvomex.hermes.logic.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.net.api.APIRequest;

import com.obvomex.hermes.AppTest;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.activity.MineActivity;
import com.obvomex.hermes.logic.order.fragment.OrderStateFragment;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.order.model.ConfirmOrderPayBean;
import com.obvomex.hermes.logic.order.model.ExpressSendTime;
import com.obvomex.hermes.logic.order.model.ExpressType;
import com.obvomex.hermes.logic.order.model.OrderSubmitRequestBean;
import com.obvomex.hermes.logic.wash.model.LuxuryObject;
import com.obvomex.hermes.logic.wash.model.OrderServiceItem;
import com.obvomex.hermes.logic.wash.model.SubmitOrderListBean;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.stub.server.ApiServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/** What the order tests share: orders placed and paid through the app's API layer, as the ordering screens do, and list rows. */
public abstract class OrderFlow extends AppTest {

    @SuppressWarnings("unchecked")
    protected static <T> T call(APIRequest request) {
        Object[] out = new Object[1];
        new APIJob<T>(request).whenCompleted((Action1<Object>) o -> out[0] = o == null ? "" : o)
                .whenError((Action1<Object>) e -> out[0] = e).execute();
        waitUntil(() -> out[0] != null);
        if (out[0] instanceof Throwable) throw new AssertionError((Throwable) out[0]);
        return (T) out[0];
    }

    /** Places an unpaid order (3 = repair, 2 = clean) for a Louis Vuitton handbag, with a photo of its front and the services given. */
    protected static String place(int orderType, int... serviceIds) {
        SubmitOrderListBean order = new SubmitOrderListBean();
        order.setOrder_type(orderType);
        LuxuryObject lux = new LuxuryObject();
        lux.setBrand_id(1);
        lux.setCategroy_id(11);
        order.setLuxury_object(lux);
        List<OrderServiceItem> services = new ArrayList<>();
        for (int id : serviceIds) {
            OrderServiceItem s = new OrderServiceItem();
            s.setService_id(id);
            s.setCount(1);
            services.add(s);
        }
        order.setServices(services);
        com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage photo = new com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage();
        photo.setPart_id(1);
        photo.setPart_name("正面");
        photo.setImage_urls(new ArrayList<>(List.of(ApiServer.baseUrl() + "/img/bag-front.png")));
        order.setImages(new ArrayList<>(List.of(photo)));
        SubmitWashOrderRespBean r = call(APIHelper.getSubmitWashOrderParams(List.of(order), ""));
        return r.getOrder_ids().get(0);
    }

    protected static int addAddress() {
        ExpressAddressesBean a = new ExpressAddressesBean();
        a.setContact_name("王芳");
        a.setContact_phone("13900000001");
        a.setProvince_name("北京市");
        a.setCity_name("北京市");
        a.setDistrict_name("朝阳区");
        a.setDetail_address("建国路88号");
        ExpressAddressesBean saved = call(APIHelper.getAddNewAddressParams(a));
        return saved.getAddress_id();
    }

    /**
     * Pays the order by WeChat (the pay SDK's answer played by the stand-in): courier pickup from a new address, whose id it
     * returns, or drop-off at a shop (0).
     */
    protected static int pay(String orderId, boolean courier) {
        SubmitOrderListBean ref = new SubmitOrderListBean();
        ref.setOrder_id(orderId);
        SubmitWashOrderRespBean prebill = call(APIHelper.getSubmitWashOrderParams(List.of(ref), ""));
        OrderSubmitRequestBean req = new OrderSubmitRequestBean();
        req.setPrebill_id(prebill.getPrebill_id());
        req.setTotal_fee(prebill.getTotal_fee());
        req.setThird_pay_fee(prebill.getTotal_fee());
        req.setPayment_type(2);
        req.setThird_pay_channel(1);
        req.setSend_express_type(courier ? ExpressType.EXPRESS.value() : ExpressType.SHOP.value());
        int address = courier ? addAddress() : 0;
        if (courier) {
            req.setSend_address_id(address);
            ExpressSendTime t = new ExpressSendTime();
            t.setDay(LocalDate.now().plusDays(1).toString());
            t.setStart_time("09:00");
            t.setEnd_time("12:00");
            req.setExpress_send_time(t);
        } else {
            req.setSend_shop_id(1);
        }
        ConfirmOrderPayBean bill = call(APIHelper.getSubmitWashOrFixOrderParams(req));
        ApiServer.setPaid(true);
        try {
            call(APIHelper.getPaymentStateParams(bill.getBill_id()));
        } finally {
            ApiServer.setPaid(false);
        }
        return address;
    }

    /** Follows the login gate (LoginActivity forwards a logged-in user) to the screen it leads to. */
    protected static Intent throughGate(Intent intent) {
        if (!LoginActivity.class.getName().equals(intent.getComponent().getClassName())) return intent;
        launch(intent);
        return nextStarted();
    }

    /** The texts of each laid-out row of a list, one string per row. */
    protected static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            out.add(String.join("|", texts));
        }
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    /** The shown view in the row that holds the text, found by id. */
    protected static View inRow(RecyclerView list, String text, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            if (String.join("|", texts).contains(text)) return list.getChildAt(i).findViewById(id);
        }
        throw new AssertionError("no row shows " + text + " in " + rows(list));
    }

    /** The service list of one stage (0 all, 1 new, 2 pending, 3 finished) inside the order screen. */
    protected static RecyclerView stage(FragmentActivity a, int stage) {
        return stagePage(a, stage).findViewById(R.id.rv_order_state_item);
    }

    protected static View stagePage(FragmentActivity a, int stage) {
        for (Fragment tab : a.getSupportFragmentManager().getFragments())
            for (Fragment curing : tab.getChildFragmentManager().getFragments())
                if (curing instanceof CuringFragment)
                    for (Fragment f : curing.getChildFragmentManager().getFragments())
                        if (f instanceof OrderStateFragment && f.getArguments().getInt("order_stage") == stage)
                            return f.getView();
        throw new AssertionError("no stage " + stage);
    }

    /** Taps the stage's tab (0 all, 1 new, 2 pending, 3 finished) and returns its list. */
    protected static RecyclerView openStage(FragmentActivity a, int stage) {
        tap(((ViewGroup) ((ViewGroup) a.findViewById(R.id.order_top_indoctor_curing)).getChildAt(0)).getChildAt(stage));
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            try {
                list[0] = stage(a, stage);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        return list[0];
    }

    protected static OrderActivity openFromMine(int entry) {
        MineActivity mine = launch(MineActivity.class);
        waitUntil(() -> mine.findViewById(entry).isShown());
        mine.findViewById(entry).performClick();
        return launch(throughGate(nextStarted()));
    }

    /** Taps the view and lets the screen settle, as the next frame would. */
    protected static void tap(View v) {
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the app starts. */
    protected static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Pulls the list down, as a user refreshes it. */
    protected static void pull(RecyclerView list) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) list.getParent()).autoRefresh();
    }
}
