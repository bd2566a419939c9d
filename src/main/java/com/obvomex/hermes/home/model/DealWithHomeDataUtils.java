/*
 * Has two helpers on one eagerly created instance. dealWidthData returns a new empty list whatever
 * it is passed. dealWidthGoodsData splits a list into consecutive pairs and wraps each pair as an
 * entry of the given type.
 */
package com.obvomex.hermes.home.model;

import java.util.ArrayList;
import java.util.List;

public class DealWithHomeDataUtils {

    public final static DealWithHomeDataUtils instance = new DealWithHomeDataUtils();

    private DealWithHomeDataUtils() {
    }

    public static DealWithHomeDataUtils getInstance() {
        return instance;
    }

    public List<HomeFinalDataBean> dealWidthData(HomeInfoBean homeInfoBean) {
        List<HomeFinalDataBean> homeModuleDatas = new ArrayList<>();
        return homeModuleDatas;
    }

    /**
     * Example: five items a to e give entries for [a, b], [c, d] and [e], while a null or empty
     * list gives none. Every entry has empty titles, zero in both int arguments and a false flag.
     */
    public <T> List<HomeFinalDataBean<List<T>>> dealWidthGoodsData(List<T> dailnewgoods_list, int type) {
        List<HomeFinalDataBean<List<T>>> homeModuleDatas = new ArrayList<>();

        if (dailnewgoods_list != null && dailnewgoods_list.size() > 0) {
            List<T> localList = new ArrayList<>();
            for (int i = 0; i < dailnewgoods_list.size(); i++) {
                T goodsinfo = dailnewgoods_list.get(i);
                if (i % 2 == 0) {
                    localList = new ArrayList<>();
                    homeModuleDatas.add(new HomeFinalDataBean<>(localList, type, "", "", 0, 0, false));
                }
                localList.add(goodsinfo);
            }
        }
        return homeModuleDatas;
    }

}
