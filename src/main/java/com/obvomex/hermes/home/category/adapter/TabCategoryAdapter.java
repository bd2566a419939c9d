/*
 * Renders each category group as a title over a four-column grid of its categories. convert builds
 * a CategoryItemAdapter for the group's list on every bind, while the click listener and the item
 * decoration are attached only once per recycled row view. A tap logs a statistics event chosen by
 * gender and opens the goods search for the tapped category's id.
 */
package com.obvomex.hermes.home.category.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.buding.common.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.category.model.GenderValue;
import com.obvomex.hermes.home.category.model.HomeCategoryBean;
import com.obvomex.hermes.home.category.model.HomeTabCategoryGroupBean;
import com.obvomex.hermes.home.filter.GoodsFilterModel;
import com.obvomex.hermes.logic.search.GoodsSearchResultActivity;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 分类 Tab 下按分组展示的分类列表
public class TabCategoryAdapter extends BaseQuickAdapter<HomeTabCategoryGroupBean, BaseViewHolder> {

    /**
     * Compared with GenderValue.WOMEN to pick the click event; any other value uses the other
     * event.
     */
    private int gender;

    public TabCategoryAdapter(int layoutResId, List<HomeTabCategoryGroupBean> data, int gender) {
        super(layoutResId, data);
        this.gender = gender;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeTabCategoryGroupBean groupBean) {
        helper.setText(R.id.tv_category_name, groupBean.getGroup_name());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        SwipeRecyclerView recyclerView = helper.getView(R.id.recyclerview_category);

        recyclerView.setLayoutManager(manager);

        // The tag carries the current group, so a listener attached on an earlier bind of this
        // recycled view still reads the group now shown.
        recyclerView.setTag(groupBean);
        // A null adapter marks a row view bound for the first time, so the listener is added only
        // once per view.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    HomeTabCategoryGroupBean groupBean = (HomeTabCategoryGroupBean) recyclerView.getTag();
                    // Guards against a tap position past the group's list; for example, position 5
                    // with only 4 configs does nothing.
                    if (groupBean != null && groupBean.getCategory_configs() != null
                            && groupBean.getCategory_configs().size() > position) {
                        HomeCategoryBean categoryBean = groupBean.getCategory_configs().get(position);
                        if (categoryBean != null) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            // The event parameter is the group name and the category name joined
                            // by a hyphen.
                            hashMap.put("参数", groupBean.getGroup_name() + "-" + categoryBean.getCategory_config_name());
                            if (gender == GenderValue.WOMEN.value()) {
                                StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0435, hashMap);
                            } else {
                                StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0436, hashMap);
                            }
                            GoodsFilterModel filterModel = new GoodsFilterModel();
                            // Only the category config id is set on the filter passed to the
                            // search screen.
                            filterModel.setCategory_tab_category_config_id(categoryBean.getCategory_config_id());
                            GoodsSearchResultActivity.start(getContext(), filterModel);
                        }

                    }
                }
            });
        }

        recyclerView.setLayoutManager(manager);

        // 复用的 item 已带有分隔装饰，避免重复叠加
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DefaultItemDecoration(getContext().getResources().getColor(R.color.white),
                    DisplayUtils.dp2px(5), DisplayUtils.dp2px(7)));
        }

        List<HomeCategoryBean> data = groupBean.getCategory_configs();

        // A null list becomes an empty one, so the grid shows no cells.
        if (data == null) {
            data = new ArrayList<>();
        }

        // A fresh child adapter on each bind replaces whatever the recycled view held before.
        CategoryItemAdapter mAdapter = new CategoryItemAdapter(R.layout.item_category_layout, data);
        recyclerView.setAdapter(mAdapter);

    }
}
