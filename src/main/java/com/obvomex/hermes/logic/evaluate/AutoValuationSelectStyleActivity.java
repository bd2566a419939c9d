/*
 * Shows a two-pane style picker for one primary category, loaded from the server. The left list
 * holds brands and the right three-column grid holds the selected brand's models. Tapping a model
 * opens SubmitAutoValuationActivity with that model's and brand's details. The grid footer or the
 * empty hint opens ValuationSaleBrandActivity instead. showData uses the adapters and footer that
 * initView creates, so initView has to have run before the request completes.
 */
package com.obvomex.hermes.logic.evaluate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.base.bean.ValuationModel;
import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;
import com.obvomex.hermes.logic.consignment.ValuationSaleBrandActivity;
import com.obvomex.hermes.logic.evaluate.adapter.ChooseTypeLeftAdapter;
import com.obvomex.hermes.logic.evaluate.adapter.ChooseTypeRightAdapter;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationModel;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;

import rx.functions.Action1;

public class AutoValuationSelectStyleActivity extends BaseActivity {
    /**
     * Intent extra keys read from the launching intent here and forwarded under the same names to
     * both next screens.
     */
    public static final String STYLE_LIST_LAYOUT = "style_list_layout";
    public static final String CATEGORY_NAME = "category_name";
    public static final String PRIMARY_CATEGORY_ID = "primary_category_id";

    @BindView(R.id.view_content)
    View mContent;

    @BindView(R.id.rv_choose_type_left)
    EmptyRecyclerView mRvChooseTypeLeft;
    @BindView(R.id.rv_choose_type_right)
    EmptyRecyclerView mRvChooseTypeRight;
    @BindView(R.id.ll_choose_type_empty_hint)
    LinearLayout mLlChooseTypeEmptyHint;

    private ChooseTypeLeftAdapter mLeftAdapter;
    private ChooseTypeRightAdapter mRightAdapter;
    private AutoValuationModel mAutoValuationModel;

    /**
     * Brand whose models fill the right grid; set to the first brand on load and replaced on each
     * left tap, and postAutoValuation does nothing while it is null.
     */
    private ValuationSaleBrand mCurrentSaleBrand;
    private String primaryCategoryID;
    /**
     * Read with a default of 0 and only forwarded to ValuationSaleBrandActivity.
     */
    private int styleListLayout;
    private String mCateGoryName;
    private View mFootView;

    @Override
    protected int getContentView() {
        return R.layout.activity_evalute_choose_type;
    }

    @Override
    protected void initData() {
        // A missing category extra leaves primaryCategoryID null, and that null goes into both the
        // request and the forwarded intents.
        primaryCategoryID = getIntent().getStringExtra(PRIMARY_CATEGORY_ID);
        styleListLayout = getIntent().getIntExtra(STYLE_LIST_LAYOUT, 0);
        mCateGoryName = getIntent().getStringExtra(CATEGORY_NAME);
        requestData();
    }

    private void postAutoValuation(ValuationModel model) {
        // Silently ignores a tap when no brand is selected yet or the adapter returns no model for
        // the position.
        if (mCurrentSaleBrand == null || model == null) {
            return;
        }
        Intent intent = new Intent(this, SubmitAutoValuationActivity.class);
        intent.putExtra(PRIMARY_CATEGORY_ID, primaryCategoryID);
        intent.putExtra("model_id", model.getModel_id());
        intent.putExtra("brand_name", mCurrentSaleBrand.getName());
        intent.putExtra("chinese_name", mCurrentSaleBrand.getChinese_name());
        intent.putExtra("style_name", model.getName());
        intent.putExtra(CATEGORY_NAME, mCateGoryName);
        intent.putExtra("image_url", model.getImage_url());
        intent.putExtra("brand_id", mCurrentSaleBrand.getBrand_id());
        intent.putExtra("image_part", model.getImage_parts());
        intent.putExtra("need_dial_diameter", model.isNeed_dial_diameter());
        intent.putExtra("need_purchase_year", model.isNeed_purchase_year());
        startActivity(intent);
    }

    private void requestData() {
        // On success the page switches from the loading state to content and renders the response;
        // on any error it shows the error page and leaves the lists empty.
        new APIJob<AutoValuationModel>(APIHelper.getAutoValuationModels(primaryCategoryID)).whenCompleted(new Action1<AutoValuationModel>() {
            @Override
            public void call(AutoValuationModel model) {
                mBasePageManager.showContent();
                mAutoValuationModel = model;
                showData();
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                mBasePageManager.showError();
            }
        }).execute();
    }

    private void showData() {
        if (mAutoValuationModel != null) {
            List<ValuationSaleBrand> autoValuationBrands = mAutoValuationModel.getAuto_valuation_brands();
            // The left list is updated even when the brand list is null or empty; in that case the
            // right grid and footer keep their earlier state.
            mLeftAdapter.upDate(mAutoValuationModel.getAuto_valuation_brands());
            if (autoValuationBrands != null && autoValuationBrands.size() > 0) {
                // The first brand is preselected so the grid is filled without a tap.
                mCurrentSaleBrand = autoValuationBrands.get(0);
                mRightAdapter.upDate(mCurrentSaleBrand.getValuation_models());
                // The footer shows only when the preselected brand has at least one model; later
                // left taps do not change its visibility.
                if (mCurrentSaleBrand != null && mCurrentSaleBrand.getValuation_models() != null
                        && mCurrentSaleBrand.getValuation_models().size() > 0) {
                    mFootView.setVisibility(View.VISIBLE);
                } else {
                    mFootView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void initView() {
        setTitle("选择款式");
        initLoadView(mContent);
        // The footer is inflated without a parent because the recycler view attaches it as a
        // footer item.
        mFootView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_notfound_style, null);
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notFoundStyle();
            }
        });
        mRvChooseTypeLeft.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // A tap marks the selection in the left adapter, switches the current brand and
                // refreshes the grid; a brand with a null model list leaves the grid unchanged.
                if (mLeftAdapter != null) {
                    mLeftAdapter.setSelectPosition(i);
                    mCurrentSaleBrand = mLeftAdapter.getCurrentSaleBrand(i);
                    if (mCurrentSaleBrand != null && mCurrentSaleBrand.getValuation_models() != null
                            && mRightAdapter != null) {
                        mRightAdapter.upDate(mCurrentSaleBrand.getValuation_models());
                    }
                }
            }
        });
        mRvChooseTypeRight.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (mRightAdapter != null) {
                    postAutoValuation(mRightAdapter.getCurrentModel(i));
                }
            }
        });
        mRvChooseTypeLeft.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mLeftAdapter = new ChooseTypeLeftAdapter(this);
        mRvChooseTypeLeft.setAdapter(mLeftAdapter);
        // The footer is added before the adapter is set and hidden until showData decides whether
        // the chosen brand has models.
        mRvChooseTypeRight.addFooterView(mFootView);
        mFootView.setVisibility(View.GONE);
        // Cell size is the screen width minus 136dp, split into three columns; for example, a
        // 1080px screen at density 3 loses 408px, giving (1080 − 408) / 3 = 224px per cell.
        int itemWidthAndHeight = (DisplayUtils.getScreenWidth(this) - DisplayUtils.getPixel(this, 136) ) / 3;
        mRvChooseTypeRight.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        mRightAdapter = new ChooseTypeRightAdapter(this, itemWidthAndHeight);
        // White 8dp gaps are drawn between cells in both directions.
        mRvChooseTypeRight.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white),
                DisplayUtils.getPixel(this, 8), DisplayUtils.getPixel(this, 8)));
        mRvChooseTypeRight.setAdapter(mRightAdapter);
    }

    @OnClick(R.id.ll_choose_type_empty_hint)
    public void onClick(View view) {
        // The id check keeps the statistics event and navigation tied to the empty hint alone.
        if (view.getId() == R.id.ll_choose_type_empty_hint) {
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0081);
            notFoundStyle();
        }
    }

    private void notFoundStyle() {
        Intent intent = new Intent(this, ValuationSaleBrandActivity.class);
        intent.putExtra(PRIMARY_CATEGORY_ID, primaryCategoryID);
        intent.putExtra(CATEGORY_NAME, mCateGoryName);
        // Marks the brand screen as part of the valuation flow and passes on the layout value read
        // at start.
        intent.putExtra("order_type", OrderType.VALUATION.value());
        intent.putExtra(STYLE_LIST_LAYOUT, styleListLayout);
        startActivity(intent);
    }
}
