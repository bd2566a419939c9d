/*
 * Provides the lifecycle skeleton for plain fragments. onCreateView inflates getLayoutId.
 * onViewCreated binds views, may register with EventBus, then calls initView and initData in that
 * order. onActivityCreated runs handleParams and builds the loading dialog and IndepentUI.
 * onResume and onPause report page start and end under the class name. initLoadView puts a
 * BasePageManager in its loading state, and a retry click reloads through initData. A Handler
 * carries the delayed status-bar task, which onDestroy cancels.
 */
package com.obvomex.hermes.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.buding.common.util.Dog;
import cn.buding.common.widget.IndepentUI;
import cn.buding.common.widget.LoadingDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.pagestate.BasePageListener;
import com.obvomex.hermes.base.pagestate.BasePageManager;
import com.obvomex.hermes.utils.UmengManager;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";

    private Unbinder mUnbinder;
    /**
     * 用于修改statusBar
     */
    private Handler mStatusBarHandler = new Handler();
    public LoadingDialog mLoadingDialog;
    public IndepentUI mIndepentUI;
    public BasePageManager mBasePageManager;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void handleParams() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The same class name is passed to onPageEnd in onPause, so each resumed period is
        // reported as one page visit.
        UmengManager.getInstance().mStatisticsTools.onPageStart(getClass().getName());

    }

    @Override
    public void onPause() {
        super.onPause();

        UmengManager.getInstance().mStatisticsTools.onPageEnd(getClass().getName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fragment lifecycle calls this after onViewCreated. The first initView and initData
        // therefore run before handleParams and while mLoadingDialog and mIndepentUI are still
        // null.
        handleParams();
        mLoadingDialog = new LoadingDialog(getContext());
        mIndepentUI = new IndepentUI(getContext());

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //绑定视图
        mUnbinder = ButterKnife.bind(this, getView());
        // 沉浸式状态栏
        if (needImmersionBar()) {
            initImmersionBar();
        }

        // This call and the one in onDestroyView are both gated by useEventBus(), so an override
        // must return the same value at both times.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // initView runs before initData, and both run after binding and EventBus registration, so
        // bound fields are set and events can already arrive.
        initView();
        initData();

    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColorId())
                .init();

    }

    private int getStatusBarColorId() {
        return R.color.white;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated, which runs again when the view is rebuilt.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        // Views are unbound only when the fragment itself is destroyed; the null check covers a
        // fragment destroyed before any view was created.
        super.onDestroy();

        // 解绑视图
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // The status bar task posted by setStatusBar needs the activity and resources, which a
        // fragment being removed is about to lose.
        mStatusBarHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 沉浸式状态栏
     *
     * @param view
     */
    protected void setStatusBar(final View view) {
        // The placeholder is sized immediately and sized again 200 ms later, after the delayed
        // task sets the status bar to white with alpha 0.
        setStatusBarHeight(view);
        mStatusBarHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                com.jaeger.library.StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.white), 0);
                setStatusBarHeight(view);
            }
        }, 200);
    }


    /*
     * 按窗口可见区域的顶部设置statusBar占位高度
     */
    public void setStatusBarHeight(View view) {
        Rect rectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the window's visible frame is the height of the area above it. For example, a
        // frame starting at y=72 gives a 72 px tall placeholder.
        int statusBarHeight = rectangle.top;
        Dog.d("statusBarHeight = " + statusBarHeight);
        // Fresh params replace the old ones, so width becomes MATCH_PARENT and any margins or
        // layout rules are dropped. Any parent other than LinearLayout gets RelativeLayout params.
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
            view.setLayoutParams(mParams);
        } else {
            RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
            view.setLayoutParams(mParams);
        }
    }

    private boolean needImmersionBar() {
        return false;
    }


    /**
     * Returning true registers the fragment with the default EventBus for the life of each view.
     */
    public boolean useEventBus() {
        return false;
    }


    /**
     * tar is handed to BasePageManager.init as the target to manage, and the manager is put in its
     * loading state at once; the subclass must switch it out of loading.
     */
    public void initLoadView(Object tar) {
        //初始化loading
        mBasePageManager = BasePageManager.init(tar, new BasePageListener() {
            @Override
            public int generateRetryLayoutId() {
                //加载的失败布局
                return R.layout.pager_error_fragment;
            }

            /**
             * 再次加载
             * @param view
             */
            @Override
            protected void onReallyRetry(View view) {

                // The retry click is forwarded to onRetryLoad, which subclasses can override.
                onRetryLoad(view);
            }

        });
        mBasePageManager.showLoading();

    }


    protected void onRetryLoad(View view) {
        // Only the view with id tv_retry_load triggers a reload; loading is shown again before
        // initData reruns.
        if (view.getId() == R.id.tv_retry_load) {

            mBasePageManager.showLoading();
            initData();
        }
    }

}
