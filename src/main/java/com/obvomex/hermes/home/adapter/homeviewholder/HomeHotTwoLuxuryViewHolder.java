/*
 * Renders a home-page section with a title, a subtitle and a set of bubble chips laid out in one
 * or two rows. Tapping a chip selects it, loads that chip's goods into a two-column grid and
 * reveals the content area with a scale-in animation. Tapping the selected chip again clears the
 * selection and hides the grid with a scale-out animation. The selection index, the bubble list
 * and the goods list the adapter displays are shared between binding, chip building and the click
 * handlers. Every click rebuilds all chips, so the highlight always follows selectIndex, and a
 * HomeFragmentRefreshEvent resets the selection and hides the content.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.HomeHotLuxuryAdapter;
import com.obvomex.hermes.home.event.HomeFragmentRefreshEvent;
import com.obvomex.hermes.home.event.HotTwoLuxuryEvent;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.home.model.home.HotSecondHandBubbleBean;
import com.obvomex.hermes.home.model.home.HotSecondHandConfBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeHotTwoLuxuryViewHolder extends HomeBaseViewHolder {

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.tv_subtitle)
    TextView mSubTitleTv;

    @BindView(R.id.ll_content)
    LinearLayout contentLayout;

    @BindView(R.id.second_luxury_one)
    LinearLayout mHotLuxuryLayoutOne;

    @BindView(R.id.second_luxury_two)
    LinearLayout mHotLuxuryLayoutTwo;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_more)
    LinearLayout moreLayout;

    /**
     * Copy of the bound config's bubbles; list index i is the tag stored on the i-th chip and the
     * value selectIndex refers to.
     */
    private List<HotSecondHandBubbleBean> secondHandBubbleBeans = new ArrayList<>();
    /**
     * The list handed to hotLuxuryAdapter; selection code clears and refills it in place and then
     * calls updateData with it.
     */
    private List<HomeGoodsInfoBean> goodsInfoBeans = new ArrayList<>();
    /**
     * Chip views from the latest build; cleared at the start of each initCategoryData, so it only
     * holds the current chips.
     */
    private List<View> viewList = new ArrayList<>();

    private Animation showAnimator;
    private Animation hideAnimator;

    /**
     * -1 means no chip is selected; otherwise it is an index into secondHandBubbleBeans. It is not
     * reset by bindDataToView, so a selection carries over to the next bind.
     */
    private int selectIndex = -1;

    HomeHotLuxuryAdapter hotLuxuryAdapter;

    /**
     * Adapter position from the last bind; it is carried in the HotTwoLuxuryEvent posted when a
     * chip is selected.
     */
    private int mCurrentPosition = -1;

    public HomeHotTwoLuxuryViewHolder(Context context, View itemView) {
        super(context, itemView);

        // The goods grid has two columns, and a transparent divider sized from
        // DisplayUtils.dp2px(10) spaces the cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        DefaultItemDecoration divider = new DefaultItemDecoration(getContext().getResources().getColor(R.color.transparent), DisplayUtils.dp2px(10), 0);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        selectIndex = -1;
        registerWhileAttached();
    }

    @Override
    public void bindDataToView(HomeFinalDataBean data, int itemPosition) {
        // A null config skips the whole body, so the views keep whatever the previous bind left in
        // them.
        HotSecondHandConfBean secondHandConfBean = (HotSecondHandConfBean) data.getObject();
        mCurrentPosition = itemPosition;
        if (secondHandConfBean != null) {
            if (!TextUtils.isEmpty(secondHandConfBean.getMain_title())) {
                mTitleTv.setVisibility(View.VISIBLE);
                mTitleTv.setText(secondHandConfBean.getMain_title());
            } else {
                mTitleTv.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(secondHandConfBean.getSubtitle())) {
                mSubTitleTv.setText(secondHandConfBean.getSubtitle());
                mSubTitleTv.setVisibility(View.VISIBLE);
            } else {
                mSubTitleTv.setVisibility(View.GONE);
            }

            // The animations are reloaded on every bind, so the click handlers always start the
            // current instances.
            initAnimator();
            // Both lists are cleared first so that a rebind replaces the old contents instead of
            // appending to them.
            secondHandBubbleBeans.clear();
            goodsInfoBeans.clear();

            if (secondHandConfBean.getBubble_confs() != null) {
                secondHandBubbleBeans.addAll(secondHandConfBean.getBubble_confs());
            }

            // The adapter must exist before initCategoryData runs, because initViews calls
            // updateData on it when a carried-over selectIndex matches a chip.
            hotLuxuryAdapter = new HomeHotLuxuryAdapter(getContext(), goodsInfoBeans, secondHandConfBean.getGoods_show_type());
            mRecyclerView.setAdapter(hotLuxuryAdapter);

            initCategoryData();

            // Opens the jump URL of the bubble at the current selectIndex.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, secondHandBubbleBeans.get(selectIndex).getJump_url());
                }
            });
        }
    }

    private void initAnimator() {
        showAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up_in);
        hideAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up_out);
        showAnimator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        hideAnimator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The selection is checked at the end of the animation because a chip may have
                // been selected while the hide was running; in that case the content stays
                // visible.
                if (selectIndex < 0) {
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void initCategoryData() {
        viewList.clear();
        mHotLuxuryLayoutOne.removeAllViews();
        mHotLuxuryLayoutTwo.removeAllViews();

        // Up to four bubbles fit in one row and the second row is hidden. With more than four, the
        // list is split at size/2, so the first row gets the smaller half: 7 bubbles give middle
        // 3, which puts indices 0–2 in row one and 3–6 in row two.
        if (secondHandBubbleBeans.size() <= 4) {
            mHotLuxuryLayoutTwo.setVisibility(View.GONE);
            initViews(0, secondHandBubbleBeans.size(), mHotLuxuryLayoutOne);
        } else {
            mHotLuxuryLayoutTwo.setVisibility(View.VISIBLE);
            int middle = secondHandBubbleBeans.size() / 2;
            initViews(0, middle, mHotLuxuryLayoutOne);
            initViews(middle, secondHandBubbleBeans.size(), mHotLuxuryLayoutTwo);
        }
    }

    /**
     * The count parameter is an exclusive end index, not a count: initViews(3, 7, layout) builds
     * chips for indices 3, 4, 5 and 6.
     */
    private void initViews(int offset, int count, LinearLayout layout) {
        for (int i = offset; i < count; i++) {
            // The view is inflated with no parent, so its layout params come from the addView call
            // at the end of the loop.
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_hot_second_luxury, null);
            LinearLayout bubbleLayout = view.findViewById(R.id.hot_second_luxury_layout);
            TextView bubbleText = view.findViewById(R.id.hot_second_luxury_tv);
            ImageView bubbleImage = view.findViewById(R.id.hot_second_luxury_image);

            bubbleText.setText(secondHandBubbleBeans.get(i).getSummary());
            ImageLoaderUtil.getInstance().displayImage(getContext(), R.drawable.icon_placeholder, secondHandBubbleBeans.get(i).getImage_url(), bubbleImage);

            // During a rebuild, the selected chip gets the highlighted background and white text,
            // and its goods are reloaded into the grid. This keeps the grid consistent with the
            // highlight after any rebuild.
            if (selectIndex == i) {
                bubbleLayout.setBackgroundResource(R.drawable.bg_second_luxury_select);
                bubbleText.setTextColor(Color.WHITE);

                goodsInfoBeans.clear();
                // The size and null checks mean that a missing bubble or goods list leaves the
                // grid empty instead of failing.
                if (secondHandBubbleBeans.size() > selectIndex
                        && secondHandBubbleBeans.get(selectIndex) != null
                        && secondHandBubbleBeans.get(selectIndex).getGoods_list() != null) {
                    goodsInfoBeans.addAll(secondHandBubbleBeans.get(selectIndex).getGoods_list());
                }
                hotLuxuryAdapter.updateData(goodsInfoBeans);

                if (contentLayout.getVisibility() == View.GONE) {
                    contentLayout.setVisibility(View.VISIBLE);
                }
            } else {
                bubbleLayout.setBackgroundResource(R.drawable.bg_second_luxury_normal);
                bubbleText.setTextColor(0xFF1E1E1E);
            }
            // The tag carries the bubble index, so the click handler knows which bubble was
            // tapped.
            bubbleLayout.setTag(i);

            bubbleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    // Tapping the chip that is already selected deselects it. The hide animation's
                    // end callback then sets the content to GONE.
                    if (HomeHotTwoLuxuryViewHolder.this.selectIndex == position) {
                        HomeHotTwoLuxuryViewHolder.this.selectIndex = -1;
                        contentLayout.startAnimation(hideAnimator);
                    } else {
                        // Selecting a different chip swaps in its goods. The content is only
                        // animated in if it was hidden, so switching between chips does not replay
                        // the show animation.
                        HomeHotTwoLuxuryViewHolder.this.selectIndex = position;
                        goodsInfoBeans.clear();
                        if (secondHandBubbleBeans.size() > position
                                && secondHandBubbleBeans.get(position) != null
                                && secondHandBubbleBeans.get(position).getGoods_list() != null) {
                            goodsInfoBeans.addAll(secondHandBubbleBeans.get(position).getGoods_list());
                        }
                        hotLuxuryAdapter.updateData(goodsInfoBeans);

                        // Stops a hide animation that is still running, so the content is not left
                        // shrinking while a new chip is being shown.
                        if (contentLayout.getAnimation() == hideAnimator) {
                            contentLayout.clearAnimation();
                        }
                        if (contentLayout.getVisibility() == View.GONE) {
                            contentLayout.setVisibility(View.VISIBLE);
                            contentLayout.startAnimation(showAnimator);
                        }

                        HashMap<String, String> map = new HashMap<>();
                        // The reported position is 1-based: selecting index 2 sends "3", together
                        // with that bubble's ID, under event BDS0503.
                        map.put("位置", (HomeHotTwoLuxuryViewHolder.this.selectIndex + 1) + "");
                        map.put("ID", secondHandBubbleBeans.get(position).getBubble_id() + "");
                        StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0503, map);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new HotTwoLuxuryEvent(mCurrentPosition));
                    }
                    // Runs after both branches and rebuilds every chip, so the highlight reflects
                    // the new selectIndex. On selection, this also refills the goods list a second
                    // time through initViews.
                    initCategoryData();
                }
            });

            viewList.add(view);
            layout.addView(view);
        }
    }

    /**
     * Left empty; this holder only binds through the overload that takes an item position.
     */
    @Override
    public void bindDataToView(HomeFinalDataBean data) {

    }

    /**
     * On a home refresh, clears the selection and hides the content at once, with no animation.
     * The null check covers a holder whose view bindings have already been cleared.
     */
    @Subscribe
    public void refresh(HomeFragmentRefreshEvent event){
        selectIndex = -1;
        if(contentLayout!=null){
           contentLayout.setVisibility(View.GONE);
        }
    }

}
