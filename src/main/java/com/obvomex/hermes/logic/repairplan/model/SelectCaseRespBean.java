/*
 * Describes one selected repair case: its brand, category, colour, texture, price, difficulty,
 * images, purchase link and share info, plus three nested lists. The lists hold the case's items,
 * the services that can be ordered for it, and before/after image pairs. Every field is read-only
 * through getters, so values reach it only from outside the class. The service entries carry the
 * same service id and workshop id pair that OrderServiceItem and ServiceDetailUtils take.
 */
package com.obvomex.hermes.logic.repairplan.model;

import com.obvomex.hermes.base.bean.ShareInfo;
import java.io.Serializable;
import java.util.List;

public class SelectCaseRespBean implements Serializable {
    private String brand_name;
    private String category_name;
    private String color;
    private String texture;
    /**
     * Plain int; no unit or scale is applied in this class, so the reading code decides how to
     * show it.
     */
    private int price;
    private int difficulty;
    private String small_image_url;
    private String purchase_url;
    private ShareInfo share_info;
    private List<SelectedCaseItemsBean> selected_case_items;
    private List<ServicesBean> services;
    private List<VersusImagesBean> versus_images;

    public String getBrand_name() {
        return brand_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getColor() {
        return color;
    }

    public String getTexture() {
        return texture;
    }

    public int getPrice() {
        return price;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getSmall_image_url() {
        return small_image_url;
    }

    public String getPurchase_url() {
        return purchase_url;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public List<SelectedCaseItemsBean> getSelected_case_items() {
        return selected_case_items;
    }

    public List<ServicesBean> getServices() {
        return services;
    }

    public List<VersusImagesBean> getVersus_images() {
        return versus_images;
    }

    /**
     * One item of the case, pairing an image with a summary of the item and a summary of its
     * solution.
     */
    public static class SelectedCaseItemsBean implements Serializable {
        private String image_url;
        private String item_summary;
        private String solution_summary;

        public String getImage_url() {
            return image_url;
        }

        public String getItem_summary() {
            return item_summary;
        }

        public String getSolution_summary() {
            return solution_summary;
        }
    }

    /**
     * A service offered for the case, with its own title and int price alongside the case-level
     * price.
     */
    public static class ServicesBean implements Serializable {
        private int service_id;
        /**
         * The workshop used when no other is chosen; with service_id it forms the pair passed as
         * serviceId and workshopId to ServiceDetailUtils.showServiceDetailDialog.
         */
        private int default_service_workshop_id;
        private String title;
        private int price;

        public int getService_id() {
            return service_id;
        }

        public int getDefault_service_workshop_id() {
            return default_service_workshop_id;
        }

        public String getTitle() {
            return title;
        }

        public int getPrice() {
            return price;
        }
    }

    /**
     * One comparison pair: each image field has a matching summary field, before and after.
     */
    public static class VersusImagesBean implements Serializable {
        private String image_before;
        private String image_after;
        private String summary_before;
        private String summary_after;

        public String getImage_before() {
            return image_before;
        }

        public String getImage_after() {
            return image_after;
        }

        public String getSummary_before() {
            return summary_before;
        }

        public String getSummary_after() {
            return summary_after;
        }
    }
}
