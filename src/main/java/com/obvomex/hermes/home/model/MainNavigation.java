/*
 * Holds the bottom tab list and builds the built-in default list. A caller that has no server list
 * can call the static factory.
 */
package com.obvomex.hermes.home.model;

import cn.buding.common.util.StringUtils;

import com.obvomex.hermes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 首页tab体系切换 <br>
 */
public class MainNavigation {
    List<TabInfoBean> main_navigations;

    public List<TabInfoBean> getMain_navigations() {
        return main_navigations;
    }

    public void setMain_navigations(List<TabInfoBean> main_navigations) {
        this.main_navigations = main_navigations;
    }

    /**
     * Builds a new list on each call, holding five tabs in display order: home, category, sale,
     * service and mine. Each entry gets a label, a normal and a pressed icon string from
     * StringUtils.getDrawableStr, and the ordinal of the matching HomeBottomTab. Because ordinals
     * are used, reordering HomeBottomTab's constants changes these ids.
     */
    public static List<TabInfoBean> getDefaultNativations(){
        List<TabInfoBean> list = new ArrayList<>();
        list.add(new TabInfoBean("首页", StringUtils.getDrawableStr(R.drawable.ic_tab_home_normal),
                StringUtils.getDrawableStr(R.drawable.ic_tab_home_pressed), HomeBottomTab.HOME.ordinal()));
        list.add(new TabInfoBean("分类", StringUtils.getDrawableStr(R.drawable.ic_tab_home_category_normal),
                StringUtils.getDrawableStr(R.drawable.ic_tab_home_category_pressed), HomeBottomTab.CATEGORY.ordinal()));
        // The sale tab passes the same drawable for both states, so it looks the same when
        // pressed.
        list.add(new TabInfoBean("卖闲置", StringUtils.getDrawableStr(R.drawable.ic_tab_home_sale),
                StringUtils.getDrawableStr(R.drawable.ic_tab_home_sale), HomeBottomTab.SALE.ordinal()));
        list.add(new TabInfoBean("服务", StringUtils.getDrawableStr(R.drawable.ic_tab_home_service_normal),
                StringUtils.getDrawableStr(R.drawable.ic_tab_home_service_pressed), HomeBottomTab.SERVICE.ordinal()));
        list.add(new TabInfoBean("我的", StringUtils.getDrawableStr(R.drawable.ic_tab_home_mine_normal),
                StringUtils.getDrawableStr(R.drawable.ic_tab_home_mine_pressed), HomeBottomTab.MY.ordinal()));
        return list;
    }
}
