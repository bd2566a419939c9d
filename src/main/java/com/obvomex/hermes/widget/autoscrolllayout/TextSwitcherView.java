/*
 * Rotates most-searched entries through a ViewSwitcher, showing one name at a time and advancing
 * every delayTime milliseconds. setSwitcherLayout must run before setData, because setText fills
 * the next view made by that factory. A private handler calls showNextView on each delayed
 * message, and each call shows the entry at mIndex and queues the next message.
 */
package com.obvomex.hermes.widget.autoscrolllayout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.search.model.MostSearchedBean;

import java.util.ArrayList;
import java.util.List;

public class TextSwitcherView extends ViewSwitcher {

    private List<MostSearchedBean> data = new ArrayList<>();
    public int mIndex = 0;
    public int mCurrentIndex = 0;

    private Context mContext;
    private SwitcherHandler mHandler = new SwitcherHandler(this);
    private long delayTime = 5000;

    /**
     * A color resource id, not a color value; ContextCompat resolves it whenever text is colored.
     */
    private int mTextColor = R.color.color_d5d5d5;

    public TextSwitcherView(Context context) {
        this(context, null);
    }

    public TextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setSwitcherLayout( int layoutId) {
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // The inflated layout must have a ViewGroup root whose first child is a TextView,
                // since setText and setTextColor cast to these.
                View view = inflater.inflate(layoutId, null);
                return view;
            }
        });
    }

    public void setData(List<MostSearchedBean> data) {
        // Animations are cleared so the first entry of new data appears at once, then restored for
        // later switches.
        this.setInAnimation(null);
        this.setOutAnimation(null);
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }

        mIndex = 0;
        startPlay();

        this.setInAnimation(mContext, R.anim.push_up_in);
        this.setOutAnimation(mContext, R.anim.push_up_out);



    }

    private void startPlay() {
        showNextView();
    }

    private void showNextView() {
        // Clearing pending messages first keeps a single timer even when setData runs while a
        // switch is queued.
        mHandler.removeCallbacksAndMessages(null);
        if (data.size() <= 0) {
            return;
        }

        // Wraps around: with three entries the order is 0, 1, 2, then mIndex 3 resets to 0.
        if (mIndex >= data.size()) {
            mIndex = 0;
        }
        mCurrentIndex = mIndex;
        setText(data.get(mCurrentIndex));

        // A single entry stays on screen and no switch is scheduled.
        if(data.size() == 1){
            return;
        }
        // 切换到下一个热搜词
        mIndex++;

        mHandler.sendEmptyMessageDelayed(0, delayTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts rotation after detaching removed the message; the hasMessages check avoids
        // queuing a second timer.
        if (data.size() > 1 && !mHandler.hasMessages(0)) {
            mHandler.sendEmptyMessageDelayed(0, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


    /**
     * 将名称设置到下一个视图并切换显示
     * @param observable 要显示的热搜词
     */
    private void setText(MostSearchedBean observable) {
        ViewGroup nextView = (ViewGroup) this.getNextView();
        TextView childAt = (TextView) nextView.getChildAt(0);
        childAt.setText(observable.getName());
        childAt.setTextColor(ContextCompat.getColor(mContext,mTextColor));
        this.showNext();
    }


    /**
     * Recolors only the visible view; the next view gets the color when setText runs.
     */
    public void setTextColor(int color) {
        mTextColor = color;
        if (data.size() <= 0) {
            return;
        }

        if (mIndex >= data.size()) {
            mIndex = 0;
        }

        ViewGroup currentView = (ViewGroup) this.getCurrentView();
        TextView childAt = (TextView) currentView.getChildAt(0);
        childAt.setTextColor(ContextCompat.getColor(mContext, mTextColor));
    }

    private static class SwitcherHandler extends Handler {
        private TextSwitcherView switcher;

        public SwitcherHandler(TextSwitcherView switcher) {
            this.switcher = switcher;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // showNextView posts the following message, so the loop runs until messages are
            // removed.
            switcher.showNextView();
        }
    }
}
