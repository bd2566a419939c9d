/*
 * Keeps a list of repair-order rows, each one brand and category with its chosen services and
 * their summed price; lets the user select rows, totals the selected ones and submits them. Each
 * launching or new intent goes through getNewDataFromAddOrModify, which appends a row or, after
 * onEditClick, replaces the edited row, as currentAddOrModifyState says. Every row or selection
 * change ends in caculateTotalSelectPrice, which refreshes the total and the payment button.
 * Submitting sends the selected rows with last_prebill_id and opens ConfirmOrderActivity on
 * success. A local broadcast clears that id, and back asks for confirmation until a submission has
 * returned.
 */
package com.obvomex.hermes.logic.fix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.fix.adapter.SubmitOrderItemAdapter;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.fix.model.SubmitFixOrderListBean;
import com.obvomex.hermes.logic.order.ConfirmOrderActivity;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.LuxuryObject;
import com.obvomex.hermes.logic.wash.model.OrderServiceItem;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.SubmitOrderListBean;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.CommonWindow;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class FixOrderActivity extends BaseActivity implements SubmitOrderItemAdapter.CheckBoxItemListener, SubmitOrderItemAdapter.EditClickListener {
    private static final String TAG = "FixOrderActivity";
    @BindView(R.id.rv_submit_order)
    EmptyRecyclerView mRvSubmitOrder;
    @BindView(R.id.cb_submit_order_all)
    CheckBox mCbSubitAll;
    @BindView(R.id.btn_submit_order_payment)
    Button mBtnSubmitOrderPayment;
    @BindView(R.id.tv_submit_order_price)
    TextView mTvSubmitOrderPrice;

    private SubmitOrderItemAdapter mSubmitOrderItemAdapter;
    private RelativeLayout mRlFixAgagin;
    /**
     * Holds an AddOrModifyState ordinal and is compared by ordinal. It starts as ADD, so the row
     * built from the launching intent is appended.
     */
    private int currentAddOrModifyState = AddOrModifyState.ADD.ordinal();
    /**
     * Index of the row that onEditClick opened for editing. The next update in MODIFY state
     * replaces the row at this index.
     */
    private int currrentEditPosition = 0;
    private volatile int totalPrice = 0;
    /**
     * Prebill id sent with each submission. It is empty until the first successful response, is
     * then replaced by the id in each response, and is reset to empty by LastPrebillReceiver.
     */
    public String last_prebill_id = "";
    /**
     * Becomes true when a submission request returns, whether it succeeded or failed. Until then
     * back navigation shows the give-up prompt instead of leaving.
     */
    private boolean hasSubmit = false;
    private LocalBroadcastManager mLocalBroadcastManager;
    private LastPrebillReceiver mBillIdReceiver;

    enum AddOrModifyState {
        MODIFY, ADD
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initData() {
        // The all-selected box starts checked, and new rows copy this box's state, so the first
        // row is added already selected.
        mCbSubitAll.setChecked(true);
        getNewDataFromAddOrModify();
        registerLoginBroardCast();
    }

    @Override
    protected void initView() {
        setTitle("修复订单");
        setRightButtonResource(R.drawable.icon_black_call);
        mRvSubmitOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Divider width and height are both 2, in a light grey.
        mRvSubmitOrder.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bwg_EBEBEB), 2, 2));
        mSubmitOrderItemAdapter = new SubmitOrderItemAdapter(this);
        mRvSubmitOrder.setAdapter(mSubmitOrderItemAdapter);
        mSubmitOrderItemAdapter.setOnEditClickListener(this);
        mSubmitOrderItemAdapter.setOnCheckBoxClickListener(this);

        // 创建footView
        View fixFootView = LayoutInflater.from(this).inflate(R.layout.item_wash_order_foot, null);
        // Padding values are in dp and converted to pixels: 54 on each side, 8 on top, 20 at the
        // bottom.
        fixFootView.setPadding(DisplayUtils.dp2px(54), DisplayUtils.dp2px(8), DisplayUtils.dp2px(54), DisplayUtils.dp2px(20));
        mRlFixAgagin = fixFootView.findViewById(R.id.rl_wash_order_foot);
        TextView tv_order_foot_agagin = fixFootView.findViewById(R.id.tv_order_foot_agagin);
        tv_order_foot_agagin.setText(getText(R.string.fix_order_again));
        mRvSubmitOrder.addFooterView(fixFootView);
        // The footer starts another order flow with the RESTORE order type. Setting ADD first
        // means the data that later arrives in a new intent is appended as a new row rather than
        // replacing one.
        mRlFixAgagin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.pushEvent(FixOrderActivity.this, StatisticsEventID.BDS0009);
                currentAddOrModifyState = AddOrModifyState.ADD.ordinal();
                Intent intent = new Intent(FixOrderActivity.this, WashTypeActivity.class);
                intent.putExtra("order_type", OrderType.RESTORE.value());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because getNewDataFromAddOrModify reads getIntent(). Without it the
        // old extras would be read again and the previous row would be added a second time.
        setIntent(intent);
        getNewDataFromAddOrModify();
    }

    @Override
    public void onEditClick(View view, SubmitFixOrderListBean bean, int position) {
        // Switches to MODIFY and remembers the position, so the data that comes back replaces this
        // row instead of being appended.
        currentAddOrModifyState = AddOrModifyState.MODIFY.ordinal();
        currrentEditPosition = position;
        ArrayList<CuringServicesBean> hotOrederDatas = bean.getHotOrederDatas();
        // Collects the row's service ids as strings for the selected_service_ids extra; e.g.
        // services 12 and 7 give ["12", "7"].
        ArrayList<String> cur_ids = new ArrayList<>();
        for (int i = 0; i < hotOrederDatas.size(); i++) {
            cur_ids.add(hotOrederDatas.get(i).getService_id() + "");
        }
        Intent intent = new Intent(FixOrderActivity.this, CraftworkActivity.class);
        intent.putExtra("brand_id", bean.getBrand_id());
        intent.putExtra("category_id", bean.getCategory_id());
        intent.putExtra("brand_name", bean.getBrand_name());
        intent.putExtra("category_name", bean.getCategory_name());
        intent.putExtra("selected_service_ids", cur_ids);
        startActivity(intent);
    }

    @Override
    public void onCheckBoxClick(View view, SubmitFixOrderListBean bean, int position) {
        // Flips the row's selection, then sets the all-selected box to match whether every row is
        // now selected.
        bean.setSelected(!bean.isSelected());
        if (isAllSelected()) {
            mCbSubitAll.setChecked(true);
        } else {
            mCbSubitAll.setChecked(false);
        }
        mSubmitOrderItemAdapter.notifyDataSetChanged();
        caculateTotalSelectPrice();
    }

    public boolean isAllSelected() {
        // Returns false at the first unselected row. An empty list returns true.
        boolean result = false;
        List<SubmitFixOrderListBean> submitFixOrderListBeans = mSubmitOrderItemAdapter.getSubmitFixOrderListBeans();
        for (int i = 0; i < submitFixOrderListBeans.size(); i++) {
            if (!submitFixOrderListBeans.get(i).isSelected()) {
                return result;
            }
        }
        result = true;
        return result;
    }

    @OnClick(R.id.cb_submit_order_all)
    public void onAllCheckBoxClick(View view) {
        List<SubmitFixOrderListBean> submitFixOrderListBeans = mSubmitOrderItemAdapter.getSubmitFixOrderListBeans();
        for (int i = 0; i < submitFixOrderListBeans.size(); i++)
            submitFixOrderListBeans.get(i).setSelected(mCbSubitAll.isChecked());
        mSubmitOrderItemAdapter.notifyDataSetChanged();
        caculateTotalSelectPrice();
    }

    private void getNewDataFromAddOrModify() {
        // The intent must carry the hotOrderSelectBeans list, because the loop below reads its
        // size directly. Missing ids default to -1.
        ArrayList<CuringServicesBean> hotOrderSelectBeans = (ArrayList<CuringServicesBean>) getIntent().getSerializableExtra("hotOrderSelectBeans");
        int category_id = getIntent().getIntExtra("category_id", -1);
        int brand_id = getIntent().getIntExtra("brand_id", -1);
        String category_name = getIntent().getStringExtra("category_name");
        String brand_name = getIntent().getStringExtra("brand_name");
        SubmitFixOrderListBean submitFixOrderListBean = new SubmitFixOrderListBean();
        // Countable services add price times count, and others add their price once. For example,
        // a countable service at 100 with count 3 and a plain one at 50 give 300 + 50 = 350. The
        // sum is stored on every pass, so with an empty list setServicesPrice is never called.
        int totalServicePrice = 0;
        for (int i = 0; i < hotOrderSelectBeans.size(); i++) {
            CuringServicesBean curingServicesBean = hotOrderSelectBeans.get(i);
            if (curingServicesBean.isCountable()) {
                totalServicePrice += hotOrderSelectBeans.get(i).getPrice() * curingServicesBean.getCount();
            } else {
                totalServicePrice += hotOrderSelectBeans.get(i).getPrice();
            }
            submitFixOrderListBean.setServicesPrice(totalServicePrice);
        }

        submitFixOrderListBean.setHotOrederDatas(hotOrderSelectBeans);
        submitFixOrderListBean.setCategory_id(category_id);
        submitFixOrderListBean.setBrand_id(brand_id);
        submitFixOrderListBean.setCategory_name(category_name);
        submitFixOrderListBean.setBrand_name(brand_name);
        // In ADD state the new row takes the all-selected box's state. In MODIFY state it keeps
        // the selection of the row it replaces, read before that row is overwritten.
        if (currentAddOrModifyState == AddOrModifyState.ADD.ordinal()) {
            submitFixOrderListBean.setSelected(mCbSubitAll.isChecked());
            mSubmitOrderItemAdapter.addFixOrderData(submitFixOrderListBean);
            // Scrolls to the end of the list so the appended row is in view.
            mRvSubmitOrder.scrollToPosition(mSubmitOrderItemAdapter.getItemCount());
        } else {
            submitFixOrderListBean.setSelected(mSubmitOrderItemAdapter.getSubmitFixOrderListBeans().
                    get(currrentEditPosition).isSelected());
            mSubmitOrderItemAdapter.updateFixOrderData(submitFixOrderListBean, currrentEditPosition);
        }
        // Refreshes the list and recomputes the total in either case.
        mSubmitOrderItemAdapter.notifyDataSetChanged();
        caculateTotalSelectPrice();
    }

    @OnClick(R.id.btn_submit_order_payment)
    public void onClick(View view) {
        // Only the payment button is bound to this handler, and the id check keeps any other view
        // from submitting.
        if (view.getId() == R.id.btn_submit_order_payment) {
            toOrderFixPay();
        }
    }

    private void toOrderFixPay() {
        // Each selected row becomes one RESTORE-type order entry with its brand, its category and
        // one item per service carrying the id, countable flag and count; prices are not sent. The
        // selected rows are also collected in deliverDataList for the confirmation screen.
        List<SubmitFixOrderListBean> submitFixOrderListBeans = mSubmitOrderItemAdapter.getSubmitFixOrderListBeans();
        List<SubmitOrderListBean> submitFixOrderDataList = new ArrayList<>();
        final ArrayList<SubmitFixOrderListBean> deliverDataList = new ArrayList<>();
        for (int i = 0; i < submitFixOrderListBeans.size(); i++) {
            SubmitFixOrderListBean submitFixOrderListBean = submitFixOrderListBeans.get(i);
            if (submitFixOrderListBean.isSelected()) {
                deliverDataList.add(submitFixOrderListBean);
                SubmitOrderListBean submitOrderListBean = new SubmitOrderListBean();
                submitOrderListBean.setOrder_type(OrderType.RESTORE.value());
                LuxuryObject luxuryObject = new LuxuryObject();
                luxuryObject.setBrand_id(submitFixOrderListBean.getBrand_id());
                luxuryObject.setCategroy_id(submitFixOrderListBean.getCategory_id());
                submitOrderListBean.setLuxury_object(luxuryObject);
                ArrayList<CuringServicesBean> hotOrderSelectBean = submitFixOrderListBean.getHotOrederDatas();
                List<OrderServiceItem> services = new ArrayList<OrderServiceItem>();
                for (int j = 0; j < hotOrderSelectBean.size(); j++) {
                    CuringServicesBean curingServices = hotOrderSelectBean.get(j);
                    OrderServiceItem orderServiceItem = new OrderServiceItem();
                    orderServiceItem.setCountable(curingServices.isCountable());
                    orderServiceItem.setCount(curingServices.getCount());
                    orderServiceItem.setService_id(curingServices.getService_id());
                    services.add(orderServiceItem);
                }
                submitOrderListBean.setServices(services);
                submitFixOrderDataList.add(submitOrderListBean);
            }
        }
        // The current last_prebill_id goes with the request. It is empty before the first success
        // or after the broadcast clears it.
        new APIJob<>(APIHelper.getSubmitWashOrderParams(submitFixOrderDataList, last_prebill_id)).whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                SubmitWashOrderRespBean responseBean = (SubmitWashOrderRespBean) o;

                // Saves the returned prebill id so a later submission from this screen sends it.
                last_prebill_id = responseBean.getPrebill_id();
                Intent intent = new Intent(FixOrderActivity.this, ConfirmOrderActivity.class);
                // The rows delivered are those captured when the request was built, so selection
                // changes made while the request runs are not included.
                setDeliverData(intent, responseBean, deliverDataList);
                startActivity(intent);
                // After a success the back prompt is skipped, and RefreshOrderState is posted on
                // the event bus for its subscribers.
                hasSubmit = true;
                EventBus.getDefault().post(new RefreshOrderState());
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object o) {
                // A failed request also sets hasSubmit, so back then leaves without the prompt.
                hasSubmit = true;
            }
        }).execute();
    }

    private void setDeliverData(Intent intent, SubmitWashOrderRespBean responseBean,
            ArrayList<SubmitFixOrderListBean> deliverSubmitFixOrderDataList) {
        // The confirmation screen receives the selected rows and the response. Here order_type
        // carries DataFrom.FIX's ordinal, not an OrderType value as in the footer's intent.
        intent.putExtra("deliverDataList", deliverSubmitFixOrderDataList);
        intent.putExtra("washOrderInfo", responseBean);
        intent.putExtra("order_type", DataFrom.FIX.ordinal());
    }

    /**
     * Sums getServicesPrice over the selected rows. For example, selected rows at 350 and 120 with
     * an unselected one at 80 show ¥ followed by the formatted 470. With nothing selected the
     * total is 0 and the payment button is disabled, so submitting through the button needs at
     * least one selected row.
     */
    public void caculateTotalSelectPrice() {
        totalPrice = 0;
        List<SubmitFixOrderListBean> submitFixOrderListBeans = mSubmitOrderItemAdapter.getSubmitFixOrderListBeans();
        boolean isAnySelect = false;
        for (int i = 0; i < submitFixOrderListBeans.size(); i++) {
            SubmitFixOrderListBean submitFixOrderListBean = submitFixOrderListBeans.get(i);
            if (submitFixOrderListBean.isSelected()) {
                isAnySelect = true;
                totalPrice = totalPrice + submitFixOrderListBean.getServicesPrice();
            }
        }
        mTvSubmitOrderPrice.setText("¥" + NumberFormatUtils.formatNumber(totalPrice));
        mBtnSubmitOrderPayment.setEnabled(isAnySelect);
    }

    @Override
    public void onBackPressed() {
        // No view is passed here, so the payment button serves as the popup's anchor.
        if (!hasSubmit) {
            showCancelWindowHint(mBtnSubmitOrderPayment);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void backClick(View view) {
        // Same rule as onBackPressed for the base class's back click, with the popup anchored at
        // the clicked view.
        if (!hasSubmit) {
            showCancelWindowHint(view);
        } else {
            super.backClick(view);
        }
    }

    @Override
    protected void imageRightClick(String photoNumber) {
        // The given photoNumber is ignored; the base class always receives the submit_order_page
        // string.
        super.imageRightClick(getResources().getString(R.string.submit_order_page));
    }

    public void showCancelWindowHint(View view) {
        // Builds a focusable popup anchored at view. Only the right button gets a handler here,
        // and it finishes the activity without submitting.
        new CommonWindow.WindowParams().
                title(getString(R.string.repair_order_give_up_hint)).
                context(this).
                focusable(true).
                outsideTouchable(true).
                parent(view).
                leftButton(getString(R.string.fix_order_give_up_no), R.color.bwg_333333).
                rightButton(getString(R.string.fix_order_give_up_yes), R.color.white).
                rightClick(new CommonWindow.BtnClickInterface() {
                    @Override
                    public void onclick(View view) {
                        finish();
                    }
                }).
                build().
                showPopupWindow();
    }

    private void registerLoginBroardCast() {
        // Registers with the app-local broadcast manager, so only broadcasts sent in this app
        // through LocalBroadcastManager with the prebill-update action reach the receiver.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter loginFilter = new IntentFilter();
        loginFilter.addAction("com.master.bao.update.last_prebill.action");
        mBillIdReceiver = new LastPrebillReceiver();
        mLocalBroadcastManager.registerReceiver(mBillIdReceiver, loginFilter);
    }

    class LastPrebillReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Dog.d("onReceive:  " + action);
            // Clearing the id makes the next submission go out without a prebill id.
            if (action.equals("com.master.bao.update.last_prebill.action")) {
                last_prebill_id = "";
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initData, so a broadcast after destruction no
        // longer reaches this activity.
        mLocalBroadcastManager.unregisterReceiver(mBillIdReceiver);
    }
}
