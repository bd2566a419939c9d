/*
 * Shows the city list sorted by pinyin, with a letter header over the first city of each letter
 * group. updateLuxryBrands replaces the list, sorts it by trimmed upper-cased pinyin and redraws.
 * onBindViewHolder calls findShowIndex for the current and the previous city, shows the header
 * only when their indexes differ, and colours alternate rows. findShowIndex maps a pinyin string
 * to a position in WaveSideBar.DEFAULT_INDEX_ITEMS, and the entry at that position is the header
 * text. The context used for colours is taken in onCreateViewHolder, so binding relies on a holder
 * having been created first.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.address.model.CityListRespBean;
import com.obvomex.hermes.widget.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 城市列表
 *
 */
public class LocationCityAdapter extends RecyclerView.Adapter<LocationCityAdapter.CityViewHolder> {
    private final static String TAG = "WashSearchTabAdapter";
    private Context mContext;

    private List<CityListRespBean.City> mCityList = new ArrayList<>();

    /**
     * dataList must not be null, because addAll reads it before any check. The sort reorders the
     * adapter's own list, not the caller's.
     */
    public void updateLuxryBrands(List<CityListRespBean.City> dataList) {
        mCityList.clear();
        mCityList.addAll(dataList);
        if (mCityList != null && !mCityList.isEmpty()) {
            Collections.sort(mCityList, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByPinyin((CityListRespBean.City) o1, (CityListRespBean.City) o2);
                }

                public int compareByPinyin(CityListRespBean.City s1, CityListRespBean.City s2) {
                    // Every city needs a non-null pinyin here. For example, " beijing" and
                    // "Shanghai" compare as "BEIJING" and "SHANGHAI", so Beijing sorts first.
                    return s1.getCity_pinyin().toUpperCase().trim().compareTo(s2.getCity_pinyin().toUpperCase().trim());
                }
            });
        }
        notifyDataSetChanged();

    }

    //拿到城市数据
    public List<CityListRespBean.City> getCityDataList() {
        // Both this getter and getLuxuryBrandsBeans return the live sorted list, so callers can
        // read and change the adapter's data directly.
        return mCityList;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        int layoutId = R.layout.item_wash_order_brand;
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        // Captured here for the colour lookups in onBindViewHolder.
        mContext = parent.getContext();

        return new CityViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        final CityListRespBean.City city = mCityList.get(position);
        // Position 0 always shows a header. Any later row hides it when the previous city has the
        // same index. Two pinyins starting with a letter that the first loop of findShowIndex
        // finds get the same index, so the second city's header is hidden.
        int showIndex = findShowIndex(city.getCity_pinyin());
        if (position != 0) {
            String lastLetter = mCityList.get(position - 1).getCity_pinyin();
            int lastIndex = findShowIndex(lastLetter);
            if (lastIndex == showIndex) {
                holder.indexText.setVisibility(View.GONE);
            } else {
                //等于应该显示的字母
                holder.indexText.setVisibility(View.VISIBLE);
                // An index of -1 still shows the header, but with empty text.
                if (showIndex != -1) {
                    holder.indexText.setText(WaveSideBar.DEFAULT_INDEX_ITEMS[showIndex]);
                } else {
                    holder.indexText.setText("");
                }
            }
        } else {
            holder.indexText.setVisibility(View.VISIBLE);
            if (showIndex != -1) {
                holder.indexText.setText(WaveSideBar.DEFAULT_INDEX_ITEMS[showIndex]);
            } else {
                holder.indexText.setText("");
            }
        }
        holder.nameText.setText(city.getCity_name() + " ");
        // Rows at odd positions (the 2nd, 4th and so on) get the bwg_fff8f9fb colour and the
        // others white. Both views in a row get the same colour.
        if ((position + 1) % 2 == 0) {
            holder.nameText.setBackgroundColor(mContext.getResources().getColor(R.color.bwg_fff8f9fb));
            holder.indexText.setBackgroundColor(mContext.getResources().getColor(R.color.bwg_fff8f9fb));
        } else {
            holder.nameText.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.indexText.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    //获取应当显示的索引的位置
    public int findShowIndex(String pinyin) {
        // A null or empty pinyin has no index.
        if (TextUtils.isEmpty(pinyin)) {
            return -1;
        }
        Dog.d(TAG, "findShowIndex: " + pinyin);

        // Only strings of two or more characters after trimming are looked up; a single character
        // such as "A" returns -1.
        char[] chars = pinyin.toUpperCase().trim().toCharArray();
        if (chars.length > 1) {
            String value = String.valueOf(chars[0]);
            int index = -1;
            boolean isShowIndex = false;
            // The else branch resets index on every miss, so index stays -1 unless a match breaks out
            // of the loop.
            for (int i = 0; i < WaveSideBar.DEFAULT_INDEX_ITEMS.length; i++) {
                if (value.equals(WaveSideBar.DEFAULT_INDEX_ITEMS[i])) {
                    isShowIndex = true;
                    index = i;
                    break;
                } else {
                    //部分汉字拼音可能不相同
                    isShowIndex = false;
                    index = -1;
                }
            }
            // Fallback when the upper-cased first letter matches no entry. The untrimmed original
            // pinyin is tested with startsWith against each entry, and the first entry that
            // prefixes it wins; if none does, index stays -1.
            if (!isShowIndex) {
                for (int i = 0; i < WaveSideBar.DEFAULT_INDEX_ITEMS.length; i++) {
                    Log.d(TAG, "findShowIndex: " + pinyin + "..." + WaveSideBar.DEFAULT_INDEX_ITEMS[i]);
                    if (pinyin.startsWith(WaveSideBar.DEFAULT_INDEX_ITEMS[i])) {
                        //如果不能确定该项字母是应该展示的对应字母，就要进一步确定，哪一个？
                        index = i;
                        break;
                    }
                }
            }
            Dog.d(TAG, "findShowIndex:  2------------" + index);
            return index;

        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText;
        public TextView nameText;

        public CityViewHolder(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
            nameText = itemView.findViewById(R.id.tv_name);
        }

    }

    public List<CityListRespBean.City> getLuxuryBrandsBeans() {
        return mCityList;
    }
}
