/*
 * Drives the address screens the way a user would. The list activity opens the edit activity,
 * where the form is filled and a region is picked. Each save is judged by the edit screen
 * finishing and by the counts and last bodies of the address requests. The helpers fill,
 * pickRegion, add and tapDeleteMenu are combined by each test. Between them the tests add, edit
 * and delete addresses, check when save is enabled and how the phone is validated, and return a
 * picked address to a caller that asked for one.
 */
package com.obvomex.hermes.logic.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.obvomex.hermes.R;
import com.obvomex.hermes.home.mine.MineTest;
import com.obvomex.hermes.logic.mine.address.EditAddressActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressActivity;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** The address list, adding, editing and deleting, its phone check, and picking one for checkout. */
public class AddressTest extends MineTest {

    private static void fill(EditAddressActivity edit, String name, String phone, String detail) {
        ((EditText) edit.findViewById(R.id.edt_edit_address_name)).setText(name);
        ((EditText) edit.findViewById(R.id.edt_edit_address_phone_number)).setText(phone);
        ((EditText) edit.findViewById(R.id.edt_edit_address_detail_location)).setText(detail);
    }

    private static void pickRegion(EditAddressActivity edit) {
        // The city list must have loaded, with nothing pending, before the location field is
        // tapped. The 200 ms idle after that gives the main looper time before the tap.
        waitUntil(() -> count("GET /v1/cities") > 0 && !requestsInFlight());
        idleFor(200);
        tap(edit.findViewById(R.id.tv_edit_address_location));
        // Each level of the region picker appears only after the previous tap, so each name is
        // waited for and then tapped in turn.
        for (String name : new String[]{"广州", "深圳", "南山区"}) {
            waitUntil(() -> viewWithText(name) != null);
            tapText(name);
        }
    }

    /** Adds an address as a user does from the empty list, and returns to the list. */
    private static void add(MyAddressActivity list, String name, String phone, String detail) {
        EditAddressActivity edit = open(list.findViewById(R.id.btn_add_new_address_no_data));
        fill(edit, name, phone, detail);
        pickRegion(edit);
        // The count is taken before the tap so the wait below can tell a new create request from
        // earlier ones. For example, a count of 1 before the second add must reach 2.
        int before = count("POST /v1/express_addresses");
        tap(edit.findViewById(R.id.btn_edit_address_save));
        waitUntil(() -> edit.isFinishing() && count("POST /v1/express_addresses") > before);
        // Back on the list, the new name must show before the caller goes on.
        backTo(list);
        waitUntil(() -> shows(list, name));
    }

    /** The first row's swiped-open right menu item, "删除". */
    private static void tapDeleteMenu(MyAddressActivity list) {
        ViewGroup row = (ViewGroup) ((ViewGroup) list.findViewById(R.id.rv_my_address)).getChildAt(0);
        // The first row's last child holds the swipe menu. The menu's first child is checked by
        // its label before it is tapped.
        ViewGroup menu = (ViewGroup) ((ViewGroup) row.getChildAt(row.getChildCount() - 1)).getChildAt(0);
        assertEquals("删除", ((TextView) menu.getChildAt(0)).getText().toString());
        tap(menu);
    }

    @Test
    public void addEditAndDeleteFromTheMineTab() {
        openMine();
        login("13800000090");
        MyAddressActivity list = open(mineView(R.id.ll_mine_address));
        waitUntil(() -> count("GET /v1/express_addresses") > 0);
        add(list, "张三", "13900000001", "科技园1号");
        add(list, "李四", "13900000002", "科技园2号");
        // The picked region shows as province, city and district before the detail, here for the
        // second address.
        assertTrue(shows(list, "广东 深圳 南山区 科技园2号"));

        tap(list.findViewById(R.id.ll_my_address_edit));
        // Robolectric records started intents instead of running them, so the edit screen is
        // launched by hand from the recorded intent.
        EditAddressActivity edit = launch(nextStarted());
        assertTrue(texts().contains("编辑地址"));
        ((EditText) edit.findViewById(R.id.edt_edit_address_detail_location)).setText("科技园9号");
        tap(edit.findViewById(R.id.btn_edit_address_save));
        waitUntil(edit::isFinishing);
        // Editing sends a PUT whose body carries the new detail.
        assertTrue(last("PUT /v1/express_addresses").contains("科技园9号"));
        backTo(list);
        waitUntil(() -> shows(list, "广东 深圳 南山区 科技园9号"));

        // The first delete is cancelled in the confirm dialog, so no DELETE may go out.
        tapDeleteMenu(list);
        waitUntil(() -> viewWithText("确定删除该地址吗？") != null);
        tapText("取消");
        assertEquals(0, count("DELETE /v1/express_addresses"));
        tapDeleteMenu(list);
        tapText("确定");
        // Confirming sends exactly one DELETE and removes the edited row, while the other address
        // stays.
        waitUntil(() -> count("DELETE /v1/express_addresses") == 1 && !shows(list, "广东 深圳 南山区 科技园9号"));
        assertTrue(shows(list, "李四"));
    }

    @Test
    public void saveWaitsForEveryFieldAndAPhoneOtherThan1AndTenDigitsShowsItsMessage() {
        login("13800000091");
        EditAddressActivity edit = launch(new Intent(app(), EditAddressActivity.class));
        fill(edit, "王五", "1390000000", "天河路1号");
        // Name, phone and detail are filled but no region is picked, so save stays disabled until
        // pickRegion runs.
        assertFalse(edit.findViewById(R.id.btn_edit_address_save).isEnabled());
        pickRegion(edit);
        assertTrue(edit.findViewById(R.id.btn_edit_address_save).isEnabled());
        // Each of these fails the phone check and shows the same toast: ten digits, eleven digits
        // starting with 2, and digits split by spaces.
        for (String phone : new String[]{"1390000000", "23900000000", "139 0000 0001"}) {
            ((EditText) edit.findViewById(R.id.edt_edit_address_phone_number)).setText(phone);
            tap(edit.findViewById(R.id.btn_edit_address_save));
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
        // After a pause, no create request has gone out and the screen is still open.
        idleFor(500);
        assertEquals(0, count("POST /v1/express_addresses"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void deleteFromTheEditScreenAfterItsPopup() {
        login("13800000093");
        MyAddressActivity list = launch(MyAddressActivity.class);
        add(list, "钱七", "13900000007", "天河路7号");
        tap(list.findViewById(R.id.ll_my_address_edit));
        EditAddressActivity edit = launch(nextStarted());
        tap(edit.findViewById(R.id.btn_edit_address_delete));
        waitUntil(() -> viewWithText("确定删除该地址吗？") != null);
        tapText("确定");
        waitUntil(() -> edit.isFinishing() && count("DELETE /v1/express_addresses") == 1);
        backTo(list);
        // Once the only address is deleted, the empty-list add button shows again.
        waitUntil(() -> !shows(list, "钱七") && list.findViewById(R.id.btn_add_new_address_no_data).isShown());
    }

    @Test
    public void fromCheckoutTappingAnAddressReturnsIt() {
        login("13800000092");
        // With back_data_flag true, tapping a row finishes the list with RESULT_OK and the address
        // as a serializable extra, as asserted below.
        MyAddressActivity list = launch(new Intent(app(), MyAddressActivity.class).putExtra("back_data_flag", true));
        add(list, "赵六", "13900000006", "体育西路6号");
        View item = list.findViewById(R.id.tv_my_address_name);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        tap(item);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        ExpressAddressesBean picked = (ExpressAddressesBean) shadowOf(list).getResultIntent().getSerializableExtra("expressAddressesBean");
        assertEquals("赵六", picked.getContact_name());
        assertEquals("体育西路6号", picked.getDetail_address());
    }
}
