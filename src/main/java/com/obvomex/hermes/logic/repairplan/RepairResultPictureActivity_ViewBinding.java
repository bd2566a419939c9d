/*
 * Binds the repair-result picture screen's views to RepairResultPictureActivity's fields and wires
 * five of them to the activity's single onClick. The two-argument constructor fills every field
 * from the given source view and attaches a debouncing click listener to each clickable view. It
 * also keeps those clickable views in private fields. unbind reverses this: it clears the
 * activity's fields, detaches the listeners and then lets the base binding release its own part.
 * unbind may be called only once per binding.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.ScrollerViewPager;

public class RepairResultPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can clear the activity's fields; it becomes null once unbind has run, which
     * is how a second unbind is detected.
     */
    private com.obvomex.hermes.logic.repairplan.RepairResultPictureActivity target;

    /**
     * Each of these views is kept only so unbind can detach the click listener it was given, after
     * the matching activity field has been nulled.
     */
    private View viewResultPicture;
    private View viewAddressLayout;
    private View viewAddSendAddress;
    private View viewSale;
    private View viewGoodsInfo;

    /**
     * Searches the window's decor view, so ids are looked up across the whole activity layout; the
     * content view must already be set when this runs.
     */
    public RepairResultPictureActivity_ViewBinding(com.obvomex.hermes.logic.repairplan.RepairResultPictureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairResultPictureActivity_ViewBinding(com.obvomex.hermes.logic.repairplan.RepairResultPictureActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, using the quoted field name in its
        // message, when the id is missing from source or the view is of another class, so a layout
        // mismatch fails here instead of leaving a null field.
        target.mIvNonRepairPhoto = Utils.findRequiredViewAsType(source, R.id.iv_non_repair_plane_photo, "field 'mIvNonRepairPhoto'", ImageView.class);
        target.mTvRepairPlanBrand = Utils.findRequiredViewAsType(source, R.id.tv_non_reapir_plan_brand, "field 'mTvRepairPlanBrand'", TextView.class);
        target.mTvRepairPlanType = Utils.findRequiredViewAsType(source, R.id.iv_non_repair_plane_type, "field 'mTvRepairPlanType'", TextView.class);
        target.mViewPagerRepairResult = Utils.findRequiredViewAsType(source, R.id.view_pager_reapir_result, "field 'mViewPagerRepairResult'", ScrollerViewPager.class);
        target.mTvNonRepairReturnName = Utils.findRequiredViewAsType(source, R.id.tv_non_reapir_return_name, "field 'mTvNonRepairReturnName'", TextView.class);
        target.mTvNonRepairReturnPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_non_repair_return_phone_number, "field 'mTvNonRepairReturnPhoneNumber'", TextView.class);
        target.mTvNonRepairReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_non_repair_return_address, "field 'mTvNonRepairReturnAddress'", TextView.class);
        target.mTvRepairResultAdvice = Utils.findRequiredViewAsType(source, R.id.tv_repair_result_advice, "field 'mTvRepairResultAdvice'", TextView.class);
        // Clickable views are first found as plain View and then cast, so one instance serves both
        // as the field value and as the listener host kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_repair_result_picture, "field 'mBtnResultPicture' and method 'onClick'");
        target.mBtnResultPicture = Utils.castView(view, R.id.btn_repair_result_picture, "field 'mBtnResultPicture'", TextView.class);
        viewResultPicture = view;
        // DebouncingOnClickListener swallows rapid repeat taps, so a double tap reaches onClick
        // once; all five clickable views call the same target.onClick, which has to tell them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvConfirmAddress = Utils.findRequiredViewAsType(source, R.id.tv_repair_plan_confirm_address_hint, "field 'mTvConfirmAddress'", TextView.class);
        target.mClResultNote = Utils.findRequiredViewAsType(source, R.id.cl_repair_result_note, "field 'mClResultNote'", ConstraintLayout.class);
        target.mLlRootContainer = Utils.findRequiredViewAsType(source, R.id.ll_repair_result_picture_container, "field 'mLlRootContainer'", LinearLayout.class);
        target.mTvRepairResultHint = Utils.findRequiredViewAsType(source, R.id.tv_repair_result_hint, "field 'mTvRepairResultHint'", TextView.class);
        target.mLlPictureContainer = Utils.findRequiredViewAsType(source, R.id.ll_repair_picture_indictor_container, "field 'mLlPictureContainer'", LinearLayout.class);
        target.mIvModifyAddress = Utils.findRequiredViewAsType(source, R.id.iv_non_repair_enter_hint, "field 'mIvModifyAddress'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_address_layout, "field 'mAddressLayout' and method 'onClick'");
        target.mAddressLayout = Utils.castView(view, R.id.rl_address_layout, "field 'mAddressLayout'", RelativeLayout.class);
        viewAddressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_send_address, "field 'mAddSendAddress' and method 'onClick'");
        target.mAddSendAddress = Utils.castView(view, R.id.ll_add_send_address, "field 'mAddSendAddress'", LinearLayout.class);
        viewAddSendAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sale, "field 'mSaleLayout' and method 'onClick'");
        target.mSaleLayout = Utils.castView(view, R.id.ll_sale, "field 'mSaleLayout'", LinearLayout.class);
        viewSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_info, "field 'mLayoutGoodsInfo' and method 'onClick'");
        target.mLayoutGoodsInfo = Utils.castView(view, R.id.ll_goods_info, "field 'mLayoutGoodsInfo'", LinearLayout.class);
        viewGoodsInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        com.obvomex.hermes.logic.repairplan.RepairResultPictureActivity target = this.target;
        // A repeated unbind finds target already null and throws rather than touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references into the view hierarchy, so no
        // field points at a stale view after unbind.
        target.mIvNonRepairPhoto = null;
        target.mTvRepairPlanBrand = null;
        target.mTvRepairPlanType = null;
        target.mViewPagerRepairResult = null;
        target.mTvNonRepairReturnName = null;
        target.mTvNonRepairReturnPhoneNumber = null;
        target.mTvNonRepairReturnAddress = null;
        target.mTvRepairResultAdvice = null;
        target.mBtnResultPicture = null;
        target.mTvConfirmAddress = null;
        target.mClResultNote = null;
        target.mLlRootContainer = null;
        target.mTvRepairResultHint = null;
        target.mLlPictureContainer = null;
        target.mIvModifyAddress = null;
        target.mAddressLayout = null;
        target.mAddSendAddress = null;
        target.mSaleLayout = null;
        target.mLayoutGoodsInfo = null;

        // Each anonymous listener captures target, so removing them stops the views from keeping
        // the activity reachable.
        viewResultPicture.setOnClickListener(null);
        viewResultPicture = null;
        viewAddressLayout.setOnClickListener(null);
        viewAddressLayout = null;
        viewAddSendAddress.setOnClickListener(null);
        viewAddSendAddress = null;
        viewSale.setOnClickListener(null);
        viewSale = null;
        viewGoodsInfo.setOnClickListener(null);
        viewGoodsInfo = null;

        // The base binding is released last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
