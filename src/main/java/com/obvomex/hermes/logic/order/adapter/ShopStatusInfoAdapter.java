/*
 * Renders timeline events as rows of a vertical progress track in a list adapter. getView inflates
 * or reuses a row, keeps its child views in a TimelineViewHolder stored in the view tag, and then
 * colors the dot, text and connecting lines from each event's done flag. Each segment between rows
 * depends on the current and the next event, so the list order is the order of the track.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.buding.common.util.TimeUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.model.ShopStatusBean;

import java.util.List;

public class ShopStatusInfoAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Read directly by getCount, getItem and getView; getCount treats null as an empty list.
     */
    List<ShopStatusBean.TimelineEvent> events;

    public ShopStatusInfoAdapter(List<ShopStatusBean.TimelineEvent> data, Context ctx) {
        events = data;
        mContext = ctx;
    }

    @Override
    public int getCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public Object getItem(int i) {
        return events.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        TimelineViewHolder timelineViewHolder = null;

        // A reused row already carries its holder in the tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_express_info_item, viewGroup, false);
            timelineViewHolder = new TimelineViewHolder(convertView);
            convertView.setTag(timelineViewHolder);
        } else {
            timelineViewHolder = (TimelineViewHolder) convertView.getTag();
        }

        // The first row has no segment above it and the last has none below; a one-event list
        // hides both.
        timelineViewHolder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        timelineViewHolder.bottomLine.setVisibility(position == events.size() - 1 ? View.GONE : View.VISIBLE);

        ShopStatusBean.TimelineEvent event = events.get(position);
        timelineViewHolder.detailText.setText(event.getTitle() + "");

        // Every branch resets the text color, time visibility, dot and line colors, so a reused
        // row shows nothing left over from the event it displayed before.
        if (event.isDone()) {
            timelineViewHolder.detailText.setTextColor(mContext.getResources().getColor(R.color.bwg_ff333333));
            timelineViewHolder.timeText.setVisibility(View.VISIBLE);
            // The 1000L makes the multiplication long, so large create_time values cannot overflow
            // int arithmetic; 5 becomes 5000.
            timelineViewHolder.timeText.setText(TimeUtils.timeToStr("yyyy-MM-dd HH:mm:ss", event.getCreate_time()*1000L));
            timelineViewHolder.dotImage.setBackgroundResource(R.drawable.bg_express_orange_dot);
            timelineViewHolder.topLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_f19722));
            // The segment below a done event is orange only when the next event is also done: for
            // [done, done, pending], row 0 gets orange, row 1 gets gray, and row 2 hides it.
            if (position != events.size() - 1) {
                if (events.get(position+1).isDone()) {
                    timelineViewHolder.bottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_f19722));
                } else {
                    timelineViewHolder.bottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.bwg_999999));
                }
            }
        } else {
            // Pending events show no time, and both of their segments are gray whatever their
            // neighbors are.
            timelineViewHolder.timeText.setVisibility(View.GONE);
            timelineViewHolder.detailText.setTextColor(mContext.getResources().getColor(R.color.bwg_999999));
            timelineViewHolder.dotImage.setBackgroundResource(R.drawable.bg_express_gray_dot);
            timelineViewHolder.topLine.setBackgroundColor(mContext.getResources().getColor(R.color.bwg_999999));
            timelineViewHolder.bottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.bwg_999999));
        }

        return convertView;
    }

    /**
     * Holds the row's five child views, looked up once when the row is inflated.
     */
    class TimelineViewHolder {
        private ImageView dotImage;
        private View topLine;
        private View bottomLine;
        private TextView detailText;
        private TextView timeText;

        public TimelineViewHolder(View convertView) {
            dotImage = convertView.findViewById(R.id.iv_express_info_dot);
            topLine = convertView.findViewById(R.id.view_express_top);
            bottomLine = convertView.findViewById(R.id.view_express_bottom);

            detailText = convertView.findViewById(R.id.tv_express_detail_info);
            timeText = convertView.findViewById(R.id.tv_express_detail_time);
        }
    }
}
