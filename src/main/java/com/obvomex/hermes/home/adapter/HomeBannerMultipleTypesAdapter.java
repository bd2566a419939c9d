/*
 * Feeds a banner carousel whose pages are images or videos, chosen per item by getUrl_media_type:
 * 3 gives a video page and any other value an image page. The adapter registers with EventBus when
 * built and again when reattached, and unregisters when detached. A HomeBannerVideoEvent stops the
 * players through the holders recorded in mViewHolders. The first page's video starts one second
 * after binding, but only if no start has been stored since local midnight and the adapter was not
 * built with cache set.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.pref.PrefHelper;
import cn.jzvd.JzvdStd;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.homeviewholder.ImageHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.VideoHolder;
import com.obvomex.hermes.home.event.HomeBannerVideoEvent;
import com.obvomex.hermes.home.model.HomeBannerBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.widget.customjzvd.ADJZMediaPlayer;
import com.obvomex.hermes.widget.customjzvd.CustomerJzvdStd;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeBannerMultipleTypesAdapter extends BannerAdapter<HomeBannerBean, RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * When true, the first-page video is not auto-started.
     */
    private boolean cache = false;
    private CustomerJzvdStd.OnStartCallBack callBack;

    public void setCallBack(CustomerJzvdStd.OnStartCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Holders are only appended, in creation order, so indexes here follow creation order rather
     * than banner position.
     */
    private List<RecyclerView.ViewHolder> mViewHolders;

    public HomeBannerMultipleTypesAdapter(Context context, List<HomeBannerBean> data, boolean cache) {
        super(data);
        mContext = context;
        this.cache = cache;
        mViewHolders = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // EventBus throws if a subscriber registers twice, so it registers again only after a
        // detach has unregistered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPauseVideo(HomeBannerVideoEvent event) {
        // For each video holder, all players are released and that holder's player is set to its
        // completed state.
        for (RecyclerView.ViewHolder v : mViewHolders) {
            if (!(v instanceof VideoHolder)) {
                continue;
            }
            VideoHolder vh = ((VideoHolder) v);
            CustomerJzvdStd.releaseAllVideos();
            vh.mPlayer.onStateAutoComplete();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the carousel's position onto an index in the data list before the
        // media type is read.
        return getData(getRealPosition(position)).getUrl_media_type();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // 1: picture, 3: video, anything else is shown as a picture
        switch (viewType) {
            default:
                ImageHolder holder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
                if (mViewHolders != null) {
                    mViewHolders.add(holder);
                }
                return holder;
            case 1:
                ImageHolder holder1 = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
                if (mViewHolders != null) {
                    mViewHolders.add(holder1);
                }
                return holder1;
            case 3: //播放视频
                VideoHolder videoHolder = new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
                mViewHolders.add(videoHolder);
                return videoHolder;
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, final HomeBannerBean bean, final int position, int size) {
        // Unknown view types fall through into the image case, matching onCreateHolder, which
        // builds an image holder for them.
        switch (holder.getItemViewType()) {
            //正常图片
            default:
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.icon_placeholder, bean.getImage_url(), imageHolder.imageView);
                imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != bean) {
                            UrlJumpPageUtils.getInstance().jumpLogic(mContext, bean.getUrl(), bean.getShare_info());
                        }
                    }
                });
                break;
            case 3: //播放视频
                final VideoHolder videoHolder = (VideoHolder) holder;
                // This is a static JzvdStd setting, so it applies to every player, not only this
                // holder.
                JzvdStd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                videoHolder.mPlayer.setUp(bean.getVideo_url(), "", JzvdStd.SCREEN_NORMAL, ADJZMediaPlayer.class);
                videoHolder.mPlayer.setOnStartCallBack(callBack);
                ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.icon_placeholder, bean.getImage_url()
                        , videoHolder.mPlayer.thumbImageView);
                videoHolder.mPlayer.setOnClickListener(new CustomerJzvdStd.OnClickListener() {
                    @Override
                    public void onClick() {
                        if (null != bean) {
                            UrlJumpPageUtils.getInstance().jumpLogic(mContext, bean.getUrl(), bean.getShare_info());
                            // Leaving for the target page also stops playback and resets this
                            // player.
                            CustomerJzvdStd.releaseAllVideos();
                            videoHolder.mPlayer.onStateAutoComplete();
                        }
                    }
                });
                // Example with GMT+8 (zoneOffset 28,800,000 ms): at 10:00 local time, offset is
                // 36,000,000 ms, so now - offset is today's local midnight. The video plays if the
                // stored flag is earlier than that midnight, for example a start at 21:00
                // yesterday. The new flag then blocks playback until the next midnight.
                if (position == 0) {
                    //如果是第一个轮播图，那么就自动播放
                    long flag = PrefHelper.getLong("banner_video_flag", 0);
                    long now = System.currentTimeMillis();
                    // 获取默认时区偏移，以ms为单位。常见时区偏移为GMT+8
                    long zoneOffset = TimeZone.getDefault().getRawOffset();
                    // 偏移
                    long offset = (now + zoneOffset) % (24 * 3600 * 1000);
                    //还未到每天首次播放周期，不允许播放
                    if (now - offset > flag) {
                        //默认有缓存图，在非cache的情况下，准备好页面之后再播放
                        if (!cache) {
                            // The one-second delay lets the page settle first. The flag is stored
                            // only when the video actually starts, not when the start is
                            // scheduled.
                            AppContext.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    videoHolder.mPlayer.startVideo();
                                    PrefHelper.put("banner_video_flag", System.currentTimeMillis());
                                }
                            }, 1000);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Detaching any video page releases all players and tells the callback that nothing is
        // playing.
        if (holder instanceof VideoHolder) {
            CustomerJzvdStd.releaseAllVideos();
            if (callBack != null) {
                callBack.isPlaying(false);
            }
        }
    }

    public RecyclerView.ViewHolder getCurrentViewHolder(int position) {
        // An index past the recorded holders returns null.
        if (mViewHolders != null && mViewHolders.size() > position) {
            return mViewHolders.get(position);
        }
        return null;
    }
}
