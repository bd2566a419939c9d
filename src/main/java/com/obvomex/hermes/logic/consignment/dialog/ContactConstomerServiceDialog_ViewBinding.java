/*
 * Binds the customer service dialog's four text fields and routes clicks on the confirm and copy
 * views to its onClick; unbind clears them once.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ContactConstomerServiceDialog_ViewBinding implements Unbinder {
    private ContactConstomerServiceDialog target;

    /**
     * Held so that unbind can remove the listeners set here.
     */
    private View confirmView;
    private View copyWeChatView;

    public ContactConstomerServiceDialog_ViewBinding(final ContactConstomerServiceDialog dialog, View root) {
        target = dialog;
        dialog.mTextCancel = Utils.findRequiredViewAsType(root, R.id.tv_cancel, "field 'mTextCancel'", TextView.class);
        View view = Utils.findRequiredView(root, R.id.tv_confirm, "field 'mTextConfirm' and method 'onClick'");
        dialog.mTextConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTextConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onClick(p0);
            }
        });
        dialog.mTextWeChat = Utils.findRequiredViewAsType(root, R.id.tv_wechat, "field 'mTextWeChat'", TextView.class);
        dialog.mTextWorkTime = Utils.findRequiredViewAsType(root, R.id.tv_work_time, "field 'mTextWorkTime'", TextView.class);
        // The copy view is looked up only for its click handler and is stored in no dialog field,
        // so the dialog reaches it only through the view passed to onClick.
        view = Utils.findRequiredView(root, R.id.tv_copy_wechat, "method 'onClick'");
        copyWeChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws if already unbound; the dialog's onDestroyView drops its reference after the
        // first call, so it does not reach this twice.
        ContactConstomerServiceDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextCancel = null;
        target.mTextConfirm = null;
        target.mTextWeChat = null;
        target.mTextWorkTime = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        copyWeChatView.setOnClickListener(null);
        copyWeChatView = null;
    }
}
