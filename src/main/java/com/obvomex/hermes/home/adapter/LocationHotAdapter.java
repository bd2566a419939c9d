/*
 * Shows the hot cities as a list of names. updateHotBrandData stores the caller's list without
 * copying it and redraws. getItemCount treats a null list as empty, and onBindViewHolder writes
 * each city's name into the holder's text view.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.address.model.CityListRespBean;

import java.util.List;

/**
 * 当前所支持的城市热门城市列表适配器
 *
 */
public class LocationHotAdapter extends RecyclerView.Adapter<LocationHotAdapter.HotCityViewHolder> {
    private Context mContext;

    private List<CityListRespBean.City> datas;

    public LocationHotAdapter(Context context) {
        mContext = context;
    }

    public List<CityListRespBean.City> getDatas() {
        return datas;
    }

    /**
     * Null is accepted and shows nothing. Later changes to the passed list reach the views only
     * after another notify.
     */
    public void updateHotBrandData(List<CityListRespBean.City> data) {
        datas = data;
        notifyDataSetChanged();
    }

    @Override
    public HotCityViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        int layoutId = R.layout.item_location_hot_city;
        View rootView = LayoutInflater.from(mContext)
                .inflate(layoutId, parent, false);

        return new HotCityViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(HotCityViewHolder holder, int position) {
        // Reached only when datas is not null, because getItemCount reports 0 for null.
        CityListRespBean.City hotCity = datas.get(position);
        holder.cityNameText.setText(hotCity.getCity_name());

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class HotCityViewHolder extends RecyclerView.ViewHolder {
        private TextView cityNameText;

        public HotCityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The name view is found directly by id and stored in the holder for onBindViewHolder.
            cityNameText = itemView.findViewById(R.id.iv_item_location_hot_city);
        }
    }
}
