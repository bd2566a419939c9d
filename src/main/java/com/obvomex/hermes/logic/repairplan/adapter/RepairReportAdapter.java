/*
 * Binds a list of repair symptom items into RecyclerView rows. Each row shows a photo, a numbered
 * label, a summary, severity stars, an optional remark, and a nested list of that item's services
 * drawn by ReportServiceDetailAdapter. The fixable and all-bought flags decide whether a row shows
 * a selection checkbox or a status icon. Binding also writes to each item's selected flag for
 * mandatory and non-fixable items, so the list from getSolutionPartItems carries those changes.
 * Checkbox clicks reach the CbItemClickListener with the row position read from the checkbox tag,
 * and tapping the photo opens DetailPictureActivity with the image URL.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.Dog;
import cn.buding.common.util.StringUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.repairplan.DetailPictureActivity;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.widget.StarView;

import java.util.List;

public class RepairReportAdapter extends RecyclerView.Adapter<RepairReportAdapter.RepairReportViewHolder> {
    private static final String TAG = "RepairReportAdapter";
    /**
     * Maximum severity. It splits the stars into severity and the remainder, and a severity equal
     * to it turns on the advice text.
     */
    private static final int TOTAL_START = 3;

    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> mSolutionPartItems;
    private Context mContext;
    private CbItemClickListener mCbItemClickListener;
    /**
     * Set only through the constructor. When false, the selection layout stays hidden even for
     * fixable items that are not yet bought.
     */
    private boolean isShowCheckBox = false;

    public RepairReportAdapter(List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> solutionPartItems, Context context, boolean isShowCheckBox) {
        this.mSolutionPartItems = solutionPartItems;
        this.mContext = context;
        this.isShowCheckBox = isShowCheckBox;
    }

    /**
     * The checkbox click handler calls this listener directly, so it has to be set before users
     * can tap any row's checkbox.
     */
    public void setRepairCbListener(CbItemClickListener repairCbListener) {
        mCbItemClickListener = repairCbListener;
    }

    /**
     * Returns the list passed to the constructor, with any selected flags changed while binding.
     * Items that were never bound keep the flag they arrived with.
     */
    public List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> getSolutionPartItems() {
        return mSolutionPartItems;
    }

    @NonNull
    @Override
    public RepairReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_report, parent, false);
        return new RepairReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RepairReportViewHolder holder, int position) {
        Dog.d(TAG, "onBindViewHolder: " + position);
        OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean solutionPartItemsBean = mSolutionPartItems.get(position);

        ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_brand_placeholder, solutionPartItemsBean.getImage_url(), holder.photoImage);

        // Numbering is one-based: position 0 shows the label followed by the formatted value of 1.
        holder.planNumText.setText("症状" + StringUtils.formatInteger(position + 1));
        holder.infoText.setText(solutionPartItemsBean.getItem_summary());

        int severityNum = solutionPartItemsBean.getSeverity();
        // The second argument is the remainder up to TOTAL_START. For example, severity 2 passes 2
        // and 1.
        holder.stateStars.setNumberStar(severityNum, TOTAL_START - severityNum);

        //绑定数据到RecyclerView并设置布局管理器.
        holder.serviceItemList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The nested adapter and its layout manager are rebuilt on every bind, so a recycled
        // holder shows this item's services and not those of the row it last held.
        ReportServiceDetailAdapter reportServiceDetailAdapter = new ReportServiceDetailAdapter(mContext, solutionPartItemsBean.getServices());
        holder.serviceItemList.setAdapter(reportServiceDetailAdapter);

        //如果item 有备注
        if (!TextUtils.isEmpty(solutionPartItemsBean.getSpecial_remark())) {
            // Both branches set visibility because holders are reused, and a remark shown for an
            // earlier item would otherwise stay visible.
            holder.noteText.setVisibility(View.VISIBLE);
            holder.noteText.setText("" + solutionPartItemsBean.getSpecial_remark());
        } else {
            holder.noteText.setVisibility(View.GONE);
        }
        //if true 显示 可维修
        if (solutionPartItemsBean.isFixable()) {
            holder.planNumText.setBackgroundColor(mContext.getResources().getColor(R.color.color_f19722));
            holder.noFoxText.setVisibility(View.GONE);
            //if true 显示订单中已支付样式
            if (solutionPartItemsBean.isShowAllBoughtFlag()) {
                //  隐藏方案选择框，显示图标
                holder.nonRepairImage.setVisibility(View.VISIBLE);
                // Rows flagged all-bought swap the selection controls for the order icon, so the
                // user cannot select them here.
                holder.nonRepairImage.setImageResource(R.drawable.ic_report_service_order_big);
                holder.choosePlanLayout.setVisibility(View.GONE);
            } else {
                holder.nonRepairImage.setVisibility(View.GONE);
                holder.choosePlanLayout.setVisibility(View.VISIBLE);
                holder.selectCheckBox.setChecked(solutionPartItemsBean.isSelected());
                // The tag is written on every bind, so the click handler in the view holder
                // reports the position of the item that currently occupies this recycled row.
                holder.selectCheckBox.setTag(position);

                // Mandatory items are forced checked, and the bean is marked selected too. This
                // overrides the checked state set two lines above from the bean.
                if(solutionPartItemsBean.isMandatory()){
                    holder.selectCheckBox.setChecked(true);
                    solutionPartItemsBean.setSelected(true);
                    Log.d(TAG, "isMandatory: ");
                }
                // This runs after the checkbox and the bean have been updated, so hiding the
                // layout still leaves mandatory items selected in the data.
                if (!isShowCheckBox) {
                    holder.choosePlanLayout.setVisibility(View.GONE);
                }

            }
        } else {
            //不可以修复
            holder.planNumText.setBackgroundColor(mContext.getResources().getColor(R.color.bwg_a7a7a7));
            //  隐藏方案选择框，显示图标
            holder.nonRepairImage.setVisibility(View.VISIBLE);
            holder.nonRepairImage.setImageResource(R.drawable.ic_report_service_not_fix);

            holder.choosePlanLayout.setVisibility(View.GONE);
            holder.noFoxText.setVisibility(View.VISIBLE);
            // Clears the selection in the data, so once a non-fixable item has been bound, the
            // shared list never reports it as selected.
            solutionPartItemsBean.setSelected(false);
        }

        // 如果损坏程度教验证 显示建议
        if (solutionPartItemsBean.getSeverity() == TOTAL_START) {
            holder.adviceFixText.setVisibility(View.VISIBLE);
        } else {
            holder.adviceFixText.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind and captures this bean, so a recycled row opens
        // the current item's image.
        holder.photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailPictureActivity.class);
                intent.putExtra("image_url", solutionPartItemsBean.getImage_url());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and the get calls in onBindViewHolder
        // are not reached.
        return mSolutionPartItems == null ? 0 : mSolutionPartItems.size();
    }

    /**
     * Looks up its views once per inflated row. Binding then only changes their content and
     * visibility.
     */
    class RepairReportViewHolder extends RecyclerView.ViewHolder {
        private TextView adviceFixText, planNumText, infoText, noteText, noFoxText;
        private ImageView photoImage, nonRepairImage;
        private StarView stateStars;
        private CheckBox selectCheckBox;
        private RecyclerView serviceItemList;
        private LinearLayout choosePlanLayout;

        public RepairReportViewHolder(View itemView) {
            super(itemView);
            adviceFixText = itemView.findViewById(R.id.tv_report_repair_advice_fix);
            photoImage = itemView.findViewById(R.id.iv_report_repair_photo);
            planNumText = itemView.findViewById(R.id.tv_report_repair_plan_num);
            infoText = itemView.findViewById(R.id.tv_report_repair_info);
            stateStars = itemView.findViewById(R.id.iv_repair_report_state);
            noteText = itemView.findViewById(R.id.tv_repair_report_note);
            nonRepairImage = itemView.findViewById(R.id.iv_repair_report_non_repair);
            selectCheckBox = itemView.findViewById(R.id.cb_repair_report_select);
            serviceItemList = itemView.findViewById(R.id.rv_repoet_service_item);
            choosePlanLayout = itemView.findViewById(R.id.ll_repair_report_choose_plan);
            noFoxText = itemView.findViewById(R.id.tv_item_repair_report_no_fox);

            selectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the tag set in onBindViewHolder, and the cast
                    // expects that tag to be an Integer.
                    int tag = (Integer) v.getTag();
                    mCbItemClickListener.callBackListener(v, tag);
                }
            });
        }
    }

    //点击事件.
    public interface CbItemClickListener {
        /**
         * Receives the clicked checkbox view and the position from its tag. The callee decides
         * what selection change to make.
         */
        void callBackListener(View checkBox, int position);
    }
}
