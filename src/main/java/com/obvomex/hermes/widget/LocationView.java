/*
 * Builds a location picker panel: the constructor inflates the panel into this FrameLayout, binds
 * the city list and letter side bar, and puts a header on top of the city list. The header holds a
 * close icon, a name label and a nested hot-location list. setData later fills the hot list
 * adapter and the city list adapter from one response object, so the constructor must finish first
 * because both adapters are created there.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.LocationCityAdapter;
import com.obvomex.hermes.home.adapter.LocationHotAdapter;
import com.obvomex.hermes.logic.mine.address.model.CityListRespBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class LocationView extends FrameLayout {

    /**
     * Filled by ButterKnife.bind in the constructor, through LocationView_ViewBinding; both fields
     * stay null until that call runs.
     */
    @BindView(R.id.rv_location_city)
    SwipeRecyclerView mRvLocationCity;
    @BindView(R.id.side_bar_location_city)
    WaveSideBar mSideBar;

    /**
     * The 26 letters handed to the side bar as its index entries.
     */
    public static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Context mContext;
    private LocationHotAdapter mHotAdapter;
    private LocationCityAdapter mLocationCityAdapter;

    /**
     * Both shorter constructors funnel into the three-argument one, passing null attributes and a
     * default style of 0.
     */
    public LocationView(@NonNull Context context) {
        this(context, null);
    }

    public LocationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflated without attaching, so the call returns the layout's own root, which is added by
        // hand and then used as the source for binding.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_location, this, false);
        addView(rootView);
        // Must run before the city list and side bar are used further down, or those field
        // accesses would fail on null.
        ButterKnife.bind(this, rootView);

        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_location_header, null);
        ImageView mIvLocationClose = (ImageView) headerView.findViewById(R.id.iv_location_close);
        mIvLocationClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        TextView mTvLocationName = (TextView) headerView.findViewById(R.id.tv_location_name);
        SwipeRecyclerView mRvHotLocation = (SwipeRecyclerView) headerView.findViewById(R.id.rv_hot_location);
        mRvHotLocation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mHotAdapter = new LocationHotAdapter(mContext);
        mRvHotLocation.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        mRvHotLocation.setAdapter(mHotAdapter);
        // The header goes in before setAdapter below, since SwipeRecyclerView wraps the adapter
        // together with its headers when the adapter is set.
        mRvLocationCity.addHeaderView(headerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvLocationCity.setLayoutManager(layoutManager);
        mLocationCityAdapter = new LocationCityAdapter();
        mRvLocationCity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        mRvLocationCity.setAdapter(mLocationCityAdapter);
        mSideBar.setIndexItems(DEFAULT_INDEX_ITEMS);
        mSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
            }
        });
    }

    /**
     * A null response is ignored, and each list is pushed only when it is non-null. A response
     * with hot cities but a null city list refreshes the header and leaves the main list as it
     * was, while an empty list is still passed on to its adapter.
     */
    public void setData(CityListRespBean data) {
        if (data == null) {
            return;
        }
        List<CityListRespBean.City> mHotCities = data.getHot_cities();
        if (mHotCities != null) {
            mHotAdapter.updateHotBrandData(mHotCities);
        }
        List<CityListRespBean.City> mCities = data.getCities();
        if (mCities != null) {
            mLocationCityAdapter.updateLuxryBrands(mCities);
        }
    }
}
