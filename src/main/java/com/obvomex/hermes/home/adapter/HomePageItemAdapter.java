/*
 * Feeds the home page RecyclerView from a single flat list that is built in two stages.
 * updateInfo(list) stores the configured sections, and updateInfo(list, start) rebuilds the
 * display list as those sections followed by the goods rows. Each bean's getType() becomes the
 * view type, and onCreateViewHolder maps that value to a layout and a HomeBaseViewHolder subclass.
 * Binding, attach and detach events are then forwarded to that holder. The FragmentManager and the
 * floating ViewPager from the constructor are passed only to the holders that use them.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeAdViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeBannerViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeBaseViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeCategoryViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeGoodsViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeHotTwoLuxuryViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeHouseKepperViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeImageViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeKillViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomePopularityPatyViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomePopularityRankingViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeTabViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeTwoLuxuryViewHolder;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.HomePageItemType;

import java.util.ArrayList;
import java.util.List;

public class HomePageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Section beans from the last single-argument updateInfo call, kept so that a later goods
     * update can rebuild the list with the sections still in front.
     */
    private List<HomeFinalDataBean> mConfigList = new ArrayList<>();
    /**
     * Goods beans from the last two-argument updateInfo call; they are always placed after the
     * sections.
     */
    private List<HomeFinalDataBean> mGoodsList = new ArrayList<>();
    /**
     * What the RecyclerView actually shows; every item count, view type and bind reads from this
     * list.
     */
    private List<HomeFinalDataBean> mDataList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private Fragment mFragment;
    private ViewPager mFloatViewPager;

    public HomePageItemAdapter(FragmentManager fragmentManager, Context context, Fragment fragment, ViewPager floatViewPager) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mFragment = fragment;
        this.mFloatViewPager = floatViewPager;
    }

    /**
     * Returns the live backing list rather than a copy, so edits made through it change what the
     * adapter shows without any notify call.
     */
    public List<HomeFinalDataBean> getData() {
        return mDataList;
    }

    /**
     * Replaces the sections and clears the display list without re-adding goods, so after this
     * call only sections are shown until the goods overload runs again; a null list leaves the
     * page empty.
     */
    public void updateInfo(List<HomeFinalDataBean> list) {
        mDataList.clear();
        mConfigList.clear();
        if (list != null) {
            mConfigList.addAll(list);
            mDataList.addAll(mConfigList);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the display list as sections first, then the new goods; for example 3 stored
     * sections and 20 goods give 23 items, with goods at positions 3 to 22. The start argument is
     * not read here, and a null list shows only the sections.
     */
    public void updateInfo(List<HomeFinalDataBean> list, int start) {
        mDataList.clear();
        mDataList.addAll(mConfigList);
        mGoodsList.clear();
        if (list != null) {
            mGoodsList.addAll(list);
        }
        mDataList.addAll(mGoodsList);
        notifyDataSetChanged();
    }

    /**
     * Picks the holder by comparing viewType with each HomePageItemType value in turn, so a new
     * item type needs both a bean whose getType() returns its value and a branch here.
     */
    @NonNull
    @Override
    public HomeBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == HomePageItemType.TYPE_BANNER.getValue()) {
            View banner = inflater.inflate(R.layout.viewholder_home_banner, parent, false);
            return new HomeBannerViewHolder(mContext, banner);
        } else if (viewType == HomePageItemType.TYPE_ICON.getValue()) {
            View category = inflater.inflate(R.layout.viewholdert_home_category, parent, false);
            return new HomeCategoryViewHolder(mContext, category);
        } else if (viewType == HomePageItemType.TYPE_DAILNEWGOODS.getValue()) {
            View view = inflater.inflate(R.layout.viewholder_home_image, parent, false);
            return new HomeImageViewHolder(mContext, view);
        } else if (viewType == HomePageItemType.TYPE_SECKILL.getValue()) {
            View view = inflater.inflate(R.layout.viewholder_home_kill, parent, false);
            return new HomeKillViewHolder(mContext, view);
        } else if (viewType == HomePageItemType.TYPE_BUBBLES.getValue()) {
            View view = inflater.inflate(R.layout.viewholder_home_hot_tow_luxury, parent, false);
            return new HomeHotTwoLuxuryViewHolder(mContext, view);
        } else if (viewType == HomePageItemType.TYPE_CARDS.getValue()) {
            View view = inflater.inflate(R.layout.viewholder_home_news_product, parent, false);
            return new NewsProductsViewHolder(mContext, view);
        } else if (viewType == HomePageItemType.TYPE_SERIVCES.getValue()) {
            View view = inflater.inflate(R.layout.viewholder_home_housekepper, parent, false);
            return new HomeHouseKepperViewHolder(mContext, view);
        } else if (viewType == HomePageItemType.TYPE_SELECTEDGOODS.getValue()) {
            View view = inflater.inflate(R.layout.viewholder_home_popularity_ranking, parent, false);
            return new HomePopularityRankingViewHolder(mContext, view);
        } else if (viewType == HomePageItemType.TYPE_OPERATIONGOODS.getValue()) {
            View view = inflater.inflate(R.layout.viewholder_home_tow_luxury, parent, false);
            return new HomeTwoLuxuryViewHolder(mContext, view);
        } else if (viewType == HomePageItemType.TYPE_PHOTOS.getValue()) {
            View view = inflater.inflate(R.layout.viewholder_home_popularity, parent, false);
            return new HomePopularityPatyViewHolder(mContext, view, mFragmentManager);
        } else if (viewType == HomePageItemType.TYPE_TAB.getValue()) {
            View view = inflater.inflate(R.layout.viewholder_home_category, parent, false);
            return new HomeTabViewHolder(mContext, view, mFragmentManager, mFloatViewPager);
        } else if (viewType == HomePageItemType.TYPE_GOODS.getValue()) {
            View view = inflater.inflate(R.layout.viewholder_home_goods, parent, false);
            return new HomeGoodsViewHolder(mContext, view);
        } else if (viewType == HomePageItemType.TYPE_AD.getValue()) {
            View view = inflater.inflate(R.layout.viewholder_home_ad, parent, false);
            return new HomeAdViewHolder(mContext, view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against a position past the end of the list, which can happen if the list was
        // changed without a notify call.
        if (mDataList.size() > position) {
            HomeFinalDataBean bean = mDataList.get(position);
            // Only HomeBaseViewHolder subclasses know how to bind a bean; a null bean leaves the
            // holder as it was.
            if (bean != null && holder instanceof HomeBaseViewHolder) {
                ((HomeBaseViewHolder) holder).bindDataToView(bean, position);
            }
        }
    }

    /**
     * Forwards the attach event so a holder can react when its row comes on screen; the detach
     * override below is its counterpart.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof HomeBaseViewHolder) {
            ((HomeBaseViewHolder) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof HomeBaseViewHolder) {
            ((HomeBaseViewHolder) holder).onViewDetachedFromWindow();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The bean's own type value is the view type, which is how onCreateViewHolder receives it.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.size() > position) {
            HomeFinalDataBean bean = mDataList.get(position);
            if (bean != null) {
                return bean.getType();
            }
        }
        // Fallback for an out-of-range position or a null bean; the base class returns 0.
        return super.getItemViewType(position);
    }

    /**
     * The id is simply the position, so it identifies a slot rather than a bean and changes
     * whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
