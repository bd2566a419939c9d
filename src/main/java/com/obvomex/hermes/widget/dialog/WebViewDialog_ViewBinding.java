/*
 * Binds the web dialog's title and web container to its fields and routes taps on the close button
 * to the dialog's onClick. unbind reverses this: it detaches the listener, nulls the fields, and
 * throws if called twice.
 */
package com.obvomex.hermes.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class WebViewDialog_ViewBinding implements Unbinder {
    private WebViewDialog target;

    /**
     * Kept only so unbind can detach its listener; the close button has no field in the dialog.
     */
    private View closeWebDialogView;

    @UiThread
    public WebViewDialog_ViewBinding(WebViewDialog target, View source) {
        this.target = target;

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTextTitle'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_web_view, "field 'mFrameLayout'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close_web_dialog, "method 'onClick'");
        closeWebDialogView = view;
        // Debounced, so a rapid double tap on close reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mFrameLayout = null;

        closeWebDialogView.setOnClickListener(null);
        closeWebDialogView = null;
    }
}
