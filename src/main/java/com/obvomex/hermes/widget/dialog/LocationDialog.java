/*
 * A bottom-docked city picker. setData must be called before the view is created, because initView
 * reads the city data and the current name only once. The header holds a close button, the
 * current-city label and a three-column grid of hot cities, and it sits above the main city list.
 * An A–Z side bar scrolls that list to the first matching city. Picking a city from either list
 * hands it to the listener from setOnViewClickListener and writes its name into the header label.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.LocationCityAdapter;
import com.obvomex.hermes.home.adapter.LocationHotAdapter;
import com.obvomex.hermes.logic.mine.address.model.CityListRespBean;
import com.obvomex.hermes.widget.WaveSideBar;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;

//选择地址dialog
public class LocationDialog extends DialogFragment {
    /**
     * Letters shown in the side bar; the scroll lookup indexes WaveSideBar.DEFAULT_INDEX_ITEMS,
     * not this array.
     */
    public static final String[] DEFAULT_INDEX_ITEMS = new String[]{
            "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"
    };
    /**
     * Set in onAttach and used for inflation, adapters and layout managers, all of which happen
     * after attach.
     */
    private Context mContext;
    private Unbinder bind;
    /**
     * Stays null until setData receives a non-null bean; initView then leaves both lists empty.
     */
    private CityListRespBean mCityListRespBean;
    private LocationCityAdapter mLocationCityAdapter;
    private LocationHotAdapter mHotAdapter;
    private String mSelectCityName;
    @BindView(R.id.rv_location_city)
    SwipeRecyclerView mRvLocationCity;

    @BindView(R.id.side_bar_location_city)
    WaveSideBar mSideBar;
    /**
     * Optional; each click handler checks it for null and clears it in onDestroy.
     */
    private LocationDialog.OnViewClickListener mOnViewClickListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is the full screen height from DisplayHelper, docked at the bottom, so the
        // sheet covers the screen.
        lp.height = DisplayHelper.getInstance().getHeightPixels();
        lp.gravity = Gravity.BOTTOM; //设置窗口停靠的位置
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.share_dialog_slideup);
        return dialog;
    }

    public void setOnViewClickListener(LocationDialog.OnViewClickListener mOnViewClickListener) {
        this.mOnViewClickListener = mOnViewClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_location, container, false);
        bind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Inflated with no parent, so it gets no layout params; they are set explicitly before the
        // header is added to the list.
        View header = LayoutInflater.from(mContext).inflate(R.layout.layout_home_location_header, null);
        ImageView ivClose = header.findViewById(R.id.iv_location_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvLocationName = header.findViewById(R.id.tv_location_name);
        // With no name given, a prompt is shown in place of the current city.
        if (TextUtils.isEmpty(mSelectCityName)) {
            tvLocationName.setText("请选择城市");
        } else {
            tvLocationName.setText(mSelectCityName);
        }
        SwipeRecyclerView mHotRecyclerView = header.findViewById(R.id.rv_hot_location);
        // Three hot cities per row, filled row by row.
        mHotRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
        mHotAdapter = new LocationHotAdapter(mContext);
        if (mCityListRespBean != null) {
            List<CityListRespBean.City> hot_cities = mCityListRespBean.getHot_cities();
            if (hot_cities != null) {
                mHotAdapter.updateHotBrandData(hot_cities);
            }
        }
        mHotRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The adapter's list is read at click time, so position indexes the data the grid
                // currently shows.
                List<CityListRespBean.City> cityDataList = mHotAdapter.getDatas();
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(itemView, cityDataList.get(position));
                }
                // The label changes even when no listener is set, giving visible feedback on the
                // choice.
                tvLocationName.setText(cityDataList.get(position).getCity_name());
            }
        });
        mHotRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.white)
                , DisplayUtils.dp2px(15), DisplayUtils.dp2px(15)));
        mHotRecyclerView.setAdapter(mHotAdapter);

        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header takes positions ahead of the cities, which is why the side-bar scroll adds
        // getHeaderCount to the city index.
        mRvLocationCity.addHeaderView(header);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvLocationCity.setLayoutManager(layoutManager);
        mLocationCityAdapter = new LocationCityAdapter();
        // A null bean (setData not called on this instance) or a null list leaves the list empty.
        List<CityListRespBean.City> cityDataList = mCityListRespBean != null ? mCityListRespBean.getCities() : null;
        if (cityDataList != null) {
            mLocationCityAdapter.updateLuxryBrands(cityDataList);
        }
        mRvLocationCity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // As with the hot grid, this looks up the adapter's current list at the clicked
                // position.
                List<CityListRespBean.City> cityDataList = mLocationCityAdapter.getCityDataList();
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(itemView, cityDataList.get(position));
                }
                tvLocationName.setText(cityDataList.get(position).getCity_name());
            }
        });
        mRvLocationCity.setAdapter(mLocationCityAdapter);

        mSideBar.setIndexItems(DEFAULT_INDEX_ITEMS);
        //WaveSideBar的点击事件
        mSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                List<CityListRespBean.City> cityDataList = mLocationCityAdapter.getCityDataList();
                // Scans cities in order and scrolls to the first one whose pinyin maps to an index
                // item starting with the tapped letter. Tapping "C" with the first such city at
                // index 12 and one header scrolls to position 13 with zero offset, placing it at
                // the top; if no city matches, nothing scrolls.
                for (int i = 0; i < cityDataList.size(); i++) {
                    int showIndex = mLocationCityAdapter.findShowIndex(cityDataList.get(i).getCity_pinyin());
                    // -1 from findShowIndex means the city's pinyin has no index entry, so that
                    // city is skipped.
                    if (showIndex == -1) {
                        continue;
                    }
                    if (WaveSideBar.DEFAULT_INDEX_ITEMS[showIndex].startsWith(index)) {
                        ((LinearLayoutManager) mRvLocationCity.getLayoutManager()).scrollToPositionWithOffset(i + mRvLocationCity.getHeaderCount(), 0);
                        break;
                    }
                }
            }
        });
    }

    public interface OnViewClickListener {
        void onViewClick(View view, CityListRespBean.City data);
    }

    /**
     * A null bean is ignored, keeping any earlier data and name. Values stored after the view
     * exists are not shown until the view is rebuilt.
     */
    public void setData(CityListRespBean cityListRespBean, String selectCityName) {
        if (cityListRespBean == null) {
            return;
        }
        this.mCityListRespBean = cityListRespBean;
        this.mSelectCityName = selectCityName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views; this happens in onDestroy, after the view has already
        // been torn down.
        bind.unbind();
        mOnViewClickListener = null;
    }
}
