/*
 * Connects the confirm dialog's title, web view, button bar and both buttons to its fields by id,
 * and routes taps on cancel and confirm into the dialog's onClick. The two button views are also
 * kept here so unbind can detach their listeners. unbind then nulls every field it set, and a
 * second call throws.
 */
package com.obvomex.hermes.widget.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class WebConfirmDialog_ViewBinding implements Unbinder {
    private WebConfirmDialog target;

    private View cancelView;
    private View confirmView;

    @UiThread
    public WebConfirmDialog_ViewBinding(WebConfirmDialog target, View source) {
        this.target = target;

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTextTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_dialog, "field 'mWebView'", WebView.class);
        target.mBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'mBottomButton'", LinearLayout.class);
        View view;
        // Found once and used twice: the view becomes mTextCancel after a type check and also gets
        // the click listener, and the error text names both uses.
        target.mTextCancel = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTextCancel' and method 'onClick'"), R.id.tv_cancel, "field 'mTextCancel'", TextView.class);
        cancelView = view;
        // The debouncing listener drops clicks that land before its re-enable message has run on
        // the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTextConfirm = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTextConfirm' and method 'onClick'"), R.id.tv_confirm, "field 'mTextConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WebConfirmDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mWebView = null;
        target.mBottomButton = null;
        target.mTextCancel = null;
        target.mTextConfirm = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold
        // this dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
