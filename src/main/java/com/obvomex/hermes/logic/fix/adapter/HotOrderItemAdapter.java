/*
 * Backs a RecyclerView of service rows, each either a countable row with add and reduce controls
 * or a toggle row with a checkbox, all drawn from one shared list of CuringServicesBean. Callers
 * fill the list with updateServiceBeanList, then push selection and workshop prices into the beans
 * with the update methods, each of which ends in a full refresh. Binding stores each row's
 * position in the tags of its clickable views, and the click handlers read it back. Add and
 * checkbox clicks first look through the hosting activity's chosen services for shared products of
 * another service type and show a confirmation popup before calling the listeners, while reduce
 * clicks go straight to the listener.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.CraftworkActivity;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.fix.model.ProductLite;
import com.obvomex.hermes.logic.repairplan.model.ServiceType;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.widget.CommonWindow;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  热门单
 */
public class HotOrderItemAdapter extends RecyclerView.Adapter<HotOrderItemAdapter.HotOrderItemViewHolder> {

    private static final String TAG = "HotOrderItemAdapter";

    private Context mContext;

    /**
     * Backing list for every row; its positions are the ones stored in view tags and passed to the
     * listeners. getServicesBeans returns this same list object, so outside changes show after the
     * next refresh.
     */
    private List<CuringServicesBean> mServicesBeans = new ArrayList<>();

    /**
     * Receives checkbox clicks and shop count taps; it must be set before the first such click
     * reaches the adapter.
     */
    private HotOrderItemCbListener mHotOrderItemCbListener;
    /**
     * Receives add and reduce requests together with the row's number view; it must be set before
     * the first add or reduce click.
     */
    private HotOrderItemAddOrReduceListener mItemAddOrReduceListener;
    /**
     * When true, rows hide the shop count and the price hint; it is replaced on each call of
     * updateServiceBeanList that gets a non-null list.
     */
    private boolean isIs_watch_category;

    /**
     * The context is also cast to CraftworkActivity when repeated choices are checked, so it has
     * to be that activity.
     */
    public HotOrderItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 更新已选中的单
     * @param serviceIds
     */
    public void updateSelectedList(ArrayList<String> serviceIds, ArrayList<String> craftWorkIds) {
        // A null id list leaves every bean and the view untouched, while a null craftWorkIds
        // counts as no workshop chosen for every row.
        if (serviceIds == null) {
            return;
        }
        // Any exception, such as a non-numeric workshop id reaching parseInt, is logged and skips
        // the refresh, leaving the beans changed up to the row that failed.
        try {
            // craftWorkIds is read by row position, so entry i belongs to row i and not to the
            // i-th selected id.
            for (int i = 0; i < mServicesBeans.size(); i++) {
                CuringServicesBean curingServicesBean = mServicesBeans.get(i);
                int service_id = curingServicesBean.getService_id();
                if (curingServicesBean.isCountable()) {
                    // Ids are matched as strings, so service id 12 matches the entry "12" but not
                    // "012".
                    if (serviceIds.contains(service_id + "")) {
                        // Selection sets the count to 1 whatever it was before; countable rows
                        // that are not listed drop back to 0 below.
                        curingServicesBean.setCount(1);
                        ArrayList<ServiceWorkshop> service_workshops = curingServicesBean.getService_workshops();
                        // With no workshop id for this row, prices are refreshed from the workshop
                        // whose id equals the bean's current default; if none matches, the prices
                        // stay as they were.
                        if (craftWorkIds == null || craftWorkIds.size() <= i || TextUtils.isEmpty(craftWorkIds.get(i))) {
                            if (service_workshops != null && service_workshops.size() > 0) {
                                int default_service_workshop_id = curingServicesBean.getDefault_service_workshop_id();
                                for (int k = 0; k < service_workshops.size(); k++) {
                                    if (service_workshops.get(k).getWorkshop_id() == default_service_workshop_id) {
                                        ServiceWorkshop serviceWorkshop = service_workshops.get(k);
                                        curingServicesBean.setPrice(serviceWorkshop.getPrice());
                                        curingServicesBean.setOrigin_price(serviceWorkshop.getOrigin_price());
                                        curingServicesBean.setHas_discount(serviceWorkshop.isHas_discount());
                                        curingServicesBean.setDefault_service_workshop_id(serviceWorkshop.getWorkshop_id());
                                    }
                                }
                            }
                        } else {
                            // Copies price, origin price, discount flag and id from the workshop
                            // this row's entry names; this loop applies every match, while the
                            // toggle branch below stops at the first.
                            for (ServiceWorkshop serviceWorkshop : service_workshops) {
                                if (serviceWorkshop.getWorkshop_id() == Integer.parseInt(craftWorkIds.get(i))) {
                                    curingServicesBean.setPrice(serviceWorkshop.getPrice());
                                    curingServicesBean.setOrigin_price(serviceWorkshop.getOrigin_price());
                                    curingServicesBean.setHas_discount(serviceWorkshop.isHas_discount());
                                    curingServicesBean.setDefault_service_workshop_id(serviceWorkshop.getWorkshop_id());
                                }
                            }
                        }
                    } else {
                        // Unlisted rows reset to zero or unselected, so the id list stands for the
                        // whole selection rather than a change to it.
                        curingServicesBean.setCount(0);
                    }
                } else {
                    // Toggle rows follow the same steps, with the selected flag in place of the
                    // count.
                    if (serviceIds.contains(service_id + "")) {
                        curingServicesBean.setSelected(true);
                        ArrayList<ServiceWorkshop> service_workshops = curingServicesBean.getService_workshops();
                        if (craftWorkIds == null || craftWorkIds.size() <= i || TextUtils.isEmpty(craftWorkIds.get(i))) {
                            if (service_workshops != null && service_workshops.size() > 0) {
                                int default_service_workshop_id = curingServicesBean.getDefault_service_workshop_id();
                                for (int k = 0; k < service_workshops.size(); k++) {
                                    if (service_workshops.get(k).getWorkshop_id() == default_service_workshop_id) {
                                        ServiceWorkshop serviceWorkshop = service_workshops.get(k);
                                        curingServicesBean.setPrice(serviceWorkshop.getPrice());
                                        curingServicesBean.setOrigin_price(serviceWorkshop.getOrigin_price());
                                        curingServicesBean.setHas_discount(serviceWorkshop.isHas_discount());
                                        curingServicesBean.setDefault_service_workshop_id(serviceWorkshop.getWorkshop_id());
                                        break;
                                    }
                                }
                            }
                        } else {
                            for (ServiceWorkshop serviceWorkshop : service_workshops) {
                                if (serviceWorkshop.getWorkshop_id() == Integer.parseInt(craftWorkIds.get(i))) {
                                    curingServicesBean.setPrice(serviceWorkshop.getPrice());
                                    curingServicesBean.setOrigin_price(serviceWorkshop.getOrigin_price());
                                    curingServicesBean.setHas_discount(serviceWorkshop.isHas_discount());
                                    curingServicesBean.setDefault_service_workshop_id(serviceWorkshop.getWorkshop_id());
                                    break;
                                }
                            }
                        }
                    } else {
                        curingServicesBean.setSelected(false);
                    }
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.d(TAG, "updateSelectedList: " + e.toString());
        }
    }

    /**
     * 已选中的单
     * @param ways
     */
    public void updateHasSelectedList(List<CuringServicesBean> ways) {
        // For each row, every entry in ways with the same service id copies its count or selected
        // flag over; if ways repeats an id the last entry wins, and rows absent from ways keep
        // their state. ways must not be null.
        for (int i = 0; i < mServicesBeans.size(); i++) {
            CuringServicesBean curingServicesBean = mServicesBeans.get(i);
            for (int j = 0; j < ways.size(); j++) {
                CuringServicesBean temp = ways.get(j);
                if (curingServicesBean.getService_id() == temp.getService_id()) {
                    if (curingServicesBean.isCountable()) {
                        curingServicesBean.setCount(temp.getCount());
                    } else {
                        curingServicesBean.setSelected(temp.isSelected());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Takes a map from service id to workshop id; for each row whose service id maps to a non-null
     * value, copies price, origin price, discount flag and id from the workshop with that id. Rows
     * with no matching workshop keep their prices, and one refresh runs at the end.
     */
    public void updateShopDefaultIds(HashMap<Integer, Integer> shopsIds) {
        for (int i = 0; i < mServicesBeans.size(); i++) {
            CuringServicesBean curingServicesBean = mServicesBeans.get(i);
            int service_id = curingServicesBean.getService_id();
            if (shopsIds.containsKey(service_id)) {
                Integer workId = shopsIds.get(service_id);
                if (workId != null) {
                    ArrayList<ServiceWorkshop> service_workshops = curingServicesBean.getService_workshops();
                    for (int k = 0; service_workshops != null && k < service_workshops.size(); k++) {
                        ServiceWorkshop serviceWorkshop = service_workshops.get(k);
                        if (serviceWorkshop.getWorkshop_id() == workId) {
                            curingServicesBean.setPrice(serviceWorkshop.getPrice());
                            curingServicesBean.setOrigin_price(serviceWorkshop.getOrigin_price());
                            curingServicesBean.setHas_discount(serviceWorkshop.isHas_discount());
                            curingServicesBean.setDefault_service_workshop_id(serviceWorkshop.getWorkshop_id());
                            break;
                        }
                    }
                }

            }
        }
        notifyDataSetChanged();
    }

    /**
     * 找到已选的服务里的id 最小的那个 --> 即排在上面的那个
     * @param serviceIds
     * @return
     */
    public int getMinSelectServicesId(ArrayList<String> serviceIds) {
        // The id list only decides the null case; the result comes from the beans' own state, so
        // call this after the selection has been pushed in. It returns the first position with a
        // non-zero count or a set flag, so rows [count 0, unselected, selected] give 2, and -1
        // when nothing is chosen.
        if (serviceIds == null) {
            return -1;
        }
        for (int i = 0; i < mServicesBeans.size(); i++) {
            CuringServicesBean curingServicesBean = mServicesBeans.get(i);
            if (curingServicesBean.isCountable()) {
                if (curingServicesBean.getCount() != 0) {
                    return i;
                }
            } else {
                if (curingServicesBean.isSelected()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public List<CuringServicesBean> getServicesBeans() {
        return mServicesBeans;
    }

    public void setHotOrderItemCbListener(HotOrderItemCbListener hotOrderItemCbListener) {
        this.mHotOrderItemCbListener = hotOrderItemCbListener;
    }

    public void setHotOrderItemAddOrReduceListener(HotOrderItemAddOrReduceListener itemAddOrReduceListener) {
        this.mItemAddOrReduceListener = itemAddOrReduceListener;
    }

    /**
     * With add true the items are appended after the current rows; otherwise they replace the
     * list. A null list leaves both the rows and the watch-category flag unchanged.
     */
    public void updateServiceBeanList(int currentPage, boolean add, List<CuringServicesBean> servicesBeans, boolean is_watch_category) {
        if (servicesBeans == null) {
            return;
        }
        if (add) {
            getServicesBeans().addAll(servicesBeans);
        } else {
            getServicesBeans().clear();
            getServicesBeans().addAll(servicesBeans);
        }
        this.isIs_watch_category = is_watch_category;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotOrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_order, viewGroup, false);

        return new HotOrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotOrderItemViewHolder hotOrderItemViewHolder, int position) {
        // Each branch below sets visibility in both directions because holders are reused and keep
        // whatever state the previous row left.
        CuringServicesBean curingServicesBean = getServicesBeans().get(position);

        hotOrderItemViewHolder.mHotItemName.setText(curingServicesBean.getTitle());

        if (!TextUtils.isEmpty(curingServicesBean.getTip())) {
            hotOrderItemViewHolder.mTvHotTipsHint.setVisibility(View.VISIBLE);
            hotOrderItemViewHolder.mTvHotTipsHint.setText(curingServicesBean.getTip());
        } else {
            hotOrderItemViewHolder.mTvHotTipsHint.setVisibility(View.GONE);
        }

        // The shown price is the bean's start price, formatted by NumberFormatUtils, after a
        // currency sign.
        hotOrderItemViewHolder.mHotItemPaymentPrice.setText("¥" + NumberFormatUtils.formatNumber(curingServicesBean.getStart_price()));

        hotOrderItemViewHolder.mHotItemUse.setText(curingServicesBean.getSummary());

        if (curingServicesBean.getService_tags() != null && curingServicesBean.getService_tags().size() > 0) {
            // A new tag adapter is built on each bind from the bean's own tag list.
            HotOrderServiceTagAdapter tagAdapter = new HotOrderServiceTagAdapter(curingServicesBean.getService_tags());
            hotOrderItemViewHolder.mTagFlowLayout.setAdapter(tagAdapter);
            hotOrderItemViewHolder.mTagFlowLayout.setVisibility(View.VISIBLE);
        } else {
            hotOrderItemViewHolder.mTagFlowLayout.setVisibility(View.GONE);
        }

        if (!isIs_watch_category) {
            // The shop count is made visible again first, since a previous row may have hidden it
            // for having no workshops.
            hotOrderItemViewHolder.mTvServiceShops.setVisibility(View.VISIBLE);
            hotOrderItemViewHolder.mTvPriceHint.setVisibility(View.VISIBLE);

            int sold_count = curingServicesBean.getSold_count();
            // The count text is only shown when the count is positive.
            if (sold_count > 0) {
                String hasOrderCount = String.format("30天内已服务%d单", sold_count);
                hotOrderItemViewHolder.mTvServiceCount.setText(hasOrderCount);
            } else {
                // Cleared rather than hidden, so a reused holder never shows another row's count.
                hotOrderItemViewHolder.mTvServiceCount.setText("");
            }

            List<ServiceWorkshop> service_workshops = curingServicesBean.getService_workshops();
            if (service_workshops != null && service_workshops.size() > 0) {
                // Only the workshop count sits inside a font color tag, and Html.fromHtml turns
                // that into styled text: 3 workshops give a colored 3 followed by the fixed
                // suffix.
                String serviceShops = String.format("<font color='#F19722'>%d</font>", service_workshops.size())
                        + "家示例认证店可选";
                hotOrderItemViewHolder.mTvServiceShops.setText(Html.fromHtml(serviceShops));
            } else {
                hotOrderItemViewHolder.mTvServiceShops.setVisibility(View.GONE);
            }
        } else {
            hotOrderItemViewHolder.mTvServiceShops.setVisibility(View.GONE);
            hotOrderItemViewHolder.mTvPriceHint.setVisibility(View.GONE);
        }

        boolean countable = curingServicesBean.isCountable();
        if (countable) {
            hotOrderItemViewHolder.mRlHotOrderAddOrReduce.setVisibility(View.VISIBLE);
            hotOrderItemViewHolder.mCbHotOrderItemSelect.setVisibility(View.GONE);

            Dog.d(TAG, "onBindViewHolder: " + countable + "  " + curingServicesBean.getCount());
            // A count of 0 hides the number and the reduce button with INVISIBLE, which keeps
            // their space so the add control does not shift.
            if (curingServicesBean.getCount() != 0) {
                hotOrderItemViewHolder.mEdtHotOrderNumber.setText(curingServicesBean.getCount() + "");
                hotOrderItemViewHolder.mEdtHotOrderNumber.setVisibility(View.VISIBLE);
                hotOrderItemViewHolder.mBtnHotOrderReduce.setVisibility(View.VISIBLE);
            } else {
                hotOrderItemViewHolder.mEdtHotOrderNumber.setVisibility(View.INVISIBLE);
                hotOrderItemViewHolder.mBtnHotOrderReduce.setVisibility(View.INVISIBLE);
            }

        } else {
            hotOrderItemViewHolder.mRlHotOrderAddOrReduce.setVisibility(View.GONE);
            hotOrderItemViewHolder.mCbHotOrderItemSelect.setVisibility(View.VISIBLE);
            // The checkbox state is taken from the bean on every bind, which lets a refresh undo a
            // click that was cancelled in the popup.
            hotOrderItemViewHolder.mCbHotOrderItemSelect.setChecked(curingServicesBean.isSelected());
        }

        // Positions are stored as boxed Integers and cast back by the click handlers and
        // dealWithRepeatChoose, so every clickable view has to be tagged again on each bind.
        hotOrderItemViewHolder.mCbHotOrderItemSelect.setTag(position);
        hotOrderItemViewHolder.mFlHotOrderReduce.setTag(position);
        hotOrderItemViewHolder.mFlHotOrderAdd.setTag(position);
        hotOrderItemViewHolder.mTvServiceShops.setTag(position);

        // The first row gets a 19 dp top margin and all others 0; both cases are set because the
        // params object stays with the reused view.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) hotOrderItemViewHolder.itemView.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = DisplayUtils.dp2px(19.0F);
        } else {
            layoutParams.topMargin = DisplayUtils.dp2px(0.0F);
        }
    }

    @Override
    public int getItemCount() {
        return mServicesBeans == null ? 0 : mServicesBeans.size();
    }

    /**
     * anchor is a row's checkbox or add area; numberView is that row's number view for add clicks
     * and null for the checkbox. With no conflicting titles the click is forwarded at once;
     * otherwise a popup asks first, and its left button forwards the click in the same way.
     */
    private void dealWithRepeatChoose(final View anchor, final TextView numberView) {
        String repeatTitles = checkoutSelectRepeat((int) anchor.getTag());
        if (TextUtils.isEmpty(repeatTitles)) {
            if (anchor.getId() == R.id.cb_hot_order_item_select) {
                int position = (int) anchor.getTag();

                CuringServicesBean curingServicesBean = getServicesBeans().get(position);
                mHotOrderItemCbListener.itemViewClick(anchor, curingServicesBean);
            } else {
                mItemAddOrReduceListener.onAddCount((int) anchor.getTag(), numberView);
            }
        } else {
            // Drops the separator appended after the last title, so titles A and B give "A、B、",
            // which becomes "A、B".
            repeatTitles = repeatTitles.substring(0, repeatTitles.length() - 1);

            Dog.d(TAG, "onclick - " + repeatTitles);

            // The popup title depends on the clicked row's service type: one text for a combo,
            // another for a single service, and empty for any other type.
            int service_type = getServicesBeans().get((int) anchor.getTag()).getService_type();
            String showTitle = "";
            if (service_type == ServiceType.COMBO.value()) {
                showTitle = "此套餐已包含您选购的单项服务";
            } else if (service_type == ServiceType.SINGLE.value()) {
                showTitle = "此服务已包含您选购的套餐中";
            }
            new CommonWindow.WindowParams().title(showTitle).context(mContext).parent(anchor).subTitle("请勿重复选购").
                    leftButtonText(mContext.getString(R.string.craft_work_choose_continue))
                    .rightButtonText(mContext.getString(R.string.craft_work_cancel_choose))
                    .leftClick(new CommonWindow.BtnClickInterface() {
                        @Override
                        public void onclick(View view) {
                            if (anchor.getId() == R.id.cb_hot_order_item_select) {
                                int position = (int) anchor.getTag();

                                CuringServicesBean curingServicesBean = getServicesBeans().get(position);
                                mHotOrderItemCbListener.itemViewClick(anchor, curingServicesBean);
                            } else {
                                mItemAddOrReduceListener.onAddCount((int) anchor.getTag(), numberView);
                            }
                        }
                    }).rightClick(new CommonWindow.BtnClickInterface() {
                @Override
                public void onclick(View view) {
                    // Cancelling a checkbox click rebinds every row, so the checkbox, which
                    // toggled itself on the click, returns to the bean's unchanged selected state;
                    // cancelling an add needs nothing because no count changed.
                    if (anchor.getId() == R.id.cb_hot_order_item_select) {
                        int position = (int) anchor.getTag();

                        //如果取消 则刷新一下  降checkbox不选中状态
                        notifyDataSetChanged();
                    }
                }
            })
                    .build()
                    .showPopupWindow();
        }
    }

    /**
     * Conflicts are looked for only when the click would select: a countable row at count 0 or an
     * unselected toggle row. The result is each conflicting service title followed by a separator,
     * or empty when there is no conflict.
     */
    private String checkoutSelectRepeat(int position) {
        StringBuffer strShow = new StringBuffer();
        CuringServicesBean curingServicesBean = getServicesBeans().get(position);
        if (curingServicesBean.isCountable()) {
            if (curingServicesBean.getCount() == 0) {
                List<ProductLite> products = curingServicesBean.getProducts();
                List<ProductLite> craftworkServicesBean = getSelectCraftWorkBean();
                // A product of a chosen service conflicts when this row also holds its product id
                // and the owning service's type differs from this row's type. For example,
                // clicking a combo holding product 7 while a single service with product 7 is
                // chosen appends that single service's title.
                for (int i = 0; craftworkServicesBean != null && i < craftworkServicesBean.size(); i++) {
                    int product_id = craftworkServicesBean.get(i).getProduct_id();
                    for (int j = 0; products != null && j < products.size(); j++) {
                        if (product_id == products.get(j).getProduct_id()) {
                            if (curingServicesBean.getService_type() != craftworkServicesBean.get(i).getServiceType()) {
                                strShow.append(craftworkServicesBean.get(i).getServiceTitle());
                                strShow.append("、");
                            }
                            // Stops at the first matching product in this row, so each chosen
                            // product adds its title at most once.
                            break;
                        }
                    }
                }
            }
        } else {
            if (!curingServicesBean.isSelected()) {
                getShowStr(strShow, curingServicesBean);
            }
        }
        return strShow.toString();
    }

    /**
     * Uses the same matching as the countable branch of checkoutSelectRepeat, appending into the
     * buffer the caller passes in.
     */
    public void getShowStr(StringBuffer strShow, CuringServicesBean curingServicesBean) {
        List<ProductLite> products = curingServicesBean.getProducts();
        List<ProductLite> craftworkServicesBean = getSelectCraftWorkBean();
        for (int i = 0; craftworkServicesBean != null && i < craftworkServicesBean.size(); i++) {
            int product_id = craftworkServicesBean.get(i).getProduct_id();
            for (int j = 0; products != null && j < products.size(); j++) {
                if (product_id == products.get(j).getProduct_id()) {
                    if (curingServicesBean.getService_type() != craftworkServicesBean.get(i).getServiceType()) {
                        strShow.append(craftworkServicesBean.get(i).getServiceTitle());
                        strShow.append("、");
                    }
                    break;
                }
            }
        }
    }

    /**
     * 已选服务包含的产品
     * @return
     */
    private List<ProductLite> getSelectCraftWorkBean() {
        // Reads every service shown by the hosting activity, not only this adapter's rows, so
        // conflicts across lists are found too.
        List<CuringServicesBean> allShowData = ((CraftworkActivity) mContext).getAllShowData();
        List<ProductLite> list = new ArrayList<>();
        // A service counts as chosen when it is countable with a count above 0, or a toggle with
        // its flag set; null product lists add nothing.
        for (int i = 0; i < allShowData.size(); ++i) {
            CuringServicesBean curingServicesBean = allShowData.get(i);
            if (curingServicesBean.isCountable()) {
                if (curingServicesBean.getCount() > 0) {
                    List<ProductLite> products = curingServicesBean.getProducts();
                    for (int k = 0; products != null && k < products.size(); k++) {
                        // Owner title and type are written onto the product objects themselves,
                        // which the conflict check then reads; the same objects are changed in
                        // place on each run.
                        products.get(k).setServiceTitle(curingServicesBean.getTitle());
                        products.get(k).setServiceType(curingServicesBean.getService_type());
                    }
                    if (products != null) {
                        list.addAll(products);
                    }
                }
            } else {
                if (curingServicesBean.isSelected()) {
                    List<ProductLite> products = curingServicesBean.getProducts();

                    for (int k = 0; products != null && k < products.size(); k++) {
                        products.get(k).setServiceTitle(curingServicesBean.getTitle());
                        products.get(k).setServiceType(curingServicesBean.getService_type());
                    }
                    if (products != null) {
                        list.addAll(products);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Listeners are attached once per holder and read the position from the clicked view's tag at
     * click time, so they stay correct after the holder is bound to another row.
     */
    public class HotOrderItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mHotItemName;
        private TextView mHotItemPaymentPrice;
        private TextView mHotItemTotalPrice;
        private TextView mHotItemUse;
        private Button mBtnHotOrderAdd;
        private Button mBtnHotOrderReduce;
        private TextView mEdtHotOrderNumber;
        private RelativeLayout mRlHotOrderAddOrReduce;
        private CheckBox mCbHotOrderItemSelect;
        private RelativeLayout mRlOriginPrice;
        private RelativeLayout mFlHotOrderAdd;
        private RelativeLayout mFlHotOrderReduce;
        private TagFlowLayout mTagFlowLayout;
        private TextView mTvServiceShops;
        private TextView mTvServiceCount;
        private TextView mTvHotTipsHint;
        private TextView mTvPriceHint;

        public HotOrderItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mHotItemName = itemView.findViewById(R.id.tv_hot_order_item_name);
            mHotItemPaymentPrice = itemView.findViewById(R.id.tv_hot_order_item_payment_price);
            mHotItemTotalPrice = itemView.findViewById(R.id.tv_hot_order_item_total_price);
            mHotItemUse = itemView.findViewById(R.id.tv_hot_item_order_use);
            mBtnHotOrderAdd = itemView.findViewById(R.id.btn_hot_order_item_add);
            mBtnHotOrderReduce = itemView.findViewById(R.id.btn_hot_order_item_reduce);
            mEdtHotOrderNumber = itemView.findViewById(R.id.btn_hot_order_item_number);
            mRlHotOrderAddOrReduce = itemView.findViewById(R.id.rl_hot_order_add_or_reduce);
            mCbHotOrderItemSelect = itemView.findViewById(R.id.cb_hot_order_item_select);
            mRlOriginPrice = itemView.findViewById(R.id.rl_hot_order_origin_price);
            mFlHotOrderAdd = itemView.findViewById(R.id.fl_hot_order_add);
            mFlHotOrderReduce = itemView.findViewById(R.id.fl_hot_order_reduce);
            mTagFlowLayout = itemView.findViewById(R.id.tag_hot_order);
            mTvServiceShops = itemView.findViewById(R.id.tv_hot_item_service_shop_count);
            mTvServiceCount = itemView.findViewById(R.id.tv_hot_item_has_bought_count);
            mTvHotTipsHint = itemView.findViewById(R.id.tv_hot_order_tips);
            mTvPriceHint = itemView.findViewById(R.id.tv_hot_order_item_price_hint);

            mTvServiceShops.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();

                    // Shop count taps go to the checkbox listener with the row's bean, without the
                    // repeated-choice check.
                    mHotOrderItemCbListener.itemViewClick(v, mServicesBeans.get(position));

                }
            });

            mCbHotOrderItemSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();

                    CuringServicesBean curingServicesBean = getServicesBeans().get(position);

                    // numberView is null here; dealWithRepeatChoose passes it on only along the
                    // add path.
                    dealWithRepeatChoose(v, null);
                }
            });

            mFlHotOrderAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dog.d(TAG, "onClick:   add");
                    int position = (int) v.getTag();

                    CuringServicesBean curingServicesBean = getServicesBeans().get(position);

                    // Passes this holder's number view so the listener can update the count shown.
                    dealWithRepeatChoose(v, mEdtHotOrderNumber);
                }
            });

            mFlHotOrderReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dog.d(TAG, "onClick:   reduce");
                    int position = (int) v.getTag();
                    // Reduce goes straight to the listener without the repeated-choice check.
                    mItemAddOrReduceListener.onReduceCount(position, mEdtHotOrderNumber);
                }
            });
        }
    }

    /**
     * Receives both checkbox selections and shop count taps, each with the clicked view and its
     * row bean, so the view's id tells the two apart.
     */
    public interface HotOrderItemCbListener {
        void itemViewClick(View view, CuringServicesBean curingServicesBean);
    }

    /**
     * Both calls receive the row position and that row's number view; the click handlers do not
     * change the count themselves.
     */
    public interface HotOrderItemAddOrReduceListener {
        void onAddCount(int position, TextView textView);
        void onReduceCount(int position, TextView textView);
    }
}
