/*
 * Shows a home-page popularity block: a title, a subtitle and a horizontal list of goods groups
 * that scrolls on its own, back and forth between both ends. bindDataToView numbers the goods and
 * cuts a ten-fold repeat of them into ten-item groups. It then installs a new adapter and scroll
 * listener and starts ScrollRunnable on handler. ScrollRunnable calls isVisBottom every few
 * milliseconds to aim the smooth scroll at one end, and stops once a drag sets isStopScroll or an
 * open goods dialog sets showDialog. Clicking a good opens HomePopularityGoodsDialog, and closing
 * it restarts the scrolling.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.HomePopualarityPatyAdapter;
import com.obvomex.hermes.home.dialog.HomePopularityGoodsDialog;
import com.obvomex.hermes.home.listener.OnImageViewClickListener;
import com.obvomex.hermes.home.listener.OnUpdatePopualarityGoodsListener;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.home.HotPartyConfBean;
import com.obvomex.hermes.home.model.home.HotPartyItemBean;
import com.obvomex.hermes.home.model.home.HotPartyNewItemBean;
import com.obvomex.hermes.home.servicewidget.PopularityPatyManager;
import com.obvomex.hermes.home.servicewidget.PopularityRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 人气大派
 */
public class HomePopularityPatyViewHolder extends HomeBaseViewHolder implements OnImageViewClickListener, OnUpdatePopualarityGoodsListener {
    @BindView(R.id.tv_title)
    TextView mTextTitle;
    @BindView(R.id.tv_subtitle)
    TextView mSubTitleTv;
    @BindView(R.id.recyclerview)
    PopularityRecyclerView mRecycleView;
    HomePopualarityPatyAdapter adapter;
    /**
     * Groups from the latest bind, kept so OnUpdatePopualarityGoodsListener can change goods state
     * in place.
     */
    List<HotPartyNewItemBean> hotPartyNewItemBeanList = new ArrayList<>();
    /**
     * Delay passed to postDelayed between ScrollRunnable runs; each run issues a new
     * smoothScrollToPosition toward the current target end.
     */
    private int dalayMillis = 6;//自动滚动的间隔 毫秒
    private boolean isStopScroll = false;//是否停止自动滚动，当手指触摸，或者下拉时
    private boolean showDialog = false;//是否显示dialog弹框;
    private boolean isScrollBack = false;//是否正在滚回开头
    /**
     * Kept so the next bind can remove the previous listener before adding its own.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    private FragmentManager mFragmentManager;

    public HomePopularityPatyViewHolder(Context context, View itemView, FragmentManager fragmentManager) {
        super(context, itemView);
        mFragmentManager = fragmentManager;
        // Field initializers run before this constructor body, so handler and ScrollRunnable are
        // already set here even though they are declared further down.
        handler.removeCallbacksAndMessages(null);
        // Restarts the scroll loop on every attach and stops it on detach; removing before posting
        // keeps at most one ScrollRunnable pending from this path.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.removeCallbacks(ScrollRunnable);
                handler.post(ScrollRunnable);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(ScrollRunnable);
            }
        });
    }

    @Override
    public void bindDataToView(HomeFinalDataBean homeFinalDataBean) {

    }

    @Override
    public void bindDataToView(HomeFinalDataBean homeFinalDataBean, int position) {
        // 人气大派model
        HotPartyConfBean hotPartyConfBean = (HotPartyConfBean) homeFinalDataBean.getObject();
        if (hotPartyConfBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(hotPartyConfBean.getMain_title())) {
            mTextTitle.setVisibility(View.VISIBLE);
            mTextTitle.setText(hotPartyConfBean.getMain_title());
        } else {
            mTextTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(hotPartyConfBean.getSubtitle())) {
            mSubTitleTv.setText(hotPartyConfBean.getSubtitle());
            mSubTitleTv.setVisibility(View.VISIBLE);
        }else {
            mSubTitleTv.setVisibility(View.GONE);
        }
        List<HotPartyItemBean> hotPartyItemBeanList = hotPartyConfBean.getGoods_list();
        // Positions are one-based: the first good gets 1.
        for (int i = 0; i < hotPartyItemBeanList.size(); i++) {
            hotPartyItemBeanList.get(i).setPosition(i + 1);
        }

        List<HotPartyItemBean>repeatedItemList=new ArrayList<>();
        List<HotPartyNewItemBean> listNewHotParlt = new ArrayList<>();
        // Ten copies of the goods list in a row, so n goods give 10n items and every group below
        // has ten items to take.
        for (int i = 0; i < 10; i++) {
            repeatedItemList.addAll(hotPartyItemBeanList);
        }

        for (int i = 0; i < hotPartyItemBeanList.size(); i++) {
            HotPartyNewItemBean group = new HotPartyNewItemBean();
            // Group i is the ten-item window starting at index 10i of the repeated list; with 3
            // goods, group 1 starts at index 10, which is good 10 % 3 = 1. The windows are subList
            // views over the same item objects, so one object appears in many groups.
            group.setList(repeatedItemList.subList(i * 10, i * 10 + 10));
            listNewHotParlt.add(group);
        }

        // 适配器
        final PopularityPatyManager layoutManager =new PopularityPatyManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleView.setLayoutManager(layoutManager);
        // The field list holds the same group objects as the adapter, so updates made through it
        // reach what the adapter shows.
        hotPartyNewItemBeanList.clear();
        hotPartyNewItemBeanList.addAll(listNewHotParlt);
        adapter=new HomePopualarityPatyAdapter(getContext(),listNewHotParlt);
        adapter.setImageViewListener(this);
        mRecycleView.setAdapter(adapter);

        if (mScrollListener != null) {
            mRecycleView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A drag stops the loop; reaching IDLE restarts it unless a dialog is open, so a
                // scroll that ends while the dialog shows does not resume.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动
                    //手动拖动时，停止自动滚动
                    isStopScroll = true;
                    handler.removeCallbacks(ScrollRunnable);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止
                    if (showDialog) {//如果弹出显示弹框时，不再滑动
                        return;
                    }
                    //自动滚动继续
                    isStopScroll = false;
                    handler.removeCallbacks(ScrollRunnable);
                    handler.post(ScrollRunnable);
                }
            }
        };
        mRecycleView.addOnScrollListener(mScrollListener);

        //开始启动自动滚动
        handler.removeCallbacks(ScrollRunnable);
        handler.post(ScrollRunnable);
    }
    private Runnable ScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop; only a new post starts it again.
            if (isStopScroll || showDialog) {//当停止滚动时,或者显示弹窗,不再继续执行
                return;
            }
            isVisBottom(mRecycleView);

            // Reposts itself, so one post keeps running until a flag is set or the callbacks are
            // removed.
            handler.postDelayed(this, dalayMillis);
        }
    };
    private final Handler handler=new Handler();

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Issues one scroll step as soon as the holder is attached, before ScrollRunnable's first
        // run.
        isVisBottom(mRecycleView);
    }

    /**
     * At the left edge this heads for the last item and at the right edge back to item 0. In
     * between it keeps the current direction.
     */
    public  void isVisBottom(RecyclerView recyclerView) {
        // The cast needs a LinearLayoutManager; an empty list returns before any scroll is
        // started.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount == 0) {
            return;
        }
        //在开头时滚向末尾，在末尾时滚回开头
        if (!recyclerView.canScrollHorizontally(-1)){
            isScrollBack = false;
            recyclerView.smoothScrollToPosition(layoutManager.getItemCount()-1);

        }else if (!recyclerView.canScrollHorizontally(1)){
            isScrollBack = true;
            recyclerView.smoothScrollToPosition(0);

        }else {
            // Between the ends, isScrollBack keeps the direction chosen at the last edge, so the
            // list does not turn around midway.
            recyclerView.smoothScrollToPosition(isScrollBack ? 0 : layoutManager.getItemCount()-1);

        }

    }

    @Override
    public void onClick(HotPartyItemBean hotPartyItemBean) {
        // A null item opens no dialog: the flag is cleared and scrolling resumes.
        if (hotPartyItemBean==null){
            showDialog=false;
            handler.post(ScrollRunnable);
            isVisBottom(mRecycleView);
            return;
        }
        dialog = new HomePopularityGoodsDialog();
        dialog.setData(hotPartyItemBean);
        // Both dialog buttons dismiss it, clear showDialog and restart the loop in the same way.
        dialog.setDismissClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                    showDialog = false;
                    handler.post(ScrollRunnable);
                }
            }
        });
        dialog.setOnGoodsDetailsListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                    showDialog = false;
                    handler.post(ScrollRunnable);
                }
            }
        });

        dialog.show(mFragmentManager, "popularity_paty");
        // showDialog blocks both ScrollRunnable and the idle-state restart; removing all callbacks
        // and stopping the current smooth scroll freeze the list under the dialog.
        showDialog = true;
        handler.removeCallbacksAndMessages(null);
        mRecycleView.stopScroll();
    }
    HomePopularityGoodsDialog dialog=null;

    @Override
    public void OnUpdatePopualarityGoodsListener(HotPartyItemBean bean) {
        // Finds the first group whose first item has the same goods_spec_id, copies the
        // shopping-bag and collected flags onto that item and returns. Because groups share item
        // objects, the change shows wherever that object appears. setDataList is reached only when
        // no group matched.
        for (int j=0;j<hotPartyNewItemBeanList.size();j++){
            if (hotPartyNewItemBeanList.get(j).getList().size()>0){
                if (bean.getGoods_info().getGoods_spec_id()==hotPartyNewItemBeanList.get(j).getList().get(0).getGoods_info().getGoods_spec_id()){
                    hotPartyNewItemBeanList.get(j).getList().get(0).getGoods_info().setIs_shopping_bag(bean.getGoods_info().isIs_shopping_bag());
                    hotPartyNewItemBeanList.get(j).getList().get(0).getGoods_info().setIs_collected(bean.getGoods_info().isIs_collected());
                    return;
                }
            }
        }

        adapter.setDataList(hotPartyNewItemBeanList);

    }
}
