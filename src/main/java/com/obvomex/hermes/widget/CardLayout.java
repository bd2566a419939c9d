/*
 * Hosts a card stack: a RecyclerView inflated from item_bag_manager_inner_item, fed by a
 * BagManagerAdapter and swiped through a CardItemTouchListener that is driven by an
 * ItemTouchHelper and a CardLayoutManager. setList copies the list into both the adapter and the
 * touch listener and keeps the caller's list in mCurrentData. When the listener reports the stack
 * cleared, the same copy-and-feed steps run again from mCurrentData, so the cards start over.
 * Touch events that start in this view ask the parents not to intercept, which leaves the drags to
 * the cards.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.BagManagerAdapter;
import com.obvomex.hermes.home.model.HomeInfoNewRespBean;
import com.obvomex.hermes.widget.swipecard.CardItemTouchListener;
import com.obvomex.hermes.widget.swipecard.CardLayoutManager;
import com.obvomex.hermes.widget.swipecard.OnSwipeListener;

import java.util.ArrayList;
import java.util.List;

public class CardLayout extends FrameLayout {
    private static final String TAG = "CardLayout";

    private RecyclerView recyclerView;
    private BagManagerAdapter bagManagerAdapter;
    private CardItemTouchListener mListener;

    /**
     * This field is not reassigned in this class, so setList passes index 1 to the adapter and
     * onSwiped passes 2.
     */
    private int mCurrentIndex = 1;
    /**
     * This holds the caller's list itself, not a copy, so later changes the caller makes to it
     * show up in the next refill.
     */
    private List<HomeInfoNewRespBean.HomeGroupsBean.HousekeeperObjectInfo.ObjectInfosBean> mCurrentData = new ArrayList<>();


    public CardLayout(Context context) {
        this(context, null);
    }

    public CardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        Log.d(TAG, "initView: ");
        View view = LayoutInflater.from(context).inflate(R.layout.item_bag_manager_inner_item, this, true);
        recyclerView = view.findViewById(R.id.bag_card_rv);

        // This runs after inflation because the setup below needs recyclerView.
        initView();
    }

    private void initView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        bagManagerAdapter = new BagManagerAdapter(recyclerView.getContext());
        recyclerView.setAdapter(bagManagerAdapter);
        // The listener is built before the ItemTouchHelper that wraps it, and the helper goes to
        // CardLayoutManager before it is attached to the RecyclerView.
        mListener = new CardItemTouchListener(bagManagerAdapter);

        mListener.setOnSwipeListener(new OnSwipeListener() {

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, Object t, int direction) {
                bagManagerAdapter.setCurrentIndex(mCurrentIndex + 1);
            }

            @Override
            public void onSwipeClear() {
                // A new list for each refill keeps whatever the adapter and listener do to it away
                // from mCurrentData, which must stay whole for the next refill.
                List<HomeInfoNewRespBean.HomeGroupsBean.HousekeeperObjectInfo.ObjectInfosBean> dataList =new ArrayList<>();
                dataList.addAll(mCurrentData);


                bagManagerAdapter.updateBrandList(dataList);
                mListener.updateList(dataList);
                bagManagerAdapter.upDataTotalSize(dataList.size());
            }

        });
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mListener);
        CardLayoutManager cardLayoutManager = new CardLayoutManager(recyclerView, itemTouchHelper);
        recyclerView.setLayoutManager(cardLayoutManager);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void setList(List<HomeInfoNewRespBean.HomeGroupsBean.HousekeeperObjectInfo.ObjectInfosBean> dataList) {
        if (dataList == null) {
            return;
        }
        Dog.d(TAG, "setList: " + recyclerView.getAdapter());
        // Drops the child views now in the RecyclerView before the new data goes in.
        recyclerView.removeAllViews();
        mCurrentData = dataList;
        List<HomeInfoNewRespBean.HomeGroupsBean.HousekeeperObjectInfo.ObjectInfosBean> cloneDatalist =new ArrayList<>();


        cloneDatalist.addAll(dataList);
        bagManagerAdapter.updateBrandList(cloneDatalist);
        if (mListener != null) {
            mListener.updateList(cloneDatalist);
        }
        bagManagerAdapter.upDataTotalSize(cloneDatalist.size());
        bagManagerAdapter.setCurrentIndex(mCurrentIndex);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时阻止父容器拦截触摸事件，让卡片自己处理滑动
            requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
