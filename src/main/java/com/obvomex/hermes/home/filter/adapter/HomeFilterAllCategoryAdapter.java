/*
 * Renders expandable first-level category groups, each with a title, a summary of its selected
 * sub-categories and a three-column grid that HomeFilterAllCategoryItemAdapter draws. A tap in the
 * grid sends the sub-category to FilterUtils, which updates both the shared category_names and
 * category_ids lists and the group's own current selection; the summary and the tapped cell are
 * then refreshed. Tapping the group header flips its open flag, shows or hides the grid and
 * scrolls the outer list to that group. Open state is stored on each CategoriesBean, so it
 * outlasts view recycling.
 */
package com.obvomex.hermes.home.filter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.buding.common.AppContext;
import cn.buding.common.util.Dog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.filter.FilterUtils;
import com.obvomex.hermes.home.model.CategoriesBean;
import com.obvomex.hermes.home.model.CategoriesInfoBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFilterAllCategoryAdapter extends BaseQuickAdapter<CategoriesBean, BaseViewHolder> {

    /**
     * Shared with the caller by reference. The grid's tap handler passes it to
     * FilterUtils.operationStrings with "、" as the separator.
     */
    private ArrayList<String> category_names;
    /**
     * Also shared by reference. It is passed to FilterUtils.operationids on each tap and given to
     * the child adapter as its highlight list on bind.
     */
    private ArrayList<Integer> category_ids;

    public HomeFilterAllCategoryAdapter(int layoutResId, @Nullable List<CategoriesBean> data, ArrayList<String> category_names, ArrayList<Integer> category_ids) {
        super(layoutResId, data);
        this.category_names = category_names;
        this.category_ids = category_ids;
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoriesBean categoriesBean) {
        LinearLayout ll_category = holder.getView(R.id.ll_category);
        TextView tv_category_title = holder.getView(R.id.tv_category_title);
        TextView tv_category_select = holder.getView(R.id.tv_category_select);
        ImageView iv_open = holder.getView(R.id.iv_open);
        SwipeRecyclerView recyclerCached = holder.getView(R.id.recyclerview_categories);

        tv_category_title.setText(categoriesBean.getFirst_level_name());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        // The grid is hidden and the arrow reset on every bind. It is shown again below only when the
        // group is open or already has a selection.
        recyclerCached.setVisibility(View.GONE);
        iv_open.setRotation(0);
        recyclerCached.setLayoutManager(gridLayoutManager);
        // Only the first bind of a given view creates the child adapter and its click listener.
        // Later binds of that view reuse them with the newly bound group's sub-categories.
        recyclerCached.setTag(R.id.ll_category, categoriesBean);
        if (recyclerCached.getAdapter() == null) {
            HomeFilterAllCategoryItemAdapter adapter = new HomeFilterAllCategoryItemAdapter(R.layout.item_tag_flow_filter_option, categoriesBean.getCategories(),category_ids);
            // The child adapter is stored under a second tag key; the else branch below reads it
            // back from there.
            recyclerCached.setTag(R.id.recyclerview_categories, adapter);
            recyclerCached.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    CategoriesBean categoriesBean = (CategoriesBean) recyclerCached.getTag(R.id.ll_category);
                    List<CategoriesInfoBean> categoriesList = categoriesBean.getCategories();
                    // Taps at a position past the end of the group's sub-category list are
                    // dropped, and a group whose list is null ignores taps.
                    if (categoriesList != null && categoriesList.size() > position) {
                        CategoriesInfoBean bean = categoriesList.get(position);
                        if (categoriesList != null) {
                            FilterUtils.operationStrings(category_names, bean.getName(), "、");
                            FilterUtils.operationids(category_ids, bean.getId());

                            // The group's own selection is updated next to the shared lists. Its
                            // ids become the child adapter's highlight list below, so after a tap
                            // the grid highlights this group's picks.
                            categoriesBean.setCurrent_categories_select_ids(FilterUtils.operationids(categoriesBean.getCurrent_categories_select_ids(),bean.getId()));
                            categoriesBean.setCurrent_categories_select_names(FilterUtils.operationList(categoriesBean.getCurrent_categories_select_names(),bean.getName()));
                            // Example: with current names A and B the summary shows the fixed
                            // prefix followed by "A、B"; with no names it is cleared.
                            String categoryNames = FilterUtils.listStringToString(categoriesBean.getCurrent_categories_select_names(), "、");
                            if (!TextUtils.isEmpty(categoryNames)) {
                                tv_category_select.setText("已选：" + categoryNames);
                            }else{
                                tv_category_select.setText("");
                            }
                            // Only the tapped cell is redrawn.
                            adapter.notifyDataSetChanged(categoriesBean.getCurrent_categories_select_ids(), position);
                        }
                    }
                }
            });

            recyclerCached.setAdapter(adapter);
        } else {
            // On a reused view, highlighting goes back to the shared category_ids, and
            // setNewInstance swaps in the new group's sub-categories, which redraws the grid.
            HomeFilterAllCategoryItemAdapter adapter = (HomeFilterAllCategoryItemAdapter) recyclerCached.getTag(R.id.recyclerview_categories);
            adapter.notifyDataSetChanged(category_ids, 0);
            adapter.setNewInstance(categoriesBean.getCategories());
        }



        // A new click listener replaces the old one on every bind, so it always toggles the group
        // bound now.
        ll_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoriesBean.setOpen(!categoriesBean.isOpen());
                setOpen(categoriesBean.isOpen(), iv_open, recyclerCached);
                Dog.d("HomeFilterAllCategoryAdapter", holder.getLayoutPosition() + "...");
                // The scroll is posted to the main handler so it runs after this click handler
                // returns, once the visibility change has been applied. holder.getLayoutPosition()
                // is read at that later time.
                AppContext.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getRecyclerView().smoothScrollToPosition(holder.getLayoutPosition());
                    }
                });

            }
        });
        // This summary is built from the current_categories_select_names updated on tap.
        String selectNames = FilterUtils.listStringToString(categoriesBean.getCurrent_categories_select_names(), "、");
        if (!TextUtils.isEmpty(selectNames)) {
            tv_category_select.setText("已选：" + selectNames);
        } else {
            tv_category_select.setText("");
        }

        // A group whose categories_select_ids is not empty is set open on every bind. Collapsing
        // it by tapping the header therefore lasts only until the row is bound again. Other closed
        // groups stay hidden because of the reset at the top.
        if(categoriesBean.getCategories_select_ids().size() > 0 || categoriesBean.isOpen()){
            categoriesBean.setOpen(true);
            setOpen(categoriesBean.isOpen(), iv_open, recyclerCached);
        }
    }

    /**
     * Applies an open state to one row: when open, the arrow is turned 180 degrees and the grid
     * shown; when closed, both are reset.
     */
    private void setOpen(boolean open, ImageView iv_open, SwipeRecyclerView recyclerCached) {
        iv_open.setRotation(open ? 180 : 0);
        recyclerCached.setVisibility(open ? View.VISIBLE : View.GONE);
    }
}
