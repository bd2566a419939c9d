/*
 * Looks up the repair plan screen's views by id under the source view and stores them in
 * RepairPlanActivityNew's fields. These cover the header, service list, price difference, symptom
 * and master sections, refund info, the confirm and pay bar, and the address block. Six of the
 * views also get click listeners that all call the activity's one onClick, which must branch on
 * the clicked view: the services expand icon, the confirm and confirm-pay texts, the address
 * block, the add-address row and the goods info row. unbind nulls every field and listener, then
 * calls BaseActivity_ViewBinding's unbind, and a second call throws.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class RepairPlanActivityNew_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared first thing in unbind, which relies on it to reject a
     * repeated call.
     */
    private RepairPlanActivityNew target;

    /**
     * One reference per view that received a click listener, kept so that unbind can detach each
     * listener; a view here may also sit in an activity field.
     */
    private View view7f090340;
    private View view7f090972;
    private View view7f090973;
    private View view7f090602;
    private View view7f0903e7;
    private View view7f090440;

    /**
     * Looks up views under the window's decor view, so the activity's content must already be set,
     * or the first required lookup throws.
     */
    public RepairPlanActivityNew_ViewBinding(RepairPlanActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairPlanActivityNew_ViewBinding(final RepairPlanActivityNew target, View source) {
        // The base class binds its own views before any of this class's lookups run.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one step; a missing id or a view
        // of another class throws IllegalStateException naming the field in the description
        // string.
        target.mScrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'mScrollViewContainer'", NestedScrollView.class);
        // Section containers like this one are bound as plain View, so any layout class under that
        // id is accepted.
        target.mRepairPlanInfoHead = Utils.findRequiredView(source, R.id.repair_plan_info_head, "field 'mRepairPlanInfoHead'");
        target.mImagePlanePhoto = Utils.findRequiredViewAsType(source, R.id.iv_plane_photo, "field 'mImagePlanePhoto'", ImageView.class);
        target.mTextPlanBrand = Utils.findRequiredViewAsType(source, R.id.tv_plan_brand, "field 'mTextPlanBrand'", TextView.class);
        target.mTextPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plane_type, "field 'mTextPlanType'", TextView.class);
        target.mTextPlanMaterial = Utils.findRequiredViewAsType(source, R.id.tv_plane_material, "field 'mTextPlanMaterial'", TextView.class);
        target.mRepairPlanInfoMasterAnalysisHint = Utils.findRequiredView(source, R.id.repair_plan_info_master_analysis_hint, "field 'mRepairPlanInfoMasterAnalysisHint'");
        target.mTextNoRepairSymptomHint = Utils.findRequiredViewAsType(source, R.id.tv_no_repair_symptom_hint, "field 'mTextNoRepairSymptomHint'", TextView.class);
        target.mBougthServicesView = Utils.findRequiredView(source, R.id.ll_bought_services, "field 'mBougthServicesView'");
        target.mRepairPlanInfoServices = Utils.findRequiredView(source, R.id.repair_plan_info_services, "field 'mRepairPlanInfoServices'");
        target.mPlanRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.plan_recyclerview_service, "field 'mPlanRecyclerViewService'", RecyclerView.class);
        View view;
        // For a view that is both a field and a click target, the view is fetched untyped first,
        // so the same instance can be cast into the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.iv_plan_open_services, "field 'mImagePlanOpenServices' and method 'onClick'");
        target.mImagePlanOpenServices = Utils.castView(view, R.id.iv_plan_open_services, "field 'mImagePlanOpenServices'", ImageView.class);
        view7f090340 = view;
        // The listener captures the final target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRepairPlanInfoPricDiff = Utils.findRequiredView(source, R.id.repair_plan_info_price_diff, "field 'mRepairPlanInfoPricDiff'");
        // Each section pairs a container, bound as a View, with the RecyclerView and text views
        // inside it; the two are separate fields.
        target.mPlanRecyclerViewPricDiff = Utils.findRequiredViewAsType(source, R.id.recyclerview_plan_pric_diff, "field 'mPlanRecyclerViewPricDiff'", RecyclerView.class);
        target.mRepairPlanInfoSymptomAnalysis = Utils.findRequiredView(source, R.id.repair_plan_info_symptom_analysis, "field 'mRepairPlanInfoSymptomAnalysis'");
        target.mTextPlanSymptomAnalysisNumber = Utils.findRequiredViewAsType(source, R.id.tv_plan_symptom_analysis_number, "field 'mTextPlanSymptomAnalysisNumber'", TextView.class);
        target.mPlanRecyclertViewSymptomAnalysis = Utils.findRequiredViewAsType(source, R.id.recyclerview_plan_symptom_analysis, "field 'mPlanRecyclertViewSymptomAnalysis'", RecyclerView.class);
        target.mMasterView = Utils.findRequiredView(source, R.id.ll_master, "field 'mMasterView'");
        target.mRepairPlanInfoMasterDecide = Utils.findRequiredView(source, R.id.repair_plan_info_master_decide, "field 'mRepairPlanInfoMasterDecide'");
        target.mTextPlanMasterDecidehint = Utils.findRequiredViewAsType(source, R.id.tv_master_decide_hint, "field 'mTextPlanMasterDecidehint'", TextView.class);
        target.mPlanRecyclerViewMasterDecide = Utils.findRequiredViewAsType(source, R.id.recyclerview_plan_master_decide, "field 'mPlanRecyclerViewMasterDecide'", RecyclerView.class);
        target.mRepairPlanInfoMasterAnalysis = Utils.findRequiredView(source, R.id.repair_plan_info_master_analysis, "field 'mRepairPlanInfoMasterAnalysis'");
        target.mTextPlanMasterAnalysisNumber = Utils.findRequiredViewAsType(source, R.id.tv_plan_master_analysis_number, "field 'mTextPlanMasterAnalysisNumber'", TextView.class);
        target.mPlanRecyclerViewMasterAnalysis = Utils.findRequiredViewAsType(source, R.id.recyclerview_plan_master_analysis, "field 'mPlanRecyclerViewMasterAnalysis'", RecyclerView.class);
        target.mRepairPlanInfoRefund = Utils.findRequiredView(source, R.id.repair_plan_info_refund, "field 'mRepairPlanInfoRefund'");
        target.mPlanRecyclerViewPlanRefund = Utils.findRequiredViewAsType(source, R.id.recyclerview_plan_refund, "field 'mPlanRecyclerViewPlanRefund'", RecyclerView.class);
        target.mTextRefundDec = Utils.findRequiredViewAsType(source, R.id.tv_refund_dec, "field 'mTextRefundDec'", TextView.class);
        // If the id is present but the view is not a TextView, castView throws after
        // findRequiredView has already succeeded.
        view = Utils.findRequiredView(source, R.id.tv_plan_confirm, "field 'mTextPlanConfir' and method 'onClick'");
        target.mTextPlanConfir = Utils.castView(view, R.id.tv_plan_confirm, "field 'mTextPlanConfir'", TextView.class);
        view7f090972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pay bar and its amount texts are fields only; within this bar, only the confirm-pay
        // text gets a click handler.
        target.mLinearPlanConfirPay = Utils.findRequiredViewAsType(source, R.id.ll_plan_confirm_pay, "field 'mLinearPlanConfirPay'", LinearLayout.class);
        target.mTextPlanAmount = Utils.findRequiredViewAsType(source, R.id.tv_plan_amount_total, "field 'mTextPlanAmount'", TextView.class);
        target.mTextPlanOriginAmount = Utils.findRequiredViewAsType(source, R.id.tv_plan_origin_amount, "field 'mTextPlanOriginAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_plan_confirm_pay, "field 'mTextPlanConfirmPay' and method 'onClick'");
        target.mTextPlanConfirmPay = Utils.castView(view, R.id.tv_plan_confirm_pay, "field 'mTextPlanConfirmPay'", TextView.class);
        view7f090973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The address block is stored as a plain View, so no cast is needed before it is kept as a
        // field and wired for clicks.
        view = Utils.findRequiredView(source, R.id.repair_plan_info_address, "field 'mRepairPlanInfoAddress' and method 'onClick'");
        target.mRepairPlanInfoAddress = view;
        view7f090602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The name, phone and address texts inside the block are display fields only; clicks on
        // them are not bound here.
        target.mTextPlanInfoAddressName = Utils.findRequiredViewAsType(source, R.id.tv_plan_info_address_name, "field 'mTextPlanInfoAddressName'", TextView.class);
        target.mTextPlanInfoAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_plan_info_address_phone, "field 'mTextPlanInfoAddressPhone'", TextView.class);
        target.mPlaneInfoAddressModify = Utils.findRequiredViewAsType(source, R.id.ll_plane_info_address_modify, "field 'mPlaneInfoAddressModify'", LinearLayout.class);
        target.mTextPlanInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_plan_info_address, "field 'mTextPlanInfoAddress'", TextView.class);
        target.mImageEditAddress = Utils.findRequiredViewAsType(source, R.id.iv_edit_address, "field 'mImageEditAddress'", ImageView.class);
        target.mLlPlanInfoAddress = Utils.findRequiredViewAsType(source, R.id.ll_plan_info_address, "field 'mLlPlanInfoAddress'", LinearLayout.class);
        // The add-address row is a separate click target from the address block above, and onClick
        // has to tell the two apart by view.
        view = Utils.findRequiredView(source, R.id.ll_add_send_address, "field 'mLlAddSendAddress' and method 'onClick'");
        target.mLlAddSendAddress = Utils.castView(view, R.id.ll_add_send_address, "field 'mLlAddSendAddress'", LinearLayout.class);
        view7f0903e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The goods info row is the last binding; a lookup failure anywhere earlier leaves it
        // unbound.
        view = Utils.findRequiredView(source, R.id.ll_goods_info, "field 'mLayoutGoodsInfo' and method 'onClick'");
        target.mLayoutGoodsInfo = Utils.castView(view, R.id.ll_goods_info, "field 'mLayoutGoodsInfo'", LinearLayout.class);
        view7f090440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local variable so the field can be cleared before the activity's fields are
        // nulled.
        RepairPlanActivityNew target = this.target;
        // A second unbind, or one after the target was already cleared, ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity holds no reference into
        // the old view tree.
        target.mScrollViewContainer = null;
        target.mRepairPlanInfoHead = null;
        target.mImagePlanePhoto = null;
        target.mTextPlanBrand = null;
        target.mTextPlanType = null;
        target.mTextPlanMaterial = null;
        target.mRepairPlanInfoMasterAnalysisHint = null;
        target.mTextNoRepairSymptomHint = null;
        target.mBougthServicesView = null;
        target.mRepairPlanInfoServices = null;
        target.mPlanRecyclerViewService = null;
        target.mImagePlanOpenServices = null;
        target.mRepairPlanInfoPricDiff = null;
        target.mPlanRecyclerViewPricDiff = null;
        target.mRepairPlanInfoSymptomAnalysis = null;
        target.mTextPlanSymptomAnalysisNumber = null;
        target.mPlanRecyclertViewSymptomAnalysis = null;
        target.mMasterView = null;
        target.mRepairPlanInfoMasterDecide = null;
        target.mTextPlanMasterDecidehint = null;
        target.mPlanRecyclerViewMasterDecide = null;
        target.mRepairPlanInfoMasterAnalysis = null;
        target.mTextPlanMasterAnalysisNumber = null;
        target.mPlanRecyclerViewMasterAnalysis = null;
        target.mRepairPlanInfoRefund = null;
        target.mPlanRecyclerViewPlanRefund = null;
        target.mTextRefundDec = null;
        target.mTextPlanConfir = null;
        target.mLinearPlanConfirPay = null;
        target.mTextPlanAmount = null;
        target.mTextPlanOriginAmount = null;
        target.mTextPlanConfirmPay = null;
        target.mRepairPlanInfoAddress = null;
        target.mTextPlanInfoAddressName = null;
        target.mTextPlanInfoAddressPhone = null;
        target.mPlaneInfoAddressModify = null;
        target.mTextPlanInfoAddress = null;
        target.mImageEditAddress = null;
        target.mLlPlanInfoAddress = null;
        target.mLlAddSendAddress = null;
        target.mLayoutGoodsInfo = null;

        // Each listener is detached before its reference is dropped; otherwise the view would keep
        // the listener, and through it the activity.
        view7f090340.setOnClickListener(null);
        view7f090340 = null;
        view7f090972.setOnClickListener(null);
        view7f090972 = null;
        view7f090973.setOnClickListener(null);
        view7f090973 = null;
        view7f090602.setOnClickListener(null);
        view7f090602 = null;
        view7f0903e7.setOnClickListener(null);
        view7f0903e7 = null;
        view7f090440.setOnClickListener(null);
        view7f090440 = null;

        // The base class bindings are released last, which reverses the constructor's order.
        super.unbind();
    }
}
