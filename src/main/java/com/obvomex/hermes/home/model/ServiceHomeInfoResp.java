/*
 * Gathers the data for the service home screen: a list of hot services plus six sections, each a
 * nested type holding title images or links and an item list. The outer object only stores and
 * returns these parts; nothing is computed or checked, and every field stays null until set. The
 * nested types are inner classes, not static ones, so creating one with new needs an enclosing
 * instance, as in outer.new HotSaleGoodsConfig(). Java serialization of one also writes the
 * enclosing object, so removing Serializable from the outer class would make that fail.
 */
package com.obvomex.hermes.home.model;

import com.obvomex.hermes.logic.consignment.model.SellWellGoodsResp;

import java.io.Serializable;
import java.util.List;

public class ServiceHomeInfoResp implements Serializable {

    /**
     * 热门服务
     */
    private List<HotServiceBean> hot_services;
    /**
     * 秀场热销商品配置
     */
    private HotSaleGoodsConfig hot_sale_goods_config;
    /**
     * 用户奢侈品数量与估值大于总价百分比接口
     */
    private HousekeeperObjectStats housekeeper_object_stats;
    /**
     * 海量的奢侈品出售和回收事例图片组接口
     */

    private List<ObjectInfo> object_infos;
    /**
     * 好物推荐配置接口
     */
    private RecommendGoodsConfig recommend_goods_config;
    /**
     * 回收说明图片组接口
     */
    private RestoreCommonSenseConfig restore_common_sense_config;
    /**
     * 回收评论组接口
     */
    private RestoreCommentConfig restore_comment_config;

    /**
     * The accessors use hot_Services with a capital S while the field is hot_services, so code
     * that maps by field sees hot_services and code that maps by bean property sees hot_Services.
     */
    public List<HotServiceBean> getHot_Services() {
        return hot_services;
    }

    /**
     * Stores the given list under hot_services whatever the parameter is called; no copy is made.
     */
    public void setHot_Services(List<HotServiceBean> time_line_list) {
        this.hot_services = time_line_list;
    }

    public HotSaleGoodsConfig getHot_sale_goods_config() {
        return hot_sale_goods_config;
    }

    public void setHot_sale_goods_config(HotSaleGoodsConfig hot_sale_goods_config) {
        this.hot_sale_goods_config = hot_sale_goods_config;
    }

    /**
     * Returns the inner stats object as held, or null when none was set.
     */
    public HousekeeperObjectStats getHousekeeper_object_stats() {
        return housekeeper_object_stats;
    }

    public void setHousekeeper_object_stats(HousekeeperObjectStats housekeeper_object_stats) {
        this.housekeeper_object_stats = housekeeper_object_stats;
    }

    /**
     * Like every list here, this is null rather than empty until its setter runs.
     */
    public List<ObjectInfo> getObject_infos() {
        return object_infos;
    }

    public void setObject_infos(List<ObjectInfo> object_infos) {
        this.object_infos = object_infos;
    }

    public RecommendGoodsConfig getRecommend_goods_config() {
        return recommend_goods_config;
    }

    public void setRecommend_goods_config(RecommendGoodsConfig recommend_goods_config) {
        this.recommend_goods_config = recommend_goods_config;
    }

    public RestoreCommonSenseConfig getRestore_common_sense_config() {
        return restore_common_sense_config;
    }

    public void setRestore_common_sense_config(RestoreCommonSenseConfig restore_common_sense_config) {
        this.restore_common_sense_config = restore_common_sense_config;
    }

    /**
     * The property name here is restore_comment_cofig, which differs from the field
     * restore_comment_config; renaming either side changes which name reflection-based code sees.
     */
    public RestoreCommentConfig getRestore_comment_cofig() {
        return restore_comment_config;
    }

    public void setRestore_comment_cofig(RestoreCommentConfig restore_comment_cofig) {
        this.restore_comment_config = restore_comment_cofig;
    }

    //用户奢侈品数量与估值大于总价百分比接口
    public class HousekeeperObjectStats implements Serializable {
        /**
         * All five counts are plain ints that default to 0, so an unset value reads as zero rather
         * than as absent.
         */
        private int object_count;            //物品总数量
        private int object_valuating_count;  //正在估值物品总数
        private int object_valuated_count;   //已估出物品总数
        /**
         * An int, so the sum it holds is limited to the int range, at most 2147483647.
         */
        private int total_price;             //物品估价总和
        /**
         * Stored as a whole int, so fractional percentages cannot be held.
         */
        private int exceed_percent;          //超过用户百分比

        public int getObject_count() {
            return object_count;
        }

        public void setObject_count(int object_count) {
            this.object_count = object_count;
        }

        public int getObject_valuating_count() {
            return object_valuating_count;
        }

        public void setObject_valuating_count(int object_valuating_count) {
            this.object_valuating_count = object_valuating_count;
        }

        public int getObject_valuated_count() {
            return object_valuated_count;
        }

        public void setObject_valuated_count(int object_valuated_count) {
            this.object_valuated_count = object_valuated_count;
        }

        public int getTotal_price() {
            return total_price;
        }

        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }

        /**
         * Returns the stored value unchanged; no clamping to a 0–100 range happens here.
         */
        public int getExceed_percent() {
            return exceed_percent;
        }

        public void setExceed_percent(int exceed_percent) {
            this.exceed_percent = exceed_percent;
        }
    }

    //回收评论组接口
    public class RestoreCommentConfig implements Serializable {
        private String title_image;     //回收评论组的标题栏
        private List<String> avatar_urls;  //有相同评论链的人的头像组
        /**
         * A long count kept apart from avatar_urls; nothing ties it to that list's size, so it can
         * differ from the number of avatars held.
         */
        private long same_restore_num;         //同条评价链的人数
        private List<RestoreComment> restore_comments; //评论组

        public String getTitle_image() {
            return title_image;
        }

        public void setTitle_image(String title_image) {
            this.title_image = title_image;
        }

        public List<String> getAvatar_urls() {
            return avatar_urls;
        }

        public void setAvatar_urls(List<String> avatar_urls) {
            this.avatar_urls = avatar_urls;
        }

        public long getSame_restore_num() {
            return same_restore_num;
        }

        public void setSame_restore_num(long same_restore_num) {
            this.same_restore_num = same_restore_num;
        }

        /**
         * Returns the live list, so editing it changes this config.
         */
        public List<RestoreComment> getRestore_comments() {
            return restore_comments;
        }

        public void setRestore_comments(List<RestoreComment> restore_comments) {
            this.restore_comments = restore_comments;
        }
    }

    /**
     * One comment entry: nickname, text and avatar link, all strings that stay null until set.
     */
    public class RestoreComment implements Serializable {
        private String nick_name;    //评论人的昵称
        private String comment_content;  //评论内容
        private String avatar_url;    //评论人头像链接

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }
    }

    /**
     * 回收说明图片组接口
     */
    public class RestoreCommonSenseConfig implements Serializable {

        /**
         * These strings are stored as given; no link or image format is checked.
         */
        private String title_image; //回收说明图片组的标题栏
        private String title_page_jump; //回收说明图片组的标题栏跳转的网页
        private List<RestoreCommonSense> restore_common_senses; //回收说明图片组

        public String getTitle_page_jump() {
            return title_page_jump;
        }

        public void setTitle_page_jump(String title_page_jump) {
            this.title_page_jump = title_page_jump;
        }

        public String getTitle_image() {
            return title_image;
        }

        public void setTitle_image(String title_image) {
            this.title_image = title_image;
        }

        /**
         * Entries are RestoreCommonSense inner objects, each carrying its own image, title and
         * description.
         */
        public List<RestoreCommonSense> getRestore_common_senses() {
            return restore_common_senses;
        }

        public void setRestore_common_senses(List<RestoreCommonSense> restore_common_senses) {
            this.restore_common_senses = restore_common_senses;
        }
    }

    /**
     * One guidance entry: image, title and description text, each null until set.
     */
    public class RestoreCommonSense implements Serializable {
        private String image; //回收需要注意的图片
        private String title; //回收需要注意的文字
        private String desc_text; //描述文本

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc_text() {
            return desc_text;
        }

        public void setDesc_text(String desc_text) {
            this.desc_text = desc_text;
        }
    }


    //好物推荐配置接口
    public class RecommendGoodsConfig implements Serializable {

        /**
         * Items reuse the GoodsInfosBean type nested in HomeInfoNewRespBean, so changing that type
         * changes what this section can hold.
         */
        private String recommend_goods_title_image_url; //好物推荐的标题栏入口
        private List<HomeInfoNewRespBean.GoodsInfosBean> goods_infos; //好物推荐配置

        public String getRecommend_goods_title_image_url() {
            return recommend_goods_title_image_url;
        }

        public void setRecommend_goods_title_image_url(String recommend_goods_title_image_url) {
            this.recommend_goods_title_image_url = recommend_goods_title_image_url;
        }

        public List<HomeInfoNewRespBean.GoodsInfosBean> getGoods_infos() {
            return goods_infos;
        }

        public void setGoods_infos(List<HomeInfoNewRespBean.GoodsInfosBean> goods_infos) {
            this.goods_infos = goods_infos;
        }


    }


    //秀场热销商品配置
    public class HotSaleGoodsConfig implements Serializable {
        /**
         * The link, title image and item list are set independently; setting one leaves the others
         * null.
         */
        private String goods_url;  //秀场热销商品配置跳转的Url地址
        private String title_image;  //秀场热销商品配置的标题图片
        private List<SellWellGoodsResp> sell_well_goods; //热销商品配置

        public String getGoods_url() {
            return goods_url;
        }

        public void setGoods_url(String goods_url) {
            this.goods_url = goods_url;
        }

        public String getTitle_image() {
            return title_image;
        }

        public void setTitle_image(String title_image) {
            this.title_image = title_image;
        }

        /**
         * Returns the stored list of SellWellGoodsResp, the only item type here taken from the
         * consignment package.
         */
        public List<SellWellGoodsResp> getSell_well_goods() {
            return sell_well_goods;
        }

        public void setSell_well_goods(List<SellWellGoodsResp> sell_well_goods) {
            this.sell_well_goods = sell_well_goods;
        }
    }


}
