/*
 * Drives the message center from its route: after login, the route first starts the login screen,
 * launching that starts the center, and the center must list three type rows. The tests then check
 * each type's unread badge, open one type's messages, mark one and then all of them read, follow
 * an order message to its order page, and try the empty type. The helpers read only rows the
 * RecyclerViews have laid out as children. Request checks search the log of calls ApiServer
 * received, often skipping what was logged before a step.
 */
package com.obvomex.hermes.logic.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.net.api.APIJob;

import com.obvomex.hermes.R;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.order.OrderFlow;
import com.obvomex.hermes.logic.order.PickDetailActivity;
import com.obvomex.hermes.logic.push.message.MessageCenterActivity;
import com.obvomex.hermes.logic.push.message.MessageDetailActivity;
import com.obvomex.hermes.stub.server.ApiServer;
import com.obvomex.hermes.utils.UrlJumpPageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The message center lists the message types with unread counts, opens a type, marks one or all read. */
public class MessageCenterTest extends OrderFlow {

    /**
     * Remembers the log size so that the wait below matches only the POST this call sends, not an
     * earlier coupon request.
     */
    private static void takeCoupon(int couponId) {
        int before = ApiServer.received().size();
        new APIJob<>(APIHelper.receiveCoupon(Collections.singletonList(couponId))).execute();
        waitUntil(() -> ApiServer.received().stream().skip(before).anyMatch(r -> r.startsWith("POST /v1/receive_coupons")));
    }

    /**
     * Counts VISIBLE unread dots among the list's attached children only, so the expected numbers
     * assume every message row is laid out.
     */
    private static int unreadDots(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.view_msg_unread).getVisibility() == View.VISIBLE) n++;
        return n;
    }

    private static View row(RecyclerView types, String typeName) {
        for (int i = 0; i < types.getChildCount(); i++)
            if (typeName.equals(((TextView) types.getChildAt(i).findViewById(R.id.tv_msg_center_name)).getText().toString())) return types.getChildAt(i);
        throw new AssertionError("no row " + typeName);
    }

    /**
     * Returns an empty string when the badge is not VISIBLE, so asserting "" means no badge,
     * whatever text the hidden view still holds.
     */
    private static String countOf(RecyclerView types, String typeName) {
        TextView count = row(types, typeName).findViewById(R.id.tv_msg_center_count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private static ActivityController<MessageCenterActivity> openCenter() {
        UrlJumpPageUtils.getInstance().jumpLogic(app(), "bds-hermes://message");
        // The route is followed from the application context, and the first screen it starts must
        // be the login screen; launching that screen is what starts the center.
        Intent gate = nextStarted();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        launch(gate);
        Intent centerIntent = nextStarted();
        assertEquals(MessageCenterActivity.class.getName(), centerIntent.getComponent().getClassName());
        // Built with an ActivityController rather than launch, so the test can later pause, stop
        // and restart this same center.
        ActivityController<MessageCenterActivity> center = Robolectric.buildActivity(MessageCenterActivity.class, centerIntent).setup();
        RecyclerView types = center.get().findViewById(R.id.rv_msg_center);
        waitUntil(() -> types.getChildCount() == 3);
        return center;
    }

    private static MessageDetailActivity openType(ActivityController<MessageCenterActivity> center, String typeName) {
        row(center.get().findViewById(R.id.rv_msg_center), typeName).performClick();
        Intent detailIntent = nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        return launch(detailIntent);
    }

    private static boolean sent(String prefix) {
        return ApiServer.received().stream().anyMatch(r -> r.startsWith(prefix));
    }

    @Test
    public void listOpenMarkOneAndAllRead() {
        login("13800000109");
        takeCoupon(2);
        takeCoupon(3);
        ActivityController<MessageCenterActivity> center = openCenter();
        RecyclerView types = center.get().findViewById(R.id.rv_msg_center);
        // No order was placed for this user, so order messages show no badge; after taking coupons
        // 2 and 3, activity messages show 2 and system messages show 1.
        assertEquals("", countOf(types, "订单消息"));
        assertEquals("2", countOf(types, "活动消息"));
        assertEquals("1", countOf(types, "系统消息"));

        MessageDetailActivity detail = openType(center, "活动消息");
        RecyclerView list = detail.findViewById(R.id.rv_msg_detail);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(2, unreadDots(list));
        // Opening one message clears one dot, going from 2 visible to 1.
        list.getChildAt(0).performClick();
        assertEquals("the message's url opens (coupons behind the login gate)", LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitUntil(() -> unreadDots(list) == 1);
        assertTrue(sent("PUT /v1/messages/read"));

        tapText("全部已读");
        waitUntil(() -> unreadDots(list) == 0);
        // Takes the center through stop and restart back to resumed; the wait relies on it
        // reloading its counts then, with the activity badge gone and the system badge unchanged.
        center.pause().stop().restart().start().resume();
        waitUntil(() -> "".equals(countOf(types, "活动消息")));
        assertEquals("1", countOf(types, "系统消息"));
    }

    @Test
    public void orderMessageOpensThatOrder() {
        login("13800000111");
        // One placed and paid order should leave exactly one order message, and tapping it opens
        // that order's pick-up detail showing the same order number.
        String id = place(2, 1001);
        pay(id, true);
        RecyclerView list = openType(openCenter(), "订单消息").findViewById(R.id.rv_msg_detail);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        PickDetailActivity order = launch(nextStarted());
        waitUntil(() -> ("订单编号：" + id).equals(((TextView) order.findViewById(R.id.tv_order_pick_ordernumber)).getText().toString()));
        assertEquals("待取件", ((TextView) order.findViewById(R.id.tv_pick_detail_state)).getText().toString());
    }

    @Test
    public void emptyTypeShowsHintAndAllReadSendsNothing() {
        login("13800000110");
        MessageDetailActivity detail = openType(openCenter(), "订单消息");
        waitUntil(() -> viewWithText("暂无消息") != null);
        // Marks the log size so that only requests sent after tapping 全部已读 are checked; the short
        // idle gives any such request time to be sent before asserting that none was.
        int before = ApiServer.received().size();
        tapText("全部已读");
        idleFor(100);
        assertFalse(ApiServer.received().stream().skip(before).anyMatch(r -> r.startsWith("PUT /v1/messages/all_read")));
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rv_msg_detail)).getChildCount());
    }
}
