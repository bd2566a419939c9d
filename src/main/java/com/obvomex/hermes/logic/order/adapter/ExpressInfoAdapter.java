/*
 * Backs a logistics-detail list with a BaseAdapter that draws each event as one row of a vertical
 * timeline. updateExpressData swaps in a new event list and asks the list view to redraw. getView
 * reuses rows through a view holder kept in the row's tag, then sets the dot and connector lines
 * by position. The first row gets the orange dot and no top line, and the last row gets no bottom
 * line, so the lines join only between events.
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
import com.obvomex.hermes.logic.order.model.ExressResponseBean;

import java.util.ArrayList;
import java.util.List;

/*
* 物流详情适配
* */
public class ExpressInfoAdapter extends BaseAdapter {
    /**
     * Created once and refilled in place by updateExpressData, so the adapter never holds the
     * caller's list itself.
     */
    private List<ExressResponseBean.ExpressEvent> express_events = new ArrayList<>();
    private Context mContext;

    public ExpressInfoAdapter(Context context){
        this.mContext = context;
    }

    /**
     * 更新物流信息
     * @param expressList
     */
    public void updateExpressData(List<ExressResponseBean.ExpressEvent> expressList){
        // Clearing before addAll replaces the rows rather than appending; expressList must not be
        // null, because ArrayList.addAll throws on null.
        express_events.clear();
        express_events.addAll(expressList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return express_events == null ? 0 : express_events.size();
    }

    @Override
    public Object getItem(int position) {
        return express_events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ExpressInfoViewHolder viewHolder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is stored in the tag; later reuse then skips the findViewById calls.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_express_info_item,parent,false);
            viewHolder = new ExpressInfoViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ExpressInfoViewHolder)convertView.getTag();
        }
        //第一项隐藏顶部竖线
        if(position == 0){
            viewHolder.topLineView.setVisibility(View.GONE);
            viewHolder.dotView.setImageResource(R.drawable.bg_express_orange_dot);
        }else {
            // Recycled rows may still carry the first row's hidden line and orange dot, so every
            // other row resets both explicitly.
            viewHolder.topLineView.setVisibility(View.VISIBLE);
            viewHolder.dotView.setImageResource(R.drawable.bg_express_gray_dot);
        }
        // With a single event, position 0 is both first and last, so both connector lines are
        // hidden.
        if(position == express_events.size()-1){
            viewHolder.bottomLineView.setVisibility(View.GONE);
        }else {
            viewHolder.bottomLineView.setVisibility(View.VISIBLE);
        }
        ExressResponseBean.ExpressEvent expressEvent = express_events.get(position);
        // Concatenating with "" yields a String whatever getEvent returns; a null value shows as
        // the text "null".
        viewHolder.detailInfoText.setText(expressEvent.getEvent()+"");
        // The event time is taken as seconds and scaled to milliseconds, e.g. 60 becomes 60000;
        // the 1000L literal keeps the product in long arithmetic.
        viewHolder.detailTimeText.setText(TimeUtils.timeToStr("yyyy-MM-dd HH:mm:ss",expressEvent.getEvent_time()*1000L));
        return convertView;
    }
    /**
     * Caches the five child views found once per inflated row.
     */
    class ExpressInfoViewHolder{
        private ImageView dotView;
        private View topLineView;
        private View bottomLineView;
        private TextView detailInfoText;
        private TextView detailTimeText;

        public ExpressInfoViewHolder(View convertView){
            dotView = convertView.findViewById(R.id.iv_express_info_dot);
            topLineView = convertView.findViewById(R.id.view_express_top);
            bottomLineView = convertView.findViewById(R.id.view_express_bottom);
            detailInfoText = convertView.findViewById(R.id.tv_express_detail_info);
            detailTimeText = convertView.findViewById(R.id.tv_express_detail_time);

        }
    }
}
