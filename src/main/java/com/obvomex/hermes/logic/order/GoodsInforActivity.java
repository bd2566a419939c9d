/*
 * Shows one order's item details: storage code, category, brand, a tip text, and up to two pages
 * of photos (before and after care) in a ViewPager. initData reads the order type, order ID and
 * repair-result flag from the intent, presets tab captions and hides photo tabs by order type,
 * then requests a GoodsInforBean through APIHelper. The page manager then shows either content or
 * an error. showData builds one GoodsInforImageFragment for each non-empty photo list and adjusts
 * tab visibility, counts and colours. The page-change listener set in initView and the tab click
 * handler keep the tab highlight in step with the pager.
 */
package com.obvomex.hermes.logic.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.adapter.OrderFragmentAdapter;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.order.fragment.GoodsInforImageFragment;
import com.obvomex.hermes.logic.order.model.GoodsInforBean;
import com.obvomex.hermes.logic.wash.model.OrderType;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GoodsInforActivity extends BaseActivity {
    /**
     * Intent extra keys; a missing order type defaults to 0 and a missing repair flag to false.
     */
    public static String ORDER_TYPE = "order_type";
    public static String ORDER_ID = "order_id";
    public static String IS_REPAIR_RESULT = "is_repair_result";
    @BindView(R.id.tv_goods_code)
    TextView mTextGoodsCode;
    @BindView(R.id.tv_goods_type)
    TextView mTextGoodsType;
    @BindView(R.id.tv_goods_brand)
    TextView mTextGoodsBrand;
    @BindView(R.id.ll_conserve_order)
    LinearLayout mLayoutConserveOrder;
    @BindView(R.id.tv_befor_text)
    TextView mTextBeforTab;
    @BindView(R.id.tv_after_text)
    TextView mTextAfterTab;
    @BindView(R.id.view_befor_text_tab_line)
    View mViewBeforTabLine;
    @BindView(R.id.view_after_text_tab_line)
    View mViewAfterTabgLine;
    @BindView(R.id.ll_befor_images)
    LinearLayout mLayoutBeforImages;
    @BindView(R.id.ll_after_images)
    LinearLayout mLayoutAfterImages;
    @BindView(R.id.tv_hint_text)
    TextView mTextHintText;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;

    private int mOrderType;//订单类型
    private int mImageWidth; //图片宽度
    private int maxLineWidth; //线条最大宽度

    private GoodsInforBean mGoodsInforBean;
    private String orderID;
    private boolean isRepairResult = false;

    @Override
    protected void initData() {
        mOrderType = getIntent().getIntExtra(ORDER_TYPE, 0);
        orderID = getIntent().getStringExtra(ORDER_ID);
        isRepairResult = getIntent().getBooleanExtra(IS_REPAIR_RESULT, false);
        // CLEAN and RESTORE start with both tabs hidden and zero counts until showData learns
        // which photo lists exist. SALE and VALUATION use the single item-photo caption and hide
        // the after tab. Other types keep the layout's defaults.
        if (mOrderType == OrderType.CLEAN.value() || mOrderType == OrderType.RESTORE.value()) {
            mTextBeforTab.setText("养护前图集(0)");
            mTextAfterTab.setText("养护后图集(0)");
            mLayoutBeforImages.setVisibility(View.GONE);
            mLayoutAfterImages.setVisibility(View.GONE);
            mViewBeforTabLine.setVisibility(View.GONE);
            mViewAfterTabgLine.setVisibility(View.GONE);
        } else if (mOrderType == OrderType.SALE.value() || mOrderType == OrderType.VALUATION.value()) {
            mTextBeforTab.setText("物品图集(0)");
            mLayoutAfterImages.setVisibility(View.GONE);
            mViewBeforTabLine.setVisibility(View.GONE);
            mViewAfterTabgLine.setVisibility(View.GONE);
        }
        requestGoodInfor();
    }

    private void requestGoodInfor() {
        // An empty or missing order ID shows the error page without sending any request.
        if (!TextUtils.isEmpty(orderID)) {
            new APIJob<GoodsInforBean>(
                    APIHelper.getGoodsInfor(orderID))
                    .whenCompleted(new Action1<GoodsInforBean>() {
                        @Override
                        public void call(GoodsInforBean goodsInforBean) {
                            showGoodsInfo(goodsInforBean);
                        }

                        /**
                         * Show goods info
                         * @param goodsInforBean: Goods infor bean
                         */
                        private void showGoodsInfo(GoodsInforBean goodsInforBean) {
                            // A null body is handled like a failed request; the bean is stored
                            // before showData because showData and both photo checks read it from
                            // the field.
                            if (goodsInforBean != null) {
                                mGoodsInforBean = goodsInforBean;
                                mBasePageManager.showContent();
                                showData();
                            } else {
                                mBasePageManager.showError();
                            }
                        }
                    }).whenError(new Action1<Throwable>() {

                @Override
                public void call(Throwable throwable) {
                    showGoodsInfoError(throwable);
                }

                /**
                 * Show goods error
                 * @param throwable throwable
                 */
                private void showGoodsInfoError(Throwable throwable) {
                    mBasePageManager.showError();
                }

            }).execute();
        } else {
            mBasePageManager.showError();
        }


    }

    private void showData() {
        // When the luxury object is missing, the basic info labels are left unchanged, but the tip
        // text and photo pages are still set.
        if (mGoodsInforBean.getOrder_luxury_object() != null) {
            GoodsInforBean.OrderLuxuryObjectInfo order_luxury_object = mGoodsInforBean.getOrder_luxury_object();
            //显示物品基础信息
            mTextGoodsCode.setText("签码：" + order_luxury_object.getStorage_code());
            mTextGoodsType.setText("品类：" + order_luxury_object.getCategory_name());
            mTextGoodsBrand.setText("品牌：" + order_luxury_object.getBrand_name());
        }
        //显示提示文字信息
        mTextHintText.setText(mGoodsInforBean.getTip_summary());

        //添加fragment到Fragment pager list
        List<Fragment> fragmentList = new ArrayList<>();
        // Before photos, when present, always become page 0, so the after photos land on page 1
        // only when both lists are non-empty.
        if (isHasBeforPhotoItems()) {
            GoodsInforImageFragment fragment = new GoodsInforImageFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(GoodsInforImageFragment.IMAGE_LIST, mGoodsInforBean.getBefore_photo_worksheet_info().getPhoto_items());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
            // For care orders, the before underline and the after tab are shown only when both
            // photo lists exist. For example, 3 before photos and none after gives a before
            // caption ending in (3) and no after tab.
            if (mOrderType == OrderType.CLEAN.value() || mOrderType == OrderType.RESTORE.value()) {
                mLayoutBeforImages.setVisibility(View.VISIBLE);
                mTextBeforTab.setText("养护前图集(" + mGoodsInforBean.getBefore_photo_worksheet_info().getPhoto_items().size() + ")");
                if (isHasAfterPhotoItems()) {
                    mViewBeforTabLine.setVisibility(View.VISIBLE);
                    mLayoutAfterImages.setVisibility(View.VISIBLE);
                } else {
                    mViewBeforTabLine.setVisibility(View.GONE);
                    mLayoutAfterImages.setVisibility(View.GONE);
                }
            } else {
                // Other order types count their photos under the item caption and never show the
                // before underline.
                mTextBeforTab.setText("物品图集(" + mGoodsInforBean.getBefore_photo_worksheet_info().getPhoto_items().size() + ")");
                mViewBeforTabLine.setVisibility(View.GONE);
            }
        }
        // Resets the highlight to the before tab (dark before caption, grey after caption, no
        // after underline), matching what onPageSelected sets for page 0.
        mTextAfterTab.setTextColor(ContextCompat.getColor(this, R.color.bwg_666666));
        mTextBeforTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        mViewAfterTabgLine.setVisibility(View.GONE);
        if (isHasAfterPhotoItems()) {
            GoodsInforImageFragment fragment = new GoodsInforImageFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(GoodsInforImageFragment.IMAGE_LIST, mGoodsInforBean.getAfter_photo_worksheet_info().getPhoto_items());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
            mLayoutAfterImages.setVisibility(View.VISIBLE);
            mTextAfterTab.setText("养护后图集(" + mGoodsInforBean.getAfter_photo_worksheet_info().getPhoto_items().size() + ")");
            mTextAfterTab.setTextColor(ContextCompat.getColor(this, R.color.bwg_666666));
        }
        // The adapter is built even when both lists are empty, which leaves the pager with no
        // pages.
        OrderFragmentAdapter adapter = new OrderFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        //从修复结果进入且有两页时，默认显示第二页
        if (isRepairResult && fragmentList.size() >= 2) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * 是否有保养后的图片
     *
     * @return true：有，false：没有
     */
    private boolean isHasAfterPhotoItems() {
        // The && chain stops at the first null, so a missing worksheet, a null list and an empty
        // list all give false.
        return mGoodsInforBean.getAfter_photo_worksheet_info() != null
                && mGoodsInforBean.getAfter_photo_worksheet_info().getPhoto_items() != null
                && mGoodsInforBean.getAfter_photo_worksheet_info().getPhoto_items().size() > 0;
    }

    /**
     * 是否有保养前的图片
     *
     * @return true：有，false：没有
     */
    private boolean isHasBeforPhotoItems() {
        // Applies the same null-and-empty rule as isHasAfterPhotoItems, but to the before
        // worksheet.
        return mGoodsInforBean.getBefore_photo_worksheet_info() != null
                && mGoodsInforBean.getBefore_photo_worksheet_info().getPhoto_items() != null
                && mGoodsInforBean.getBefore_photo_worksheet_info().getPhoto_items().size() > 0;
    }

    @Override
    protected void initView() {
        setTitle("物品信息");
        initLoadView(mContainer);
        setRightButtonResource(R.drawable.icon_black_call);
        // Splits the screen width into three image columns after a fixed margin. If getScreenWidth
        // gives 1080 and getPixel(this, 58) gives 174, each image is (1080 - 174) / 3 = 302, with
        // integer division dropping any remainder.
        mImageWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.getPixel(this, 58)) / 3;
        // Follows the same pattern for half-width lines: with 1080 and a getPixel(this, 76) of
        // 228, the result is (1080 - 228) / 2 = 426.
        maxLineWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.getPixel(this, 76)) / 2;
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 restyle the tabs. The selected caption turns dark and
                // shows its underline; the other turns grey and its underline becomes INVISIBLE,
                // so it keeps its layout space.
                if (position == 0) {
                    mTextAfterTab.setTextColor(ContextCompat.getColor(GoodsInforActivity.this, R.color.bwg_666666));
                    mTextBeforTab.setTextColor(ContextCompat.getColor(GoodsInforActivity.this, R.color.color_333333));
                    mViewBeforTabLine.setVisibility(View.VISIBLE);
                    mViewAfterTabgLine.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    mTextAfterTab.setTextColor(ContextCompat.getColor(GoodsInforActivity.this, R.color.color_333333));
                    mTextBeforTab.setTextColor(ContextCompat.getColor(GoodsInforActivity.this, R.color.bwg_666666));
                    mViewBeforTabLine.setVisibility(View.INVISIBLE);
                    mViewAfterTabgLine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.ll_befor_images, R.id.ll_after_images})
    public void OnClick(View view) {
        // Tab clicks map to fixed positions, before to 0 and after to 1; when the page actually
        // changes, onPageSelected restyles the tabs.
        switch (view.getId()) {
            case R.id.ll_befor_images:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.ll_after_images:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 用逗号拼接列表中的字符串，为空时返回“无”
     */
    private String getString(List<String> list) {
        // Turns ["a","b"] into "a,b," and then cuts the last character to give "a,b". A null or
        // empty list leaves the string empty, which yields "无".
        String string = "";
        if (list != null && list.size() > 0) {
            for (String str : list) {
                string += str + ",";
            }
        }
        string = !TextUtils.isEmpty(string) ?
                string.substring(0, string.length() - 1) : "无";
        return string;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_info;
    }
}
