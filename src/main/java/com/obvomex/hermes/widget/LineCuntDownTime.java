/*
 * Shows a countdown in hour, minute and second text fields, driven by a CountdownView that is
 * created in code and used only as a timer. A caller passes an end time in seconds to onStart,
 * which starts a one-second tick that writes the padded fields; onStop halts it. Once less than a
 * second remains, the timer is zeroed and an UpdateHomeInfo event is posted on the default
 * EventBus.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.util.NTPTime;
import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.UpdateHomeInfo;

import org.greenrobot.eventbus.EventBus;

public class LineCuntDownTime extends LinearLayout {

    @BindView(R.id.tv_line_time_hour)
    TextView mTvTimeHour;

    @BindView(R.id.tv_line_time_minute)
    TextView mTvTimeMinute;

    @BindView(R.id.tv_line_time_second)
    TextView mTvTimeSecond;

    private CountdownView mCountdownView;

    public LineCuntDownTime(Context context) {
        this(context, null);
    }

    public LineCuntDownTime(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineCuntDownTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true puts the layout inside this view, so ButterKnife finds
        // the three text views here.
        View inflate = inflater.inflate(R.layout.layout_count_down_time, this, true);
        ButterKnife.bind(this, inflate);
        mCountdownView = new CountdownView(context);
        DynamicConfig config = new DynamicConfig.Builder().setShowDay(true)
                .setShowHour(true)
                .setShowMinute(true)
                .setShowSecond(true).build();
        mCountdownView.dynamicShow(config);

    }

    private void bindDataToView(long mEndTime) {
        long currentTimeMillis = NTPTime.currentTimeMillis();
        // 毫秒
        long endTime = mEndTime * 1000;
        // If the end time has already passed, no timer starts and the text views keep their
        // current text.
        if (endTime > currentTimeMillis) {
            mCountdownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    int day = cv.getDay();
                    // Days fold into hours, so 1 day 3 hours shows as 27.
                    int hour = cv.getHour() + day * 24;
                    int minute = cv.getMinute();
                    int second = cv.getSecond();
                    // Single digits get a leading zero, so 5 becomes 05; values with three digits,
                    // such as 100 hours, stay as they are.
                    mTvTimeHour.setText(String.valueOf(hour).length() == 1 ? "0" + hour : hour + "");
                    mTvTimeMinute.setText(String.valueOf(minute).length() == 1 ? "0" + minute : minute + "");
                    mTvTimeSecond.setText(String.valueOf(second).length() == 1 ? "0" + second : second + "");
                    if (remainTime < 1000) {
                        mCountdownView.stop();
                        mCountdownView.allShowZero();
                        EventBus.getDefault().post(new UpdateHomeInfo());
                    }
                }
            });
            mCountdownView.start(endTime - currentTimeMillis);
        }
    }

    public void onStop() {
        mCountdownView.stop();
    }

    public void onStart(long mEndTime) {
        bindDataToView(mEndTime);
    }

}
