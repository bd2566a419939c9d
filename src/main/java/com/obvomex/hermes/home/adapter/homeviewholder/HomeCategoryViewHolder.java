/*
 * Binds a home-feed row that shows icon entries in a horizontal list, with each item sized to a
 * third of the usable screen width. Each bind with a position takes the icon list from a
 * HomeIconConfBean payload, resets the list's adapter, and wires taps to a statistics event and a
 * URL jump for the tapped entry.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.HomeCategoryItemAdapter;
import com.obvomex.hermes.home.model.HomeFinalDataBean;
import com.obvomex.hermes.home.model.home.HomeIconConfBean;
import com.obvomex.hermes.home.model.home.ModuleInfoConfBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

public class HomeCategoryViewHolder extends HomeBaseViewHolder {

    @BindView(R.id.recycler_view_category)
    SwipeRecyclerView mCategoryRecyclerView;
    /**
     * Pixel width of one item is a third of the screen after 24dp is taken off. For example, a
     * 1080px screen at density 3 gives (1080 - 72) / 3 = 336, with integer division dropping any
     * remainder.
     */
    private int itemWidth;

    public HomeCategoryViewHolder(Context context, View itemView) {
        super(context, itemView);
        itemWidth = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(24)) / 3;
    }

    /**
     * Does nothing; the row is filled only by the overload that takes a position.
     */
    @Override
    public void bindDataToView(HomeFinalDataBean dataBean) {

    }

    @Override
    public void bindDataToView(HomeFinalDataBean dataBean, int position) {
        // Rows with no payload, a payload of another type, or a null icon list keep whatever an
        // earlier bind put in them.
        if (dataBean == null || dataBean.getObject() == null) {
            return;
        }
        if (dataBean.getObject() instanceof HomeIconConfBean) {
            HomeIconConfBean iconConf = (HomeIconConfBean) dataBean.getObject();
            if (iconConf == null || iconConf.getIcon_confs() == null) {
                return;
            }
            List<ModuleInfoConfBean> icon_confs = iconConf.getIcon_confs();
            //横向滑动
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mCategoryRecyclerView.setLayoutManager(layoutManager);
            // A recycled row may still hold the previous adapter, so it is dropped first. The
            // click listener is then set while no adapter is attached, and the new adapter only
            // afterwards, which is the order SwipeRecyclerView requires.
            mCategoryRecyclerView.setAdapter(null);
            mCategoryRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    HashMap<String, String> parameters = new HashMap<>();
                    // Reports the tap with its 1-based position, so the first icon is sent as "1".
                    parameters.put("位置", "" + (position + 1));
                    StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0500, parameters);

                    // Indexes the same list handed to the adapter below, so adapter positions map
                    // one to one onto icon_confs.
                    ModuleInfoConfBean bean = icon_confs.get(position);
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, bean.getJump_url());
                }
            });
            HomeCategoryItemAdapter categoryItemAdapter = new HomeCategoryItemAdapter(getContext(), itemWidth);
            mCategoryRecyclerView.setAdapter(categoryItemAdapter);
            categoryItemAdapter.update(icon_confs);
        }
    }

}
