/*
 * Shows a row of level tabs above one RecyclerView list and keeps, per level, which row was
 * chosen. Tapping a row calls onCityClick, which writes the name into the current tab, clears
 * every deeper tab, shows only the next one, moves the selection there and notifies the
 * OnItemClickListener. Tapping a tab goes through selectTab and the OnTabSelectedListener. The
 * list's rows change only when setCities is called. mTabIndex and mSelectedPositions are read by
 * both the tab code and the adapter, which colours the row stored for the current level.
 */
package com.obvomex.hermes.widget.address;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Level-by-level address picker: a row of tabs (one per level, "请选择" until chosen) over the list of
 * the current level. Choosing an entry fills its tab and opens the next one.
 */
public class AddressSelectorTab extends LinearLayout {
    private static final String EMPTY_TEXT = "请选择";
    private final LinearLayout mTabLayout;
    private final View mIndicator;
    private final RecyclerView mList;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<CityInterface> mCities = new ArrayList<>();
    /**
     * Chosen row index per level, or -1 when that level has no choice yet; its length of 8 is the
     * upper bound on tabs in setTabAmount.
     */
    private final int[] mSelectedPositions = new int[8];
    /**
     * Level whose tab is highlighted and whose rows the list shows; it indexes both mTabs and
     * mSelectedPositions.
     */
    private int mTabIndex;
    private int mTextEmptyColor = Color.parseColor("#333333");
    private int mTextSelectedColor = Color.parseColor("#D12920");
    private int mListTextNormalColor = Color.parseColor("#333333");
    private int mListTextSize = 14;
    private OnItemClickListener mOnItemClickListener;
    private OnTabSelectedListener mOnTabSelectedListener;

    public AddressSelectorTab(Context context) {
        this(context, null);
    }

    public AddressSelectorTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(HORIZONTAL);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(44)));
        mIndicator = new View(context);
        mIndicator.setBackgroundColor(mTextSelectedColor);
        addView(mIndicator, new LayoutParams(0, DisplayUtils.dp2px(2)));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mList = new RecyclerView(context);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setAdapter(new CityAdapter());
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(300)));
        setTabAmount(3);
    }

    public void setTabAmount(int amount) {
        mTabs.clear();
        mTabLayout.removeAllViews();
        // The count is clamped to 1..8, so 0 gives one tab and 12 gives eight; only the slots in
        // use are reset to -1.
        for (int i = 0; i < Math.max(1, Math.min(amount, mSelectedPositions.length)); i++) {
            final Tab tab = new Tab(getContext(), i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the current tab changes nothing and is reported only as a
                    // reselection.
                    if (tab.getIndex() == mTabIndex) {
                        if (mOnTabSelectedListener != null) mOnTabSelectedListener.onTabReselected(AddressSelectorTab.this, tab);
                        return;
                    }
                    selectTab(tab.getIndex());
                    if (mOnTabSelectedListener != null) mOnTabSelectedListener.onTabSelected(AddressSelectorTab.this, tab);
                }
            });
            mTabs.add(tab);
            mTabLayout.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mSelectedPositions[i] = -1;
        }
        // At the start only the first tab is visible; deeper tabs appear one at a time as earlier
        // levels are chosen.
        for (int i = 1; i < mTabs.size(); i++) mTabs.get(i).setVisibility(GONE);
        selectTab(0);
    }

    public void setCities(List<? extends CityInterface> cities) {
        mCities.clear();
        if (cities != null) mCities.addAll(cities);
        mList.getAdapter().notifyDataSetChanged();
        // Scrolls to the row stored for the current level, or to the top when that slot holds -1.
        mList.scrollToPosition(Math.max(0, mSelectedPositions[mTabIndex]));
    }

    public void setTextEmptyColor(int color) {
        mTextEmptyColor = color;
        refreshTabs();
    }

    public void setLineColor(int color) {
        mTextSelectedColor = color;
        mIndicator.setBackgroundColor(color);
        refreshTabs();
    }

    public void setListTextSize(int sp) {
        mListTextSize = sp;
        mList.getAdapter().notifyDataSetChanged();
    }

    public void setListTextNormalColor(int color) {
        mListTextNormalColor = color;
        mList.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    /**
     * Moves the highlight and recolours the tabs but does not reload the list, so the rows stay as
     * they are until setCities is called.
     */
    private void selectTab(int index) {
        mTabIndex = index;
        refreshTabs();
        final Tab tab = mTabs.get(index);
        // The indicator is placed in a post because the tab's width and left edge are known only
        // after layout; the indicator sits directly below mTabLayout, so the tab's left edge there
        // serves as its left margin.
        tab.post(new Runnable() {
            @Override
            public void run() {
                LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
                lp.width = tab.getWidth();
                lp.leftMargin = tab.getLeft();
                mIndicator.setLayoutParams(lp);
            }
        });
    }

    private void refreshTabs() {
        for (Tab tab : mTabs) {
            // A tab still showing EMPTY_TEXT takes the empty colour even when it is current; a
            // filled current tab takes the selected colour, and other filled tabs take the normal
            // list colour.
            boolean empty = EMPTY_TEXT.contentEquals(tab.getText());
            tab.setTextColor(empty ? mTextEmptyColor : tab.getIndex() == mTabIndex ? mTextSelectedColor : mListTextNormalColor);
        }
    }

    private void onCityClick(int position) {
        CityInterface city = mCities.get(position);
        int level = mTabIndex;
        // Example with three tabs: choosing row 4 on level 0 stores 4 in slot 0, writes the name
        // into tab 0, shows tab 1 with EMPTY_TEXT, hides tab 2, resets slots 1 and 2 to -1 and
        // selects tab 1.
        mSelectedPositions[level] = position;
        mTabs.get(level).setText(city.getCityName());
        for (int i = level + 1; i < mTabs.size(); i++) {
            mTabs.get(i).setText(EMPTY_TEXT);
            mTabs.get(i).setVisibility(i == level + 1 ? VISIBLE : GONE);
            mSelectedPositions[i] = -1;
        }
        if (level + 1 < mTabs.size()) {
            selectTab(level + 1);
        } else {
            // On the last level there is no next tab, so the tabs and rows are redrawn in place to
            // show the new choice in the selected colour.
            refreshTabs();
            mList.getAdapter().notifyDataSetChanged();
        }
        if (mOnItemClickListener != null) {
            // The listener gets the level the row was chosen on, captured before selectTab changed
            // mTabIndex.
            mOnItemClickListener.itemClick(this, city, level);
        }
    }

    public class Tab extends TextView {
        private final int mIndex;

        Tab(Context context, int index) {
            super(context);
            mIndex = index;
            setText(EMPTY_TEXT);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int p = DisplayUtils.dp2px(12);
            setPadding(p, 0, p, 0);
        }

        public int getIndex() {
            return mIndex;
        }
    }

    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(40)));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(DisplayUtils.dp2px(15), 0, DisplayUtils.dp2px(15), 0);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(mCities.get(position).getCityName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mListTextSize);
            // The row colour follows the stored choice for the current level, so after a tab
            // switch it marks that level's earlier choice among whatever rows were last set.
            tv.setTextColor(position == mSelectedPositions[mTabIndex] ? mTextSelectedColor : mListTextNormalColor);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the bound position can be stale
                    // after the data changes; NO_POSITION means the row no longer has a place in
                    // the adapter.
                    int p = holder.getAdapterPosition();
                    if (p != RecyclerView.NO_POSITION) onCityClick(p);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCities.size();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelectorTab addressSelector, Tab tab);

        void onTabReselected(AddressSelectorTab addressSelector, Tab tab);
    }
}
