/*
 * Centered confirmation dialog that shows a web page between an optional title and optional cancel
 * and confirm buttons, all set from arguments. onCreateView binds the views and tunes the WebView,
 * then initData fills the texts and loads WEB_URL; without arguments it shows a toast and
 * dismisses. Button taps go through onClick to a WebAgreementCallBack, and the stored type is
 * handed back on confirm. onDestroyView stops and destroys the WebView before releasing the
 * bindings.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;

public class WebConfirmDialog extends DialogFragment {

    private WebAgreementCallBack mCallBack;
    /**
     * Argument keys read by initData. TYPE is an int echoed back to confirmCallBack; the rest are
     * strings.
     */
    public static final String TITLE = "title";
    public static final String CANCEL_TEXT = "cancel_text";
    public static final String CONFIRM_TEXT = "confirm_text";
    public static final String WEB_URL = "web_url";
    public static final String TYPE = "type";

    @BindView(R.id.tv_dialog_title)
    TextView mTextTitle;
    @BindView(R.id.web_dialog)
    WebView mWebView;
    @BindView(R.id.ll_bottom_button)
    LinearLayout mBottomButton;
    @BindView(R.id.tv_cancel)
    TextView mTextCancel;
    @BindView(R.id.tv_confirm)
    TextView mTextConfirm;
    private View mView;
    private Unbinder mButterKnifeBind;
    /**
     * Caller-defined tag taken from the TYPE argument; Bundle.getInt yields 0 when it is absent.
     */
    private int type;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Width is the screen width minus DisplayUtils.getPixel(58). Height is 80% of the screen
        // height truncated to int, so a 2000 px tall screen gives (int)(1600.0) = 1600 px.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // 声明属性对象，并赋值
        p.width = DisplayUtils.getScreenWidth(AppContext.getAppContext())
                - DisplayUtils.getPixel(getContext(), 58);
        p.height = (int) (DisplayUtils.getScreenHeight(AppContext.getAppContext()) * 0.8);
        p.gravity = Gravity.CENTER;
        // 覆盖dialog默认的属性
        dialog.getWindow().setAttributes(p);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_web_agreement, container, false);
        mButterKnifeBind = ButterKnife.bind(this, mView);
        // Settings are applied before initData, so the page loads with them already in place.
        initWebSettings(mWebView.getSettings());
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        initData();
        return mView;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(TYPE);
            setText(mTextTitle, bundle.getString(TITLE));
            setText(mTextCancel, bundle.getString(CANCEL_TEXT));
            setText(mTextConfirm, bundle.getString(CONFIRM_TEXT));
            String url = bundle.getString(WEB_URL);
            mWebView.loadUrl(url);
        } else {
            MyToast.makeText(getContext(), "参数错误").show();
            dismiss();
        }

    }

    /**
     * A wide viewport with overview mode fits the page's width to the WebView. Pinch zoom stays on
     * while the zoom buttons are hidden, and text zoom is pinned at 100 so the system font scale
     * does not resize page text.
     */
    private void initWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);//设置隐藏原生的缩放控件
        webSettings.setSupportZoom(true); //打开缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // 排版适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
    }

    /**
     * Empty or null text hides the view with GONE so it takes no space. A caller can therefore
     * drop the title or either button by omitting its argument.
     */
    private void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel dismisses before notifying, while confirm notifies before dismissing; either
            // way the callback runs for the tap.
            case R.id.tv_cancel: {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.cancelCallBack();
                }
            }
            break;
            case R.id.tv_confirm: {
                if (mCallBack != null) {
                    mCallBack.confirmCallBack(type);
                }
                dismiss();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is stopped and destroyed before unbind, because unbind sets mWebView to
        // null.
        mWebView.stopLoading();
        mWebView.destroy();
        mButterKnifeBind.unbind();
    }

    public void setCallBack(WebAgreementCallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface BaseWebAgreementCallBack{
        public void cancelCallBack();

        public void confirmCallBack(int type);
    }

    /**
     * Empty implementations let a caller override only the method it needs; setCallBack accepts
     * this class rather than the interface.
     */
    public static class WebAgreementCallBack implements BaseWebAgreementCallBack {

        @Override
        public void cancelCallBack() {

        }

        @Override
        public void confirmCallBack(int type) {

        }
    }


}
