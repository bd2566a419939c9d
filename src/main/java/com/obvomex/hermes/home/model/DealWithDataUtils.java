/*
 * Turns the home page model into an ordered list of HomeFinalDataBean entries, and turns those
 * entries into inflated module views. dealWidthHomeConfigView calls dealWithData first. It then
 * picks a layout and a view holder for each entry by its type and binds the entry to it.
 * dealWithData puts the banner first, then one entry per recognized module in module_list order,
 * then the tab entry. dealWidthGoodsData separately wraps feed items as ad or goods entries,
 * numbered on from a given index. The actionLog flag is passed unchanged into every entry built.
 */
package com.obvomex.hermes.home.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.NewsProductsViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeBannerViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeCategoryViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeHotTwoLuxuryViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeHouseKepperViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeImageViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeKillViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomePopularityPatyViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomePopularityRankingViewHolder;
import com.obvomex.hermes.home.adapter.homeviewholder.HomeTwoLuxuryViewHolder;
import com.obvomex.hermes.home.model.home.AWCollectionConfBean;
import com.obvomex.hermes.home.model.home.DailyNewGoodsConfBean;
import com.obvomex.hermes.home.model.home.HomeBannerFinalDataBean;
import com.obvomex.hermes.home.model.home.HomeIconConfBean;
import com.obvomex.hermes.home.model.home.HomeModelBean;
import com.obvomex.hermes.home.model.home.HomeModuleType;
import com.obvomex.hermes.home.model.home.HotPartyConfBean;
import com.obvomex.hermes.home.model.home.HotSecondHandConfBean;
import com.obvomex.hermes.home.model.home.ListGoodsItemType;
import com.obvomex.hermes.home.model.home.ModuleConfRespBean;
import com.obvomex.hermes.home.model.home.OperationGoodsConfBean;
import com.obvomex.hermes.home.model.home.SeckillActivityConfBean;
import com.obvomex.hermes.home.model.home.SelectGoodsConfBean;
import com.obvomex.hermes.home.model.home.ServiceEntryConfBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Used through one eagerly created instance; the class keeps no mutable state, so each method's
 * result depends only on its arguments.
 */
public class DealWithDataUtils {

    /**
     * Created when the class loads; reading this field and calling getInstance give the same
     * object.
     */
    public final static DealWithDataUtils instance = new DealWithDataUtils();

    /**
     * Private so that no other instance can be made outside this class.
     */
    private DealWithDataUtils() {
    }

    public static DealWithDataUtils getInstance() {
        return instance;
    }

    /**
     * Builds one detached View per entry from dealWithData. Entries whose type value matches none
     * of the branches below yield no view and are skipped, so the result can be shorter than the
     * data list. A null model gives an empty list.
     */
    public List<View> dealWidthHomeConfigView(Context context, HomeModelBean homeInfoBean, FragmentManager supportFragmentManager, boolean actionLog) {
        List<View> homeModules = new ArrayList<>();

        // The entries arrive in display order, so the views are appended in that same order.
        List<HomeFinalDataBean> homeModuleDatas = dealWithData(homeInfoBean, actionLog);
        if (homeModuleDatas != null && homeModuleDatas.size() > 0) {
            for (int i = 0; i < homeModuleDatas.size(); i++) {
                HomeFinalDataBean homeFinalDataBean = homeModuleDatas.get(i);
                // The type value decides both the layout to inflate and the view holder class;
                // each branch binds the whole entry to its holder.
                int type = homeFinalDataBean.getType();
                LayoutInflater inflater = LayoutInflater.from(context);
                View moudleView = null;
                if (type == HomePageItemType.TYPE_BANNER.getValue()) {
                    // Inflating with a null root and attachToRoot false returns a view with no
                    // parent, so the caller can add it to its own container. The root layout_
                    // attributes are not resolved against a parent here.
                    moudleView = inflater.inflate(R.layout.viewholder_home_banner, null, false);
                    HomeBannerViewHolder viewHolder = new HomeBannerViewHolder(context, moudleView);
                    viewHolder.bindDataToView(homeFinalDataBean);
                } else if (type == HomePageItemType.TYPE_ICON.getValue()) {
                    moudleView = inflater.inflate(R.layout.viewholdert_home_category, null, false);
                    HomeCategoryViewHolder viewHolder = new HomeCategoryViewHolder(context, moudleView);
                    viewHolder.bindDataToView(homeFinalDataBean);
                } else if (type == HomePageItemType.TYPE_DAILNEWGOODS.getValue()) {
                    moudleView = inflater.inflate(R.layout.viewholder_home_image, null, false);
                    HomeImageViewHolder viewHolder = new HomeImageViewHolder(context, moudleView);
                    viewHolder.bindDataToView(homeFinalDataBean);
                } else if (type == HomePageItemType.TYPE_SECKILL.getValue()) {
                    moudleView = inflater.inflate(R.layout.viewholder_home_kill, null, false);
                    HomeKillViewHolder viewHolder = new HomeKillViewHolder(context, moudleView);
                    viewHolder.bindDataToView(homeFinalDataBean);
                } else if (type == HomePageItemType.TYPE_BUBBLES.getValue()) {
                    moudleView = inflater.inflate(R.layout.viewholder_home_hot_tow_luxury, null, false);
                    HomeHotTwoLuxuryViewHolder viewHolder = new HomeHotTwoLuxuryViewHolder(context, moudleView);
                    viewHolder.bindDataToView(homeFinalDataBean);
                } else if (type == HomePageItemType.TYPE_CARDS.getValue()) {
                    moudleView = inflater.inflate(R.layout.viewholder_home_news_product, null, false);
                    NewsProductsViewHolder viewHolder = new NewsProductsViewHolder(context, moudleView);
                    viewHolder.bindDataToView(homeFinalDataBean);
                } else if (type == HomePageItemType.TYPE_SERIVCES.getValue()) {
                    moudleView = inflater.inflate(R.layout.viewholder_home_housekepper, null, false);
                    HomeHouseKepperViewHolder viewHolder = new HomeHouseKepperViewHolder(context, moudleView);
                    viewHolder.bindDataToView(homeFinalDataBean);
                } else if (type == HomePageItemType.TYPE_SELECTEDGOODS.getValue()) {
                    moudleView = inflater.inflate(R.layout.viewholder_home_popularity_ranking, null, false);
                    HomePopularityRankingViewHolder viewHolder = new HomePopularityRankingViewHolder(context, moudleView);
                    viewHolder.bindDataToView(homeFinalDataBean);
                } else if (type == HomePageItemType.TYPE_OPERATIONGOODS.getValue()) {
                    moudleView = inflater.inflate(R.layout.viewholder_home_tow_luxury, null, false);
                    HomeTwoLuxuryViewHolder viewHolder = new HomeTwoLuxuryViewHolder(context, moudleView);
                    viewHolder.bindDataToView(homeFinalDataBean);
                } else if (type == HomePageItemType.TYPE_PHOTOS.getValue()) {
                    moudleView = inflater.inflate(R.layout.viewholder_home_popularity, null, false);
                    // Only the photos holder also takes the FragmentManager; the other holders are
                    // built from the context and the view alone.
                    HomePopularityPatyViewHolder viewHolder = new HomePopularityPatyViewHolder(context, moudleView, supportFragmentManager);
                    viewHolder.bindDataToView(homeFinalDataBean);
                }
                // A null view means the entry's type had no branch above, so nothing is added for
                // it.
                if (moudleView != null) {
                    homeModules.add(moudleView);
                }
            }
        }

        return homeModules;
    }

    /**
     * Flattens the model into entries in render order and returns an empty list for a null model.
     * Module entries get a sort value that counts only the modules actually added, starting at 1;
     * the banner uses 0. Example: Icon with a config, then Seckill whose seckill_activity is null,
     * then Cards with a config. This gives Icon 1 and Cards 2, skips Seckill, and the tab entry
     * then gets 2 and 3.
     */
    public List<HomeFinalDataBean> dealWithData(HomeModelBean homeInfoBean, boolean actionLog) {
        List<HomeFinalDataBean> homeModuleDatas = new ArrayList<>();

        // Counts the module entries added so far; the module loop and the closing tab entry both
        // use it.
        int sortValue = 0;
        if (homeInfoBean != null) {
            //banner
            List<HomeBannerBean> banners = homeInfoBean.getHome_banners();
            // The banner entry is made only when at least one banner exists; brand_publicity is
            // copied in without a null check.
            if (banners != null && banners.size() > 0) {
                HomeBannerFinalDataBean homeBannerFinalDataBean = new HomeBannerFinalDataBean();
                homeBannerFinalDataBean.setHome_banners(banners);
                homeBannerFinalDataBean.setBrand_publicity(homeInfoBean.getBrand_publicity());
                // The banner entry always goes first, with empty titles and zero in both int
                // arguments, and it does not advance sortValue.
                homeModuleDatas.add(new HomeFinalDataBean(homeBannerFinalDataBean, HomePageItemType.TYPE_BANNER.getValue(), "", "", 0, 0, actionLog));
            }

            List<ModuleConfRespBean> moduleConfRespBeanList = homeInfoBean.getModule_list();
            if (moduleConfRespBeanList != null && moduleConfRespBeanList.size() > 0) {
                for (int i = 0; i < moduleConfRespBeanList.size(); i++) {
                    ModuleConfRespBean moduleConfRespBean = moduleConfRespBeanList.get(i);
                    // Null elements are skipped, and so are module types that match no branch
                    // below; neither advances sortValue.
                    if (moduleConfRespBean != null) {
                        // Each module type reads its own config getter; a module whose matching
                        // config is null adds nothing.
                        if (moduleConfRespBean.getModule_type() == HomeModuleType.DailyNewGoods.value) {
                            //DailyNewGoods
                            DailyNewGoodsConfBean dailyNewGoodsConfBean = moduleConfRespBean.getDaily_new_goods();
                            if (dailyNewGoodsConfBean != null) {
                                // sortValue is raised only after the config is found non-null, so
                                // module sort values stay consecutive, with no gaps for skipped
                                // modules.
                                sortValue++;
                                homeModuleDatas.add(new HomeFinalDataBean(dailyNewGoodsConfBean, HomePageItemType.TYPE_DAILNEWGOODS.getValue(), dailyNewGoodsConfBean.getMain_title(), dailyNewGoodsConfBean.getSubtitle(), sortValue, 0, actionLog));
                            }
                        } else if (moduleConfRespBean.getModule_type() == HomeModuleType.Icon.value) {
                            //Icon
                            HomeIconConfBean homeIconConfBean = moduleConfRespBean.getHome_icon_conf();
                            if (homeIconConfBean != null) {
                                sortValue++;
                                homeModuleDatas.add(new HomeFinalDataBean(homeIconConfBean, HomePageItemType.TYPE_ICON.getValue(), homeIconConfBean.getMain_title(), homeIconConfBean.getSubtitle(), sortValue, 0, actionLog));
                            }
                        } else if (moduleConfRespBean.getModule_type() == HomeModuleType.Services.value) {
                            //管家对象
                            ServiceEntryConfBean serviceEntryConfBean = moduleConfRespBean.getService_entry();
                            if (serviceEntryConfBean != null) {
                                sortValue++;
                                homeModuleDatas.add(new HomeFinalDataBean(serviceEntryConfBean, HomePageItemType.TYPE_SERIVCES.getValue(), serviceEntryConfBean.getMain_title(), serviceEntryConfBean.getSubtitle(), sortValue, 0, actionLog));
                            }
                        } else if (moduleConfRespBean.getModule_type() == HomeModuleType.Seckill.value) {
                            //秒杀
                            SeckillActivityConfBean seckillActivityConfBean = moduleConfRespBean.getSeckill_activity();
                            if (seckillActivityConfBean != null) {
                                sortValue++;
                                homeModuleDatas.add(new HomeFinalDataBean(seckillActivityConfBean, HomePageItemType.TYPE_SECKILL.getValue(), seckillActivityConfBean.getMain_title(), seckillActivityConfBean.getSubtitle(), sortValue, 0, actionLog));
                            }
                        } else if (moduleConfRespBean.getModule_type() == HomeModuleType.Bubbles.value) {
                            //Bubbles
                            HotSecondHandConfBean hotSecondHandConfBean = moduleConfRespBean.getHot_second_hand();
                            if (hotSecondHandConfBean != null) {
                                sortValue++;
                                homeModuleDatas.add(new HomeFinalDataBean(hotSecondHandConfBean, HomePageItemType.TYPE_BUBBLES.getValue(), hotSecondHandConfBean.getMain_title(), hotSecondHandConfBean.getSubtitle(), sortValue, 0, actionLog));
                            }
                        } else if (moduleConfRespBean.getModule_type() == HomeModuleType.Cards.value) {
                            //Cards
                            AWCollectionConfBean aWCollectionConfBean = moduleConfRespBean.getAw_collection();
                            if (aWCollectionConfBean != null) {
                                sortValue++;
                                homeModuleDatas.add(new HomeFinalDataBean(aWCollectionConfBean, HomePageItemType.TYPE_CARDS.getValue(), aWCollectionConfBean.getMain_title(), aWCollectionConfBean.getSubtitle(), sortValue, 0, actionLog));
                            }
                        } else if (moduleConfRespBean.getModule_type() == HomeModuleType.SelectedGoods.value) {
                            //精选好货
                            SelectGoodsConfBean selectGoodsConfBean = moduleConfRespBean.getSelected_goods();
                            if (selectGoodsConfBean != null) {
                                sortValue++;
                                homeModuleDatas.add(new HomeFinalDataBean(selectGoodsConfBean, HomePageItemType.TYPE_SELECTEDGOODS.getValue(), selectGoodsConfBean.getMain_title(), selectGoodsConfBean.getSubtitle(), sortValue, 0, actionLog));
                            }
                        } else if (moduleConfRespBean.getModule_type() == HomeModuleType.OperationGoods.value) {
                            //运营商品推荐
                            OperationGoodsConfBean operationGoodsConfBean = moduleConfRespBean.getOperation_goods();
                            if (operationGoodsConfBean != null) {
                                sortValue++;
                                homeModuleDatas.add(new HomeFinalDataBean(operationGoodsConfBean, HomePageItemType.TYPE_OPERATIONGOODS.getValue(), operationGoodsConfBean.getMain_title(), operationGoodsConfBean.getSubtitle(), sortValue, 0, actionLog));
                            }
                        } else if (moduleConfRespBean.getModule_type() == HomeModuleType.Photos.value) {
                            //Photos
                            HotPartyConfBean hotPartyConfBean = moduleConfRespBean.getHot_party();
                            if (hotPartyConfBean != null) {
                                sortValue++;
                                homeModuleDatas.add(new HomeFinalDataBean(hotPartyConfBean, HomePageItemType.TYPE_PHOTOS.getValue(), hotPartyConfBean.getMain_title(), hotPartyConfBean.getSubtitle(), sortValue, 0, actionLog));
                            }
                        }
                    }
                }
            }
            // The tab entry is added after all modules, even when module_list is null or empty. It
            // takes the current sortValue and that value plus one as its two int arguments, so
            // with no modules it gets 0 and 1.
            if(homeInfoBean.getMall_tab_infos() != null){
                homeModuleDatas.add(new HomeFinalDataBean(homeInfoBean.getMall_tab_infos(), HomePageItemType.TYPE_TAB.getValue(), "", "", sortValue, sortValue + 1, actionLog));
            }
        }
        return homeModuleDatas;
    }

    /**
     * Wraps feed items as entries numbered on from index. Items whose item_type equals
     * ListGoodsItemType.ADVERT become TYPE_AD entries, and all others become TYPE_GOODS. A null
     * list gives an empty result. Elements are read without a null check, so the list must hold no
     * nulls.
     */
    public List<HomeFinalDataBean> dealWidthGoodsData(List<HomeGoodsInfoBean> goodsinfoBeans, int index, boolean actionLog) {
        List<HomeFinalDataBean> homeFinalDataBeans = new ArrayList<>();
        if (goodsinfoBeans != null) {
            int sortValue = index;
            for (HomeGoodsInfoBean infoBean : goodsinfoBeans) {
                // Raised before each item, ad or goods alike, so the first item gets index + 1 and
                // both kinds share one numbering. Example: index 10 with three items gives 11, 12
                // and 13.
                sortValue++;
                if (infoBean.getItem_type() == ListGoodsItemType.ADVERT.value) {
                    homeFinalDataBeans.add(new HomeFinalDataBean(infoBean, HomePageItemType.TYPE_AD.getValue(), "", "", sortValue, 0, actionLog));
                } else {
                    homeFinalDataBeans.add(new HomeFinalDataBean(infoBean, HomePageItemType.TYPE_GOODS.getValue(), "", "", sortValue, 0, actionLog));
                }
            }
        }
        return homeFinalDataBeans;
    }

}
