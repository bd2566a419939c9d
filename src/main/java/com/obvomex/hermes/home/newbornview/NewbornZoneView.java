/*
 * Shows a dismissible promo banner whose image and link come from the ExclusiveWelfareBean given
 * to setData. The view starts hidden, and showView slides it up only when a bean with an image URL
 * is set and isShowView finds no dismissal by the current user's phone since local midnight.
 * Tapping the close icon stores the current time for that phone in the "new_born_data" preference,
 * as a JSON list of NewBornBean entries, and then hides the view. That keeps the banner hidden for
 * the rest of the local day. Tapping the banner body opens the bean's URL with its share info.
 */
package com.obvomex.hermes.home.newbornview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.JsonUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.ExclusiveWelfareBean;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.login.model.UserResponBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.ArrayList;
import java.util.TimeZone;

public class NewbornZoneView extends LinearLayout {
    private Context mContext;
    private View mView;
    private ImageView iconImg;
    private ImageView coloseImg;
    private ExclusiveWelfareBean exclusiveWelfareBean;

    public NewbornZoneView(Context context) {
        super(context);
    }

    /**
     * Only this two-argument constructor, which XML inflation uses, builds the child views and
     * listeners. initView must run before setListener because setListener uses the views that
     * initView finds.
     */
    public NewbornZoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContext = context;
        initView(context);
        setVisibility(View.GONE);
        setListener();
    }

    public NewbornZoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_newborn_zone, this);
        mView = findViewById(R.id.ll_container);
        iconImg = findViewById(R.id.image_newborn);
        coloseImg = findViewById(R.id.image_close);
    }

    private void setListener() {
        coloseImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0522);
                UserResponBean userResponBean = LoginActivity.getUserInfoBean(AppContext.getAppContext());
                // Entries are keyed by phone. With no logged-in user the phone stays "", so all
                // anonymous dismissals share one entry.
                NewBornBean newBornBean = new NewBornBean(System.currentTimeMillis(), "");
                if (userResponBean != null) {
                    newBornBean.setPhone(userResponBean.getPhone());
                }

                // This reads, changes and writes back the stored list. A matching phone gets its
                // time overwritten, and any other phone is appended as a new entry.
                try {
                    ArrayList<NewBornBean> oldDates = new ArrayList<>();
                    String old = PrefHelper.getString("new_born_data");
                    if (!TextUtils.isEmpty(old)) {
                        ArrayList<NewBornBean> objectList = JsonUtils.jsonToArrayList(old, NewBornBean.class);
                        if (objectList != null) {
                            oldDates.addAll(objectList);
                        }
                    }

                    boolean isUpdate = false;
                    for (NewBornBean bean : oldDates) {
                        if (bean.getPhone().equals(newBornBean.getPhone())) {
                            isUpdate = true;
                            bean.setTime(newBornBean.getTime());
                            break;
                        }
                    }
                    if (!isUpdate) {
                        oldDates.add(newBornBean);
                    }
                    PrefHelper.put("new_born_data", JsonUtils.toJsonString(oldDates));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                NewbornZoneView.this.setVisibility(View.GONE);
            }
        });

        // Clicks do nothing until setData has supplied a non-null bean.
        mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exclusiveWelfareBean != null) {
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0511);
                    UrlJumpPageUtils.getInstance().jumpLogic(getContext(), exclusiveWelfareBean.getUrl(), exclusiveWelfareBean.getShare_info());
                }
            }
        });
    }

    /**
     * Passing null, or a bean with no image URL, hides the view at once. The bean is stored either
     * way, and the click handler and showView both read it.
     */
    public void setData(ExclusiveWelfareBean exclusiveWelfareBean) {
        this.exclusiveWelfareBean = exclusiveWelfareBean;
        if (iconImg != null && exclusiveWelfareBean != null && !TextUtils.isEmpty(exclusiveWelfareBean.getImage_url())) {
            ImageLoaderUtil.getInstance().displayImage(getContext(), 0, this.exclusiveWelfareBean.getImage_url(), iconImg);
        } else {
            setVisibility(GONE);
        }
    }

    public void showView() {
        // Checking for GONE first keeps the slide-up animation from replaying while the view is
        // already shown.
        if (getVisibility() == View.GONE && isShowView()) {
            if (exclusiveWelfareBean == null || TextUtils.isEmpty(exclusiveWelfareBean.getImage_url())) {
                return;
            }
            startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bottow_up));
            setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns false only when the stored entry for the current phone has a time at or after
     * today's local midnight. A missing preference, a null list from the parser, or no entry for
     * this phone all mean show.
     */
    private boolean isShowView() {
        UserResponBean userResponBean = LoginActivity.getUserInfoBean(AppContext.getAppContext());
        long time = System.currentTimeMillis();
        TimeZone tz = TimeZone.getDefault();
        // Adding the raw zone offset turns UTC millis into local wall-clock millis, so the
        // remainder modulo one day is the time since local midnight. For example, at 02:00 in a
        // UTC+8 zone the remainder is 7,200,000, and uploadTime lands on local midnight.
        long currentTime = time + tz.getRawOffset();
        long sinceMidnight = currentTime % (24 * 60 * 60 * 1000);
        long uploadTime = time - sinceMidnight;
        NewBornBean newBornBean = new NewBornBean(uploadTime, "");
        if (userResponBean != null) {
            newBornBean.setPhone(userResponBean.getPhone());
        }

        String old = PrefHelper.getString("new_born_data");
        if (!TextUtils.isEmpty(old)) {
            ArrayList<NewBornBean> objectList = JsonUtils.jsonToArrayList(old, NewBornBean.class);
            if (objectList != null) {
                boolean isHave = false;
                boolean isNew = true;
                for (NewBornBean bean : objectList) {
                    if (bean.getPhone().equals(newBornBean.getPhone())) {
                        isHave = true;
                        long nowTime = newBornBean.getTime();
                        long oldTime = bean.getTime();
                        // A dismissal at 23:00 yesterday falls before today's midnight, so isNew
                        // is true. A dismissal at 09:00 today makes isNew false, and the view
                        // stays hidden.
                        isNew = (nowTime > oldTime);
                        break;
                    }
                }

                if (isHave && !isNew) {
                    return false;
                }
            }
        }

        return true;
    }
}
