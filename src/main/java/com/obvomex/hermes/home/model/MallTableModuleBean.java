/*
 * Serializable card for one mall home module: titles, background image, a jump link, a module type
 * code, an operation activity and share info. Every field has only a plain getter and setter, so
 * the bean itself applies no checks and performs no conversion.
 */
package com.obvomex.hermes.home.model;

import com.obvomex.hermes.base.bean.ShareInfo;

import java.io.Serializable;

public class MallTableModuleBean implements Serializable {
    private String title;//(string, optional): 标题 ,

    private String sub_title;//(string, optional): 副标题 ,

    private String background_image_url;//(string, optional): 背景图片地址 ,

    private String jump_url;//(string, optional): 更多按钮跳转链接 ,

    /**
     * Holds the raw code rather than a MallTabModuleType; 1 and 2 match USUAL and SECKILL. If the
     * field is never set it stays 0, which matches neither constant, so code that switches on it
     * needs a default branch.
     */
    private int mall_tab_module_type;//(integer, optional): 模块类型,1-常规品牌模块,2-秒杀模块 ,

    /**
     * Null when the response omits it, so readers must check before use.
     */
    private MallModuleOperationActivityBean operation_activity;//(商城首页运营活动结构, optional): 运营活动

    private ShareInfo share_info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getBackground_image_url() {
        return background_image_url;
    }

    public void setBackground_image_url(String background_image_url) {
        this.background_image_url = background_image_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public int getMall_tab_module_type() {
        return mall_tab_module_type;
    }

    public void setMall_tab_module_type(int mall_tab_module_type) {
        this.mall_tab_module_type = mall_tab_module_type;
    }

    public MallModuleOperationActivityBean getOperation_activity() {
        return operation_activity;
    }

    public void setOperation_activity(MallModuleOperationActivityBean operation_activity) {
        this.operation_activity = operation_activity;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }
}
