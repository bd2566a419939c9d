/*
 * Looks up ConsignmentModeActivity's views by resource id under a root view and stores them in the
 * activity's fields. Clicks on seven of them go to the activity's single onClick, which tells them
 * apart by id: the title-bar image button, both mode check boxes, both mode rows, the sure button
 * and the mode-two icon. The base binding runs first in the constructor and last in unbind. unbind
 * nulls every field, detaches each listener and may be called only once per binding.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class ConsignmentModeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private ConsignmentModeActivity target;

    /**
     * Each of these keeps a clickable view so that unbind can remove its listener after the
     * activity's own fields are cleared.
     */
    private View view1208;
    private View view1216;
    private View view1220;
    private View view1145;
    private View view1219;
    private View view106;
    private View view126;


    public ConsignmentModeActivity_ViewBinding(ConsignmentModeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ConsignmentModeActivity_ViewBinding(final ConsignmentModeActivity target, View source) {
        // Lets BaseActivity_ViewBinding bind its own views before this class binds the
        // consignment-mode ones.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source, and
        // the quoted text names the field and method in that error; castView then throws if the
        // view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.ib_titlebar_right_image, "field 'ibTitlebarRightImage' and method 'onClick'");
        target.ibTitlebarRightImage = Utils.castView(view, R.id.ib_titlebar_right_image, "field 'ibTitlebarRightImage'", ImageButton.class);
        view1208 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run, so a quick double tap reaches onClick once; every bound click goes to
        // the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are looked up and type-checked in one step and get no listener.
        target.tvConsignmentModeInfoHint = Utils.findRequiredViewAsType(source, R.id.tv_consignment_mode_info_hint, "field 'tvConsignmentModeInfoHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_consignment_mode_one, "field 'cbConsignmentModeOne' and method 'onClick'");
        target.cbConsignmentModeOne = Utils.castView(view, R.id.cb_consignment_mode_one, "field 'cbConsignmentModeOne'", CheckBox.class);
        view1145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_platform_price, "field 'tvPlatformPrice'", TextView.class);
        target.tvPlatformServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_platform_service_charge, "field 'tvPlatformServiceCharge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_consignment_mode_one, "field 'llConsignmentModeOne' and method 'onClick'");
        target.llConsignmentModeOne = Utils.castView(view, R.id.ll_consignment_mode_one, "field 'llConsignmentModeOne'", LinearLayout.class);
        view1219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_consignment_mode_two, "field 'cbConsignmentModeTwo' and method 'onClick'");
        target.cbConsignmentModeTwo = Utils.castView(view, R.id.cb_consignment_mode_two, "field 'cbConsignmentModeTwo'", CheckBox.class);
        view1216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llConsignmentModeTwoTitle = Utils.findRequiredViewAsType(source, R.id.ll_consignment_mode_two_title, "field 'llConsignmentModeTwoTitle'", LinearLayout.class);
        target.tvAutonomyPrice = Utils.findRequiredViewAsType(source, R.id.tv_autonomy_price, "field 'tvAutonomyPrice'", TextView.class);
        target.tvAutonomyServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_autonomy_service_charge, "field 'tvAutonomyServiceCharge'", TextView.class);
        target.llConsignmentModeTwoContent = Utils.findRequiredViewAsType(source, R.id.ll_consignment_mode_two_content, "field 'llConsignmentModeTwoContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_consignment_mode_two, "field 'llConsignmentModeTwo' and method 'onClick'");
        target.llConsignmentModeTwo = Utils.castView(view, R.id.ll_consignment_mode_two, "field 'llConsignmentModeTwo'", LinearLayout.class);
        view1220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvConsignmentModeServiceInfoHint = Utils.findRequiredViewAsType(source, R.id.tv_consignment_mode_service_info_hint, "field 'tvConsignmentModeServiceInfoHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure_button, "field 'tvSureButton' and method 'onClick'");
        target.tvSureButton = Utils.castView(view, R.id.tv_sure_button, "field 'tvSureButton'", TextView.class);
        view106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id and the field name differ here (icon vs Label); both must match the layout and
        // the activity's field for binding to succeed.
        view = Utils.findRequiredView(source, R.id.iv_consignment_mode_two_icon, "field 'ivConsignmentmodeTwoLabel' and method 'onClick'");
        target.ivConsignmentmodeTwoLabel = Utils.castView(view, R.id.iv_consignment_mode_two_icon, "field 'ivConsignmentmodeTwoLabel'", ImageView.class);
        view126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edAutonomyPrice = Utils.findRequiredViewAsType(source, R.id.ed_autonomy_price, "field 'edAutonomyPrice'", EditText.class);
        target.tvAutonomyPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_autonomy_price_unit, "field 'tvAutonomyPriceUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsignmentModeActivity target = this.target;
        // A second unbind fails fast instead of dereferencing view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding; any later use
        // of them in the activity throws NullPointerException.
        target.ibTitlebarRightImage = null;
        target.tvConsignmentModeInfoHint = null;
        target.cbConsignmentModeOne = null;
        target.tvPlatformPrice = null;
        target.tvPlatformServiceCharge = null;
        target.llConsignmentModeOne = null;
        target.cbConsignmentModeTwo = null;
        target.llConsignmentModeTwoTitle = null;
        target.tvAutonomyPrice = null;
        target.tvAutonomyServiceCharge = null;
        target.llConsignmentModeTwoContent = null;
        target.llConsignmentModeTwo = null;
        target.tvConsignmentModeServiceInfoHint = null;
        target.tvSureButton = null;
        target.ivConsignmentmodeTwoLabel = null;
        target.edAutonomyPrice = null;
        target.tvAutonomyPriceUnit = null;

        // Each listener captures target, so removing it breaks that reference from the view tree.
        view1208.setOnClickListener(null);
        view1208 = null;
        view1145.setOnClickListener(null);
        view1145 = null;
        view1219.setOnClickListener(null);
        view1219 = null;
        view1216.setOnClickListener(null);
        view1216 = null;
        view1220.setOnClickListener(null);
        view1220 = null;
        view106.setOnClickListener(null);
        view106 = null;
        view126.setOnClickListener(null);
        view126 = null;

        // The base binding is cleared last, reversing the order used in the constructor.
        super.unbind();
    }
}
