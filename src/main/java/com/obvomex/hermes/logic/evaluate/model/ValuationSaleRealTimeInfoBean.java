/*
 * Holds a batch of order entries plus two interval ints and a last_finish_time int. Each entry is
 * a static nested RealtimeOrderInfo with brand and style names, an int price, an int finish_time,
 * a username and an int realtime_info_type. Both classes implement Serializable and only store
 * values through accessors. Because the nested class is static, entries can be built without an
 * outer instance, and serializing the outer object serializes the list's entries with it.
 */
package com.obvomex.hermes.logic.evaluate.model;

import java.io.Serializable;
import java.util.List;

public class ValuationSaleRealTimeInfoBean implements Serializable {

    /**
     * realtime_order_infos : [{"brand_name":"CHANEL","style_name":"经典女士水滴包","price":38600,"finish_time":1500863157},{"brand_name":"LV","style_name":"POCHETTE铆钉女士单肩手提包","price":14333,"finish_time":1500863186},{"brand_name":"HERMES","style_name":"铂金女士手提包","price":154100,"finish_time":1500863199}]
     * scroll_interval : 5
     * request_interval : 5
     */

    private int scroll_interval;
    /**
     * The intervals are plain ints with no unit fixed in the code. Each reads as 0 until set.
     */
    private int request_interval;
    /**
     * last_finish_time is absent from the sample in the class comment, and nothing here derives it
     * from the entries' finish_time values, so it stays 0 until set.
     */
    private int last_finish_time;

    public List<RealtimeOrderInfo> getRealtime_order_infos() {
        return realtime_order_infos;
    }

    public void setRealtime_order_infos(List<RealtimeOrderInfo> realtime_order_infos) {
        this.realtime_order_infos = realtime_order_infos;
    }

    /**
     * Stored and returned by reference, and null until setRealtime_order_infos is called.
     */
    private List<RealtimeOrderInfo> realtime_order_infos;

    public int getScroll_interval() {
        return scroll_interval;
    }

    public void setScroll_interval(int scroll_interval) {
        this.scroll_interval = scroll_interval;
    }

    public int getRequest_interval() {
        return request_interval;
    }

    public void setRequest_interval(int request_interval) {
        this.request_interval = request_interval;
    }

    public int getLast_finish_time() {
        return last_finish_time;
    }

    public void setLast_finish_time(int last_finish_time) {
        this.last_finish_time = last_finish_time;
    }


    public static class RealtimeOrderInfo implements Serializable {
        /**
         * brand_name : CHANEL
         * style_name : 经典女士水滴包
         * price : 38600
         * finish_time : 1500863157
         * */

        private String brand_name;
        private String style_name;
        private int price;
        /**
         * An int holds at most 2147483647, so a larger value cannot be stored in finish_time or
         * last_finish_time.
         */
        private int finish_time;
        /**
         * username and realtime_info_type are absent from the sample entry. Unset, they read as
         * null and 0.
         */
        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getRealtime_info_type() {
            return realtime_info_type;
        }

        public void setRealtime_info_type(int realtime_info_type) {
            this.realtime_info_type = realtime_info_type;
        }

        private int realtime_info_type;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getStyle_name() {
            return style_name;
        }

        public void setStyle_name(String style_name) {
            this.style_name = style_name;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(int finish_time) {
            this.finish_time = finish_time;
        }
    }
}
