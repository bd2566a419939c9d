/*
 * Provides a base for fragments that load their data lazily, only once the view exists and the
 * fragment is visible. onCreateView inflates, binds and builds the helpers, then sets isPrepared.
 * Visibility arrives through setUserVisibleHint (ViewPager) or onHiddenChanged (show and hide),
 * and both go through onVisible and onInvisible. lazyLoad is the single gate that calls initData:
 * once per created view, or again after setForceLoad(true). onDestroyView clears isPrepared and
 * unbinds, and a rebuilt view resets isFirstLoad, so it loads again.
 */
package com.obvomex.hermes.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.buding.common.net.NetUtil;
import cn.buding.common.util.Dog;
import cn.buding.common.widget.IndepentUI;
import cn.buding.common.widget.LoadingDialog;
import cn.buding.common.widget.MyToast;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.pagestate.BasePageListener;
import com.obvomex.hermes.base.pagestate.BasePageManager;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLazyFragment extends Fragment {
    private static final String TAG = "BaseLazyFragment";

    private Unbinder mUnbinder;
    /**
     * 是否对用户可见  当前fragment可见状态
     */
    private boolean isFragmentVisible;
    /**
     * 是否初始化完成标志
     */
    private boolean isPrepared;

    /**
     * 是否第一次加载
     */
    private boolean isFirstLoad = true;

    /**
     * 是否强制加载标志
     */
    private boolean forceLoad = false;

    /**
     * Assigned in onAttach by casting the context, so attaching to a context that is not an
     * Activity throws ClassCastException; isNetWorkConnect relies on it.
     */
    public Activity mActivity;

    public LoadingDialog mLoadingDialog;
    public IndepentUI mIndepentUI;
    public BasePageManager mBasePageManager;

    /**
     * 当前Fragment标题
     */
    public String fragmentTitle;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // initVariables is called only for a non-null, non-empty arguments bundle, and before any
        // view exists.
        if (bundle != null && bundle.size() > 0) {
            initVariables(bundle);
        }
    }

    protected abstract
    @LayoutRes
    int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This is reset on every view creation, so a fragment whose view is rebuilt loads its data
        // again.
        isFirstLoad = true;
        View view = inflater.inflate(getLayoutId(), container, false);
        //绑定视图
        mUnbinder = ButterKnife.bind(this, view);
        mLoadingDialog = new LoadingDialog(getContext());
        mIndepentUI = new IndepentUI(getContext());
        // isPrepared is set last, after binding and helper creation, so an earlier lazyLoad
        // returns without calling initData.
        isPrepared = true;
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 沉浸式状态栏
        if (needImmersionBar()){
            initImmersionBar();
        }

        // Registration here is paired with the unregister in onDestroyView, so the useEventBus
        // overrides must agree at both times.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        // isFragmentVisible starts false and is set true only by onVisible or setFragmentVisible.
        // A fragment that never gets a true user-visible hint, onHiddenChanged(false) or
        // setFragmentVisible(true) therefore never loads.
        lazyLoad();

    }

    public void initImmersionBar() {
        // This can run here from onViewCreated and again from lazyLoad when needImmersionBar is
        // true.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.color_fbfbfb)
                .statusBarColor(getStatusBarColorId())
                .init();

    }

    protected int getStatusBarColorId() {
        return R.color.white;
    }

    /**
     * 在onCreate中有参数时调用
     *
     * @param bundle
     */
    public void initVariables(Bundle bundle) {
    }

    protected abstract void initView();

    /**
     * 在懒加载之后进行数据加载
     */
    protected abstract void initData();

    protected int getRetryLayoutId() {
        return R.layout.pager_error_fragment;

    }

    /**
     * 设置ViewPager发生变化时，Fragment是否相应改变
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it. It can arrive before the view exists, in
        // which case lazyLoad returns early and onViewCreated retries.
        Dog.d(TAG, "setUserVisibleHint: " + getUserVisibleHint());
        // 在ViewPager中用到该方法
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }

    }

    /**
     * 设置Fragment变化时，Fragment是否相应改变
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: " + hidden);
        // hidden == false means the fragment was just shown, which counts as visible and may
        // trigger the first load.
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }

    }

    /**
     * This only stores the flag. Unlike onVisible it does not call lazyLoad, so loading waits for
     * the next lazyLoad call, such as the one in onViewCreated.
     */
    public void setFragmentVisible(boolean isFragmentVisible) {
        this.isFragmentVisible = isFragmentVisible;
    }

    protected void onVisible() {
        this.isFragmentVisible = true;
        lazyLoad();

    }

    protected void onInvisible() {
        // Becoming invisible only clears the flag; it does not cancel an initData that is already
        // running.
        this.isFragmentVisible = false;
    }

    protected void lazyLoad() {
        Log.d(TAG, "lazyLoad: " + isPrepared + " " + isFragmentVisible + " " + forceLoad + " " + isFirstLoad);
        if (!isPrepared() || !isFragmentVisible()) {
            return;
        }
        // Trace: on the first visible lazyLoad after onCreateView, isFirstLoad is true, so both
        // flags clear and initData runs. A later onVisible finds both flags false and skips. After
        // setForceLoad(true), the next visible lazyLoad reloads once.
        if (forceLoad || isFirstLoad()) {
            // Both flags are cleared before initData, so a lazyLoad reached from inside initData
            // does not start a second load.
            forceLoad = false;
            isFirstLoad = false;
            // 沉浸式状态栏
            if (needImmersionBar()){
                initImmersionBar();
            }
            initData();
        }
    }

    /**
     * 是否需要沉浸式状态栏
     *
     * @return
     */
    protected boolean needImmersionBar() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once cleared, lazyLoad does nothing until onCreateView builds a new view and sets the
        // flag again.
        isPrepared = false;

        // 解绑ButterKnife
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean useEventBus() {
        return false;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * 统一的获取标题的方法
     *
     * @return
     */
    public String getTitle() {
        // Callers get an empty string instead of null when no title was set or it was set to
        // empty.
        if (TextUtils.isEmpty(fragmentTitle)) {
            return "";
        }
        return fragmentTitle;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        fragmentTitle = title;
    }

    public boolean isNetWorkConnect(boolean toast) {
        // The toast appears only when offline and toast is true. Availability is checked again for
        // the return value, separately from the toast decision.
        if (!NetUtil.isNetworkAvailable(mActivity) && toast) {
            MyToast.makeText(mActivity, getText(R.string.check_network), Toast.LENGTH_SHORT).show();
        }
        return NetUtil.isNetworkAvailable(mActivity);
    }

    /**
     * Unlike BaseFragment, the error layout comes from getRetryLayoutId, so subclasses can supply
     * their own retry layout.
     */
    public void initLoadView(Object tar) {
        //初始化loading
        mBasePageManager = BasePageManager.init(tar, new BasePageListener() {
            @Override
            public int generateRetryLayoutId() {
                //加载的失败布局
                return getRetryLayoutId();
            }

            /**
             * 再次加载
             * @param view
             */
            @Override
            protected void onReallyRetry(View view) {

                onRetryLoad(view);
            }

        });
        mBasePageManager.showLoading();

    }


    protected void onRetryLoad(View view) {
        // Only a tap on tv_retry_load reloads: loading is shown again and initData is called
        // directly, bypassing the lazyLoad gate and its flags.
        if (view.getId() == R.id.tv_retry_load) {

            mBasePageManager.showLoading();
            initData();
        }
    }



}
