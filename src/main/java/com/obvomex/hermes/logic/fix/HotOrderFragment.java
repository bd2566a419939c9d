/*
 * Shows a refreshable list of services for one brand, category and service group. The user picks
 * services either by count or by checkbox, plus a workshop for each, and the host is told to
 * recompute the price after every change. initData reads the arguments packed by getIntance and
 * starts the first load. getDataFromNet pushes the results into HotOrderItemAdapter together with
 * the remembered selections and workshop choices. Adapter callbacks and the detail sheet change
 * the beans in place and then call caculatePrice, sharing selectShopIdMap and the one-shot
 * hasSelectShop flag.
 */
package com.obvomex.hermes.logic.fix;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.Dog;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseFragment;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.fix.adapter.HotDetailAdapter;
import com.obvomex.hermes.logic.fix.adapter.HotOrderItemAdapter;
import com.obvomex.hermes.logic.fix.dialog.BottomSheetServiceDetailDialog;
import com.obvomex.hermes.logic.fix.dialog.SelectStoreDialog;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.fix.model.HotOrderRespBean;
import com.obvomex.hermes.logic.fix.model.ServiceGroupBean;
import com.obvomex.hermes.logic.repairplan.model.ServiceType;
import com.obvomex.hermes.logic.wash.model.ServiceDetail;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.utils.ServiceDetailUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class HotOrderFragment extends BaseFragment implements HotOrderItemAdapter.HotOrderItemAddOrReduceListener,
    HotOrderItemAdapter.HotOrderItemCbListener, OnRefreshListener, OnItemClickListener
{
    private static final String TAG = "HotOrderFragment";

    @BindView(R.id.refresh_layout_hot_order)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_hot_order)
    EmptyRecyclerView mRvHotOrder;
    @BindView(R.id.empty_view_hot_order)
    EmptyBgView mEmptyViewHotOrder;

    /**
     * Keys for the argument bundle written by getIntance and read back in initData.
     */
    public static final String BRAND_ID = "brand_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String BRAND_NAME = "brand_name";
    public static final String CATEGORY_NAME = "category_name";
    public static final String SERVICE_GROUP = "service_group";
    public static final String ORDER_ID = "order_id";
    public static final String SELECTED_SERVICE_IDS = "selected_service_ids";
    public static final String SELECTED_WORKSHOP_IDS = "selected_workshop_ids";
    public static final String IS_WATCH_CATEGORY = "is_watch_category";

    public static final String SQUARE_IMAGE = "square_image";
    public static final String UPLOAD_IMAGE = "upload_image";
    public static final String ORDER_TYPE = "order_type";
    public static final String PRIMARY_CATEGORY_ID = "primary_category_id";

    /**
     * Host callbacks, taken from the attached context in onAttach.
     */
    private PriceListener mCaculatePriceListener;
    private int mBrand_id;
    private int mCategory_id;
    private String mBrand_name;
    private String mCategory_name;
    private int mService_group;
    private boolean mIsWatch;
    private PopupWindow mPopupWindow;
    private TextView mSelectCount;
    /**
     * Service id to chosen workshop id. It is seeded from the argument lists in initData and
     * updated on each confirmed workshop. It is handed to the adapter after each load and to the
     * detail sheet as the preselected shop.
     */
    private HashMap<Integer, Integer> selectShopIdMap = new HashMap<>();
    /**
     * Parallel string lists: entry i of mSelectedServiceIds pairs with entry i of
     * mSelectedShopIds.
     */
    private ArrayList<String> mSelectedServiceIds;
    private ArrayList<String> mSelectedShopIds;

    // 是否选择了门店
    private boolean hasSelectShop = false;

    private AppCompatActivity mActivity;
    private HotOrderItemAdapter mHotOrderItemAdapter;
    private String mOrder_id;

    /**
     * Snapshot of the rows selected when a pull-to-refresh starts, filled in onRefresh and
     * reapplied to the adapter after each load.
     */
    List<CuringServicesBean> hasSelectedList = new ArrayList<>();

    private HotDetailAdapter mHotDetailAdapter;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_hot_order;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host is an AppCompatActivity that also
        // implements PriceListener.
        mActivity = (AppCompatActivity)context;
        mCaculatePriceListener = ((PriceListener)context);
    }

    /**
     * Packs all arguments into the bundle. The two id lists are stored as Serializable and must
     * stay index-aligned for initData to pair them.
     */
    public static HotOrderFragment getIntance(int brandId, int categoryId, String brand_name, String category_name,
        int serviceGroup, ArrayList<String> selectedServiceIds, ArrayList<String> serviceWorkshopIds, String orderId,
        boolean isWatch)
    {
        HotOrderFragment instance = new HotOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BRAND_ID, brandId);
        bundle.putInt(CATEGORY_ID, categoryId);
        bundle.putString(BRAND_NAME, brand_name);
        bundle.putString(CATEGORY_NAME, category_name);
        bundle.putInt(SERVICE_GROUP, serviceGroup);
        bundle.putString(ORDER_ID, orderId);
        bundle.putSerializable(SELECTED_SERVICE_IDS, selectedServiceIds);
        bundle.putSerializable(SELECTED_WORKSHOP_IDS, serviceWorkshopIds);
        bundle.putBoolean(IS_WATCH_CATEGORY, isWatch);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initData()
    {
        // A missing int argument reads as -1.
        mBrand_id = getArguments().getInt(BRAND_ID, -1);
        mCategory_id = getArguments().getInt(CATEGORY_ID, -1);
        mBrand_name = getArguments().getString(BRAND_NAME);
        mCategory_name = getArguments().getString(CATEGORY_NAME);
        mService_group = getArguments().getInt(SERVICE_GROUP, -1);
        mOrder_id = getArguments().getString(ORDER_ID);
        mIsWatch = getArguments().getBoolean(IS_WATCH_CATEGORY);

        mSelectedServiceIds = (ArrayList<String>)getArguments().getSerializable(SELECTED_SERVICE_IDS);
        mSelectedShopIds = (ArrayList<String>)getArguments().getSerializable(SELECTED_WORKSHOP_IDS);
        // Pairs ids only when both lists exist and have equal length. For example, ["12","34"] and
        // ["5","7"] give {12→5, 34→7}; lists of sizes 2 and 1 leave the map empty.
        if (mSelectedServiceIds != null && mSelectedShopIds != null
            && mSelectedServiceIds.size() == mSelectedShopIds.size())
        {
            for (int i = 0; i < mSelectedServiceIds.size(); i++)
            {
                // Integer.parseInt throws NumberFormatException for an id that is not a decimal
                // integer.
                selectShopIdMap.put(Integer.parseInt(mSelectedServiceIds.get(i)),
                    Integer.parseInt(mSelectedShopIds.get(i)));
            }
        }

        // Groups other than combos and singles keep the empty view's own image and text.
        if (mService_group == ServiceGroupBean.COMBOS.value())
        {
            mEmptyViewHotOrder.setImageAndText(R.drawable.ic_empty_craftwork, R.string.craftwork_no_combo);
        }
        else if (mService_group == ServiceGroupBean.SINGLES.value())
        {
            mEmptyViewHotOrder.setImageAndText(R.drawable.ic_empty_craftwork, R.string.craftwork_no_single);
        }

        mRvHotOrder.setEmptyView(mEmptyViewHotOrder);

        // The first load passes restoreSelection true, so the selections passed in as arguments
        // are applied to the fresh list.
        getDataFromNet(false, mRefreshLayout, true);
    }

    /**
     * Fetches services for the current brand, category, group and order. isLoadMore picks which
     * refresh indicator to stop. restoreSelection reapplies the argument selections, which only
     * the first load wants.
     */
    public void getDataFromNet(final boolean isLoadMore, final RefreshLayout refreshLayout, final boolean restoreSelection)
    {
        APIJob<HotOrderRespBean> job = new APIJob<>(
            APIHelper.getHotOrderParams(mBrand_id, mCategory_id, mService_group, mOrder_id));
        job.whenCompleted(new Action1<HotOrderRespBean>()
        {
            @Override
            public void call(HotOrderRespBean hotOrderRespBean)
            {
                final List<CuringServicesBean> services = hotOrderRespBean.getServices();
                // The new list goes into the adapter first, so the selection, snapshot and
                // workshop updates below land on the fresh beans.
                mHotOrderItemAdapter.updateServiceBeanList(mService_group, false, services,
                    mIsWatch);
                updateFinishRefreshState(isLoadMore, refreshLayout);

                //重新选择后, 需要再次选中本来就选好了的
                if (restoreSelection)
                {
                    mHotOrderItemAdapter.updateSelectedList(mSelectedServiceIds, mSelectedShopIds);
                }
                // Runs on every successful load; the snapshot stays empty unless onRefresh filled
                // it.
                mHotOrderItemAdapter.updateHasSelectedList(hasSelectedList);
                mHotOrderItemAdapter.updateShopDefaultIds(selectShopIdMap);
                // A result of -1 means nothing is selected; any other value is used as the
                // position to scroll to.
                final int minSelectServicesId =
                    mHotOrderItemAdapter.getMinSelectServicesId(mSelectedServiceIds); // 滚动界面到选中的套餐项

                if (minSelectServicesId != -1)
                {
                    mRvHotOrder.scrollToPosition(minSelectServicesId);
                }

                mCaculatePriceListener.caculatePrice();
                mBasePageManager.showContent();
                if (mService_group == ServiceGroupBean.COMBOS.value())
                {
                    // A combos tab with a null or empty list asks the host to switch to single
                    // services.
                    if (services == null || services.size() == 0)
                    {
                        mCaculatePriceListener.jumptoSingleCraft();
                    }
                }

                mCaculatePriceListener.indictorCount(hotOrderRespBean.getCount(), mService_group);
                try {
                    // Posting defers the guide until the list has been laid out, so
                    // findViewByPosition(0) can find the first row. The guide shows only for a
                    // non-empty combos list when the scroll position is -1 or 0.
                    mRvHotOrder.post(new Runnable() {
                        @Override
                        public void run() {
                            if(services != null && services.size() > 0 && minSelectServicesId <= 0 && mService_group == ServiceGroupBean.COMBOS.value()){
                                try {
                                    showGuide(mRvHotOrder.getLayoutManager().findViewByPosition(0));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }).whenError(new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                // On failure the indicator is still stopped and the error page is shown; the
                // adapter keeps whatever rows it already had.
                updateFinishRefreshState(isLoadMore, refreshLayout);
                mBasePageManager.showError();
            }
        })
            .execute();
    }

    private void showGuide(View view){
        // Returns early once the preference "boot_mask_hot_order" is true.
        if(PrefHelper.getBoolean("boot_mask_hot_order", false)){
            return;
        }

        NewbieGuide.with(this).
                setLabel("boot_mask_hot_order").
                addGuidePage(GuidePage.newInstance().addHighLight(view,new RelativeGuide(R.layout.layout_tip_hot_service_detail, Gravity.BOTTOM, 50))).
                show();
    }

    private void updateFinishRefreshState(boolean isLoadMore, RefreshLayout refreshLayout)
    {
        // Stops the indicator that matches the gesture which started the load.
        if (isLoadMore)
        {
            refreshLayout.finishLoadMore();
        }
        else
        {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void initView()
    {
        initLoadView(mRefreshLayout);
        mRvHotOrder.setLayoutManager(new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false));
        mHotOrderItemAdapter = new HotOrderItemAdapter(mActivity);
        mHotOrderItemAdapter.setHotOrderItemAddOrReduceListener(this);
        mHotOrderItemAdapter.setHotOrderItemCbListener(this);
        mRvHotOrder.setOnItemClickListener(this);
        mRvHotOrder.setAdapter(mHotOrderItemAdapter);
        // Load-more is disabled, and every call to getDataFromNet in this class passes isLoadMore
        // as false.
        mRefreshLayout.setEnableLoadMore(false).setOnRefreshListener(this);
    }

    /**
     * Returns the adapter's beans for the host to read, for example when it computes the total
     * price.
     */
    public List<CuringServicesBean> getFragmentListData()
    {
        return mHotOrderItemAdapter.getServicesBeans();
    }

    public void notifyHotDataChanged()
    {
        mHotOrderItemAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one unit to a countable row. The first add on a row while no workshop was chosen from
     * the detail sheet goes through selectShopDialog instead, which then adds the unit itself. A
     * count of 2 becomes 3, with the new value written to both the bean and the TextView.
     */
    @Override
    public void onAddCount(int position, TextView text)
    {
        CuringServicesBean curingServicesBean = mHotOrderItemAdapter.getServicesBeans().get(position);
        int curNumber = curingServicesBean.getCount();
        Dog.d(TAG, "onAddCount: " + position + " position" + curNumber);
        //如果还没有选择门店 则先弹出对话框
        if (curNumber == 0 && !hasSelectShop)
        {
            selectShopDialog(curingServicesBean, text);
        }
        else
        {
            CuringServicesBean curingItem = mHotOrderItemAdapter.getServicesBeans().get(position);
            curNumber++;
            curingItem.setCount(curNumber);
            mHotOrderItemAdapter.notifyDataSetChanged();
            text.setText(String.valueOf(curNumber));
            mCaculatePriceListener.caculatePrice();
        }
        // Always cleared, so a workshop chosen in the detail sheet skips the dialog for one click
        // only.
        hasSelectShop = false;
    }

    /**
     * Removes one unit, e.g. 3 becomes 2. The stored count is clamped so it never goes below 0.
     */
    @Override
    public void onReduceCount(int position, TextView text)
    {
        Dog.d(TAG, "onReduceCount: " + position);
        int curNumber = mHotOrderItemAdapter.getServicesBeans().get(position).getCount();
        CuringServicesBean curingItem = mHotOrderItemAdapter.getServicesBeans().get(position);
        curingItem.setCount(--curNumber < 0 ? 0 : curNumber);
        mHotOrderItemAdapter.notifyDataSetChanged();
        text.setText(String.valueOf(curNumber));
        mCaculatePriceListener.caculatePrice();
    }

    /**
     * Handles only clicks on the row checkbox. Selecting an unselected row with no workshop chosen
     * opens the workshop dialog, which toggles the row itself; any other click toggles it here.
     */
    @Override
    public void itemViewClick(View v, CuringServicesBean bean)
    {
        if (v.getId() == R.id.cb_hot_order_item_select)
        {
            if (!bean.isSelected() && !hasSelectShop)
            {
                selectShopDialog(bean, null);
            }
            else
            {
                // Coming from the detail sheet with the row already selected keeps it selected,
                // instead of toggling it off.
                if (hasSelectShop && bean.isSelected()){
                    bean.setSelected(true);
                }else{
                    bean.setSelected(!bean.isSelected());
                }
                mHotOrderItemAdapter.notifyDataSetChanged();
                mCaculatePriceListener.caculatePrice();
            }

            // Refreshes the list and clears the one-shot flag even when only the dialog was
            // opened.
            mHotOrderItemAdapter.notifyDataSetChanged();
            hasSelectShop = false;
        }
    }

    /**
     * 选择门店dialog
     *
     * @param bean 数据bean
     * @param text 计数TextView(可为null)
     */
    private void selectShopDialog(final CuringServicesBean bean, final TextView text)
    {
        // With more than one workshop, asks the user to pick one; with one or none, the row is
        // updated at once with its current price.
        List<ServiceWorkshop> serviceWorkshops = bean.getService_workshops();
        // 门店多于一个 弹出选择门店dialog
        if (serviceWorkshops != null && serviceWorkshops.size() > 1)
        {
            final SelectStoreDialog dialog = new SelectStoreDialog();
            Bundle bundle = new Bundle();
            // Preselects the workshop remembered for this service, falling back to the bean's
            // default workshop.
            if (selectShopIdMap.containsKey(bean.getService_id()))
            {
                bundle.putInt(SelectStoreDialog.SELECT_ID, selectShopIdMap.get(bean.getService_id()));
            }
            else
            {
                bundle.putInt(SelectStoreDialog.SELECT_ID, bean.getDefault_service_workshop_id());
            }
            bundle.putSerializable(SelectStoreDialog.STORE_LIST, bean.getService_workshops());

            dialog.setArguments(bundle);
            dialog.show(getFragmentManager(), "hotfragment");
            dialog.setOnCallBack(new SelectStoreDialog.OnCallBack()
            {
                @Override
                public void onConfirm(ServiceWorkshop workshop)
                {
                    // Sends the store-selection statistics event only when the chosen workshop
                    // differs from the default.
                    if (bean != null && workshop.getWorkshop_id() != bean.getDefault_service_workshop_id())
                    {
                        StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0155); //门店选择事件打点
                    }
                    setSelectData(bean, text, workshop);
                    // Remembered per service, so the next dialog or detail sheet for this service
                    // preselects the same workshop.
                    selectShopIdMap.put(bean.getService_id(), workshop.getWorkshop_id());
                    // Drops the callback after the first confirm so the dialog no longer holds the
                    // bean and TextView.
                    dialog.setOnCallBack(null);
                }
            });
        }
        else
        {
            // Passing a null workshop leaves the bean's price and workshop unchanged.
            setSelectData(bean, text, null);
        }
    }

    /**
     * 设置bean数据
     *
     * @param bean     数据bean
     * @param text     计数TextView(可为null)
     * @param workshop 工坊
     */
    private void setSelectData(final CuringServicesBean bean, TextView text, ServiceWorkshop workshop)
    {
        //数量可变的选项
        if (bean.isCountable())
        {
            // A countable bean goes up by one (0 becomes 1) and the new count is written to the
            // given TextView; other beans flip their selected state.
            int count = bean.getCount();
            bean.setCount(++count);
            text.setText(String.valueOf(count));
        }
        else
        {
            bean.setSelected(!bean.isSelected());
        }

        // The chosen workshop's price, original price and discount flag overwrite the bean's, so
        // caculatePrice uses that workshop's numbers.
        if (workshop != null)
        {
            bean.setDefault_service_workshop_id(workshop.getWorkshop_id());
            bean.setPrice(workshop.getPrice());
            bean.setOrigin_price(workshop.getOrigin_price());
            bean.setHas_discount(workshop.isHas_discount());
        }

        mHotOrderItemAdapter.notifyDataSetChanged();
        mCaculatePriceListener.caculatePrice();
    }

    //----------------------刷新回调,记录已选列表-----------------------//
    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        // Before reloading, records each row in use: countable rows with a non-zero count and
        // other rows that are checked.
        hasSelectedList.clear();
        for (int i = 0; i < mHotOrderItemAdapter.getItemCount(); i++)
        {
            CuringServicesBean curingServicesBean = mHotOrderItemAdapter.getServicesBeans().get(i);
            //数量可变的选项按数量判断
            if (curingServicesBean.isCountable())
            {
                if (curingServicesBean.getCount() != 0)
                {
                    hasSelectedList.add(curingServicesBean);
                }
            }
            else
            {
                if (curingServicesBean.isSelected())
                {
                    hasSelectedList.add(curingServicesBean);
                }
            }
        }
        // Reloads without restoreSelection. The snapshot just taken, not the argument ids, decides
        // which rows are reselected.
        getDataFromNet(false, refreshLayout, false);
    }

    //服务详情
    @Override
    public void onItemClick(View itemView, int position)
    {
        // Tapping a row opens its detail sheet.
        final CuringServicesBean bean = mHotOrderItemAdapter.getServicesBeans().get(position);
        showServiceDetailWindow(itemView, bean, bean.getService_id(), position);
    }

    private void showServiceDetailWindow(final View currentItemView, final CuringServicesBean bean, final int serviceId, final int position)
    {
        // 0 is passed when no workshop has been chosen for this service yet.
        int shopId = 0;
        if (selectShopIdMap.containsKey(serviceId))
        {
            shopId = selectShopIdMap.get(serviceId);
        }
        ServiceDetailUtils.getInstance()
            .showServiceDetailDialog(mActivity, serviceId, shopId, true, true, 0, new BottomSheetServiceDetailDialog.CallBack()
            {
                @Override
                public void onCallBack(ServiceDetail detail)
                {
                    if (detail != null)
                    {
                        boolean isCountable = bean.isCountable();
                        // The flag is set before the simulated click so that onAddCount or
                        // itemViewClick, when handling it, skips the workshop dialog. Countable
                        // rows click their add button and others click their checkbox.
                        hasSelectShop = true;
                        if (isCountable)
                        {
                            ((RelativeLayout)currentItemView.findViewById(R.id.fl_hot_order_add)).performClick();
                        }
                        else
                        {
                            ((CheckBox)currentItemView.findViewById(R.id.cb_hot_order_item_select)).performClick();
                        }

                        // Reports whether a combo or a single service was chosen from the sheet;
                        // other service types send no event.
                        if(detail.getService_type() == ServiceType.COMBO.value()){
                            StatisticsUtil.pushEvent(getActivity(), StatisticsEventID.BDS0031);//浮层点击套餐
                        }else if(detail.getService_type() == ServiceType.SINGLE.value()){
                            StatisticsUtil.pushEvent(getActivity(), StatisticsEventID.BDS0032);//浮层点击单项
                        }

                    }
                }

                @Override
                public void onSelectCallBack(ServiceWorkshop workshop)
                {
                    // Switching workshop in the sheet records it and copies its prices into the
                    // bean, like a confirmed dialog choice, but does not select the row.
                    selectShopIdMap.put(bean.getService_id(), workshop.getWorkshop_id());

                    bean.setDefault_service_workshop_id(workshop.getWorkshop_id());
                    bean.setPrice(workshop.getPrice());
                    bean.setOrigin_price(workshop.getOrigin_price());
                    bean.setHas_discount(workshop.isHas_discount());

                    // Only this row is redrawn, then the total is recomputed.
                    mHotOrderItemAdapter.notifyItemChanged(position);
                    mCaculatePriceListener.caculatePrice();
                }
            }, 1.0f);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The adapter is only created in initView, so it may be null here.
        if (mHotOrderItemAdapter != null)
        {
            mHotOrderItemAdapter.setHotOrderItemAddOrReduceListener(null);
            mHotOrderItemAdapter.setHotOrderItemCbListener(null);
        }
        // The snapshot list is released here; onRefresh and getDataFromNet use it.
        hasSelectedList = null;
    }

    /**
     * Implemented by the host activity. caculatePrice runs after every selection change,
     * indictorCount receives the server count per group, and jumptoSingleCraft is called when the
     * combos list is empty.
     */
    interface PriceListener
    {
        void caculatePrice();

        void indictorCount(int count, int serviceGroup);

        void jumptoSingleCraft();
    }
}
