/*
 * Base activity for full screens. onCreate registers the activity with ActivityControlUtil,
 * records the network state, inflates the subclass layout and binds its views, and creates the
 * loading dialog and IndepentUI. It then sets up the status bar and EventBus when the hooks allow,
 * and finally calls initTitleBar, initView and initData in that order. A connectivity receiver is
 * registered in onResume and removed in onPause, so network reports arrive only while the screen
 * is in front; onDestroy undoes the rest of what onCreate set up. initLoadView wraps a view in
 * loading, error and empty pages through BasePageManager, and a retry click runs initData again.
 */
package com.obvomex.hermes.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.buding.common.net.NetUtil;
import cn.buding.common.widget.IndepentUI;
import cn.buding.common.widget.LoadingDialog;
import cn.buding.common.widget.MyToast;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.listener.NetWorkReceiver;
import com.obvomex.hermes.base.pagestate.BasePageListener;
import com.obvomex.hermes.base.pagestate.BasePageManager;
import com.obvomex.hermes.utils.ActivityControlUtil;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: sets the content view, binds views, swipe-back, immersive status bar, event
 * bus, loading dialog and page states, then runs initTitleBar, initView and initData.
 */
public abstract class FullScreenBaseActivity extends SwipeBackActivity implements NetWorkReceiver.NetWorkListener {

    /**
     * Kept so onDestroy can release the ButterKnife binding made in onCreate.
     */
    private Unbinder mUnbinder;
    private NetWorkReceiver mNetWorkReceiver;
    public LoadingDialog mLoadingDialog;
    public IndepentUI mIndepentUI;
    public BasePageManager mBasePageManager;
    /**
     * Network state at the last report (at creation, the state then).
     */
    protected boolean mLastNetWorkStatus;

    /**
     * Layout resource id inflated by onCreate before any view is bound.
     */
    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityControlUtil.getInstance().addActivity(this);
        // Read once here; nothing in this class updates it when the receiver reports later.
        mLastNetWorkStatus = NetUtil.isNetworkAvailable(this);
        // Must run before ButterKnife.bind, which looks up the annotated views in the layout
        // inflated here.
        setContentView(getContentView());
        mUnbinder = ButterKnife.bind(this);
        mLoadingDialog = new LoadingDialog(this);
        mIndepentUI = new IndepentUI(this);
        if (needImmersionBar()) {
            initImmersionBar();
        }
        // onDestroy checks this hook again to unregister, so a subclass must return the same value
        // both times or registration and unregistration fall out of step.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Title bar, then views, then data: initData can rely on the bound views being set up.
        // onRetryLoad also calls initData, so it may run more than once.
        initTitleBar();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver on each resume pairs with the unregister in onPause.
        mNetWorkReceiver = new NetWorkReceiver();
        mNetWorkReceiver.setOnNetListener(this);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // From API 33 the registration takes an export flag; here the receiver is registered as
        // not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mNetWorkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mNetWorkReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null check and reset keep a pause without a matching resume from unregistering twice.
        if (mNetWorkReceiver != null) {
            unregisterReceiver(mNetWorkReceiver);
            mNetWorkReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only if it is still showing when the activity goes away.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dissMissLoading();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Mirrors the registration in onCreate.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityControlUtil.getInstance().removeActivity(this);
    }

    @Override
    public void getNetWorkAvailable(boolean isAvailable) {
        // Only loss of network shows a toast; regaining it is silent.
        if (!isAvailable) {
            MyToast.makeText(this, getText(R.string.check_network), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Return false to skip initImmersionBar in onCreate.
     */
    protected boolean needImmersionBar() {
        return true;
    }

    protected boolean useEventBus() {
        return false;
    }

    /**
     * Read by initImmersionBar as the keyboardEnable setting.
     */
    protected boolean shouldAdaptKeyboard() {
        return true;
    }

    /**
     * Color resource id passed to ImmersionBar, not a color value.
     */
    protected int getStatusBarColorId() {
        return R.color.white;
    }

    protected void initImmersionBar() {
        // Fits content to the system windows and uses dark status bar text on the chosen color.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(shouldAdaptKeyboard())
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColorId())
                .init();
    }

    /**
     * Hooks for subclasses; empty by default.
     */
    protected void initTitleBar() {
    }

    protected void rightTextClick() {
    }

    protected void imageRightClick(String url) {
    }

    protected void shareClick() {
    }

    /**
     * Back and close both just finish the activity unless overridden.
     */
    protected void backClick(View view) {
        finish();
    }

    protected void closeClick(View view) {
        finish();
    }

    /**
     * Wraps the target view with loading, error and empty states and shows loading at once.
     */
    public void initLoadView(Object tar) {
        // The anonymous listener forwards retry clicks to onRetryLoad, so subclasses override that
        // instead of the listener.
        mBasePageManager = BasePageManager.init(tar, new BasePageListener() {
            @Override
            protected void onReallyRetry(View view) {
                onRetryLoad(view);
            }
        });
        // Loading is shown at once, before initData has produced anything.
        mBasePageManager.showLoading();
    }

    protected void onRetryLoad(View view) {
        // Only a click from the view with id tv_retry_load restarts loading; a click from any
        // other view does nothing.
        if (view.getId() == R.id.tv_retry_load) {
            mBasePageManager.showLoading();
            initData();
        }
    }
}
