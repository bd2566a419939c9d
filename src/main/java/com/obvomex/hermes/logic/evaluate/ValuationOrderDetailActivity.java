/*
 * Shows the detail page for one valuation order and sends the user on to resubmitting photos or
 * selling the item. initData reads the order id and calls requestData, which fetches the order
 * detail. On success the response is stored in mOrderDetailBean, and setDataToView fills the
 * header, item details and order info from it. The item's image groups are flattened into
 * mValuationSaleImages, which feeds both the horizontal thumbnail list and the full-screen viewer
 * opened on a tap. The bottom buttons build Intents from the same stored bean, so they do nothing
 * until a detail response has arrived.
 */
package com.obvomex.hermes.logic.evaluate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.exception.APIException;
import cn.buding.common.exception.ErrorResp;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.TimeUtils;
import cn.buding.common.widget.MyToast;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.tilibrary.support.GlideImageLoader2;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.home.model.ValuationOrderLuxuryObject;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.LogicUtils;
import com.obvomex.hermes.logic.consignment.adapter.ImageListHorizontalAdapter;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleImage;
import com.obvomex.hermes.logic.evaluate.model.ExpressShopInfo;
import com.obvomex.hermes.logic.evaluate.model.UploadEnter;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.logic.order.model.OrderDetailRespBean;
import com.obvomex.hermes.logic.order.model.ValuationStatus;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.ColorUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.utils.transferee.IndictorLayout;
import com.obvomex.hermes.widget.CustomImageSpan;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 估值订单详情页面
 */

public class ValuationOrderDetailActivity extends BaseActivity {

    /**
     * Intent extra key read by initData; callers must put a non-empty order id under it or the
     * page shows an error and makes no request.
     */
    public static final String ORDER_ID = "order_id";

    /**
     * Order id taken from the launching Intent; jumpChooseExpress passes it on as the sale flow's
     * order_id.
     */
    private String mOrderID;
    /**
     * Last successful detail response; stays null until one arrives, which is why every jump
     * method checks it first.
     */
    private OrderDetailRespBean mOrderDetailBean;

    private ImageListHorizontalAdapter mImageAdapter;
    private Transferee mTransferee;
    private TransferConfig mConfig;
    private String mMsgUrl;
    /**
     * Every image URL of every part, flattened in server order. The adapter and the full-screen
     * viewer both read this one list, so a tapped adapter position is also an index into it.
     */
    private ArrayList<ValuationSaleImage> mValuationSaleImages = new ArrayList<>();
    /**
     * Read from remote config once, when the activity object is constructed, and shown in the
     * header tip for finished valuations.
     */
    private String mValuationPriceRemainder = RemoteConfig.getInstance().getConfig().getValuation_price_remainder();

    @BindView(R.id.ll_content)
    View mContent;
    @BindView(R.id.tv_head_top_status)
    TextView mTextHeadTopRight;
    @BindView(R.id.ll_head_top_desc)
    LinearLayout mLayoutHeadTopLeft;
    @BindView(R.id.tv_head_top_desc)
    TextView mTextHeadTopLeft;
    @BindView(R.id.tv_head_consignment_day_count)
    TextView mTextHeadCutPriceHint;
    @BindView(R.id.ll_valuation_bottom_button)
    View mValuationBottomButton;
    @BindView(R.id.tv_re_commit)
    TextView mTextReCommit;
    @BindView(R.id.tv_sale)
    TextView mTextSale;
    @BindView(R.id.tv_valuation_order_detail_hint)
    TextView mTextOrderDetailHint;
    @BindView(R.id.ll_head_valuation_sale_tip)
    View mHeadValuationSaleTip;
    @BindView(R.id.tv_head_valuation_sale_tip)
    TextView mTextHeadValuationSaleTip;
    @BindView(R.id.tv_order_id)
    TextView mTextOrderId;
    @BindView(R.id.tv_article_type)
    TextView mTextArticleType;
    @BindView(R.id.tv_article_brand)
    TextView mTextArticleBrand;
    @BindView(R.id.tv_article_style)
    TextView mTextArticleStyle;
    @BindView(R.id.recyclerview_article_image)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.ll_enclosure)
    View mLayoutEnclosure;
    @BindView(R.id.tv_condition)
    TextView mTextCondition;
    @BindView(R.id.tv_enclosure)
    TextView mTextEnclosure;
    @BindView(R.id.tv_clock_dial_size)
    TextView mTextClockDialSize;
    @BindView(R.id.tv_scarf_length)
    TextView mTextScarfLength;
    @BindView(R.id.tv_bottom_length)
    TextView mTextBottomLength;
    @BindView(R.id.tv_buy_time)
    TextView mTextBuyTime;
    @BindView(R.id.tv_article_remarks)
    TextView mTextArticleRemarks;
    @BindView(R.id.tv_sale_subsidy_coupon)
    TextView mTextSaleSubsidyCoupon;
    @BindView(R.id.tv_valuation_time)
    TextView mTextValuationTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so it already exists during any setup the base class runs
        // there; the click listener and onDestroy both use it.
        mTransferee = Transferee.getDefault(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mOrderID = intent.getStringExtra(ORDER_ID);
        }
        // An empty or missing id skips the network call completely: the user gets a toast and the
        // error page instead.
        if (!TextUtils.isEmpty(mOrderID)) {
            requestData();
        } else {
            MyToast.makeText(this, "订单编号错误").show();
            mBasePageManager.showError();
        }


    }

    private void requestData() {
        // The raw APIJob makes both callbacks receive Object, so each one casts to the type it
        // expects.
        APIJob<OrderDetailRespBean> job = new APIJob(APIHelper.getOrderDetailParams(mOrderID));
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                showOrderDetail((OrderDetailRespBean) o);
            }

            private void showOrderDetail(OrderDetailRespBean orderDetailRespBean) {
                // A successful call with a null body is treated as an error, not as an empty page.
                if (orderDetailRespBean != null) {
                    mBasePageManager.showContent();
                    mOrderDetailBean = orderDetailRespBean;
                    setDataToView();
                } else {
                    mBasePageManager.showError();
                }
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object o) {
                showOrderError((Throwable) o);
            }

            private void showOrderError(Throwable throwable) {
                if (throwable instanceof APIException) {
                    ErrorResp error = ((APIException) throwable).getError();
                    // Only code 1057 gets the dedicated empty-order image and message; every other
                    // API error, and any non-API throwable, falls through to the plain error page.
                    if (error != null && error.getCode() == 1057) {
                        mBasePageManager.showError(R.drawable.ic_empty_order, false, R.string.consign_detail_unavailable);
                        return;
                    }
                }
                mBasePageManager.showError();
            }
        }).execute();
    }

    private void setDataToView() {
        // setHeadInfo, setLuxuryObjectDetail and setOrderInfo all dereference mOrderDetailBean
        // without checking it, so this guard covers all three.
        if (mOrderDetailBean != null) {
            setHeadInfo();
            setLuxuryObjectDetail();
            setOrderInfo();
        } else {
            mBasePageManager.showError();
        }
    }

    private void setHeadInfo() {
        // Status text and colour are set for every order, even when valuation info is absent and
        // the rest of the header is left as it is.
        mTextHeadTopRight.setText(mOrderDetailBean.getOrder_status_text());
        ColorUtil.setTextColor(mTextHeadTopRight, mOrderDetailBean.getOrder_status_text_color());
        // Without valuation info, neither the status-specific header nor the bottom buttons are
        // touched, so they keep whatever visibility the layout gives them.
        if (mOrderDetailBean.getValuation_order_info() != null) {
            OrderDetailRespBean.ValuationOrderInfo valuationOrderInfo = mOrderDetailBean.getValuation_order_info();
            // Three valuation statuses are handled: NEW, FINISHED and FAILED. Any other status
            // leaves the left header, the cut-price hint and the sale tip as they were.
            if (valuationOrderInfo.getValuation_status() == ValuationStatus.NEW.value()) {
                mLayoutHeadTopLeft.setVisibility(View.GONE);
                mTextHeadCutPriceHint.setVisibility(View.GONE);
                mHeadValuationSaleTip.setVisibility(View.VISIBLE);
                // The expected finish time is multiplied by 1000L before formatting, turning
                // seconds into milliseconds. The long literal also keeps the product in long
                // arithmetic.
                mTextHeadValuationSaleTip.setText("预计" +
                        TimeUtils.MM_DD_CN(valuationOrderInfo.getExpected_finish_time() * 1000L) +
                        "可以查看估值结果");
            } else if (valuationOrderInfo.getValuation_status() == ValuationStatus.FINISHED.value()) {
                mLayoutHeadTopLeft.setVisibility(View.VISIBLE);
                String price;
                // A positive max price turns the single estimate into a range, "¥" + price + " ~
                // ¥" + max. With a zero or negative max only the lower price is shown.
                if (valuationOrderInfo.getMax_price() > 0) {
                    price = "¥" + NumberFormatUtils.formatNumber(valuationOrderInfo.getPrice()) + " ~ ¥" +
                            NumberFormatUtils.formatNumber(valuationOrderInfo.getMax_price());
                } else {
                    price = "¥" + NumberFormatUtils.formatNumber(valuationOrderInfo.getPrice());
                }
                mTextHeadTopLeft.setText("预估价格：" + price);
                mTextHeadTopLeft.setTextColor(ContextCompat.getColor(this, R.color.color_f19722));
                mTextHeadCutPriceHint.setVisibility(View.VISIBLE);
                // The two characters "图片" sit only as a placeholder for the arrow icon. Counting
                // from 0, "预计每周下降" takes indices 0–5 and the space is 6, so "图片" is 7–8, which is
                // the span range 7 to 9 that the image covers below.
                String content = "预计每周下降 图片 " +
                        NumberFormatUtils.formatNumber(valuationOrderInfo.getPrice_delta()) + "元";
                SpannableString ss = new SpannableString(content);
                Drawable d = getResources().getDrawable(R.drawable.ic_decline_arrow);
                // The drawable needs explicit bounds before it goes into an ImageSpan, or it has
                // no size to draw at; here it is 4dp wide by 11dp tall, converted to pixels.
                d.setBounds(0, 0, DisplayUtils.getPixel(this, 4.0F), DisplayUtils.getPixel(this, 11.0F));
                // If the wording in content changes length before the placeholder, the span
                // indices 7 and 9 must change with it, or the arrow will cover the wrong
                // characters.
                ss.setSpan(new CustomImageSpan(d), 7, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTextHeadCutPriceHint.setText(ss);
                mHeadValuationSaleTip.setVisibility(View.VISIBLE);
                mTextHeadValuationSaleTip.setText(" " + mValuationPriceRemainder);
            } else if (valuationOrderInfo.getValuation_status() == ValuationStatus.FAILED.value()) {
                mLayoutHeadTopLeft.setVisibility(View.VISIBLE);
                mTextHeadTopLeft.setText(valuationOrderInfo.getValuation_fail_reason());
                mTextHeadTopLeft.setTextColor(ContextCompat.getColor(this, R.color.color_d12920));
                mTextHeadCutPriceHint.setVisibility(View.GONE);
                mHeadValuationSaleTip.setVisibility(View.GONE);
            }
            // The button bar is hidden only when selling and resubmitting are both disallowed.
            // Otherwise each button follows its own flag, and the fast-recycle hint appears
            // together with the sell button.
            if (!mOrderDetailBean.isCan_sell() && !mOrderDetailBean.isCan_resubmit_valuation()) {
                mValuationBottomButton.setVisibility(View.GONE);
            } else {
                mValuationBottomButton.setVisibility(View.VISIBLE);
                if (mOrderDetailBean.isCan_resubmit_valuation()) {
                    mTextReCommit.setVisibility(View.VISIBLE);
                } else {
                    mTextReCommit.setVisibility(View.GONE);
                }
                if (mOrderDetailBean.isCan_sell()) {
                    mTextSale.setVisibility(View.VISIBLE);
                    mTextOrderDetailHint.setVisibility(View.VISIBLE);
                    LogicUtils.setTextRedLightBlubHint(this, mTextOrderDetailHint,
                            "  极速回收：鉴定通过最快24小时打款。");
                } else {
                    mTextOrderDetailHint.setVisibility(View.GONE);
                    mTextSale.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setOrderInfo() {
        mTextOrderId.setText(mOrderDetailBean.getOrder_id());
        // Create time goes through the same seconds-to-milliseconds step as the expected finish
        // time before it is formatted as a full date and time.
        mTextValuationTime.setText(TimeUtils.YYYYdMMdDD_HH_MM_SS(mOrderDetailBean.getCreate_time() * 1000L));
        // Both branches hide the subsidy coupon line, so with the present code it is never
        // visible, whatever the coupon and sell flags say.
        if (mOrderDetailBean.isHas_sale_coupon() && mOrderDetailBean.isCan_sell()) {
            mTextSaleSubsidyCoupon.setVisibility(View.GONE);
        } else {
            mTextSaleSubsidyCoupon.setVisibility(View.GONE);
        }
    }

    private void setLuxuryObjectDetail() {
        // Fills the item section. Type and brand labels are always set, using an empty value when
        // the name is missing, while the optional rows are shown only when their value is present.
        if (mOrderDetailBean.getValuation_order_luxury_object() != null) {
            ValuationOrderLuxuryObject valuationOrderLuxuryObject = mOrderDetailBean.getValuation_order_luxury_object();
            if (valuationOrderLuxuryObject != null) {
                mTextArticleType.setText("品类：" + (TextUtils.isEmpty(valuationOrderLuxuryObject.getPrimary_category_name()) ? ""
                        : valuationOrderLuxuryObject.getPrimary_category_name()));
                mTextArticleBrand.setText("品牌：" + (TextUtils.isEmpty(valuationOrderLuxuryObject.getBrand_name()) ? ""
                        : valuationOrderLuxuryObject.getBrand_name()));
                String art = "";
                // Style and model names are each added only when their id is positive, with no
                // separator. Style id 3 named "A" and model id 5 named "B" give "款式：AB"; with both
                // ids at 0 the label ends after the colon.
                if (valuationOrderLuxuryObject.getStyle_id() > 0) {
                    art += TextUtils.isEmpty(valuationOrderLuxuryObject.getStyle_name()) ? ""
                            : valuationOrderLuxuryObject.getStyle_name();
                }
                if (valuationOrderLuxuryObject.getModel_id() > 0) {
                    art += (TextUtils.isEmpty(valuationOrderLuxuryObject.getModel_name()) ? ""
                            : valuationOrderLuxuryObject.getModel_name());
                }
                mTextArticleStyle.setText("款式：" + art);
                // Must run after initView has created mImageAdapter, because queryImageData passes
                // its result to that adapter.
                queryImageData(valuationOrderLuxuryObject);
                // Condition and accessories are shown only for auto-valued orders; for the others
                // both rows are hidden.
                if (mOrderDetailBean.isIs_auto_valuation()) {
                    mTextCondition.setVisibility(View.VISIBLE);
                    mLayoutEnclosure.setVisibility(View.VISIBLE);
                    mTextCondition.setText("成色：" + (TextUtils.isEmpty(valuationOrderLuxuryObject.getFiness_name()) ? ""
                            : valuationOrderLuxuryObject.getFiness_name()));
                    List<String> enclosures = valuationOrderLuxuryObject.getAccessories();
                    if (enclosures != null && enclosures.size() > 0) {
                        String enclosure = "";
                        for (String item : enclosures) {
                            enclosure += (item + "、");
                        }
                        // Every item is followed by "、", so the final character is cut off.
                        // ["A","B"] becomes "A、B、" and then "A、B". The size check above ensures at
                        // least one item, so the substring is never taken from an empty string.
                        enclosure = enclosure.substring(0, enclosure.length() - 1);
                        mTextEnclosure.setText(enclosure);
                    } else {
                        mTextEnclosure.setText("无");
                    }
                } else {
                    mTextCondition.setVisibility(View.GONE);
                    mLayoutEnclosure.setVisibility(View.GONE);
                }
                // The dial, scarf, bag-base and purchase-year rows each appear only when their
                // value is positive or non-empty. This lets one layout serve watches, scarves and
                // bags.
                if (valuationOrderLuxuryObject.getDial_diameter() > 0) {
                    mTextClockDialSize.setVisibility(View.VISIBLE);
                    String unitMm = new String("毫米(mm)");
                    mTextClockDialSize.setText("表盘直径：" + NumberFormatUtils.formatNumber(valuationOrderLuxuryObject.getDial_diameter()).trim() +
                            unitMm.trim());
                } else {
                    mTextClockDialSize.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(valuationOrderLuxuryObject.getScarf_size())) {
                    mTextScarfLength.setVisibility(View.VISIBLE);
                    mTextScarfLength.setText("尺寸：" + valuationOrderLuxuryObject.getScarf_size());
                } else {
                    mTextScarfLength.setVisibility(View.GONE);
                }
                if (valuationOrderLuxuryObject.getBag_base_len() > 0) {
                    mTextBottomLength.setVisibility(View.VISIBLE);
                    mTextBottomLength.setText("包底长度：" + NumberFormatUtils.formatNumber(valuationOrderLuxuryObject.getBag_base_len()).trim() + "CM");
                } else {
                    mTextBottomLength.setVisibility(View.GONE);
                }
                if (valuationOrderLuxuryObject.getPurchase_year() > 0) {
                    mTextBuyTime.setVisibility(View.VISIBLE);
                    mTextBuyTime.setText("购买时间：" + valuationOrderLuxuryObject.getPurchase_year() + "年");
                } else {
                    mTextBuyTime.setVisibility(View.GONE);
                }
                // The remark is read from the order bean, not from the item object, and is hidden
                // when empty.
                String remark = mOrderDetailBean.getRemark();
                if (!TextUtils.isEmpty(remark)) {
                    mTextArticleRemarks.setVisibility(View.VISIBLE);
                    mTextArticleRemarks.setText("备注：" + remark);
                } else {
                    mTextArticleRemarks.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Flattens each part group into one ValuationSaleImage per URL, copying the part's name and id
     * onto every entry. Two parts with 2 and 3 URLs give 5 entries, in order.
     */
    private void queryImageData(ValuationOrderLuxuryObject valuationOrderLuxuryObject) {
        List<ValuationOrderImage> imageBeanList = valuationOrderLuxuryObject.getImage_urls();
        if (imageBeanList != null && imageBeanList.size() > 0) {
            for (ValuationOrderImage imageBean : imageBeanList) {
                List<String> images = imageBean.getImage_urls();
                // Groups with a null or empty URL list add nothing. The adapter is still updated
                // even when nothing was added.
                if (images != null && images.size() > 0) {
                    for (String imageUrl : images) {
                        ValuationSaleImage vi = new ValuationSaleImage();
                        vi.setPart_name(imageBean.getPart_name());
                        vi.setPart_id(imageBean.getPart_id());
                        vi.setImage_url(imageUrl);
                        // Entries are appended to the existing list and never cleared, so a second
                        // call would add the images again after the first set.
                        mValuationSaleImages.add(vi);
                    }
                }
            }
        }
        mImageAdapter.upDate(mValuationSaleImages);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_valuation_order_detail;
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        // Hands the content view to the base class's loading manager; the showContent and
        // showError calls in the request callbacks switch this same view.
        initLoadView(mContent);
        setRightButtonResource(R.drawable.icon_black_call);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // White separators, 20 in size, between the horizontal thumbnails.
        mRecyclerView.addItemDecoration(new com.yanzhenjie.recyclerview.widget.DefaultItemDecoration(
                ContextCompat.getColor(this, R.color.white), 20, -1));
        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every tap rebuilds the URL list from mValuationSaleImages, so the viewer always
                // matches the thumbnails currently shown.
                List<String> urls = new ArrayList<>();
                for (int i = 0; mValuationSaleImages != null && i < mValuationSaleImages.size(); i++) {
                    urls.add(mValuationSaleImages.get(i).getImage_url());
                }
                // The config is bound to the RecyclerView and the thumbnail's image view id, so
                // the viewer can find the thumbnail views; IndictorLayout receives the same image
                // list and Transferee.
                mConfig = TransferConfig.build().setSourceImageList(urls).setProgressIndicator(new com.hitomi.tilibrary.style.progress.ProgressPieIndicator())
                        .setIndexIndicator(new IndictorLayout(mValuationSaleImages, mTransferee)).setImageLoader(new GlideImageLoader2(ValuationOrderDetailActivity.this))
                        .enableHideThumb(false)
                        .enableJustLoadHitPage(true)
                        .bindRecyclerView(mRecyclerView, R.id.iv_image_photo_view);
                // Opens the viewer at the tapped thumbnail; this works because the tap position
                // and the URL list share the same indexing.
                mConfig.setNowThumbnailIndex(position);
                mTransferee.apply(mConfig).show();
            }
        });
        // The adapter is created after the click listener is set but before any data arrives;
        // queryImageData later fills it through upDate.
        mImageAdapter = new ImageListHorizontalAdapter(this);
        mRecyclerView.setAdapter(mImageAdapter);
    }

    /**
     * Both buttons lead to other screens; their visibility is controlled in setHeadInfo.
     */
    @OnClick({R.id.tv_re_commit, R.id.tv_sale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_re_commit:
                jumpUploadPhoto();
                break;
            case R.id.tv_sale:
                jumpChooseExpress();
                break;
        }
    }

    private void jumpUploadPhoto() {
        // Opens the photo upload screen in retry mode, pre-filled with the order's remark, brand,
        // category and existing images. has_sale_coupon is always false on this path.
        if (mOrderDetailBean != null) {
            Intent intent = new Intent(this, UploadPhotoActivity.class);
            intent.putExtra("order_id", mOrderDetailBean.getOrder_id());
            intent.putExtra("upload_enter_from", UploadEnter.VALUTION_RETRY.value());
            intent.putExtra("remark", mOrderDetailBean.getRemark());
            intent.putExtra("has_sale_coupon", false);
            if (mOrderDetailBean.getValuation_order_luxury_object() != null) {
                ValuationOrderLuxuryObject valuationOrderLuxuryObject = mOrderDetailBean.getValuation_order_luxury_object();
                intent.putExtra("brand_name", valuationOrderLuxuryObject.getBrand_name());
                intent.putExtra("brand_chinese_name", valuationOrderLuxuryObject.getBrand_chinese_name());
                // The category shown next prefers the model name and falls back to the style name
                // when the model name is empty: model "" and style "X" give "X".
                String categroyName = valuationOrderLuxuryObject.getModel_name();
                if (TextUtils.isEmpty(categroyName)) {
                    categroyName = valuationOrderLuxuryObject.getStyle_name();
                }
                intent.putExtra("category_name", categroyName);
                intent.putExtra("brand_id", valuationOrderLuxuryObject.getBrand_id());
                intent.putExtra("primary_category_id", valuationOrderLuxuryObject.getPrimary_category_id());
                intent.putExtra("style_id", valuationOrderLuxuryObject.getStyle_id());
                // Passes the same image groups that queryImageData flattened, still grouped by
                // part, together with the item's image parts.
                intent.putExtra("image_list", valuationOrderLuxuryObject.getImage_urls());
                intent.putExtra("select_style_bean", valuationOrderLuxuryObject.getImage_parts());
            }
            startActivity(intent);
        }
    }

    private void jumpChooseExpress() {
        if (mOrderDetailBean != null) {
            // The statistics event starts before the branch, so it is recorded for both sale
            // paths.
            StatisticsUtil.pushEventStart(this, StatisticsEventID.BDS0183);
            // Auto-valued orders go back through photo upload in sale mode, carrying the coupon
            // flag and the dial and purchase-year requirements. Other orders go directly to
            // choosing an express, with is_necessary_to_audit set to false.
            if (mOrderDetailBean.isIs_auto_valuation()) {
                Intent intent = new Intent(this, UploadPhotoActivity.class);
                intent.putExtra("has_sale_coupon", mOrderDetailBean.isHas_sale_coupon());
                combinIntent(intent);
                if (mOrderDetailBean.getValuation_order_luxury_object() != null) {
                    ValuationOrderLuxuryObject valuationOrderLuxuryObject = mOrderDetailBean.getValuation_order_luxury_object();
                    intent.putExtra("brand_name", valuationOrderLuxuryObject.getBrand_name());
                    intent.putExtra("brand_chinese_name", valuationOrderLuxuryObject.getBrand_chinese_name());
                    String categroyName = valuationOrderLuxuryObject.getModel_name();
                    if (TextUtils.isEmpty(categroyName)) {
                        categroyName = valuationOrderLuxuryObject.getStyle_name();
                    }
                    intent.putExtra("category_name", categroyName);
                    intent.putExtra("select_style_bean", valuationOrderLuxuryObject.getImage_parts());
                    // Here order_id is the id from the launching Intent, while jumpUploadPhoto
                    // uses the id from the response bean.
                    intent.putExtra("order_id", mOrderID);
                    intent.putExtra("need_dial_diameter", valuationOrderLuxuryObject.isNeed_dial_diameter());
                    intent.putExtra("need_purchase_year", valuationOrderLuxuryObject.isNeed_purchase_year());
                    intent.putExtra("upload_enter_from", UploadEnter.VALUATION_SALE.value());
                }
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ChooseExpressActivity.class);
                intent.putExtra("is_necessary_to_audit", false);
                combinIntent(intent);
                startActivity(intent);
            }
        }
    }

    /**
     * Adds the shared sale extras to both sale Intents: a consignment request of VALUATION type
     * for this order, and, when item data exists, express display info.
     */
    public void combinIntent(Intent intent) {
        CommitConsignmenInfoBean consignmenInfo = new CommitConsignmenInfoBean();
        consignmenInfo.setOrderType(OrderType.VALUATION.value());
        consignmenInfo.setValuation_order_id(mOrderDetailBean.getOrder_id());
        intent.putExtra("submit_consignment_request_info", consignmenInfo);
        ExpressShopInfo expressShopInfo = new ExpressShopInfo();
        if (mOrderDetailBean.getValuation_order_luxury_object() != null) {
            ValuationOrderLuxuryObject valuationOrderLuxuryObject = mOrderDetailBean.getValuation_order_luxury_object();
            if (valuationOrderLuxuryObject != null) {
                ArrayList<ValuationOrderImage> images = valuationOrderLuxuryObject.getImage_urls();
                if (images != null && images.size() > 0) {
                    // The photo is the first URL of the first image group. If that group is null
                    // or has no URLs, no photo is set, even when later groups have images.
                    ValuationOrderImage imageBean = images.get(0);
                    if (imageBean != null) {
                        ArrayList<String> image_urls = imageBean.getImage_urls();
                        if (image_urls != null && image_urls.size() > 0) {
                            expressShopInfo.setPhoto(image_urls.get(0));
                        }
                    }
                }
            }
            // Unlike the category passed in the upload Intents, this category name always uses the
            // style name, with no fallback to the model name.
            expressShopInfo.setBrandName(valuationOrderLuxuryObject.getBrand_name());
            expressShopInfo.setChinessName(valuationOrderLuxuryObject.getBrand_chinese_name());
            expressShopInfo.setCategoryName(valuationOrderLuxuryObject.getStyle_name());
            intent.putExtra("express_shop_info", expressShopInfo);
        }
    }

    @Override
    protected void imageRightClick(String url) {
        // The url argument is ignored; the base handler always gets the valuation-order-detail
        // page string, so the right-hand call button behaves the same for every order.
        super.imageRightClick(getResources().getString(R.string.sale_valuation_order_detail_page));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the image viewer created in onCreate once the activity is destroyed.
        if (mTransferee != null) {
            mTransferee.destroy();
        }
    }
}
