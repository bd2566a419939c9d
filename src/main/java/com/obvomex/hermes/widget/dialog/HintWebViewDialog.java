/*
 * Shows a centered, cancelable dialog with an optional title and a WebView that loads a URL taken
 * from the fragment arguments. onCreateDialog sets the window width to the screen width less
 * DisplayUtils' pixel value for 80, with wrapped height. onCreateView binds the views, configures
 * the WebView, attaches a progress client and then reads the arguments and starts the load. When
 * loading reaches 100, the client resizes the window height to fit the content, keeping it between
 * a floor of 335 and 70% of the screen height. onDestroyView stops and destroys the WebView before
 * unbinding.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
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

public class HintWebViewDialog extends DialogFragment {
    /**
     * Argument key for the page address; initData passes whatever string is stored under it
     * straight to loadUrl.
     */
    public static final String WEB_URL = "web_url";
    /**
     * Argument key for the title; a missing or empty value hides the title view instead of showing
     * blank text.
     */
    public static final String TITLE_TEXT = "title";

    @BindView(R.id.tv_dialog_title)
    TextView mTextTitle;
    @BindView(R.id.web_view_dialog)
    WebView mWebView;
    private String mTitleText;
    private String mWebUrl;
    private View mView;

    private Unbinder mButterKnifeBind;


    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {

        android.app.Dialog dialog = new android.app.Dialog(getActivity(),
                R.style.dialog_radius_6_style);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is the full screen width less a fixed margin, so a 1080 px screen with an 80
        // px margin gives a 1000 px wide dialog.
        lp.width = DisplayUtils.getScreenWidth(AppContext.getAppContext())
                - DisplayUtils.getPixel(getContext(), 80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);

        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_hint_web_view, container, false);
        // Binding has to come first, because it assigns mWebView and mTextTitle, which every later
        // step in this method dereferences.
        mButterKnifeBind = ButterKnife.bind(this, mView);

        initWebSettings(mWebView.getSettings());
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setWebChromeClient(new ProgressWebChromeClient());
        // Runs after the settings and the chrome client are in place, so the first load already
        // uses them and reports progress.
        initData();
        return mView;
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            mTitleText = args.getString(TITLE_TEXT);
            if (!TextUtils.isEmpty(mTitleText)) {
                mTextTitle.setVisibility(View.VISIBLE);
                mTextTitle.setText(mTitleText);
            } else {
                mTextTitle.setVisibility(View.GONE);
            }

            mWebUrl = args.getString(WEB_URL);
            // The URL is not checked here; a missing key passes null to loadUrl.
            mWebView.loadUrl(mWebUrl);

        } else {
            // Without arguments, nothing is loaded and the dialog stays open with an empty
            // WebView.
            MyToast.makeText(getContext(), "数据错误").show();
        }
    }


    @OnClick({R.id.close_web_dialog})
    public void onClick(View view) {
        if (view.getId() == R.id.close_web_dialog) {
            dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Loading is stopped and the chrome client is removed before destroy, so no progress
        // callback can resize the window afterwards; unbind comes last because it nulls mWebView.
        mWebView.stopLoading();
        mWebView.setWebChromeClient(null);
        mWebView.destroy();
        mButterKnifeBind.unbind();
    }

    /**
     * 配置Web属性
     */
    private void initWebSettings(WebSettings ws) {
        ws.setJavaScriptEnabled(true);
        // 将图片调整到合适的大小
        ws.setLoadWithOverviewMode(true);
        //适应内容大小
        ws.setUseWideViewPort(true);
        //设置可以支持缩放
        ws.setBuiltInZoomControls(false);
        // Zoom by gesture stays supported while the on-screen zoom buttons are turned off.
        ws.setSupportZoom(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        ws.setAllowFileAccess(true);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setTextZoom(100);
    }

    /**
     * An inner, non-static class, because it reads the enclosing fragment's mWebView, dialog and
     * context.
     */
    class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // Skips resizing once the host activity is gone or finishing, when there may be no
            // dialog window to adjust.
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (newProgress >= 100) {
                // 根据内容高度动态设置Dialog高度
                int webContentHeight = (int) (mWebView.getContentHeight() * mWebView.getScale());
                Dialog dialog = getDialog();
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

                // With a 2000 px screen the cap is 1400: content of 1600 gives 1400, 900 gives
                // 900, and anything below the 335 floor gives the floor.
                if (webContentHeight > DisplayUtils.getPixel(getContext(), 335)) {
                    if (webContentHeight > DisplayUtils.getScreenHeight(getContext()) * 0.7) {
                        lp.height = (int) (DisplayUtils.getScreenHeight(getContext()) * 0.7);
                    } else {
                        lp.height = webContentHeight;
                    }
                } else {
                    lp.height = DisplayUtils.getPixel(getContext(), 335);
                }

                dialog.getWindow().setAttributes(lp);

            }
        }
    }
}
