/*
 * Shows a list of repair-plan services as RecyclerView rows and reports the user's choices
 * outward. onBindViewHolder fills each row from its service bean: for a master it shows a checkbox
 * whose state comes from the shared selection map, otherwise a status label. Rows that are in the
 * first order, or shown to a master, open a service detail dialog on click and post a
 * RepairPlanEvent when the checkbox changes. A store picked in that dialog is written into the
 * caller's serviceId-to-workshop map and the bean's prices. The adapter then redraws and posts
 * UpDataStorePrice. Both maps are held by reference from the constructor.
 */
package com.obvomex.hermes.widget.popupwindow.symptomanalysis;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.eventbus.RepairPlanEvent;
import com.obvomex.hermes.logic.fix.dialog.BottomSheetServiceDetailDialog;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.logic.repairplan.model.UpDataStorePrice;
import com.obvomex.hermes.logic.wash.model.ServiceDetail;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.ServiceDetailUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.List;
import java.util.Map;

public class SymptomAnalysisServicesAdapter extends RecyclerView.Adapter<SymptomAnalysisServicesAdapter.ViewHolder> {
    /**
     * When false, master checkboxes are disabled and the detail dialog opens with selection off,
     * since it receives isMaster && isCanConfirmSolution.
     */
    private boolean isCanConfirmSolution;
    /**
     * Chooses between the checkbox layout and the status-label layout, and forces every row into
     * the clickable branch.
     */
    private boolean isMaster;
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean>
            mData;
    private Context mContext;
    /**
     * Keyed by solution_item_service_id. This adapter only checks whether a key is present to set
     * the checkbox and never writes to the map.
     */
    private Map<Integer, OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean>
            mSelectService;
    /**
     * 维修方案服务项门店id
     * serviceId --> workShopId
     **/
    private Map<Integer, Integer> mServiceStoreID;

    public SymptomAnalysisServicesAdapter(Context context,
                                          List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean
                                                  .SolutionPartItemsBean.ServicesBean> data,
                                          boolean isMaster, boolean isCanConfirmSolution,
                                          Map<Integer, OrderSolutionResponseBean.SolutionBean.SolutionPartsBean
                                                  .SolutionPartItemsBean.ServicesBean> selectService,
                                          Map<Integer, Integer> serviceStoreID) {
        mContext = context;
        mData = data;
        this.isMaster = isMaster;
        this.isCanConfirmSolution = isCanConfirmSolution;
        this.mSelectService = selectService;
        this.mServiceStoreID = serviceStoreID;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so layout params resolve, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_symptom_analysis_services, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null list or an out-of-range position leaves the recycled row untouched. A null bean
        // or service also returns before any view is changed.
        if (null != mData && mData.size() > position) {
            OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean bean = mData.get(position);
            if (null == bean || null == bean.getService())
                return;

            CuringServicesBean service = bean.getService();

            int temPrice = service.getPrice();
            // The int price is formatted after the currency sign. The view is hidden below, so it
            // carries only text and color.
            holder.mTextServicePrice.setText("¥" + NumberFormatUtils.formatNumber(temPrice));

            // Grey for services not yet bought, dark for bought ones.
            int temColor = R.color.color_bebebe;
            if (bean.isBought()) {
                temColor = R.color.color_333333;
            }
            holder.mTextServicePrice.setTextColor(ContextCompat.getColor(mContext, temColor));
            holder.mTextServicePrice.setVisibility(View.GONE);

            if (isMaster) {
                holder.mTextServiceStatus.setVisibility(View.GONE);
                holder.mCheckSelect.setVisibility(View.VISIBLE);

                // The disabled-looking drawable is used only when confirming is not allowed and
                // the service is already bought. For example, isCanConfirmSolution false and
                // isBought true gives the unenable drawable.
                Drawable checkDrawable = ContextCompat.getDrawable(mContext, !isCanConfirmSolution && bean.isBought() ?
                        R.drawable.bg_wash_order_item_checkbox_unenable
                        : R.drawable.bg_wash_order_item_checkbox);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set here
                // to its minimum size.
                checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());
                holder.mCheckSelect.setCompoundDrawables(checkDrawable, null, null, null);
                holder.mCheckSelect.setEnabled(isCanConfirmSolution);
                // The old listener is removed before setChecked. Otherwise restoring a recycled
                // row's state would post a RepairPlanEvent for the previous bean.
                holder.mCheckSelect.setOnCheckedChangeListener(null);
                holder.mCheckSelect.setChecked(mSelectService.containsKey(bean.getSolution_item_service_id()));
            } else {
                holder.mTextServiceStatus.setVisibility(View.VISIBLE);
                holder.mCheckSelect.setVisibility(View.GONE);
                holder.mCheckSelect.setEnabled(false);
            }

            // Non-master rows outside the first order become a fixed-name price-difference row
            // with no click.
            if (bean.isIn_first_order() || isMaster) {
                String itemName = "";
                if (!TextUtils.isEmpty(service.getTitle())) {
                    itemName = service.getTitle();
                }
                // A quantity suffix is added only for counts above one. For example, title A with
                // count 3 becomes "A * 3".
                if (bean.getCount() > 1) {
                    itemName += " * " + bean.getCount();
                }
                // The original total is the unit origin price times the count, e.g. 50 * 2 = 100.
                // It is struck through only when it exceeds the bean's fee, such as a fee of 80.
                double originPrice = service.getOrigin_price() * bean.getCount();
                if (originPrice > bean.getFee()) {
                    holder.mTextServiceOriginPrice.setVisibility(View.VISIBLE);
                    holder.mTextServiceOriginPrice.setText("¥" + NumberFormatUtils.formatNumber(originPrice));
                    holder.mTextServiceOriginPrice.getPaint().setAntiAlias(true);// 抗锯齿
                    // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags, including
                    // anti-alias.
                    holder.mTextServiceOriginPrice.getPaint().setFlags(holder.mTextServiceOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.mTextServiceOriginPrice.setVisibility(View.GONE);
                }
                holder.mTextServiceOriginPrice.setVisibility(View.GONE);
                holder.mTextServiceName.setText(itemName);
                holder.mTextServiceName.setTextColor(ContextCompat.getColor(mContext, R.color.color_f19722));
                holder.mTextServiceStatus.setText("（已购）");

                holder.mServiceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bean is re-read from mData at click time using the position captured
                        // at bind time. A null bean or service shows a toast instead of opening
                        // the dialog.
                        OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean bean = mData.get(position);
                        if (null == bean || null == bean.getService()) {
                            MyToast.makeText(mContext, "数据错误").show();
                            return;
                        }
                        StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0174);
                        showServiceDetailPopupWindow(bean);
                    }
                });

                //服务项
                holder.mCheckSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (null != mData && mData.size() > position) {
                            OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean bean = mData.get(position);
                            // Each change posts the new checked state with its bean. The adapter
                            // does not change mSelectService itself; it only re-reads it on the
                            // next bind.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new RepairPlanEvent(isChecked, bean));
                        }
                    }
                });
            } else {
                // Clearing the click listener stops a recycled row from keeping the detail action
                // of a previous row.
                holder.mServiceLayout.setOnClickListener(null);
                holder.mTextServiceName.setText("补差价");
                holder.mTextServiceName.setTextColor(ContextCompat.getColor(mContext, R.color.bwg_333333));
                holder.mTextServiceStatus.setText("（必选）");
            }

        }
    }

    /**
     * Uses the workshop stored for this service id in mServiceStoreID when there is one, and
     * otherwise the bean's own service_workshop_id. For example, bean workshop 7 with a map entry
     * of 12 opens workshop 12. mContext must be an AppCompatActivity because of the cast.
     */
    private void showServiceDetailPopupWindow(OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean bean) {
        if (null == bean || null == bean.getService())
            return;

        int storeId = bean.getService_workshop_id();
        if (mServiceStoreID.containsKey(bean.getService().getService_id())) {
            storeId = mServiceStoreID.get(bean.getService().getService_id());
        }
        ServiceDetailUtils.getInstance()
                .showServiceDetailDialog((AppCompatActivity) mContext, bean.getService().getService_id(), storeId, false
                        , isMaster && isCanConfirmSolution, bean.getDifferent_price(), new BottomSheetServiceDetailDialog.CallBack() {
                            @Override
                            public void onSelectCallBack(ServiceWorkshop serviceWorkshop) {
                                // A store pick is recorded in the shared map, so later dialogs for
                                // this service open that workshop. The unit and origin prices are
                                // then copied from the workshop, and the fee is recomputed as
                                // price times count (e.g. 60 * 2 = 120). Finally all rows are
                                // redrawn and UpDataStorePrice is posted.
                                if (null != serviceWorkshop) {
                                    mServiceStoreID.put(bean.getService().getService_id(), serviceWorkshop.getWorkshop_id());

                                    if (null != bean && null != bean.getService()) {
                                        CuringServicesBean tmpService = bean.getService();
                                        tmpService.setPrice(serviceWorkshop.getPrice());
                                        tmpService.setOrigin_price(serviceWorkshop.getOrigin_price());
                                        bean.setFee(serviceWorkshop.getPrice() * bean.getCount());
                                        notifyDataSetChanged();
                                        org.greenrobot.eventbus.EventBus.getDefault().post((new UpDataStorePrice()));
                                    }
                                }
                            }

                            @Override
                            public void onCallBack(ServiceDetail serviceDetail) {
                            }
                        }, 0.8f);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        if (null != mData && mData.size() > 0)
            return mData.size();

        return 0;
    }

    /**
     * Holds the six views of one row. ButterKnife.bind fills them from the item view in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_services_layout)
        View mServiceLayout;
        @BindView(R.id.tv_item_service_name)
        TextView mTextServiceName;
        @BindView(R.id.tv_item_service_origin_price)
        TextView mTextServiceOriginPrice;
        @BindView(R.id.tv_item_service_price)
        TextView mTextServicePrice;
        @BindView(R.id.tv_item_service_status)
        TextView mTextServiceStatus;
        @BindView(R.id.check_master_decide_select)
        CheckBox mCheckSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
