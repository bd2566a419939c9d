/*
 * Bundles an order item's summary tip, a description of the luxury object and two photo
 * worksheets, one labelled before and one after, in Serializable holders with no logic. The before
 * and after fields share the PhotoWorksheetInfo type and are set separately, so either may be null
 * while the other is filled.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsInforBean implements Serializable{
    private String tip_summary;

    private OrderLuxuryObjectInfo  order_luxury_object;

    /**
     * The before and after sheets are distinct objects; nothing here pairs their photo items by
     * index or id.
     */
    private PhotoWorksheetInfo before_photo_worksheet_info;
    private PhotoWorksheetInfo after_photo_worksheet_info;


    public OrderLuxuryObjectInfo getOrder_luxury_object() {
        return order_luxury_object;
    }

    public void setOrder_luxury_object(OrderLuxuryObjectInfo order_luxury_object) {
        this.order_luxury_object = order_luxury_object;
    }

    public PhotoWorksheetInfo getBefore_photo_worksheet_info() {
        return before_photo_worksheet_info;
    }

    public void setBefore_photo_worksheet_info(PhotoWorksheetInfo before_photo_worksheet_info) {
        this.before_photo_worksheet_info = before_photo_worksheet_info;
    }

    public PhotoWorksheetInfo getAfter_photo_worksheet_info() {
        return after_photo_worksheet_info;
    }

    public void setAfter_photo_worksheet_info(PhotoWorksheetInfo after_photo_worksheet_info) {
        this.after_photo_worksheet_info = after_photo_worksheet_info;
    }


    /**
     * Returns the summary text as stored, null until set.
     */
    public String  getTip_summary() {
        return tip_summary;
    }

    public void setTip_summary(String tip_summary) {
        this.tip_summary = tip_summary;
    }

    /**
     * worksheet_type uses the integer codes 1 to 6 listed in the comment below; no enum wraps them
     * here, so compare raw ints.
     */
    public static class PhotoWorksheetInfo implements Serializable{
        /**
         * worksheet_id : 图片单id
         * worksheet_type : 图片单类型（1寄卖入库,2检测出具,3翻新维护,4外观瑕疵,5保养清洗图片单,6售后退回检测维护）
         * photo_items : 图片单objectitem列表
         */

        private int worksheet_id;
        private int worksheet_type;
        /**
         * Declared as ArrayList rather than List, so the setter must receive an ArrayList; the
         * list is stored and returned by reference.
         */
        private ArrayList<PhotoImageItem> photo_items;

        public int getWorksheet_id() {
            return worksheet_id;
        }

        public void setWorksheet_id(int worksheet_id) {
            this.worksheet_id = worksheet_id;
        }

        public int getWorksheet_type() {
            return worksheet_type;
        }

        public void setWorksheet_type(int worksheet_type) {
            this.worksheet_type = worksheet_type;
        }

        public ArrayList<PhotoImageItem> getPhoto_items() {
            return photo_items;
        }

        public void setPhoto_items(ArrayList<PhotoImageItem> photo_items) {
            this.photo_items = photo_items;
        }

    }

    /**
     * Describes the physical item: brand, category, color, accessory and part names, and a storage
     * code.
     */
    public static class OrderLuxuryObjectInfo implements Serializable {

        /**
         * accessories : ["赠送小票","赠送镜盒"]
         * brand_name : 品牌名称
         * category_name : 物品名字
         * color : 颜色
         * parts : ["爪钉","皮链"]
         */

        private String brand_name;
        private String category_name;
        private String color;
        /**
         * accessories and parts are lists of plain strings as in the sample; both stay null until
         * set, and an empty list is kept as given.
         */
        private List<String> accessories;
        private List<String> parts;
        /**
         * storage_code is not among the keys in the sample above, and its accessors are placed
         * first in the class.
         */
        private String storage_code;

        public String getStorage_code() {
            return storage_code;
        }

        public void setStorage_code(String storage_code) {
            this.storage_code = storage_code;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public List<String> getAccessories() {
            return accessories;
        }

        public void setAccessories(List<String> accessories) {
            this.accessories = accessories;
        }

        public List<String> getParts() {
            return parts;
        }

        public void setParts(List<String> parts) {
            this.parts = parts;
        }
    }
}
