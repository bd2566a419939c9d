/*
 * Hosts a web page in a fragment and keeps its title bar in step with the page: the back, close,
 * share, menu and service buttons follow both the page history and the page's own requests. Pages
 * on the app's own hosts call native code through a JavaScript bridge registered as local_handler.
 * Each bridge method stores any callback template in a field and posts a Message to mHandler. The
 * handler then runs the share, login, session, payment, menu, statistics or image-save work and
 * answers the page through invokeJs. The WebViewClient and WebChromeClient subclasses track the
 * current URL, title, progress and load errors, route links through shouldOverrideUrl, and send
 * file inputs to a gallery or camera picker whose result comes back in onActivityResult. A local
 * broadcast receiver registered in onActivityCreated and removed in onDestroy re-sends the session
 * id on login and reloads the page on logout.
 */
package com.obvomex.hermes.home;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.AppContext;
import cn.buding.common.global.GlobalConfigs;
import cn.buding.common.net.LoginSuccessState;
import cn.buding.common.net.NetUtil;
import cn.buding.common.net.http.cookie.APICookieManager;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.util.JsonUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.home.model.MenuItem;
import com.obvomex.hermes.home.model.WebEventModel;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.order.model.AlipayPayment;
import com.obvomex.hermes.logic.order.model.BizContent;
import com.obvomex.hermes.logic.order.model.WechatPaymentBean;
import com.obvomex.hermes.pay.AlipayManager;
import com.obvomex.hermes.pay.PayCallBackSingle;
import com.obvomex.hermes.pay.PaymentStatusUtils;
import com.obvomex.hermes.pay.WeixinPayManager;
import com.obvomex.hermes.utils.DownLoadUtil;
import com.obvomex.hermes.utils.HermesFileUtil;
import com.obvomex.hermes.utils.JavaScriptUtil;
import com.obvomex.hermes.utils.MediaUtils;
import com.obvomex.hermes.utils.PermissionUtils;
import com.obvomex.hermes.utils.ServiceUtil;
import com.obvomex.hermes.utils.SpUtils;
import com.obvomex.hermes.utils.StringReplaceUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.share.DefaultShareCallBack;
import com.obvomex.hermes.utils.share.ShareUtils;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.popupwindow.PopupMenu;
import com.obvomex.sharelib.ShareChannel;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Per-instance state is spread across fields: pending JS callback templates, page and argument
 * share data, menu items, the captured photo file and the current page URL. Bridge methods,
 * mHandler and the title-bar click handlers all read and write these fields.
 */
public class WebFragment extends BaseLazyFragment {

    /**
     * Argument keys read in initData. EXTRA_SHOW_TITLEBAR defaults to true and EXTRA_FROM_TAB to
     * false when absent. EXTRA_SHARE_DATA is used only if it holds a Serializable ShareInfo.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_FROM_TAB = "extra_from_TAB";
    public static final String EXTRA_SHARE_DATA = "extra_share";
    public static final String EXTRA_SHOW_TITLEBAR = "extra_show_title_bar";

    /**
     * Message.what codes that JsBridge posts and mHandler switches on; they only need to differ
     * from one another.
     */
    public static final int NATIVE_SHARE = 1;
    public static final int JS_NATIVE_PUSH_EVENT = 2;
    public static final int GET_SESSION_ID = 5;
    public static final int NATIVE_LOGIN = 4;
    public static final int ENABLE_WEB_SHARE = 6;
    public static final int JS_FINISH_NATIVE = 7;
    public static final int JS_NATIVE_WXPAY = 8;
    public static final int JS_NATIVE_ALIPAY = 9;
    // 微信、支付宝直接调用
    public static final int JS_NATIVE_PURE_WXPAY = 16;
    public static final int JS_NATIVE_PURE_ALIPAY = 17;

    public static final int JS_NATIVE_SHOW_MENU = 19;

    public static final int JS_NATIVE_SHOW_SERVICE = 20;
    public static final int JS_NATIVE_SAVE_IMAGE = 21;
    public static final int REGET_SEESION_ID = 18;

    /**
     * Request codes for the two picture pickers; onActivityResult handles these two itself and
     * passes every other code to the superclass.
     */
    private final int REQUEST_CODE_CAPTURE_PIC = 10;

    private final int REQUEST_CODE_SELECT_PIC = 11;

    private static final String TAG = "WebFragment";

    @BindView(R.id.webview_home_banner)
    WebView mWebView;

    @BindView(R.id.pb_load_web_view)
    ProgressBar mProgressBar;
    @BindView(R.id.rl_base_title_bar_container)
    RelativeLayout mTitleBarContainer;
    @BindView(R.id.ib_titlebar_close)
    ImageButton mImageTitleBack;

    @BindView(R.id.iv_web_close)
    ImageView mImageTitleClose;

    @BindView(R.id.tv_titlebar_title)
    TextView mTextTitle;

    @BindView(R.id.ib_titlebar_right_share)
    ImageButton mImageShare;

    @BindView(R.id.ib_titlebar_right_menu)
    ImageButton mImageMenu;

    @BindView(R.id.ib_titlebar_right_image)
    ImageButton mImageService;

    /**
     * Set when the main frame fails to load. Only initData resets it, so after one failure
     * onPageFinished keeps the error view until initData or refreshData runs again.
     */
    private boolean isError = false;

    /**
     * Default hosts, replaced in init() by non-empty values from the remote GlobalConfig. REALM is
     * sent as the Referer for URLs starting with WECHAT_H5_PAY_URL, and its host is one of those
     * isAppPage accepts.
     */
    private String REALM = "https://wx.shop.example";
    private String WECHAT_H5_PAY_URL = "https://wx.tenpay.com";

    //处理5.0以下的选择后的url
    private ValueCallback<Uri> mUploadFileCallback;
    //处理5.0以上的选择后的url
    private ValueCallback<Uri[]> mLolipopUploadFileCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_tab;
    }

    /**
     * No arguments are set here, so initData loads nothing until a caller supplies a Bundle with
     * EXTRA_URL through setArguments.
     */
    public static WebFragment newInstance() {
        return new WebFragment();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerLoginBroardCast();
    }

    /**
     * Both are assigned in registerLoginBroardCast and used in onDestroy to unregister, which is
     * skipped if either is still null.
     */
    LoginStateReceiver mLoginReceiver;
    LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent through the same manager
     * inside this process reach LoginStateReceiver.
     */
    private void registerLoginBroardCast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvomex.login.action");
        intentFilter.addAction("com.obvomex.logout.action");
        mLoginReceiver = new LoginStateReceiver();
        mLocalBroadcastManager.registerReceiver(mLoginReceiver, intentFilter);
    }

    /**
     * A missing config or an empty domain keeps the field's current value; otherwise the field
     * takes the latest non-empty config value, each time initData runs.
     */
    private void init() {
        GlobalConfig globalConfig = RemoteConfig.getInstance().getConfig();
        if (globalConfig != null) {
            REALM = !TextUtils.isEmpty(globalConfig.getH5_pay_bds_domain()) ? globalConfig.getH5_pay_bds_domain() : REALM;
            WECHAT_H5_PAY_URL = !TextUtils.isEmpty(globalConfig.getH5_pay_weixin_domain()) ? globalConfig.getH5_pay_weixin_domain() : WECHAT_H5_PAY_URL;
        }
    }

    /**
     * Each call shows the loading dialog, clears the error flag, re-reads the remote domains and
     * reloads the argument URL. The dialog is dismissed later, when onProgressChanged reaches 100
     * or when onInvisible runs.
     */
    @Override
    protected void initData() {
        mLoadingDialog.showLoading();
        isError = false;
        init();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString(EXTRA_URL);
            try {
                // A missing entry yields null. A value of another type throws ClassCastException,
                // which is caught, so mShareInfo keeps its previous value.
                mShareInfo = (ShareInfo) bundle.getSerializable(EXTRA_SHARE_DATA);
            } catch (Exception e) {
            }
            isFromTab = bundle.getBoolean(EXTRA_FROM_TAB);
            isShowTitleBar = bundle.getBoolean(EXTRA_SHOW_TITLEBAR, true);
            Dog.d(TAG, "initData: " + url);
            // StringReplaceUtils may rewrite the argument URL before it is loaded, and the
            // rewritten value is what mPageUrl records.
            String hermesReplaceUrl = StringReplaceUtils.replaceWithUrl(url, mActivity);
            mWebView.setWebChromeClient(new HermesWebChromeClient());
            mWebView.setWebViewClient(new HermesWebViewClient());
            // Setting mPageUrl before loadUrl gives isAppPage the page's host from the start,
            // without waiting for onPageStarted.
            mPageUrl = hermesReplaceUrl;
            mWebView.loadUrl(hermesReplaceUrl);
            // Decides the share button from whatever share data is already held. onPageStarted
            // hides the button again and onPageFinished re-evaluates it.
            showShareButton();
        }
        // The close icon starts hidden; setCanBoBack shows it once the page has history and the
        // fragment is not a tab.
        mImageTitleClose.setVisibility(View.GONE);
        if (isShowTitleBar) {
            mTitleBarContainer.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mTitleBarContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Re-runs the whole of initData, so the argument URL is reloaded and the error flag cleared.
     */
    public void refreshData() {
        initData();
    }

    /**
     * Applies the WebView settings and the JavaScript bridge once per view. The back arrow stays
     * hidden until setCanBoBack runs on the first title or progress event.
     */
    @Override
    protected void initView() {

        mImageService.setBackgroundResource(R.drawable.icon_black_call);

        mImageTitleBack.setVisibility(View.GONE);

        initWebSettings(mWebView.getSettings());

        initLoadView(mWebView);
        mBasePageManager.showContent();

    }

    /**
     * ib_titlebar_close is the button bound to mImageTitleBack, so it acts as back through
     * onBackPressed. iv_web_close finishes the host activity outright.
     */
    @OnClick({R.id.iv_web_close, R.id.ib_titlebar_right_share, R.id.ib_titlebar_close, R
            .id.ib_titlebar_right_menu, R.id.ib_titlebar_right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_web_close:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.ib_titlebar_right_share:
                shareClick();
                break;
            case R.id.ib_titlebar_close:
                onBackPressed();
                break;
            case R.id.ib_titlebar_right_menu:
                // A new PopupMenu is built on every tap from the current mMenuItems, which
                // menuOperation replaces each time the page calls show_native_menu.
                if (mMenuItems != null && mMenuItems.size() > 0) {
                    mMenuPopup = new PopupMenu(mActivity, mMenuItems, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The item URL goes through the same routing as a tapped link, but the
                            // boolean result is not used here. An ordinary http URL therefore does
                            // something only when StringReplaceUtils.isReplace accepts it.
                            shouldOverrideUrl(mWebView, mMenuItems.get(i).getUrl(), false);
                            if (!TextUtils.isEmpty(mJsShowNativeMenuCallBack)) {
                                // The page's menu callback receives the zero-based position.
                                // Tapping the third item gives i = 2, so the string 2 is filled in
                                // for %index% before replaceUselessParam handles any remaining
                                // tokens.
                                String callBack = JavaScriptUtil.getJsCallBack(mJsShowNativeMenuCallBack, "%index%", i + "");
                                invokeJs(JavaScriptUtil.replaceUselessParam(callBack));
                            }
                            if (mMenuPopup != null) {
                                mMenuPopup.dismiss();
                            }
                        }
                    });
                    // Shows the popup below the menu button, shifted 8 dp and aligned to the
                    // right.
                    mMenuPopup.showAsDropDown(mImageMenu, DisplayUtils.dp2px(8), DisplayUtils.dp2px(0), Gravity.RIGHT);
                }
                break;
            case R.id.ib_titlebar_right_image:
                ServiceUtil.getInstance().showService(getActivity(), getTitle());
                break;
            default:
                break;
        }
    }

    /**
     * Share data sent by the page through show_native_share takes priority and reports the result
     * to the stored page callback. Otherwise the argument ShareInfo is shared through the dialog
     * with a null callback, and only while its can_share flag is true and the activity is alive.
     */
    private void shareClick() {
        if (mWebShareInfo != null) {
            postShare(mWebShareInfo, true, mJsShareToNativeCallBack);
            return;
        }
        if (mShareInfo != null && mShareInfo.isCan_share()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ShareUtils.getInstance().showShareDialog(getActivity(), mShareInfo, null, mTextTitle.getText().toString());
            }
        }
    }

    /**
     * The button is visible when either source is present: argument data marked shareable, or page
     * data, which show_native_share always marks shareable.
     */
    public void showShareButton() {
        if ((mShareInfo != null && mShareInfo.isCan_share()) || mWebShareInfo != null) {
            mImageShare.setVisibility(View.VISIBLE);
        } else {
            mImageShare.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored once the activity is gone or finishing. Otherwise the title margins are recomputed,
     * because they depend on the close icon's visibility.
     */
    public void showCloseButton(boolean show) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mImageTitleClose.setVisibility(show ? View.VISIBLE : View.GONE);
        setTitleSize();
    }

    /**
     * Reserves room for the side buttons. leftMargin is always the left width plus the close
     * width, and the right margin matches it unless the close icon is shown and the title is too
     * wide, in which case it drops to the share width. Example, taking getPixel as returning 38,
     * 38 and 15 on a 360 px screen with back and close shown and share hidden: totalWidth is 269.
     * A title measured at 240 px is at least 269 - 38 = 231, so rightMargin becomes 15 instead of
     * 76.
     */
    private void setTitleSize() {
        if (mTextTitle != null) {
            RelativeLayout.LayoutParams mTextTitleLayoutParams = (RelativeLayout.LayoutParams) mTextTitle.getLayoutParams();
            int leftSizeInPx = DisplayUtils.getPixel(getContext(), mImageTitleBack.getVisibility() == View.VISIBLE ? 38f : 15);
            int rightDismissSize = DisplayUtils.getPixel(getContext(), mImageTitleClose.getVisibility() == View.VISIBLE ? 38f : 0);
            int rightShareSize = DisplayUtils.getPixel(getContext(), mImageShare.getVisibility() == View.VISIBLE ? 38f : 15);
            int totalWidth = DisplayUtils.getScreenWidth(getContext()) - leftSizeInPx - rightDismissSize - rightShareSize;
            Paint paint = new Paint();
            //字体大小
            paint.setTextSize(DisplayUtils.getPixel(getContext(), 17));
            //文字所占的宽度，也可以使用Paint的另一个方法measureText
            Rect bounds = new Rect();
            // bounds.width() is the title's measured width at text size 17 through getPixel, used
            // for the overflow test below.
            paint.getTextBounds(mTextTitle.getText().toString(), 0, mTextTitle.getText().length(), bounds);

            int paintSize = bounds.width();
            int rightSizeInPx = leftSizeInPx + rightDismissSize;
            if (rightDismissSize > 0 && paintSize >= totalWidth - rightDismissSize) {
                rightSizeInPx = rightShareSize;
            }
            mTextTitleLayoutParams.leftMargin = leftSizeInPx + rightDismissSize;
            mTextTitleLayoutParams.rightMargin = rightSizeInPx;
        }
    }

    public void showBackButton(boolean show) {
        mImageTitleBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Page visibility is passed to the page script as onShow() and onHide(). callJsShow and
     * callJsHide check isFragmentVisible first, so a fragment that is not visible sends nothing on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        callJsShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        callJsHide();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        callJsShow();
    }

    /**
     * Leaving view also dismisses the loading dialog and progress bar, since onProgressChanged
     * hides them only when progress reaches 100.
     */
    @Override
    protected void onInvisible() {
        if (isFragmentVisible() && mProgressBar != null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                mLoadingDialog.dissMissLoading();
                mProgressBar.setVisibility(View.GONE);
            }
        }
        callJsHide();
        super.onInvisible();
    }

    /**
     * Chooses between the content and error views from isError alone.
     */
    private void showWebviewLoad() {
        if (!isError) {
            mBasePageManager.showContent();
        } else {
            mBasePageManager.showError();
        }
    }

    /**
     * Passes the URL to UrlJumpPageUtils for native page jumps, and skips this once the activity
     * is finishing. shouldOverrideUrl passes a null WebView for bds-hermes links.
     */
    private void onLoadUrl(WebView webView, String urlStr) {
        Dog.d(TAG, "onBackgroundInteraction: " + urlStr);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        UrlJumpPageUtils.getInstance().jumpLogic(webView, mActivity, urlStr, webView, null);
    }

    /**
     * Returns true only when the WebView consumed the press by going back in its history.
     * Otherwise a non-tab fragment finishes its activity, and false is still returned.
     */
    public boolean onBackPressed() {
        if(mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (!isFromTab && getActivity() != null) {
            getActivity().finish();
        }
        return false;
    }

    /**
     * Called from initView. Clearing the cache and history means each new view starts with no back
     * entries, which is what lets setCanBoBack hide the back arrow on a tab's first page.
     */
    private void initWebSettings(WebSettings webSettings) {
        mWebView.clearCache(true);

        mWebView.clearHistory();
        //硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings.setJavaScriptEnabled(true);  //允许使用js
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadWithOverviewMode(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        // 隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);

        //设置缓存配置
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes the WebView fetch from the network rather than its HTTP cache,
        // whatever the app cache settings below say.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适配

        // The geolocation database is kept in the app files directory; each prompt is answered
        // through onGeolocationPermissionsShowPrompt.
        webSettings.setGeolocationDatabasePath(getContext().getFilesDir().getPath());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 开启 http https 混合加载
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 不需要手动播放（视频声音）特性
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // A fixed 100 percent text zoom keeps page text from scaling with the system font size.
        webSettings.setTextZoom(100);

        // The app cache and the database share one webcache folder under the app cache directory.
        String cachePath = AppContext.getAppContext().getCacheDir().getAbsolutePath() + "/webcache";
        webSettings.setAppCachePath(cachePath);
        webSettings.setDatabasePath(cachePath);
        // Pages reach the bridge as the global object local_handler, for example
        // local_handler.native_share(...). Only the @JavascriptInterface methods of JsBridge are
        // exposed.
        mWebView.addJavascriptInterface(new JsBridge(), "local_handler");
        setUserAgent();
    }

    /**
     * Builds the string as NetUtil's WebView prefix followed by GlobalConfigs' app part.
     * shouldOverrideUrlLoading calls this again before each navigation decision, so a changed app
     * user agent reaches later requests.
     */
    private void setUserAgent() {
        if (getActivity() != null && mWebView != null) {
            mWebView.getSettings().setUserAgentString(NetUtil.getWebviewUa() + GlobalConfigs.getUserAgent(getActivity()));
        }
    }

    /**
     * Titles starting with http or HTTP are blanked, so a URL-looking string never appears as the
     * heading; a null or empty title is also shown blank.
     */
    @Override
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (getActivity() != null && !getActivity().isFinishing() && mTextTitle != null) {
                if (title.startsWith("http") || title.startsWith("HTTP")) {
                    mTextTitle.setText("");
                } else {
                    mTextTitle.setText(title);
                }
            }
        } else {
            mTextTitle.setText("");
        }
    }

    /**
     * Three cases. A tab page with no history hides both back and close. Any other state shows
     * back, and adds close only when there is history and the fragment is not a tab. A non-tab
     * page without history therefore shows back alone, which finishes the activity through
     * onBackPressed.
     */
    private void setCanBoBack() {
        if (mWebView != null) {
            if (!mWebView.canGoBack() && isFromTab) {
                showBackButton(false);
                showCloseButton(false);
            } else {
                showBackButton(true);
                if (mWebView.canGoBack() && !isFromTab) {
                    showCloseButton(true);
                } else {
                    showCloseButton(false);
                }
            }
        }
    }

    /**
     * Drives the title bar from page load events and sends every navigation decision through
     * shouldOverrideUrl.
     */
    class HermesWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            Dog.d(TAG, "onReceivedSslError: ");
            // cancel() aborts loading the resource that has the certificate error; nothing is
            // reported to the page or the user here.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            setUserAgent();
            // Returning true stops the WebView from loading the URL itself. shouldOverrideUrl
            // returns false for plain http(s) links, so the WebView keeps loading those.
            return shouldOverrideUrl(view, url, false);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            Dog.d(TAG, "onPageStarted: " + url);
            // Updated on every navigation so that isAppPage judges bridge calls by the page now
            // loading. Hiding the menu, service and share buttons means each page must request
            // them again through the bridge.
            mPageUrl = url;
            //js的相关按钮处理
            mImageMenu.setVisibility(View.GONE);
            mImageService.setVisibility(View.GONE);
            mImageShare.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            String title = webView.getTitle();
            Dog.d(TAG, "onPageFinished: " + s + "  " + title);
            setTitle(title);
            webView.getSettings().setBlockNetworkImage(false);
            // History may have changed, so back, close and share are recomputed. The content view
            // is shown only when no main-frame error occurred.
            setCanBoBack();
            showShareButton();
            if (!isError) {
                showWebviewLoad();
            }

        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            Dog.d(TAG, "onReceivedError: " + webResourceError);
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Only a failure of the main document marks the page as failed; a missing image or
            // script leaves it showing.
            if(webResourceRequest != null && webResourceRequest.isForMainFrame()) {
                isError = true;
                showWebviewLoad();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            Dog.d(TAG, "onReceivedError: " + i + "..." + s);
            // On M and newer the WebResourceRequest overload above reports errors, so this one
            // returns early and each error is handled once. Older versions rely on this overload
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            isError = true;
            showWebviewLoad();
        }
    }

    /**
     * Feeds the title and progress to the title bar, and handles file inputs and geolocation
     * prompts.
     */
    class HermesWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // An empty received title still clears the heading, through setTitle("").
            if (!TextUtils.isEmpty(s)) {
                Dog.d(TAG, "onReceivedTitle: " + s);
                setTitle(s);
            } else {
                setTitle("");
            }
            setCanBoBack();
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            Dog.d(TAG, "onProgressChanged: " + i);
            // At 100 the bar and the loading dialog are hidden. Any lower value shows both and
            // moves the bar; for example, 40 sets the progress to 40. Calls after the activity
            // starts finishing are ignored, except for setCanBoBack.
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (i == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    mLoadingDialog.dissMissLoading();
                } else {
                    mLoadingDialog.showLoading();
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(i);
                }
            }
            setCanBoBack();
        }

        //<input type=file> 5.0以下
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            // All three openFileChooser overloads end here. They carry no @Override because older
            // WebViews find them by signature. The single-Uri callback is stored, and the accept
            // type and capture hint are ignored.
            mUploadFileCallback = valueCallback;
            showSelectPicDialog();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "");
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A chooser that is still pending is answered with null first, since the WebView waits
            // for each callback before opening another chooser. Returning true tells the WebView
            // the app will deliver the result later.
            if (mLolipopUploadFileCallback != null) {
                mLolipopUploadFileCallback.onReceiveValue(null);
            }
            mLolipopUploadFileCallback = filePathCallback;
            showSelectPicDialog();
            return true;

        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Each answer passes retain as false, so the origin is asked again next time.
            // Dismissing the dialog counts as a refusal.
            new AlertDialog.Builder(getActivity())
                    .setMessage(origin + " 请求获取您的位置")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                    .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                    .show();
        }
    }

    /**
     * Target file for a camera capture; selectPicFromCamera writes it and onAboveLolipopResult
     * reads it back.
     */
    private File mPhotoFile;

    /**
     * On N and newer the capture target is passed as a FileProvider content Uri, because handing a
     * file Uri to another app throws FileUriExposedException there. The authority must match a
     * provider declared as the package name plus .fileprovider.
     */
    private void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mPhotoFile = HermesFileUtil.createCameraFile();
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(getActivity(), AppContext.getAppContext().getPackageName() + ".fileprovider", mPhotoFile);
        } else {
            photoUri = Uri.fromFile(mPhotoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_PIC);
    }

    private void selectPicFromeGallary() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PIC);
    }

    /**
     * Option 0 is the gallery and option 1 the camera. Each choice first requests its runtime
     * permissions through AndPermission (storage for the gallery, camera for capture) and opens
     * the picker only once they are granted.
     */
    private void showSelectPicDialog() {
        CharSequence[] items = new String[]{"手机相册", "相机拍摄"};
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        String[] permission = null;
                        if (which == 0) {
                            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        } else {
                            permission = new String[]{Manifest.permission.CAMERA};
                        }
                        AndPermission.with(getContext()).runtime().permission(permission).onGranted(permissions -> {
                            onPermissionGranted(which, permissions);
                        }).onDenied(permissions -> {
                            onPermissionDenied(permissions);
                        }).start();
                    }

                    private void onPermissionGranted(int which, List<String> permissions) {
                        if (which == 0) {
                            selectPicFromeGallary();
                        } else if (which == 1) {
                            selectPicFromCamera();
                        }
                    }

                    private void onPermissionDenied(List<String> denyPermiisons) {
                        // When a permission is permanently refused, PermissionUtils sends the user
                        // to the settings screen; a plain refusal does nothing more.
                        if (AndPermission.hasAlwaysDeniedPermission(mActivity, denyPermiisons)) {
                            PermissionUtils.jumpToSetting(mActivity, denyPermiisons, null);
                        }
                    }
                }).create();
        // Backing out of the dialog answers both pending chooser callbacks with null and clears
        // them, which releases the page's file input.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mUploadFileCallback != null) {
                    mUploadFileCallback.onReceiveValue(null);
                    mUploadFileCallback = null;
                }
                if (mLolipopUploadFileCallback != null) {
                    mLolipopUploadFileCallback.onReceiveValue(null);
                    mLolipopUploadFileCallback = null;
                }
            }
        });
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are routed by the running SDK to the callback type the WebView supplied: a
        // single Uri before Lollipop, a Uri array from Lollipop on.
        if (requestCode == REQUEST_CODE_CAPTURE_PIC || requestCode == REQUEST_CODE_SELECT_PIC) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                onPreLolipopResult(requestCode, resultCode, intent);
            } else {
                onAboveLolipopResult(requestCode, resultCode, intent);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Turns the returned Uri into a file: Uri through MediaUtils.getRealFilePath. A cancelled
     * pick, missing data or an unresolved path sends null. The callback is cleared after one
     * answer.
     */
    private void onPreLolipopResult(int requestCode, int resultCode, Intent intent) {
        Uri selectedUrl = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String path = MediaUtils.getRealFilePath(getContext(), intent.getData());
            if (path != null) {
                selectedUrl = Uri.parse("file:" + path);
            }
        }
        Dog.d("on result =" + selectedUrl);
        if (mUploadFileCallback != null) {
            mUploadFileCallback.onReceiveValue(selectedUrl);
            mUploadFileCallback = null;
        }
    }

    /**
     * A camera result is read from mPhotoFile, inserted into the media store and announced with a
     * media-scan broadcast, and the page receives its file Uri. A gallery result passes the
     * returned data Uri through. Any other outcome, such as RESULT_CANCELED, sends null, which the
     * WebView needs in order to finish the file input.
     */
    private void onAboveLolipopResult(int requestCode, int resultCode, Intent intent) {
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAPTURE_PIC) {
            if (mPhotoFile != null) {
                Uri uri = FileProvider.getUriForFile(getContext(), AppContext.getAppContext().getPackageName() + ".fileprovider", mPhotoFile);
                Dog.e("---------" + uri);
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                try {
                    // If the photo file is missing, the exception is only printed; the scan
                    // broadcast and the result are still sent.
                    MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                            mPhotoFile.getAbsolutePath(), mPhotoFile.getName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Uri contentUri = Uri.fromFile(mPhotoFile);
                mediaScanIntent.setData(contentUri);
                getContext().sendBroadcast(mediaScanIntent);
                result = new Uri[]{contentUri};
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_PIC) {
            Uri uri = intent.getData();
            Dog.d(TAG, "onAboveLolipopResult: " + uri);
            result = new Uri[]{uri};
        }
        Dog.d("on result =" + Arrays.toString(result) + " " + resultCode);

        if (mLolipopUploadFileCallback != null) {
            mLolipopUploadFileCallback.onReceiveValue(result);
            mLolipopUploadFileCallback = null;
        }
    }

    /**
     * Callback templates the page passed to the bridge. Each is a script containing placeholder
     * tokens such as %sid% or %status%, which are filled in through JavaScriptUtil before invokeJs
     * runs it. An empty string means no answer is pending.
     */
    private String mJsCallBack = "";
    private String mJsShareToNativeCallBack = "";
    private String mJsPayToNativeCallBack = "";

    private String mJsShowNativeMenuCallBack = "";

    private String mJsShowNativeServiceCallBack = "";

    // The page now shown; the bridge below answers only the app's own pages, those on its API, H5 or shop host.
    private volatile String mPageUrl;

    /**
     * Compares the exact host of mPageUrl with the hosts of the API host, REALM and the default
     * shop URL. A subdomain does not match, and a null or empty page URL, or one without a host,
     * fails. mPageUrl is volatile because bridge methods read it on the WebView's JavaScript
     * thread while page callbacks write it on the UI thread.
     */
    private boolean isAppPage() {
        String host = TextUtils.isEmpty(mPageUrl) ? null : Uri.parse(mPageUrl).getHost();
        return host != null && (host.equals(Uri.parse(LocalConfigs.getApiHost()).getHost()) || host.equals(Uri.parse(REALM).getHost())
                || host.equals(Uri.parse(LocalConfigs.getShopDefaultUrl()).getHost()));
    }

    /**
     * Bridge methods run on a WebView background thread, not the UI thread. Each one therefore
     * only checks isAppPage, parses its arguments and posts a Message to mHandler, which does the
     * view work and starts native flows. Arguments arrive as varargs strings; the first is usually
     * a callback template.
     */
    private class JsBridge {
        @JavascriptInterface
        public void native_share(String... params) {
            if (!isAppPage()) return;
            Dog.d("WebFragment_native_share1", "" + params.length);
            try {
                Message message = Message.obtain();
                message.what = NATIVE_SHARE;
                String jsCallBack = "";
                if (params != null && params.length > 0) {
                    jsCallBack = params[0];
                    if (params.length > 1) {
                        if (!TextUtils.isEmpty(params[1])) {
                            ShareInfo shareInfo = JsonUtils.fromJson(params[1], ShareInfo.class);
                            shareInfo.setCan_share(true);
                            message.obj = shareInfo;
                        }


                    }
                }
                Bundle data = new Bundle();
                // The template travels in the message's Bundle rather than a field, so overlapping
                // share requests keep their own templates.
                data.putString("js_callback", jsCallBack);
                message.setData(data);
                mHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Clears the stored login info and sends the app's logout broadcast before asking mHandler
         * to open login. The template in params[0] is answered later by loginCallBack.
         */
        @JavascriptInterface
        public void native_login(String... params) {
            if (!isAppPage()) return;
            try {
                SpUtils.getInstance(AppContext.getAppContext()).remove("user_login_info");
                LoginActivity.sendLogOutBroardCast(AppContext.getAppContext());
                Message message = Message.obtain();
                message.what = NATIVE_LOGIN;
                mJsLoginCallBack = "";
                if (params != null && params.length > 0) {
                    mJsLoginCallBack = params[0];
                }
                mHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * params[0] goes into mJsCallBack, which native_reget_session_id shares, so a later
         * request from either method overwrites one still waiting.
         */
        @JavascriptInterface
        public void native_get_session_id(String... params) {
            if (!isAppPage()) return;
            try {
                Message message = Message.obtain();
                message.what = GET_SESSION_ID;
                mJsCallBack = "";
                if (params != null && params.length > 0) {
                    mJsCallBack = params[0];
                }
                mHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Works like native_get_session_id, except that mHandler refreshes the session cookie
         * before answering.
         */
        @JavascriptInterface
        public void native_reget_session_id(String... params) {
            if (!isAppPage()) return;
            try {
                Message message = Message.obtain();
                message.what = REGET_SEESION_ID;
                mJsCallBack = "";
                if (params != null && params.length > 0) {
                    mJsCallBack = params[0];
                }
                mHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Turns the title-bar share button on or off for this page. With params[0] and a non-empty
         * params[1], the parsed ShareInfo becomes mWebShareInfo and params[0] its callback. An
         * empty params[1], a single argument, no arguments or a parse error all post a null
         * object, and mHandler then clears the page share data and hides the button.
         */
        @JavascriptInterface
        public void show_native_share(String... params) {
            if (!isAppPage()) return;
            Dog.d("WebFragment_native_share2", "" + params.length);
            Message message = Message.obtain();
            message.what = ENABLE_WEB_SHARE;
            try {
                if (params != null && params.length > 0) {
                    mJsShareToNativeCallBack = params[0];
                    if (params.length > 1) {
                        if (!TextUtils.isEmpty(params[1])) {
                            ShareInfo shareInfo = JsonUtils.fromJson(params[1], ShareInfo.class);
                            if (shareInfo != null) {
                                shareInfo.setCan_share(true);
                            }
                            message.obj = shareInfo;
                        } else {
                            message.obj = null;
                        }
                    }
                } else {
                    mJsShareToNativeCallBack = "";
                    message.obj = null;
                }
            } catch (Exception e) {
                mJsShareToNativeCallBack = "";
                message.obj = null;
            }
            mHandler.sendMessage(message);
        }

        /**
         * mHandler finishes the activity only when the fragment is not a tab, so tab pages ignore
         * this request.
         */
        @JavascriptInterface
        public void native_close_page(String... params) {
            if (!isAppPage()) return;
            Message message = Message.obtain();
            message.what = JS_FINISH_NATIVE;
            mHandler.sendMessage(message);
        }

        /**
         * Business payment. params[0] is the result callback, params[1] the WechatPaymentBean JSON
         * and params[2] the bill id that PayCallBackSingle receives. The callback and bill id are
         * stored even when the JSON is missing or unparsable, but only a parsed bean is posted.
         */
        @JavascriptInterface
        public void native_wxpay(String... params) {
            if (!isAppPage()) return;
            if (params != null && params.length > 0) {
                WechatPaymentBean wechatPaymentBean = null;
                if (params.length >= 1) {
                    mJsPayToNativeCallBack = params[0];
                }
                if (params.length >= 2) {
                    if (!TextUtils.isEmpty(params[1])) {
                        String paymentJson = "";
                        paymentJson = params[1];
                        try {
                            wechatPaymentBean = JsonUtils.fromJson(paymentJson, WechatPaymentBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (params.length >= 3) {
                    mPaymentBillid = params[2];
                }
                if (wechatPaymentBean != null) {
                    Message message = Message.obtain();
                    message.what = JS_NATIVE_WXPAY;
                    message.obj = wechatPaymentBean;
                    mHandler.sendMessage(message);
                }
            }
        }

        /**
         * Like native_wxpay, except that params[1] is used unchanged as the AlipayPayment out
         * string with an empty BizContent. When params[2] is present it becomes both
         * mPaymentBillid and the BizContent out_trade_no. Nothing is posted without a non-empty
         * params[1].
         */
        @JavascriptInterface
        public void native_alipay(String... params) {
            if (!isAppPage()) return;
            if (params != null && params.length > 0) {
                AlipayPayment alipayPayment = null;
                if (params.length >= 1) {
                    mJsPayToNativeCallBack = params[0];
                }
                if (params.length >= 2) {
                    if (!TextUtils.isEmpty(params[1])) {
                        String paymentJson = "";
                        paymentJson = params[1];
                        alipayPayment = new AlipayPayment();
                        alipayPayment.setOut_string(paymentJson);
                        alipayPayment.setBiz_content(new BizContent());
                    }
                }
                if (params.length >= 3) {
                    mPaymentBillid = params[2];
                    if (alipayPayment != null) {
                        alipayPayment.getBiz_content().setOut_trade_no(mPaymentBillid);
                    }
                }
                if (alipayPayment != null) {
                    Message message = Message.obtain();
                    message.what = JS_NATIVE_ALIPAY;
                    message.obj = alipayPayment;
                    mHandler.sendMessage(message);
                }
            }
        }

        /**
         * Direct payment. params[0] is the payment JSON itself; no page callback or bill id is
         * stored, and toWechatPay later passes a null callback.
         */
        @JavascriptInterface
        public void native_pure_wxpay(String... params) {
            if (!isAppPage()) return;
            if (params != null && params.length > 0) {
                WechatPaymentBean wechatPaymentBean = null;
                if (params.length >= 1) {
                    String paymentJson = "";
                    paymentJson = params[0];
                    try {
                        wechatPaymentBean = JsonUtils.fromJson(paymentJson, WechatPaymentBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (wechatPaymentBean != null) {
                    Message message = Message.obtain();
                    message.what = JS_NATIVE_PURE_WXPAY;
                    message.obj = wechatPaymentBean;
                    mHandler.sendMessage(message);
                }
            }
        }

        /**
         * Direct form of native_alipay. params[0] is the out string, and toAliPay later passes a
         * null callback.
         */
        @JavascriptInterface
        public void native_pure_alipay(String... params) {
            if (!isAppPage()) return;
            if (params != null && params.length > 0) {
                AlipayPayment alipayPayment = null;
                if (params.length >= 1) {
                    if (!TextUtils.isEmpty(params[0])) {
                        String paymentJson = "";
                        paymentJson = params[0];
                        alipayPayment = new AlipayPayment();
                        alipayPayment.setOut_string(paymentJson);
                        alipayPayment.setBiz_content(new BizContent());
                    }
                }
                if (alipayPayment != null) {
                    Message message = Message.obtain();
                    message.what = JS_NATIVE_PURE_ALIPAY;
                    message.obj = alipayPayment;
                    mHandler.sendMessage(message);
                }
            }
        }

        /**
         * The raw argument array is passed on unchanged; menuOperation parses it on the handler's
         * thread.
         */
        @JavascriptInterface
        public void show_native_menu(String... params) {
            if (!isAppPage()) return;
            Dog.d("show_native_menu", Arrays.toString(params));
            Message message = Message.obtain();
            message.obj = params;
            message.what = JS_NATIVE_SHOW_MENU;
            mHandler.sendMessage(message);
        }

        /**
         * params[0] is WebEventModel JSON. A parse failure is caught and nothing is posted;
         * webPushEvent decides what to record from the action field.
         */
        @JavascriptInterface
        public void native_stat(String... params) {
            if (!isAppPage()) return;
            try {
                if (params != null && params.length > 0) {
                    Message message = Message.obtain();
                    WebEventModel eventModel = JsonUtils.fromJson(params[0], WebEventModel.class);
                    message.obj = eventModel;
                    message.what = JS_NATIVE_PUSH_EVENT;
                    mHandler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A non-empty params[0] makes the service button visible; no arguments or an empty first
         * argument hides it.
         */
        @JavascriptInterface
        public void show_native_service(String... params) {
            if (!isAppPage()) return;
            Message message = Message.obtain();
            if (params != null && params.length > 0) {
                mJsShowNativeServiceCallBack = params[0];
            } else {
                mJsShowNativeServiceCallBack = "";
            }
            message.what = JS_NATIVE_SHOW_SERVICE;
            mHandler.sendMessage(message);
        }

        /**
         * params[0] is the callback and params[1] the image URL, which defaults to empty. mHandler
         * downloads the image and answers %status% with 1 on success or 0 on failure.
         */
        @JavascriptInterface
        public void native_save_image(String... params) {
            if (!isAppPage()) return;
            Message message = Message.obtain();
            String jsCallBack = "";
            String imgUrl = "";
            if (params != null && params.length > 0) {
                jsCallBack = params[0];
            }
            if (params.length >= 2) {
                imgUrl = params[1];
            }
            message.obj = imgUrl;
            Bundle data = new Bundle();
            data.putString("js_callback", jsCallBack);
            message.setData(data);
            message.what = JS_NATIVE_SAVE_IMAGE;
            mHandler.sendMessage(message);
        }

    }

    /**
     * mJsLoginCallBack is answered once by loginCallBack and then cleared. mPaymentBillid holds
     * the bill id from the latest business payment call.
     */
    private String mJsLoginCallBack = "";
    private String mPaymentBillid;
    /**
     * isFromTab comes from EXTRA_FROM_TAB and keeps the host activity open on back, on close
     * requests and on the scheme-link check in shouldOverrideUrl. isShowTitleBar, when false,
     * hides the title bar and the progress bar.
     */
    private boolean isFromTab = false;
    private boolean isShowTitleBar = true;

    /**
     * Scripts run on the page when the fragment becomes visible or hidden; they have an effect
     * only if the page defines these functions.
     */
    private String jsMethodPageShow = "onShow()";
    private String jsMethodPageHide = "onHide()";

    /**
     * mWebShareInfo comes from the page through show_native_share and mShareInfo from the fragment
     * arguments; shareClick prefers the page data.
     */
    private ShareInfo mWebShareInfo;
    private ShareInfo mShareInfo;
    private ArrayList<MenuItem> mMenuItems = null;
    private PopupMenu mMenuPopup;

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the fragment; this is where bridge requests touch views. Any exception thrown while
     * handling a message is swallowed, so a malformed request leaves the screen unchanged.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                try {
                    switch (msg.what) {
                    case NATIVE_SHARE:
                        if (msg.obj != null) {
                            ShareInfo shareInfo = (ShareInfo) msg.obj;
                            // The template comes from the message Bundle that native_share filled.
                            postShare(shareInfo, true, msg.getData().getString("js_callback"));
                        }
                        break;
                    case JS_NATIVE_PUSH_EVENT:
                        if (msg.obj != null) {
                            WebEventModel eventModel = (WebEventModel) msg.obj;
                            webPushEvent(eventModel);
                        }
                        break;
                    case GET_SESSION_ID:
                        sendSessionID_web();
                        break;
                    case REGET_SEESION_ID:
                        regetSessionID();
                        break;
                    case NATIVE_LOGIN:
                        // The login outcome reaches the page as status 1 with the session id, or
                        // as 0 with an empty id when the user cancels.
                        LoginActivity.toJumpLoginCallBack(new LoginSuccessState() {
                            @Override
                            public void onLoginSuccess() {
                                loginCallBack(1);
                            }

                            @Override
                            public void onLoginCancel() {
                                loginCallBack(0);

                            }
                        });
                        break;
                    case ENABLE_WEB_SHARE:
                        // A non-null object turns page sharing on; null clears both the share data
                        // and its callback. In either case the button is re-evaluated.
                        if (msg.obj != null) {
                            mWebShareInfo = (ShareInfo) msg.obj;
                        } else {
                            mJsShareToNativeCallBack = "";
                            mWebShareInfo = null;
                        }
                        showShareButton();
                        break;
                    case JS_FINISH_NATIVE:
                        if (mActivity != null && !isFromTab) {
                            mActivity.finish();
                        }
                        break;
                    case JS_NATIVE_WXPAY:
                        if (msg.obj != null) {
                            WechatPaymentBean wechatPaymentBean = (WechatPaymentBean) msg.obj;
                            // true selects the business flow with PayCallBackSingle and
                            // PayResultCallBack; the pure cases below pass false and get no
                            // callback.
                            toWechatPay(wechatPaymentBean, true);
                        }
                        break;
                    case JS_NATIVE_ALIPAY:
                        if (msg.obj != null) {
                            AlipayPayment alipayPayment = (AlipayPayment) msg.obj;
                            toAliPay(alipayPayment, true);
                        }
                        break;
                    case JS_NATIVE_PURE_WXPAY:
                        if (msg.obj != null) {
                            WechatPaymentBean wechatPaymentBean = (WechatPaymentBean) msg.obj;
                            toWechatPay(wechatPaymentBean, false);
                        }
                        break;
                    case JS_NATIVE_PURE_ALIPAY:
                        if (msg.obj != null) {
                            AlipayPayment alipayPayment = (AlipayPayment) msg.obj;
                            toAliPay(alipayPayment, false);
                        }
                        break;
                    case JS_NATIVE_SHOW_MENU:
                        menuOperation(msg);
                        break;
                    case JS_NATIVE_SHOW_SERVICE:
                        if (!TextUtils.isEmpty(mJsShowNativeServiceCallBack)) {
                            mImageService.setVisibility(View.VISIBLE);
                        } else {
                            mImageService.setVisibility(View.GONE);
                        }
                        break;
                    case JS_NATIVE_SAVE_IMAGE:
                        if (msg.obj != null) {
                            String imgUrl = (String) msg.obj;
                            String jsCallBack = msg.getData().getString("js_callback");
                            // jsCallBack is copied into a local before the download starts, so the
                            // answer uses the template sent with this particular request.
                            DownLoadUtil.getInstance().downLoadImage(mActivity, imgUrl, new DownLoadUtil.DownloadCallback() {
                                @Override
                                public void callBack(boolean success) {
                                    String jsMethod = "";
                                    if (success) {
                                        jsMethod = JavaScriptUtil.getJsCallBack(jsCallBack, "%status%", "1");
                                    } else {
                                        jsMethod = JavaScriptUtil.getJsCallBack(jsCallBack, "%status%", "0");
                                    }
                                    invokeJs(jsMethod);
                                }
                            });
                        }
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
    };


    /**
     * Maps the page's action names onto StatisticsUtil calls. onEvent, onEventStart, onEventEnd
     * and onEventDuration record an event id with attributes, with a duration for the last.
     * onPageStart and onPageEnd record a page. Any other action is ignored.
     */
    private void webPushEvent(WebEventModel event) {
        if (event == null) {
            return;
        }
        if ("onEvent".equals(event.getAction())) {
            StatisticsUtil.pushEvent(getContext(), event.getEvent_id(), event.getAttributes());
        } else if ("onEventStart".equals(event.getAction())) {
            StatisticsUtil.pushEventStart(getContext(), event.getEvent_id(), event.getAttributes());
        } else if ("onEventEnd".equals(event.getAction())) {
            StatisticsUtil.pushEventEnd(getContext(), event.getEvent_id(), event.getAttributes());
        } else if ("onEventDuration".equals(event.getAction())) {
            StatisticsUtil.pushDuration(getContext(), event.getEvent_id(), event.getDuration(), event.getAttributes());
        } else if ("onPageStart".equals(event.getAction())) {
            StatisticsUtil.pushPageStart(getContext(), event.getPage());
        } else if ("onPageEnd".equals(event.getAction())) {
            StatisticsUtil.pushPageEnd(getContext(), event.getPage());
        }
    }

    /**
     * params[0] becomes the menu callback, and params[1] is parsed as a JSON array of MenuItem. A
     * non-empty list shows the menu button and replaces mMenuItems. Anything else, including a
     * parse error, hides the button and clears the list; the callback is kept even then.
     */
    private void menuOperation(Message msg) {
        ArrayList<MenuItem> menuItemList = null;
        if (msg.obj != null) {
            String[] menuparam = (String[]) msg.obj;
            if (menuparam != null && menuparam.length > 0) {
                if (menuparam.length >= 1) {
                    mJsShowNativeMenuCallBack = menuparam[0];
                }
                if (menuparam.length >= 2) {
                    if (!TextUtils.isEmpty(menuparam[1])) {
                        try {
                            menuItemList = JsonUtils.jsonToArrayList(menuparam[1], MenuItem.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (menuItemList != null && menuItemList.size() > 0) {
            Dog.d("show_native_menu", "显示菜单");
            mImageMenu.setVisibility(View.VISIBLE);
            mMenuItems = menuItemList;
        } else {
            Dog.d("show_native_menu", "隐藏菜单");
            mImageMenu.setVisibility(View.GONE);
            mMenuItems = null;
        }
    }

    /**
     * loginStatus 1 fills %sid% with the current session id as a quoted JavaScript string, and 0
     * fills it with an empty one: a session abc gives 'abc', while a cancel gives ''. %status%
     * receives 1 or 0. The template is cleared afterwards, so each native_login is answered once.
     */
    private void loginCallBack(int loginStatus) {
        if (!TextUtils.isEmpty(mJsLoginCallBack)) {
            String sid = "'" + (loginStatus == 0 ? "" : APICookieManager.getSessionId()) + "'";
            String jsLoginCallBack = JavaScriptUtil.getJsCallBack(mJsLoginCallBack, "%sid%", sid);
            jsLoginCallBack = JavaScriptUtil.getJsCallBack(jsLoginCallBack, "%status%", loginStatus + "");
            jsLoginCallBack = JavaScriptUtil.replaceUselessParam(jsLoginCallBack);
            invokeJs(jsLoginCallBack);
            mJsLoginCallBack = "";
        }
    }

    /**
     * Refreshes the session cookie asynchronously, then answers the pending callback. The
     * throwable given to the action is ignored, so the page receives whatever session id is
     * current even if the refresh failed.
     */
    private void regetSessionID() {
        APICookieManager.refreshCookieAsync(false, new Action1() {
            @Override
            public void call(Object throwable) {
                sendSessionIdAfterRefresh((Throwable) throwable);
            }

            public void sendSessionIdAfterRefresh(Throwable e) {
                sendSessionID_web();
            }
        });
    }

    /**
     * Answers only a pending template and then clears it. The login broadcast also calls this, so
     * it answers a request that is still waiting and does nothing when none is.
     */
    private void sendSessionID_web() {
        if (!TextUtils.isEmpty(mJsCallBack)) {
            String sid = "'" + APICookieManager.getSessionId() + "'";
            mJsCallBack = JavaScriptUtil.getJsCallBack(mJsCallBack, "%sid%", sid);
            //去除已经无用的参数
            mJsCallBack = JavaScriptUtil.replaceUselessParam(mJsCallBack);
            invokeJs(mJsCallBack);
            mJsCallBack = "";
        }
    }


    /**
     * isBiz true wraps the result in PayCallBackSingle with the stored bill id, the loading dialog
     * and PayResultCallBack; false starts the payment with a null callback.
     */
    private void toAliPay(AlipayPayment alipayPayment, boolean isBiz) {
        if (isBiz) {
            AlipayManager alipayManager = new AlipayManager(mActivity);
            alipayManager.startAlipay1(alipayPayment, new PayCallBackSingle(mPaymentBillid, mLoadingDialog, new PayResultCallBack()));
        } else {
            AlipayManager alipayManager = new AlipayManager(mActivity);
            alipayManager.startAlipay1(alipayPayment, null);
        }
    }

    private void toWechatPay(WechatPaymentBean wechatPaymentBean, boolean isBiz) {
        if (isBiz) {
            // WeixinPayManager receives the application context rather than the activity.
            WeixinPayManager weixinPayManager = new WeixinPayManager(mActivity.getApplicationContext());
            weixinPayManager.startWeixinPay(wechatPaymentBean, new PayCallBackSingle(mPaymentBillid, mLoadingDialog, new PayResultCallBack()));
        } else {
            WeixinPayManager weixinPayManager = new WeixinPayManager(mActivity.getApplicationContext());
            weixinPayManager.startWeixinPay(wechatPaymentBean, null);
        }
    }

    /**
     * When a business payment callback is set, answers the page with status 1 for success, 2 for
     * failure, 3 for cancel, 4 for unknown and 5 for an API error. Without a callback, each case
     * falls back to the superclass behaviour. mJsPayToNativeCallBack is not cleared here, so it
     * stays in place until a later native_wxpay or native_alipay replaces it.
     */
    class PayResultCallBack extends PaymentStatusUtils.PaymentStatusCallBack {

        @Override
        public void onPaySuccess() {
            if (!TextUtils.isEmpty(mJsPayToNativeCallBack)) {
                sendPayResult("1", "");
            } else {
                super.onPaySuccess();
            }
        }

        @Override
        public void onPayFailed(String tipInfo) {
            if (!TextUtils.isEmpty(mJsPayToNativeCallBack)) {
                sendPayResult("2", "支付失败");
            } else {
                super.onPayFailed(tipInfo);
            }
        }

        @Override
        public void onPayUnKnown() {
            if (!TextUtils.isEmpty(mJsPayToNativeCallBack)) {
                sendPayResult("4", "系统错误，如已产生扣款，请联系客服");
            } else {
                super.onPayUnKnown();
            }
        }

        @Override
        public void onPayCancelled() {
            if (!TextUtils.isEmpty(mJsPayToNativeCallBack)) {
                sendPayResult("3", "支付取消");
            } else {
                super.onPayCancelled();
            }
        }

        @Override
        public void onPayAPIError(String errMsg) {
            if (!TextUtils.isEmpty(mJsPayToNativeCallBack)) {
                sendPayResult("5", errMsg);
            } else {
                super.onPayAPIError(errMsg);
            }
        }

        /**
         * %status% gets the bare code and %reason% the message wrapped in single quotes; a cancel,
         * for example, yields status 3 and the quoted cancel text as the reason.
         */
        private void sendPayResult(String state, String errMsg) {
            String result = JavaScriptUtil.getJsCallBack(mJsPayToNativeCallBack, "%status%", state);
            result = JavaScriptUtil.getJsCallBack(result, "%reason%", "'" + errMsg + "'");
            result = JavaScriptUtil.replaceUselessParam(result);
            invokeJs(result);
        }
    }

    /**
     * A share_type of WEIXIN or FRIEND_CIRCLE goes straight to that ShareChannel; any other type
     * opens the share dialog. Null data shows an error toast instead. Both callers in this class
     * pass useJsCallback as true, so results reach the page through ShareResultCallBack.
     */
    private void postShare(ShareInfo shareInfo, boolean useJsCallback, String jsCallBack) {
        if (shareInfo != null) {
            DefaultShareCallBack defaultShareCallBack = null;
            if (useJsCallback) {
                defaultShareCallBack = new ShareResultCallBack(AppContext.getAppContext(), jsCallBack);
            } else {
                defaultShareCallBack = new DefaultShareCallBack(AppContext.getAppContext());
            }
            if (getActivity() != null) {
                if (shareInfo.getShare_type() == ShareChannel.WEIXIN.TYPE) {
                    ShareUtils.getInstance().obtainShare(getActivity(), ShareChannel.WEIXIN, shareInfo,
                            defaultShareCallBack, mTextTitle.getText().toString());
                } else if (shareInfo.getShare_type() == ShareChannel.FRIEND_CIRCLE.TYPE) {
                    ShareUtils.getInstance().obtainShare(getActivity(), ShareChannel.FRIEND_CIRCLE, shareInfo,
                            defaultShareCallBack, mTextTitle.getText().toString());
                } else {
                    ShareUtils.getInstance().showShareDialog(getActivity(), shareInfo,
                            defaultShareCallBack, mTextTitle.getText().toString());
                }
            }
        } else {
            MyToast.makeText(getActivity(), "分享数据错误").show();
        }
    }

    /**
     * Reports status 1 to the page for success and 0 for failure or cancel; with an empty template
     * it falls back to DefaultShareCallBack.
     */
    class ShareResultCallBack extends DefaultShareCallBack {

        private String jsCallBack = "";

        public ShareResultCallBack(Context context, String shareJsCallBack) {
            super(context);
            this.jsCallBack = shareJsCallBack;
        }

        @Override
        public void onSuccess(ShareChannel shareChannel) {
            if (!TextUtils.isEmpty(jsCallBack)) {
                String result = JavaScriptUtil.getJsCallBack(jsCallBack, "%status%", "1");
                result = JavaScriptUtil.replaceUselessParam(result);
                invokeJs(result);
            } else {
                super.onSuccess(shareChannel);
            }
        }

        @Override
        public void onFailed(ShareChannel shareChannel) {
            if (!TextUtils.isEmpty(jsCallBack)) {
                String result = JavaScriptUtil.getJsCallBack(jsCallBack, "%status%", "0");
                result = JavaScriptUtil.replaceUselessParam(result);
                invokeJs(result);
            } else {
                super.onFailed(shareChannel);
            }
        }

        @Override
        public void onCancel(ShareChannel shareChannel) {
            if (!TextUtils.isEmpty(jsCallBack)) {
                String result = JavaScriptUtil.getJsCallBack(jsCallBack, "%status%", "0");
                result = JavaScriptUtil.replaceUselessParam(result);
                invokeJs(result);
            } else {
                super.onCancel(shareChannel);
            }
        }
    }

    /**
     * From KitKat on, the script runs through evaluateJavascript, which must be called on the UI
     * thread, and its return value is discarded. Older versions pass the string to loadUrl
     * unchanged. Empty scripts and a missing WebView are ignored.
     */
    public void invokeJs(String js) {
        if (!TextUtils.isEmpty(js) && mWebView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    mWebView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            onJsResult(value);
                        }

                        public void onJsResult(String value) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                mWebView.loadUrl(js);
            }
        }
    }

    /**
     * Loads the URL exactly as given, without StringReplaceUtils; mPageUrl catches up when
     * onPageStarted fires.
     */
    public void refreshUrl(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Returns "" for an empty URL; otherwise returns the parsed scheme, which Uri gives as null
     * for a string without one.
     */
    private String getSchemeString(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                return uri.getScheme();
            }
        }
        return "";
    }

    // 通知页面已显示
    private void callJsShow() {
        if (isFragmentVisible() && !TextUtils.isEmpty(jsMethodPageShow)) {
            invokeJs(jsMethodPageShow);
        }
    }

    // 通知页面已隐藏
    private void callJsHide() {
        if (isFragmentVisible() && !TextUtils.isEmpty(jsMethodPageHide)) {
            invokeJs(jsMethodPageHide);
        }
    }

    /**
     * The WebView is stopped and destroyed along with the view, and queued handler messages are
     * dropped so that no bridge request reaches views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Unregisters the receiver registered in onActivityCreated, so it stays active until the
     * fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocalBroadcastManager != null && mLoginReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mLoginReceiver);
        }
    }

    /**
     * A login action answers any waiting session id request; a logout action reloads the current
     * page.
     */
    class LoginStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Dog.d(TAG, "onReceive: " + action);
            if (action.equals("com.obvomex.login.action")) {
                sendSessionID_web();
            } else if (action.equals("com.obvomex.logout.action")) {
                mWebView.reload();
            }
        }
    }

    /**
     * A URL starting with WECHAT_H5_PAY_URL is loaded with REALM as its Referer header and
     * reported as handled. An http or https URL is left to the WebView, after UrlJumpPageUtils
     * sees it when StringReplaceUtils.isReplace accepts it. A bds-hermes scheme goes to
     * UrlJumpPageUtils and counts as handled. Any other scheme is offered to an ACTION_VIEW
     * activity; if none starts, isProccess keeps the value passed in.
     */
    private boolean shouldOverrideUrl(WebView webView, String url, boolean isProccess) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith(WECHAT_H5_PAY_URL)) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", REALM);
                webView.loadUrl(url, extraHeaders);
                isProccess = true;
            } else if (url.startsWith("http") || url.startsWith("https")) {
                if (StringReplaceUtils.isReplace(url)) {
                    onLoadUrl(webView, url);
                }
                isProccess = false;
            } else {
                if (getSchemeString(url).equals("bds-hermes")) {
                    onLoadUrl(null, url);
                    isProccess = true;
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        isProccess = true;
                    } catch (Exception e) {
                    }
                }
            }
        }
        // If the WebView has a URL but an empty back-forward list, following a non-http link
        // closes the host activity, unless the fragment is a tab.
        if (mWebView != null && !TextUtils.isEmpty(mWebView.getUrl())) {
            WebBackForwardList back = mWebView.copyBackForwardList();
            Dog.d(TAG, "" + back.getSize());
            if (back != null && back.getSize() <= 0 && !url.startsWith("http") && !url.startsWith("https")) {
                if (!isFromTab) {
                    getActivity().finish();
                }
            }
        }
        return isProccess;
    }
}
