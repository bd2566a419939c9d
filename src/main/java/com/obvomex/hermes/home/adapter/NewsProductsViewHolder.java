/*
 * A home-feed row that shows an optional title and subtitle above a ViewPager of overlay cards
 * taken from an AWCollectionConfBean. Each bind builds a new OverlayCardAdapter and click
 * listener, and swaps the page-change listener for a new one. It remembers the selected page in
 * mCurrentPosition so a rebind returns to the same page. A HomeFragmentRefreshEvent clears that
 * memory, so the next bind picks a fresh start index.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeBaseViewHolder;
import com.obvomex.hermes.home.adapter.overlayadapter.BaseOverlayPageAdapter;
import com.obvomex.hermes.home.adapter.overlayadapter.OverlayCardAdapter;
import com.obvomex.hermes.home.event.HomeFragmentRefreshEvent;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.home.AWCollectionConfBean;
import com.obvomex.hermes.home.model.home.ModuleInfoConfBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class NewsProductsViewHolder extends HomeBaseViewHolder {

    @BindView(R.id.tv_title)
    TextView mTextTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTextSutTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Last selected page, restored on each bind; 0 or less means no page has been chosen yet, and
     * refresh puts it back to 0.
     */
    private int mCurrentPosition = 0;
    /**
     * Kept so the next bind can remove this exact listener before adding its replacement.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public NewsProductsViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
        registerWhileAttached();
    }

    /**
     * This overload does nothing; all binding is done by the overload that also takes the
     * position.
     */
    @Override
    public void bindDataToView(HomeFinalDataBean data) {

    }

    @Override
    public void bindDataToView(HomeFinalDataBean data, int position) {
        // The row's object must be an AWCollectionConfBean or this cast throws ClassCastException;
        // a null object leaves the views as they were.
        AWCollectionConfBean object = (AWCollectionConfBean) data.getObject();
        if (object != null) {
            if (!TextUtils.isEmpty(object.getMain_title())) {
                mTextTitle.setVisibility(View.VISIBLE);
                mTextTitle.setText(object.getMain_title());
            } else {
                mTextTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(object.getSubtitle())) {
                mTextSutTitle.setVisibility(View.VISIBLE);
                mTextSutTitle.setText(object.getSubtitle());
            } else {
                mTextSutTitle.setVisibility(View.GONE);
            }
            //content
            final List<ModuleInfoConfBean> cards = object.getCards();
            // With a null or empty card list the pager keeps whatever adapter and page it had
            // before.
            if (cards != null && cards.size() > 0) {
                OverlayCardAdapter adapter = new OverlayCardAdapter(getContext());
                adapter.setImgUrlsAndBindViewPager(mViewPager, cards, 3);
                adapter.setOnItemClickListener(new BaseOverlayPageAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int clickPosition) {
                        Map<String, String> eventMap = new HashMap<>();
                        eventMap.put("\u4f4d\u7f6e", String.valueOf(clickPosition + 1));
                        // The ID comes from the clicked card, and the reported position is
                        // 1-based, so clicking page 0 reports "1".
                        eventMap.put("ID", String.valueOf(cards.get(clickPosition).getModule_info_id()));
                        StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0505, eventMap);
                        if (cards.size() <= clickPosition) {
                            return;
                        }
                        UrlJumpPageUtils.getInstance().jumpLogic(mContext, cards.get(clickPosition).getJump_url());
                    }
                });
                // The adapter was already handed mViewPager above, but it is set on the pager only
                // here, after the click listener is in place.
                mViewPager.setAdapter(adapter);
                //current
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
                // Removing the old listener first stops listeners from piling up on the same
                // ViewPager when the row is rebound; only onPageSelected does work, saving the
                // page for the next bind.
                mPageChangeListener = new ViewPager.OnPageChangeListener() {
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        mCurrentPosition = position;
                    }

                    public void onPageScrollStateChanged(int position) {
                    }
                };
                mViewPager.addOnPageChangeListener(mPageChangeListener);
                // The start index is rounded down to a multiple of the card count, so index % size
                // is 0: with 3 cards 1073741823 % 3 is 0 and the index stays 1073741823, while
                // with 4 cards it is 1073741823 - 3 = 1073741820.
                if (mCurrentPosition <= 0) {
                    mCurrentPosition = 1073741823 - 1073741823 % cards.size();
                }
                mViewPager.setCurrentItem(mCurrentPosition);
            }
        }
    }

    /**
     * EventBus handler: resetting to 0 makes the next bindDataToView compute a new start index
     * instead of restoring the old page.
     */
    @Subscribe
    public void refresh(HomeFragmentRefreshEvent event) {
        mCurrentPosition = 0;
    }
}
