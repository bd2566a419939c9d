/*
 * Serializable description of one home module: an integer module_type plus one config field for
 * each kind of module, all reached through plain getters and setters. The class itself does not
 * link module_type to any config field, so the code that reads it has to choose which field to
 * use. Every config field that is not set stays null.
 */
package com.obvomex.hermes.home.model.home;

import java.io.Serializable;

public class ModuleConfRespBean implements Serializable {

    /**
     * 该模块展示类型
     * 1：每日上新 2：人群小入口模块 3: 服务入口模块 4：秒杀活动 5：热门二手 6：活动集合推荐 7：精选商品推荐 8：运营商品推荐
     */
    private int module_type;
    /**
     * The config fields below are independent of each other; any mix of them may be set or left
     * null.
     */
    private DailyNewGoodsConfBean daily_new_goods;
    private HomeIconConfBean home_icon_conf;
    private SeckillActivityConfBean seckill_activity;
    private HotSecondHandConfBean hot_second_hand;
    private AWCollectionConfBean aw_collection;
    private SelectGoodsConfBean selected_goods;
    private OperationGoodsConfBean operation_goods;
    /**
     * hot_party and service_entry have no code in the module_type list above; nothing in this
     * class maps them to a type value.
     */
    private HotPartyConfBean hot_party;
    private ServiceEntryConfBean service_entry;


    /**
     * Returns 0 when the type was never set, because an int field defaults to 0; 0 is outside the
     * listed codes 1 to 8.
     */
    public int getModule_type() {
        return module_type;
    }

    public void setModule_type(int module_type) {
        this.module_type = module_type;
    }

    public DailyNewGoodsConfBean getDaily_new_goods() {
        return daily_new_goods;
    }

    public void setDaily_new_goods(DailyNewGoodsConfBean daily_new_goods) {
        this.daily_new_goods = daily_new_goods;
    }

    public HomeIconConfBean getHome_icon_conf() {
        return home_icon_conf;
    }

    public void setHome_icon_conf(HomeIconConfBean home_icon_conf) {
        this.home_icon_conf = home_icon_conf;
    }

    public ServiceEntryConfBean getService_entry() {
        return service_entry;
    }

    public void setService_entry(ServiceEntryConfBean service_entry) {
        this.service_entry = service_entry;
    }

    public SeckillActivityConfBean getSeckill_activity() {
        return seckill_activity;
    }

    public void setSeckill_activity(SeckillActivityConfBean seckill_activity) {
        this.seckill_activity = seckill_activity;
    }

    public HotSecondHandConfBean getHot_second_hand() {
        return hot_second_hand;
    }

    public void setHot_second_hand(HotSecondHandConfBean hot_second_hand) {
        this.hot_second_hand = hot_second_hand;
    }

    public AWCollectionConfBean getAw_collection() {
        return aw_collection;
    }

    public void setAw_collection(AWCollectionConfBean aw_collection) {
        this.aw_collection = aw_collection;
    }

    public SelectGoodsConfBean getSelected_goods() {
        return selected_goods;
    }

    public void setSelected_goods(SelectGoodsConfBean selected_goods) {
        this.selected_goods = selected_goods;
    }

    public OperationGoodsConfBean getOperation_goods() {
        return operation_goods;
    }

    public void setOperation_goods(OperationGoodsConfBean operation_goods) {
        this.operation_goods = operation_goods;
    }

    public HotPartyConfBean getHot_party() {
        return hot_party;
    }

    public void setHot_party(HotPartyConfBean hot_party) {
        this.hot_party = hot_party;
    }


}
