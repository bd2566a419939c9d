/*
 * Binds the dialog's view fields to views in the inflated layout and routes clicks on the close
 * icon and on the content area to the dialog's onClick method. The constructor does every lookup
 * at once and keeps the two clickable views, so that unbind can later detach their listeners.
 * unbind then nulls every field the constructor set, and it may run only once per instance.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ConfirmSendInfoDialog_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value marks this binding as already released.
     */
    private ConfirmSendInfoDialog target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View closeView;
    private View contentView;

    /**
     * Each lookup throws if the id is missing from the layout, with the quoted description naming
     * the field and method in the message, so a layout change fails here at bind time rather than
     * later on use.
     */
    public ConfirmSendInfoDialog_ViewBinding(final ConfirmSendInfoDialog dialog, View root) {
        target = dialog;

        View view;
        view = Utils.findRequiredView(root, R.id.iv_close, "field 'mImageClose' and method 'onClick'");
        dialog.mImageClose = Utils.castView(view, R.id.iv_close, "field 'mImageClose'", ImageView.class);
        closeView = view;
        // ButterKnife's debouncing listener ignores a click that follows too quickly after
        // another, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onClick(p0);
            }
        });
        dialog.mLayoutAddAddress = Utils.findRequiredViewAsType(root, R.id.ll_add_send_address, "field 'mLayoutAddAddress'",
                LinearLayout.class);
        dialog.mLayoutAddress = Utils.findRequiredViewAsType(root, R.id.ll_send_address, "field 'mLayoutAddress'",
                LinearLayout.class);
        dialog.mTextAddressName = Utils.findRequiredViewAsType(root, R.id.tv_send_address_name, "field 'mTextAddressName'",
                TextView.class);
        dialog.mTextAddressPhone = Utils.findRequiredViewAsType(root, R.id.tv_send_address_phone, "field 'mTextAddressPhone'"
                , TextView.class);
        dialog.mTextAddressText = Utils.findRequiredViewAsType(root, R.id.tv_send_address_text, "field 'mTextAddressText'",
                TextView.class);
        dialog.mRedioGroupGuarantee = Utils.findRequiredViewAsType(root, R.id.radio_group_guarantee, "field 'mRedioGroupGuarantee'"
                , RadioGroup.class);
        dialog.mRadioButtonUnguarantee = Utils.findRequiredViewAsType(root, R.id.radio_button_unguarantee,
                "field 'mRadioButtonUnguarantee'", RadioButton.class);
        dialog.mLayoutAmount = Utils.findRequiredViewAsType(root, R.id.ll_amount, "field 'mLayoutAmount'", LinearLayout.class);
        dialog.mRadioButtonGuarantee = Utils.findRequiredViewAsType(root, R.id.radio_button_guarantee, "field 'mRadioButtonGuarantee'"
                , RadioButton.class);
        dialog.mEditInputAmount = Utils.findRequiredViewAsType(root, R.id.et_input_amount, "field 'mEditInputAmount'",
                EditText.class);
        dialog.mTextInputPremium = Utils.findRequiredViewAsType(root, R.id.tv_input_premium, "field 'mTextInputPremium'",
                TextView.class);
        dialog.mTextConfirSend = Utils.findRequiredViewAsType(root, R.id.tv_confirm_send, "field 'mTextConfirSend'",
                TextView.class);
        // These views are bound as plain View because the dialog only changes their visibility.
        dialog.mLayoutHint = Utils.findRequiredView(root, R.id.ll_hint, "field 'mLayoutHint'");
        dialog.mTextHint = Utils.findRequiredViewAsType(root, R.id.tv_hint, "field 'mTextHint'", TextView.class);
        dialog.mViewLineAmount = Utils.findRequiredView(root, R.id.view_line_amount, "field 'mViewLineAmount'");
        // The content root gets a listener too, so taps outside the inputs reach onClick and hide
        // the keyboard.
        view = Utils.findRequiredView(root, R.id.content, "field 'mContent' and method 'onClick'");
        dialog.mContent = view;
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onClick(p0);
            }
        });
    }

    /**
     * Throws on a second call. After it returns, every bound field of the dialog is null, which is
     * why ConfirmSendInfoDialog.setData checks each view before use.
     */
    @Override
    public void unbind() {
        ConfirmSendInfoDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImageClose = null;
        target.mLayoutAddAddress = null;
        target.mLayoutAddress = null;
        target.mTextAddressName = null;
        target.mTextAddressPhone = null;
        target.mTextAddressText = null;
        target.mRedioGroupGuarantee = null;
        target.mRadioButtonUnguarantee = null;
        target.mLayoutAmount = null;
        target.mRadioButtonGuarantee = null;
        target.mEditInputAmount = null;
        target.mTextInputPremium = null;
        target.mTextConfirSend = null;
        target.mLayoutHint = null;
        target.mTextHint = null;
        target.mViewLineAmount = null;
        target.mContent = null;

        // Listeners are removed so the views no longer hold the dialog through the anonymous
        // callbacks.
        closeView.setOnClickListener(null);
        closeView = null;
        contentView.setOnClickListener(null);
        contentView = null;
    }
}
