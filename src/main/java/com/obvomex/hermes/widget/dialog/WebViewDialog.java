/*
 * Centered dialog that shows an optional title above a WebFragment hosted in a child fragment
 * container, with a close button that dismisses it. onCreateView binds the views, then initData
 * reads TITLE_TEXT and WEB_URL. It hides the title when that is empty and passes the URL into the
 * child fragment's arguments. A child fragment already in the container is reused, so a new one is
 * added only when none is there. Without arguments only a toast is shown and the dialog stays
 * open.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.WebFragment;

public class WebViewDialog extends DialogFragment {

    @BindView(R.id.tv_dialog_title)
    TextView mTextTitle;
    @BindView(R.id.fl_web_view)
    FrameLayout mFrameLayout;

    public static final String TITLE_TEXT = "title";
    public static final String WEB_URL = "web_url";

    private View mView;
    private Unbinder mButterKnifeBind;

    /**
     * Copies of the argument values; mWebUrl is null when WEB_URL was not supplied.
     */
    private String mTitleText;
    private String mWebUrl;

    private WebFragment mWebFragment;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Width is the screen width less DisplayUtils.getPixel(58), and height is 80% of the
        // screen height, so a 1920 px tall screen gives 1536 px.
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
        mView = inflater.inflate(R.layout.dialog_web_view, container, false);
        mButterKnifeBind = ButterKnife.bind(this, mView);
        initData();
        return mView;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitleText = bundle.getString(TITLE_TEXT);
            if (!TextUtils.isEmpty(mTitleText)) {
                mTextTitle.setVisibility(View.VISIBLE);
                mTextTitle.setText(mTitleText);
            } else {
                mTextTitle.setVisibility(View.GONE);
            }
            mWebUrl = bundle.getString(WEB_URL);
            Bundle fragmentBundle = new Bundle();
            // Handed to WebFragment as its arguments. The title bar flag is false, while this
            // dialog shows its own title above the fragment.
            fragmentBundle.putString("extra_url", mWebUrl);
            fragmentBundle.putBoolean("extra_from_TAB", false);
            fragmentBundle.putBoolean("extra_show_title_bar", false);
            // After the dialog is recreated, the child manager may already hold a WebFragment in
            // the container. Looking it up first avoids stacking a second one on top.
            mWebFragment = (WebFragment) getChildFragmentManager().findFragmentById(R.id.fl_web_view);
            if (mWebFragment == null) {
                mWebFragment = (WebFragment) Fragment.instantiate(getContext(), WebFragment.class.getName(), fragmentBundle);
                getChildFragmentManager().beginTransaction().add(R.id.fl_web_view, mWebFragment).hide(mWebFragment).show(mWebFragment).commit();
            }
        } else {
            // Unlike the confirm dialog, a missing bundle leaves this dialog open with no page.
            MyToast.makeText(getContext(), "数据错误").show();
        }

    }


    private void initWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);//是否支持javascript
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

    @OnClick(R.id.close_web_dialog)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_web_dialog:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Only the view bindings are released here; the web content lives inside the child
        // fragment.
        super.onDestroyView();
        mButterKnifeBind.unbind();
    }
}
