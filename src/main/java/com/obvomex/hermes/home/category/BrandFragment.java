/*
 * Shows a brand directory: a hot-brand grid as a header above an ordered brand list, with a side
 * index bar for jumping. initView builds the header, both adapters and all click handlers.
 * initData then fetches the brand configuration. On success the hot brands fill the header grid,
 * and filterIndexData rebuilds the index letters, sorts the brands and passes them to the list
 * adapter; on failure the error page is shown. Tapping a brand in either list opens a goods search
 * filtered by that brand's id. The response handler uses the adapters and header built in
 * initView, so initView must run before the data arrives.
 */
package com.obvomex.hermes.home.category;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.home.category.adapter.HomeTabBrandAdapter;
import com.obvomex.hermes.home.category.adapter.HotBrandAdapter;
import com.obvomex.hermes.home.category.model.BrandsConfigBean;
import com.obvomex.hermes.home.category.model.CategoryTabBrandBean;
import com.obvomex.hermes.home.category.model.CategoryTabHotBrandBean;
import com.obvomex.hermes.home.filter.GoodsFilterModel;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.search.GoodsSearchResultActivity;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.WaveSideBar;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class BrandFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerview_tab_brand)
    EmptyRecyclerView recyclerviewTabBrand;
    @BindView(R.id.side_bar_tab_brand)
    WaveSideBar sideBarTabBrand;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    /**
     * Header inflated in initView; shown only when hot brands exist.
     */
    private View mHotBrandLayout;
    private EmptyRecyclerView recyclerViewHotBrand;
    /**
     * Backing list shared with mHotBrandAdapter and read by the hot-brand click handler. It is
     * cleared and refilled in place, so both always index the same data.
     */
    private List<CategoryTabHotBrandBean> mHotBrandData = new ArrayList<>();
    /**
     * First holds the raw brands from the response; filterIndexData then rebuilds it in sorted
     * order.
     */
    private List<CategoryTabBrandBean> mBrandsData = new ArrayList<>();
    private HotBrandAdapter mHotBrandAdapter;
    private HomeTabBrandAdapter mHomeTabBrandAdapter;
    /**
     * Index entries currently on the side bar; the jump handler reads them at positions returned
     * by findShowIndex.
     */
    private List<String> mSideBarText = new ArrayList<>();

    public static BrandFragment newInstance() {
        return new BrandFragment();
    }

    /**
     * Starts the brand request when the lazy fragment loads its data.
     */
    @Override
    protected void initData() {
        getBrandData();
    }



    private void getBrandData() {
        // The callbacks receive untyped objects, so each one casts its argument.
        new APIJob<>(APIHelper.getHomeTabBrandsConfig()).whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                handleBrandsConfig((BrandsConfigBean) o);
            }

            public void handleBrandsConfig(BrandsConfigBean brandsConfigBean) {
                // A null config skips every list update, but content is still shown below rather
                // than an error.
                if(brandsConfigBean != null){
                    List<CategoryTabHotBrandBean> hot_brands = brandsConfigBean.getHot_brands();
                    List<CategoryTabBrandBean> brands = brandsConfigBean.getBrands();
                    // A missing or empty hot list hides the whole header.
                    if (hot_brands != null && hot_brands.size()>0) {
                        mHotBrandData.clear();
                        mHotBrandData.addAll(hot_brands);
                        mHotBrandAdapter.setList(mHotBrandData);
                        mHotBrandLayout.setVisibility(View.VISIBLE);
                    } else {
                        mHotBrandLayout.setVisibility(View.GONE);
                    }

                    mBrandsData.clear();
                    // A null brand list leaves the list empty, but the side index is still
                    // rebuilt.
                    if (brands != null)
                        mBrandsData.addAll(brands);
                    filterIndexData();
                }
                mBasePageManager.showContent();
            }

        }).whenError(new Action1() {
            @Override
            public void call(Object o) {
                handleBrandsError((Throwable) o);
            }

            public void handleBrandsError(Throwable throwable) {
                mBasePageManager.showError();
            }
        }).execute();
    }

    /**
     * Rebuilds the side index and reorders mBrandsData. Names starting with an ASCII letter come
     * first; every other brand follows (empty, null, digits, other scripts). Each group is sorted
     * by its uppercased, trimmed name.
     */
    private void filterIndexData() {
        mSideBarText.clear();
        if (mHotBrandData.size() > 0) {
            // The hot marker leads the index only when hot brands were loaded; the jump handler
            // treats it as a special case.
            mSideBarText.add("热");
        }
        List<String> defaultTitles = Arrays.asList(WaveSideBar.DEFAULT_INDEX_ITEMS);
        mSideBarText.addAll(defaultTitles);
        sideBarTabBrand.setIndexItems(mSideBarText.toArray(new String[0]));
        List<CategoryTabBrandBean> letterBrands = new ArrayList<>();
        List<CategoryTabBrandBean> otherBrands = new ArrayList<>();
        for (int i = 0; i < mBrandsData.size(); i++) {
            CategoryTabBrandBean brandBean = mBrandsData.get(i);
            String brandName = brandBean.getBrand_name();
            if(!TextUtils.isEmpty(brandName)){
                String pattern = "^[a-zA-Z].*";
                boolean isMatch = Pattern.matches(pattern, brandName);
                if(isMatch){
                    letterBrands.add(brandBean);
                }else{
                    otherBrands.add(brandBean);
                }
            }else{
                otherBrands.add(brandBean);
            }
        }
        Collections.sort(letterBrands, new Comparator<CategoryTabBrandBean>() {
            @Override
            public int compare(CategoryTabBrandBean brandBean1, CategoryTabBrandBean brandBean2) {
                String brandName1 = brandBean1.getBrand_name();
                String brandName2 = brandBean2.getBrand_name();
                // Names here are never null, because only non-empty names that match the pattern
                // enter letterBrands. For example, "adidas" and "Nike" compare as "ADIDAS" and
                // "NIKE", so adidas comes first.
                return (brandName1.toUpperCase().trim().compareTo(brandName2.toUpperCase().trim()));
            }
        });
        Collections.sort(otherBrands, new Comparator<CategoryTabBrandBean>() {
            @Override
            public int compare(CategoryTabBrandBean brandBean1, CategoryTabBrandBean brandBean2) {
                // Null names are compared as empty, so they and empty names sort ahead of the rest
                // of this group.
                String brandName1 = brandBean1.getBrand_name() == null ? "" : brandBean1.getBrand_name();
                String brandName2 = brandBean2.getBrand_name() == null ? "" : brandBean2.getBrand_name();
                return (brandName1.toUpperCase().trim().compareTo(brandName2.toUpperCase().trim()));
            }
        });
        // The final order is all letter brands, then all other brands, and the list adapter shows
        // them in that order.
        mBrandsData.clear();
        mBrandsData.addAll(letterBrands);
        mBrandsData.addAll(otherBrands);
        //更新字母排序列表
        mHomeTabBrandAdapter.updateHomeTabBrands(mBrandsData, mSideBarText);
    }

    @Override
    protected void initView() {
        initLoadView(rlContainer);
        //点击字母导航中的索引，跳转到指定位置
        sideBarTabBrand.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String indexItem) {
                // The hot marker scrolls to the top, where the hot-brand header sits.
                if (indexItem.equals("热")) {
                    //跳转到展示"热门品牌"部分
                    ((LinearLayoutManager) recyclerviewTabBrand.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    return;
                }
                // Scrolls to the first brand whose index entry starts with the tapped item. A
                // findShowIndex result of -1, or one outside the index list, skips that brand. If
                // no brand matches, the list does not move.
                List<CategoryTabBrandBean> brandsBean = mHomeTabBrandAdapter.getBrandsBean();
                for (int i = 0; i < brandsBean.size(); i++) {
                    int findShowIndex = mHomeTabBrandAdapter.findShowIndex(brandsBean.get(i).getBrand_name());
                    if (mSideBarText.size() > findShowIndex && findShowIndex != -1) {
                        Dog.d( "BrandFragment", indexItem + "..." + brandsBean.get(i).getBrand_name() + "..." + mSideBarText.get(findShowIndex));
                        if (mSideBarText.get(findShowIndex).startsWith(indexItem)) {
                            //列表有一个头部布局，所以位置加1
                            ((LinearLayoutManager) recyclerviewTabBrand.getLayoutManager()).scrollToPositionWithOffset(i + 1, 0);
                            return;
                        }
                    }

                }
            }
        });

        /**
         * 设置列表点击监听
         */
        recyclerviewTabBrand.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //按品牌搜索商品
                CategoryTabBrandBean bean= mHomeTabBrandAdapter.getBrandsBean().get(position);
                GoodsFilterModel info = new GoodsFilterModel();
                info.setBrandID(bean.getBrand_id());
                GoodsSearchResultActivity.start(getContext(), info);
            }

        });


        //初始化“热门品牌”布局
        mHotBrandLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_brand_header, null);
        TextView tvTypeTitle = (TextView) mHotBrandLayout.findViewById(R.id.tv_type_hot_brand);
        tvTypeTitle.setText("热门品牌");
        recyclerViewHotBrand = (EmptyRecyclerView) mHotBrandLayout.findViewById(R.id.recyclerview_hot_brand);
        // Lays the hot brands out in a four-column grid.
        recyclerViewHotBrand.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));
        //设置布局之间的间隔
        DefaultItemDecoration spaceItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.white), DisplayUtils.dp2px(6), DisplayUtils.dp2px(6));
        recyclerViewHotBrand.addItemDecoration(spaceItemDecoration);
        //点击热门品牌跳转
        recyclerViewHotBrand.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //数数
                HashMap<String, String> params = new HashMap<>();
                // Logs a 1-based position, so the first tile is reported as 1.
                params.put("位置", position + 1 + "");
                StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0434, params);

                //按品牌搜索商品
                CategoryTabHotBrandBean hotBrandBean = mHotBrandData.get(position);
                GoodsFilterModel info = new GoodsFilterModel();
                info.setBrandID(hotBrandBean.getBrand_id());
                GoodsSearchResultActivity.start(getContext(), info);
            }
        });

        //热门品牌adapter
        mHotBrandAdapter = new HotBrandAdapter(R.layout.item_hot_brand, mHotBrandData);
        recyclerViewHotBrand.setAdapter(mHotBrandAdapter);

        //品牌列表
        recyclerviewTabBrand.addHeaderView(mHotBrandLayout);
        recyclerviewTabBrand.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mHomeTabBrandAdapter = new HomeTabBrandAdapter();
        recyclerviewTabBrand.setAdapter(mHomeTabBrandAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_brand;
    }

}
