/*
 * Drop-down popup for choosing the sort order, a brand or second-level categories of a goods list,
 * with a price-order toggle and a hook to a further filter screen. The constructor binds the
 * layout, and initData reads the active tab, the option lists and the applied GoodsFilterModel
 * from the Bundle, then builds one adapter per tab. Taps change pending fields and working lists,
 * and confirm() writes only the active tab's values into the model. reset(), the price toggle and
 * confirm() all hand the model to OnFilterConfirmListener.onConfirm, and opening a tab reloads the
 * other tabs' values from the model.
 */
package com.obvomex.hermes.home.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.StringUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.filter.adapter.HomeFilterAllCategoryAdapter;
import com.obvomex.hermes.home.filter.adapter.HomeFilterBrandAdapter;
import com.obvomex.hermes.home.filter.adapter.HomeFilterSortAdapter;
import com.obvomex.hermes.home.model.CategoriesBean;
import com.obvomex.hermes.home.model.GoodsFilterInfoBean;
import com.obvomex.hermes.home.model.OpecBrandBean;
import com.obvomex.hermes.home.model.SecondLevelCategoriyBean;
import com.obvomex.hermes.home.model.SortBean;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.WaveSideBar;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * One panel per tab lives inside the inflated dialog_home_filter layout. ButterKnife injects the
 * views in the constructor, so no field annotated with BindView can be used before that call.
 */
public class GoodsFilterDialog extends PopupWindow {

    /**
     * Bundle key for the tab to open, read with getInt, so a missing key yields 0.
     */
    public static String FILTER_TYPE="filter_type";
    /**
     * Bundle key for the GoodsFilterInfoBean that supplies the sort, brand and category options;
     * callers must put it in the Bundle before constructing the popup.
     */
    public static String FILTER_DATA="filter_data";
    /**
     * Bundle key for the GoodsFilterModel holding the applied values; when it is absent a fresh
     * model is created, and that one instance is what onConfirm later receives.
     */
    public static String FILTER_CURRENT_DATA="filter_current_data";
    /**
     * Category adapter; it stays null when the info bean has no second-level categories, which is
     * why every use checks it.
     */
    private HomeFilterAllCategoryAdapter allCategoryAdapterNew;

    /**
     *filterType  0:排序 1:品牌 2: 类目
     *  表示 首次点击对应的视图 在未有参数为:默认值适配器
     *  在有参数为 选中的index 适配器 默认选中模式
     */
    private int filterType= FilterType.SORT.value;
    /**
     * Pending sort choice: item taps update it, confirm() writes it to the model only while the
     * sort tab is active, and opening another tab reloads it from the model.
     */
    private int mSortID;
    private String mSortName;
    /**
     * Pending brand choice with the same life cycle as the sort pair; id 0 means all brands,
     * matching the header row.
     */
    private int mBrandID;
    private String mBrandName;
    private Context mContext;
    private GoodsFilterInfoBean mHomeFilterInfoBean;
    private HomeFilterSortAdapter mHomeFilterSortAdapter;
    private HomeFilterBrandAdapter mHomeFilterBrandAdapter;
    private SecondLevelCategoriyBean mSecondLevelBean;
    private Unbinder mBind;
    private Bundle mBundle;
    private GoodsFilterModel mHomeFilterModel;
    private OnFilterConfirmListener mOnConfirmListener;
    /**
     * Brand list taken from the info bean and reordered in place by filterIndexData, so its
     * indexes follow the adapter rows that sit below the header.
     */
    private List<OpecBrandBean> mBrands;
    @BindView(R.id.fl_filter_container)
    FrameLayout mFlFilterContainer;

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.layout_container)
    LinearLayout mLayoutContainer;
    @BindView(R.id.recyclerview_sort)
    EmptyRecyclerView mRecyclerviewSort;
    @BindView(R.id.recyclerview_brand)
    EmptyRecyclerView mRecyclerviewBrand;
    @BindView(R.id.recyclerview_category)
    RecyclerView mRecyclerviewCategory;
    @BindView(R.id.tv_sort_name)
    TextView mTextSortName;
    @BindView(R.id.ll_sort)
    LinearLayout mLayoutSort;
    @BindView(R.id.tv_brand_name)
    TextView mTextBrandName;
    @BindView(R.id.ll_brand)
    LinearLayout mLayoutBrand;
    @BindView(R.id.tv_category_name)
    TextView mTextCategoryName;
    @BindView(R.id.ll_category)
    LinearLayout mLayoutCategory;
    @BindView(R.id.tv_price_name)
    TextView mTextPriceName;
    @BindView(R.id.ll_price)
    LinearLayout mLayoutPrice;
    @BindView(R.id.tv_filter_name)
    TextView mTextFilterName;
    @BindView(R.id.ll_filter)
    LinearLayout mLayoutFilter;
    @BindView(R.id.tv_reset)
    TextView mTextReset;
    @BindView(R.id.tv_confirm)
    TextView mTextConfirm;
    @BindView(R.id.iv_sort_image)
    ImageView mImageSort;
    @BindView(R.id.iv_brand_image)
    ImageView mImageBrand;
    @BindView(R.id.iv_category_image)
    ImageView mImageCategory;
    @BindView(R.id.iv_price_image)
    ImageView mImagePrice;
    @BindView(R.id.iv_filter_image)
    ImageView mImageFilter;
    @BindView(R.id.side_bar_select_brand)
    WaveSideBar mSideBarSelectBrand;
    @BindView(R.id.rl_select_brand)
    RelativeLayout mRlSelectBrand;
    private List<SortBean> mSorts;
    /**
     * Text of the all-brands header row; dark means all brands is the pending choice, grey means a
     * specific brand is.
     */
    TextView mAllBrandText;
    /**
     * Working category selection shared with the category adapter; getCategoryDefault refills it
     * from the model and confirm() copies it into the model as new lists.
     */
    private  ArrayList<Integer> category_ids=new ArrayList<>();
    private  ArrayList<String> category_names=new ArrayList<>();

    /**
     * Side bar letters, filled from WaveSideBar.DEFAULT_INDEX_ITEMS and passed to the brand
     * adapter for findShowIndex.
     */
    private List<String> mSideBarText=new ArrayList<>();

    /**
     * dialogHeight sets the popup height and, at 75%, the height of the brand and category panels.
     * For example, 1200 px gives 900 px panels, with the int cast dropping any fraction.
     */
    public GoodsFilterDialog(Context context, Bundle bundle, int dialogHeight) {
        mContext=context;
        mBundle=bundle;
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_home_filter,null);
        setContentView(view);
        // Binding must come before the layout-parameter edits and initData, because both read
        // injected views.
        ButterKnife.bind(this,view);
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.share_dialog_slidedown);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(dialogHeight);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutContainer.getLayoutParams();
        // The content container starts 44dp below the top of the popup.
        layoutParams.topMargin= DisplayUtils.dp2px(44);
        ViewGroup.LayoutParams brandLayoutParams = mRlSelectBrand.getLayoutParams();
        int brandViewHeight = (int) (dialogHeight*0.75);
        brandLayoutParams.height=brandViewHeight;
        mRlSelectBrand.setLayoutParams(brandLayoutParams);
        ViewGroup.LayoutParams categoryLayoutParams = mRecyclerviewCategory.getLayoutParams();
        categoryLayoutParams.height=brandViewHeight;
        mRecyclerviewCategory.setLayoutParams(categoryLayoutParams);

        // A tap on mView, the view whose colour the show and dismiss overrides switch, closes the
        // popup.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Runs last, so the adapters go into panels that are already sized.
        initData();
    }

    private void initData() {
        // Reads the tab to open, the option lists and the applied model; a missing model is
        // replaced by an empty one, so the later getters always have an object.
        filterType=mBundle.getInt(FILTER_TYPE);
        mHomeFilterInfoBean = (GoodsFilterInfoBean) mBundle.get(FILTER_DATA);
        mHomeFilterModel= (GoodsFilterModel) mBundle.get(FILTER_CURRENT_DATA);
        if(mHomeFilterModel==null){
            mHomeFilterModel=new GoodsFilterModel();
        }
        // sort data process
        mSortID=mHomeFilterModel.getSortId();
        mSortName=mHomeFilterModel.getSortName();
        mSorts = mHomeFilterInfoBean.getSorts();
        mRecyclerviewSort.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // The adapter receives the committed sort id, so the applied option starts highlighted.
        mHomeFilterSortAdapter = new HomeFilterSortAdapter(R.layout.item_filter_sort, mSorts,mHomeFilterModel.getSortId());
        mRecyclerviewSort.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View vh, int adapterPosition) {
                // A tap only changes the pending pair and the highlight; nothing reaches the model
                // until confirm().
                mSortID=mSorts.get(adapterPosition).getId();
                mSortName=mSorts.get(adapterPosition).getSort_name();
                if(mHomeFilterSortAdapter!=null){
                    mHomeFilterSortAdapter.notifyDataSetChanged(mSortID);
                }
            }
        });
        mRecyclerviewSort.setAdapter(mHomeFilterSortAdapter);

        // brand process

        mBrandID = mHomeFilterModel.getBrandID();
        mBrandName=mHomeFilterModel.getBrandName();
        mBrands = mHomeFilterInfoBean.getBrands();
        // Must run before setAdapter below: it reorders mBrands in place and creates
        // mHomeFilterBrandAdapter.
        filterIndexData();
        mRecyclerviewBrand.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        initBrandHeader();
        mRecyclerviewBrand.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View vh, int adapterPosition) {
                // The position is used directly as an index into mBrands, so out-of-range
                // positions and null entries are ignored.
                if(mBrands==null||mBrands.size()<=adapterPosition){
                    return;
                }
                OpecBrandBean opecBrandBean = mBrands.get(adapterPosition);
                if(opecBrandBean==null){
                    return;
                }

                mBrandID=opecBrandBean.getId();
                mBrandName=opecBrandBean.getName();
                // Choosing a real brand greys the all-brands header, and the adapter moves its
                // highlight to the new id.
                if(mBrandID!=0){
                    mAllBrandText.setTextColor(ContextCompat.getColor(mContext, R.color.color_868686));
                }

                if(mHomeFilterBrandAdapter!=null){
                    mHomeFilterBrandAdapter.notifyDataSetChanged(mBrandID);
                }
                // When the side bar has letters, its marker moves to the index findShowIndex
                // reports for the tapped brand's name.
                if(WaveSideBar.DEFAULT_INDEX_ITEMS.length>0) {
                    int showIndex = mHomeFilterBrandAdapter.findShowIndex(opecBrandBean.getName());
                    mSideBarSelectBrand.setCurrentIndex(showIndex);
                }
            }
        });
        mRecyclerviewBrand.setAdapter(mHomeFilterBrandAdapter);

        mSideBarSelectBrand.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Walks the brands in list order and stops at the first whose side bar entry
                // begins with the tapped letter, skipping brands for which findShowIndex returns
                // -1. For example, a match at list index 1 scrolls to row 2, because row 0 is the
                // header.
                List<OpecBrandBean> brands = mHomeFilterInfoBean.getBrands();
                if(brands==null){
                    return;
                }
                int matchedPosition = -1;
                for (int i = 0; i < brands.size(); i++) {
                    OpecBrandBean opecBrandBean = brands.get(i);
                    int brandIndex= mHomeFilterBrandAdapter.findShowIndex(opecBrandBean.getName());
                    if(brandIndex!=-1){
                        String indexStr = WaveSideBar.DEFAULT_INDEX_ITEMS[brandIndex];
                        if(indexStr.startsWith(index)){
                            matchedPosition = i;
                            break;
                        }
                    }
                }
                // With no match, the scroll position is left unchanged.
                if(matchedPosition==-1)return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerviewBrand.getLayoutManager();
                //加1 是因为有一个header
                layoutManager.scrollToPositionWithOffset(1+matchedPosition, 0);
            }
        });

        mRecyclerviewCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // setCategoryData may return before creating any adapter when there are no categories.
        setCategoryData();
        // 开始显示
        setVisiableView();
        // These set each tab's label and icon from the committed model, after setVisiableView has
        // picked the panel for filterType.
        setSortView();
        setBrandView();
        setCategoryView();
        setPriceSort();
        setFilterOptionView();
    }

    /**
     * 处理品牌排序
     */
    private void filterIndexData() {
        // The side bar is rebuilt from DEFAULT_INDEX_ITEMS on each call; clearing first keeps
        // repeated calls from duplicating letters.
        List<String> sideBarText=mSideBarText;
        sideBarText.clear();
        List<String> strings = Arrays.asList(WaveSideBar.DEFAULT_INDEX_ITEMS);
        sideBarText.addAll(strings);
        mSideBarSelectBrand.setIndexItems(sideBarText.toArray(new String[0]));

        // Names whose first character is an ASCII letter go to charList; empty, null and all other
        // names go to noCharList. The test runs before any trimming, so " apple" with a leading
        // space lands in noCharList.
        List<OpecBrandBean> charList = new ArrayList<>();
        List<OpecBrandBean> noCharList = new ArrayList<>();
        for (OpecBrandBean opecBrandBean : mBrands) {
            String brandName = opecBrandBean.getName();
            if (!TextUtils.isEmpty(brandName)) {
                boolean matches = Pattern.matches("^[a-zA-Z].*", brandName);
                if (matches) {
                    charList.add(opecBrandBean);
                } else {
                    noCharList.add(opecBrandBean);
                }
            } else {
                noCharList.add(opecBrandBean);
            }
        }

        // Both groups sort by upper-cased, trimmed name, so case is ignored, and letter names
        // always come first. For example, bose, Apple, 小米 and an empty name end up as Apple, bose,
        // empty, 小米.
        Collections.sort(charList, new Comparator<OpecBrandBean>() {
            @Override
            public int compare(OpecBrandBean o1, OpecBrandBean o2) {
                return o1.getName().toUpperCase().trim().compareTo(o2.getName().toUpperCase().trim());
            }
        });
        Collections.sort(noCharList, new Comparator<OpecBrandBean>() {
            @Override
            public int compare(OpecBrandBean o1, OpecBrandBean o2) {
                // Null names count as empty here; charList needs no such guard because its names
                // passed the regex.
                return (o1.getName()==null?"":o1.getName()).toUpperCase().trim().compareTo((o2.getName()==null?"":o2.getName()).toUpperCase().trim());
            }
        });

        // mBrands is refilled in place rather than replaced, so the list object taken from the
        // info bean holds the sorted order.
        mBrands.clear();
        mBrands.addAll(charList);
        mBrands.addAll(noCharList);
        // The adapter receives the committed brand id for its first highlight, plus the side bar
        // letters it uses in findShowIndex.
        mHomeFilterBrandAdapter = new HomeFilterBrandAdapter(R.layout.item_wash_order_brand,mBrands,mHomeFilterModel.getBrandID(),mSideBarText);
    }

    /**
     * 设置价格排序的显示
     */
    private void setPriceSort() {
        // An empty order shows the neutral icon and "asc" and "desc" pick their own icons. Any
        // other non-empty value only darkens the label and keeps the current icon.
        if(TextUtils.isEmpty(mHomeFilterModel.getPriceOrder())){
            mTextPriceName.setTextColor(ContextCompat.getColor(mContext, R.color.color_a1a1a1));
            mImagePrice.setImageResource(R.drawable.ic_icon_filter_price_nomal);
        }else{
            mTextPriceName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            if(mHomeFilterModel.getPriceOrder().equals("asc")) {
                mImagePrice.setImageResource(R.drawable.icon_filter_price_asc);
            }else if(mHomeFilterModel.getPriceOrder().equals("desc")) {
                mImagePrice.setImageResource(R.drawable.icon_filter_price_desc);
            }
        }
    }
    /**
     * Copies the model's category ids and names into the working lists, replacing their contents
     * rather than the list objects, so the category adapter keeps seeing the same lists. A null
     * list from the model leaves the matching working list empty.
     */
    private void getCategoryDefault(){
        List<Integer> category_ids = mHomeFilterModel.getCategory_ids();
        List<String> category_names = mHomeFilterModel.getCategory_names();
        this.category_ids.clear();
        if(category_ids!=null){
            this.category_ids.addAll(category_ids);
        }

        this.category_names.clear();
        if(category_names!=null){
            this.category_names.addAll(category_names);
        }
    }
    /**
     * 设置类目数据并显示
     */
    private void setCategoryData() {
        // The working lists are refreshed before the adapter is built with them.
        getCategoryDefault();
        // 获取二级类目数据
        mSecondLevelBean = mHomeFilterInfoBean.getSecond_level_categories();
        // Without categories the method returns before building an adapter, leaving
        // allCategoryAdapterNew as it was.
        if (mSecondLevelBean == null
                || mSecondLevelBean.getCategories() == null) {
            return;
        }

        /**
         * 默认展开的设置
         */

        List<CategoriesBean> categories = mSecondLevelBean.getCategories();
        // Each category keeps a committed selection (categories_select_*) and an editing copy
        // (current_categories_select_*). Here the editing copy is reset to the committed one,
        // which drops unconfirmed edits, and categories that have committed picks are expanded.
        int openCount=0;
        for (CategoriesBean bean : categories) {
            /**
             * current缓存的具体复制操作
             */
            bean.getCurrent_categories_select_names().clear();
            bean.getCurrent_categories_select_ids().clear();
            bean.getCurrent_categories_select_ids().addAll(bean.getCategories_select_ids());
            bean.getCurrent_categories_select_names().addAll(bean.getCategories_select_names());
            if(bean.getCategories_select_ids().size()>0){
                bean.setOpen(true);
                openCount++;
            }else{
                bean.setOpen(false);
            }
        }
        // If nothing was expanded, the first category opens by default; otherwise the first one is
        // set closed even when it has picks. Example: A without picks and B with picks gives A
        // closed and B open, while no picks anywhere gives A open.
        if(!categories.isEmpty()){
            if(openCount==0){
                categories.get(0).setOpen(true);
            }else{
                categories.get(0).setOpen(false);
            }
        }

        // A new adapter is created on every call, so opening the category tab rebuilds the list.
        allCategoryAdapterNew = new HomeFilterAllCategoryAdapter(R.layout.item_filter_category, mSecondLevelBean.getCategories(),category_names,category_ids);
        mRecyclerviewCategory.setAdapter(allCategoryAdapterNew);
    }

    /**
     * 控制view显示
     */
    private void setVisiableView() {
        // Shows only the active tab's panel; a filterType that matches no FilterType constant
        // leaves visibility unchanged.
        if(filterType==FilterType.SORT.value){
            mRecyclerviewSort.setVisibility(View.VISIBLE);
            mRlSelectBrand.setVisibility(View.GONE);
            mRecyclerviewCategory.setVisibility(View.GONE);
        }else if (filterType==FilterType.BRAND.value) {
            mRecyclerviewSort.setVisibility(View.GONE);
            mRlSelectBrand.setVisibility(View.VISIBLE);
            mRecyclerviewCategory.setVisibility(View.GONE);
        }else if (filterType==FilterType.CATEGORY.value) {
            mRecyclerviewSort.setVisibility(View.GONE);
            mRlSelectBrand.setVisibility(View.GONE);
            mRecyclerviewCategory.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 品牌栏目布局头部
     */
    private void initBrandHeader() {
        // The header row stands for all brands, and its first colour follows the committed brand
        // id, where 0 means all brands.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_all_brand, null);
        mAllBrandText = headerView.findViewById(R.id.tv_name);
        mAllBrandText.setText("全部品牌");
        if(mHomeFilterModel.getBrandID()==0){
            mAllBrandText.setTextColor(ContextCompat.getColor(mContext, R.color.color_22242a));
        }else{
            mAllBrandText.setTextColor(ContextCompat.getColor(mContext, R.color.color_868686));
        }
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the pending choice to id 0 with the placeholder name 品牌, which confirm()
                // writes to the model. The side bar marker is not moved.
                mBrandID=0;
                mBrandName="品牌";
                mAllBrandText.setTextColor(ContextCompat.getColor(mContext, R.color.color_22242a));
                if(mHomeFilterBrandAdapter!=null){
                    mHomeFilterBrandAdapter.notifyDataSetChanged(mBrandID);
                }
            }
        });
        // The header shifts every brand row down by one, hence the 1+index offsets used when
        // scrolling.
        mRecyclerviewBrand.addHeaderView(headerView);
    }

    /***
     * 类目里面其他content的显示
     */
    private void setCategoryView() {
        // The category label is highlighted when working ids exist or the category tab is active.
        // Picked names are joined with 、 and passed to getEllipsize with 3, falling back to 品类;
        // the grey branch leaves the text as it was.
        if(category_ids.size()>0||filterType==FilterType.CATEGORY.value) {
            mTextCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            mImageCategory.setImageResource(R.drawable.icon_filter_select);
            String catNames = FilterUtils.listStringToString(category_names, "、");
            if (!TextUtils.isEmpty(catNames)) {
                mTextCategoryName.setText(StringUtils.getEllipsize(catNames,3));
            } else {
                mTextCategoryName.setText("品类");
            }
        }else{
            mTextCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.color_a1a1a1));
            mImageCategory.setImageResource(R.drawable.icon_filter_normal);
        }
    }

    /**
     * 品牌类目里面其他content的显示
     */
    private void setBrandView() {
        // Finds the pending brand in the brand list, marks its side bar entry and scrolls it to
        // the top, using 1+i to skip the header. With no match, neither the marker nor the scroll
        // changes.
        List<OpecBrandBean> brands = mHomeFilterInfoBean.getBrands();
        if(brands!=null){
            for (int i = 0; i < brands.size(); i++) {
                if(brands.get(i).getId()==mBrandID){
                    for (int i1 = 0; i1 < WaveSideBar.DEFAULT_INDEX_ITEMS.length; i1++) {
                        int showIndex = mHomeFilterBrandAdapter.findShowIndex(brands.get(i).getName());
                        mSideBarSelectBrand.setCurrentIndex(showIndex);
                    }
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerviewBrand.getLayoutManager();
                    //加1 是因为有一个header
                      layoutManager.scrollToPositionWithOffset(1+i, 0);
                     break;
                }
            }
        }

        // Unlike the scroll above, the label reflects the committed model brand; it is highlighted
        // when a brand is set or the brand tab is active.
        if(mHomeFilterModel.getBrandID()>0||filterType==FilterType.BRAND.value) {
            mTextBrandName.setText(StringUtils.getEllipsize(mHomeFilterModel.getBrandName(), 3));
            mTextBrandName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            mImageBrand.setImageResource(R.drawable.icon_filter_select);
        }else{
            mTextBrandName.setTextColor(ContextCompat.getColor(mContext, R.color.color_a1a1a1));
            mImageBrand.setImageResource(R.drawable.icon_filter_normal);
        }
    }

    /***
     * 排序栏目的显示
     */
    private void setSortView() {
        // Shows the committed sort name, or 综合 when none is set.
        if(!TextUtils.isEmpty(mHomeFilterModel.getSortName())){
            mTextSortName.setText(mHomeFilterModel.getSortName());
        }else{
            mTextSortName.setText("综合");
        }
    }


    /***
     * 选择价格之后的设置value和显示
     */
    private void setPriceFilterView() {
        // Each tap cycles the price order from empty to asc to desc and back to empty, updating
        // colour and icon; any other stored value is left alone. The model is written directly,
        // with no pending copy.
        if(TextUtils.isEmpty(mHomeFilterModel.getPriceOrder())){
            mHomeFilterModel.setPriceOrder("asc");
            mTextPriceName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            mImagePrice.setImageResource(R.drawable.icon_filter_price_asc);
        }else if(mHomeFilterModel.getPriceOrder().equals("asc")){
            mHomeFilterModel.setPriceOrder("desc");
            mTextPriceName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            mImagePrice.setImageResource(R.drawable.icon_filter_price_desc);
        }else if(mHomeFilterModel.getPriceOrder().equals("desc")){
            mHomeFilterModel.setPriceOrder("");
            mTextPriceName.setTextColor(ContextCompat.getColor(mContext, R.color.color_a1a1a1));
            mImagePrice.setImageResource(R.drawable.ic_icon_filter_price_nomal);
        }
    }
    /***
     * 过滤选项控制
     */
    private void setFilterOptionView() {
        // The filter tab is highlighted when any of goods source, scope, sell, finess or size ids
        // is set in the model; nothing in this popup changes those values.
        if(mHomeFilterModel.getGoodsSource()>0
                ||!TextUtils.isEmpty(mHomeFilterModel.getSellIDS())
                ||!TextUtils.isEmpty(mHomeFilterModel.getFinessIDS())
                ||!TextUtils.isEmpty(mHomeFilterModel.getSizeIDS())
                ||mHomeFilterModel.getScopeID()>0){
            mTextFilterName.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
            mImageFilter.setImageResource(R.drawable.icon_shaixuan_select);
        }else{
            mTextFilterName.setTextColor(ContextCompat.getColor(mContext,R.color.color_a1a1a1));
            mImageFilter.setImageResource(R.drawable.icon_shaixuan_nomal);
        }
    }

    /**
     * 对品牌按照名称（忽略大小写）进行排序
     */
    public List<OpecBrandBean> updateBrands(List<OpecBrandBean>brands) {

        // Sorts the given list in place by upper-cased, trimmed name and returns the same
        // reference; null or empty input is returned untouched.
        if (brands != null) {

            if (brands == null || brands.isEmpty()) {
                return brands;
            }
            // 排序
            Collections.sort(brands, new Comparator<OpecBrandBean>() {

                @Override
                public int compare(OpecBrandBean p1, OpecBrandBean p2) {
                    return p1.getName().toUpperCase().trim().compareTo(p2.getName().toUpperCase().trim());
                }
            });
        }
        return brands;
    }

    /**
     * Opening a tab also reverts the other tabs' pending values to the committed model, so
     * unconfirmed picks made in the previous tab are lost.
     */
    @OnClick({R.id.ll_sort, R.id.ll_brand, R.id.ll_category, R.id.ll_price, R.id.ll_filter, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                 filterType=FilterType.SORT.value;
                setVisiableView();
                // Restores the committed brand; the header is greyed only when a specific brand is
                // committed.
                mBrandName = mHomeFilterModel.getBrandName();
                mBrandID = mHomeFilterModel.getBrandID();
                if(mBrandID!=0){
                    mAllBrandText.setTextColor(ContextCompat.getColor(mContext, R.color.color_868686));
                }
                mHomeFilterBrandAdapter.notifyDataSetChanged(mBrandID);
                if(allCategoryAdapterNew!=null){
                    allCategoryAdapterNew.notifyDataSetChanged();
                }
                setBrandView();
                getCategoryDefault();
                setCategoryView();
                break;
            case R.id.ll_brand:
                 filterType=FilterType.BRAND.value;
                setVisiableView();
                // Restores the committed sort and refreshes its highlight; brand and category
                // state are reloaded as for the sort tab.
                mSortName=mHomeFilterModel.getSortName();
                mSortID = mHomeFilterModel.getSortId();
                mHomeFilterSortAdapter.notifyDataSetChanged(mSortID);
                if(allCategoryAdapterNew!=null){
                    allCategoryAdapterNew.notifyDataSetChanged();
                }
                setBrandView();
                getCategoryDefault();
                setCategoryView();
                break;
            case R.id.ll_category:
                 // Unlike the other tabs, the category tab rebuilds its adapter through
                 // setCategoryData, which also resets each category's editing copy.
                 filterType=FilterType.CATEGORY.value;
                setVisiableView();
                mSortName=mHomeFilterModel.getSortName();
                mSortID = mHomeFilterModel.getSortId();
                mHomeFilterSortAdapter.notifyDataSetChanged(mSortID);
                mBrandName = mHomeFilterModel.getBrandName();
                mBrandID = mHomeFilterModel.getBrandID();
                if(mBrandID!=0){
                    mAllBrandText.setTextColor(ContextCompat.getColor(mContext, R.color.color_868686));
                }
                setBrandView();
                setCategoryData();
                setCategoryView();
                break;
            case R.id.ll_price:
                // The price toggle takes effect at once: the updated model goes to the listener
                // without a confirm tap.
                setPriceFilterView();
                if(mOnConfirmListener!=null){
                    mOnConfirmListener.onConfirm(mHomeFilterModel);
                }
                break;
            case R.id.ll_filter:
                // The extra filter options are not part of this popup; the listener is asked to
                // show them.
                if(mOnConfirmListener!=null){
                    mOnConfirmListener.showFilterOption();
                }
                break;
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    /***
     * 重置
     */
    private void reset() {
        // Only the active tab is reset. The change goes straight into the model and is reported
        // through onConfirm at the end, so no confirm tap is needed. Sort reverts to the first
        // entry of the sort list, and an empty list leaves it unchanged.
        if(filterType==FilterType.SORT.value){
            List<SortBean> sorts = mSorts;
            if(sorts!=null&&sorts.size()>0) {
                SortBean sortBean = sorts.get(0);
                if(sortBean!=null) {
                    mHomeFilterModel.setSortId(sortBean.getId());
                    mHomeFilterModel.setSortName(sortBean.getSort_name());
                    mSortID=sortBean.getId();
                    mSortName=sortBean.getSort_name();
                    if(mHomeFilterSortAdapter!=null){
                        mHomeFilterSortAdapter.notifyDataSetChanged(mSortID);
                    }
                    setSortView();
                }
            }
        }else if (filterType==FilterType.BRAND.value){
            // Sets the committed brand to 0 with the name 品牌 and highlights the header;
            // setBrandView then scrolls to the pending mBrandID, which is not changed here.
            mHomeFilterModel.setBrandID(0);
            mHomeFilterModel.setBrandName("品牌");
            mAllBrandText.setTextColor(ContextCompat.getColor(mContext, R.color.color_22242a));
            if(mHomeFilterBrandAdapter!=null){
                mHomeFilterBrandAdapter.notifyDataSetChanged(mHomeFilterModel.getBrandID());
            }
            setBrandView();
        }else if(filterType==FilterType.CATEGORY.value){
            // 重置的时候也要将缓存的全部删除
            resetCurrentSelects();
            // Clears the working lists and the model's own lists in place, so the model's lists
            // must be non-null here.
            category_names.clear();
            category_ids.clear();
            mHomeFilterModel.getCategory_ids().clear();
            mHomeFilterModel.getCategory_names().clear();
            if(allCategoryAdapterNew!=null){
                allCategoryAdapterNew.notifyDataSetChanged();
            }
            setCategoryView();

        }
        if(mOnConfirmListener!=null) {
            mOnConfirmListener.onConfirm(mHomeFilterModel);
        }
    }

    // 重置 current select
    private void resetCurrentSelects() {
        // Clears both the committed and the editing selection of every category; without
        // categories it does nothing.
        if(mSecondLevelBean==null||mSecondLevelBean.getCategories()==null){
            return;
        }
        List<CategoriesBean> categoriesBeans = mSecondLevelBean.getCategories();
        for (CategoriesBean categoriesBean : categoriesBeans) {
            categoriesBean.getCurrent_categories_select_ids().clear();
            categoriesBean.getCurrent_categories_select_names().clear();
            categoriesBean.getCategories_select_names().clear();
            categoriesBean.getCategories_select_ids().clear();
        }
    }

    /***
     *  确定
     */
    private void confirm() {
        // Commits only the active tab's pending values, because the other tabs were reverted when
        // this tab was opened. The popup is not dismissed here.
        if(filterType==FilterType.SORT.value){

            mHomeFilterModel.setSortName(mSortName);
            mHomeFilterModel.setSortId(mSortID);

        }else if (filterType==FilterType.BRAND.value){
            mHomeFilterModel.setBrandName(mBrandName);
            mHomeFilterModel.setBrandID(mBrandID);
        }else if(filterType==FilterType.CATEGORY.value){

            // Each category's editing copy becomes its committed selection, so setCategoryData
            // later restores exactly what was confirmed.
            if(mSecondLevelBean!=null&&mSecondLevelBean.getCategories()!=null){
                List<CategoriesBean> categoriesBeans = mSecondLevelBean.getCategories();
                for (CategoriesBean categoriesBean : categoriesBeans) {
                    categoriesBean.getCategories_select_ids().clear();
                    categoriesBean.getCategories_select_names().clear();
                    categoriesBean.getCategories_select_ids().addAll(categoriesBean.getCurrent_categories_select_ids());
                    categoriesBean.getCategories_select_names().addAll(categoriesBean.getCurrent_categories_select_names());
                }
            }
            // The model gets fresh copies, so later edits to the working lists do not change the
            // confirmed selection.
            mHomeFilterModel.setCategory_ids(new ArrayList<>(category_ids));
            mHomeFilterModel.setCategory_names(new ArrayList<>(category_names));
        }
        if(mOnConfirmListener!=null){
            mOnConfirmListener.onConfirm(mHomeFilterModel);
        }
    }

    /**
     * Callbacks out of the popup: one opens the further filter options, the other reports the
     * model.
     */
    public interface OnFilterConfirmListener{

        void showFilterOption();

        /**
         * Called after confirm, after reset and after each price tap, always with the same model
         * instance read from the Bundle or created in initData.
         */
        void onConfirm(GoodsFilterModel homeFilterModel);
    }

    /**
     * Only one listener is kept and a later call replaces it; with none set, the callbacks are
     * skipped.
     */
    public void setOnFilterConfirm(OnFilterConfirmListener onConfirm){
        mOnConfirmListener=onConfirm;
    }

    /**
     * Both showAsDropDown overloads set mView to color_99000000 after showing; show methods that
     * are not overridden here, such as showAtLocation, leave its colour as it is.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        mView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_99000000));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        mView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_99000000));
    }

    /**
     * Clears the colour before closing, so the next showAsDropDown starts from a transparent
     * mView.
     */
    @Override
    public void dismiss() {
        mView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.transparent));
        super.dismiss();
    }
}
