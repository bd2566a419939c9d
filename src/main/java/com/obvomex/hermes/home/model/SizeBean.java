/*
 * Describes one size group, with its type name, its image and the sizes on offer, and records
 * which sizes are selected as an id list and a name list. Both selection lists start empty, not
 * null, and the getters hand out those live lists, so callers can add to them in place. size_infos
 * starts null until set.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SizeBean implements Serializable {

    //尺码所需的参素
    private String size_type_name; //鞋、包包、服装
    private String image_url;
    private ArrayList<Integer> select_size_ids = new ArrayList<>();     //已经选择的尺码id
    private ArrayList<String> select_size_name = new ArrayList<>();      //已经选择的尺码的名字

    public ArrayList<String> getSelect_size_name() {
        return select_size_name;
    }

    public void setSelect_size_name(ArrayList<String> select_size_name) {
        this.select_size_name = select_size_name;
    }

    public ArrayList<Integer> getSelect_size_ids() {
        return select_size_ids;
    }

    /**
     * Passing null here makes the getter return null from then on.
     */
    public void setSelect_size_ids(ArrayList<Integer> select_size_ids) {
        this.select_size_ids = select_size_ids;
    }
    private List<SizeInfoBean> size_infos; //尺码的基本信息

    public String getSize_type_name() {
        return size_type_name;
    }

    public void setSize_type_name(String size_type_name) {
        this.size_type_name = size_type_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
    public List<SizeInfoBean> getSize_infos() {
        return size_infos;
    }

    public void setSize_infos(List<SizeInfoBean> size_infos) {
        this.size_infos = size_infos;
    }

}
