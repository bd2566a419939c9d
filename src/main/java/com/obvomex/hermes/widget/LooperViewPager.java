/*
 * Shows a list of views as a looping carousel. With two or more views the adapter reports
 * Integer.MAX_VALUE pages, maps each position back to a view by modulo, and starts near the middle
 * so the user can swipe either way. init must run before upDate because it creates the adapter
 * that upDate refreshes. A self-reposting task advances one page every delayTime ms, pausing while
 * a finger is down and while the view is detached.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 轮播的ViewPager，目前实现了无限循环和手动控制
 */

public class LooperViewPager extends ViewPager {

    /**
     * Gates both the touch pause and resume logic and the advance task; this class never reassigns
     * it.
     */
    private boolean isAutoPlay = true;

    private LooperPageAdapter mLooperPageAdapter;
    private int count;
    private List<View> views;

    private long delayTime = 5000;// 轮播的延时时间

    /**
     * Remembers whether auto-advance should resume when the view is attached to a window again.
     */
    private boolean isPlaying;

    public LooperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LooperViewPager(Context context) {
        this(context, null);
    }
    public void upDate(List<View> viewList) {
        if (viewList != null) {
            this.views = viewList;
            count = views.size();
            // With 5 views, the limit set below is (5 - 1) / 2 = 2, so at most five pages, each a
            // different view object, are attached at once.
            mLooperPageAdapter.notifyDataSetChanged();
            // Keeps only as many pages attached as there are distinct views to show them.
            setOffscreenPageLimit((count - 1) / 2);
            if (count > 0) {
                // Middle start aligned to view 0: with 4 views, 1073741823 % 4 = 3, giving
                // 1073741820.
                setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % viewList.size(), false);
            }
        }
        startAutoPlay();
    }

    /**
     * 初始化ViewPager，以中间位置作为起始页，
     * 页面切换事件会换算成实际页码后回调给外部监听
     */
    public void init(final List<View> viewList, final OnPageChangeListener listener) {
        this.views = viewList;
        count = views.size();
        mLooperPageAdapter = new LooperPageAdapter();
        setAdapter(mLooperPageAdapter);
        if (count > 0) {
            // Same middle start as upDate; with a single view the adapter has one page, so
            // ViewPager clamps this position to 0.
            setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % count);
        }
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // 越界的位置先映射回有效范围，再换算成实际页码
                if (position >= Integer.MAX_VALUE) {
                    position = position / 2 % count;

                } else if (position <= 0) {
                    position = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % viewList.size();
                }
                if (listener != null) {
                    // Raw positions become real page indexes: position 1073741821 with 4 views is
                    // reported as 1.
                    listener.onPageSelected(position % count);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }

            }
        });
    }

    public class LooperPageAdapter extends PagerAdapter {

        @Override
        //返回要滑动的VIew的个数
        public int getCount() {
            // No views gives no pages, one view gives a single non-looping page, and two or more
            // give an effectively endless range.
            return (views != null && views.size() > 0) ? (views.size() == 1 ? 1 : Integer.MAX_VALUE) : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions share the same view objects, so a view already in the container is removed
            // first; adding a view that still has a parent throws.
            position %= count;
            View mImage = views.get(position);
            if (mImage.getParent() == container) { //如果View已经被加载，则先移除他
                container.removeView(mImage);
            }
            container.addView(mImage);
            return mImage;
        }

        /**
         * Views stay attached here and are only moved when another position that maps to them is
         * instantiated.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch pauses auto-advance, and lifting or cancelling restarts it with a full delay;
        // the event is always passed on, so swiping still works.
        if (isAutoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoPlay();
                    break;

            }
        }

        return super.dispatchTouchEvent(ev);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private final Runnable task = new Runnable() {

        // Each run moves one position forward without animation and then reposts itself, so
        // removing the task from the handler ends the chain.
        public void run() {
            if (isAutoPlay) {
                if (getCurrentItem() >= Integer.MAX_VALUE) {
                    setCurrentItem(Integer.MAX_VALUE / 2 - getCurrentItem() / 2 % views.size(), false);
                } else {
                    setCurrentItem(getCurrentItem() + 1, false);
                }
                handler.postDelayed(task, delayTime);
            }
        }
    };

    /**
     * 停止自动滚动
     * <br/>
     * 相关方法<br/>
     * {@link #startAutoPlay()}
     */
    private void stopAutoPlay() {
        isPlaying = false;
        handler.removeCallbacks(task);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isPlaying) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending advance but keeps isPlaying, which lets onAttachedToWindow restart
        // it.
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    /**
     * 重新启动自动滚动
     * <br/>
     * 相关方法<br/>
     * {@link #stopAutoPlay()}
     */
    private void startAutoPlay() {
        isPlaying = true;
        // Any pending run is cleared first, so repeated calls never queue two chains, and the
        // first advance comes after a full delay.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

}
