/*
 * Shows one gender's category groups as a vertical list: newInstance stores the gender in the
 * arguments, and initData reads it, wires TabCategoryAdapter to the shared mCategoryConfigGroups
 * list and starts the request. The API job reports back through handleCategoryResponse or
 * handleLoadError. Each of these dismisses the loading dialog and switches the base page manager
 * to content or error. initView passes mContainer to the base class's load view setup.
 */
package com.obvomex.hermes.home.category;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.buding.common.net.api.APIJob;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.home.category.adapter.TabCategoryAdapter;
import com.obvomex.hermes.home.category.model.HomeTabCategoryBean;
import com.obvomex.hermes.home.category.model.HomeTabCategoryGroupBean;
import com.obvomex.hermes.http.APIHelper;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TabCategoryFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerview_tab)
    SwipeRecyclerView recyclerviewTab;
    @BindView(R.id.fl_container)
    FrameLayout mContainer;
    /**
     * Argument key under which newInstance stores the gender and initData reads it back.
     */
    public static String GENDER = "gender";
    /**
     * Stays 0 when the fragment has no arguments, since initData only overwrites it from a
     * non-null bundle; Bundle.getInt also yields 0 for a missing key.
     */
    private int mGender = 0;
    private TabCategoryAdapter mTabCategoryAdapter;
    /**
     * The same list instance is handed to the adapter constructor and refilled on each response.
     */
    private List<HomeTabCategoryGroupBean> mCategoryConfigGroups = new ArrayList<HomeTabCategoryGroupBean>();

    public static TabCategoryFragment newInstance(int gender) {
        TabCategoryFragment fragment = new TabCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GENDER, gender);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

        Bundle arguments = getArguments();

        if (arguments != null) {
            mGender = arguments.getInt(GENDER);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerviewTab.setLayoutManager(manager);
        // The adapter is built before getData, so the response handler finds mTabCategoryAdapter
        // set; the gender given here picks the adapter's click statistics event.
        mTabCategoryAdapter = new TabCategoryAdapter(R.layout.item_tab_category_layout, mCategoryConfigGroups, mGender);
        recyclerviewTab.setAdapter(mTabCategoryAdapter);
        getData();
    }

    private void getData() {
        // The request is keyed by mGender, so it must run after the arguments are read.
        new APIJob<HomeTabCategoryBean>(APIHelper.getHomeTabGenderCategory(mGender))
                .whenCompleted(new Action1<HomeTabCategoryBean>() {
                    @Override
                    public void call(HomeTabCategoryBean response) {
                        handleCategoryResponse(response);
                    }
                })
                .whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleLoadError(throwable);
                    }

                }).execute();
    }

    /**
     * 处理Category 列表数据
     *
     * @param response
     */
    private void handleCategoryResponse(HomeTabCategoryBean response) {
        mLoadingDialog.dissMissLoading();
        // Clearing first means a null or empty response leaves no stale groups behind the error
        // page.
        mCategoryConfigGroups.clear();
        if (response == null || response.getCategory_config_groups() == null || response.getCategory_config_groups().size() <= 0) {
            mBasePageManager.showError();
            return;
        }
        mBasePageManager.showContent();
        mCategoryConfigGroups.addAll(response.getCategory_config_groups());
        mTabCategoryAdapter.setList(mCategoryConfigGroups);
    }

    /**
     * 处理请求数据失败
     *
     * @param throwable
     */
    private void handleLoadError(Throwable throwable) {
        // The throwable is not inspected; every failure shows the same error page.
        mLoadingDialog.dissMissLoading();
        mBasePageManager.showError();
    }

    @Override
    protected void initView() {
        initLoadView(mContainer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_category;
    }
}
