/*
 * Wash page data: share info, an optional restore notification, banners and a two-level category
 * tree. Primary categories hold their categories in nested beans, and every value is read-only
 * through getters.
 */
package com.obvomex.hermes.logic.wash.model;

import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.logic.base.bean.SimpleBanner;
import java.io.Serializable;
import java.util.List;

public class WashTypeBean implements Serializable {
    private ShareInfo share_info;
    private RestoreNotificationBean restore_notification;
    private List<SimpleBanner> banners;
    private List<LuxuryPrimaryCategoriesBean> luxury_primary_categories;

    public ShareInfo getShare_info() {
        return share_info;
    }

    public RestoreNotificationBean getRestore_notification() {
        return restore_notification;
    }

    public List<SimpleBanner> getBanners() {
        return banners;
    }

    public List<LuxuryPrimaryCategoriesBean> getLuxury_primary_categories() {
        return luxury_primary_categories;
    }

    /**
     * A notification with a title and the url it leads to; the whole object may be null when there
     * is none to show.
     */
    public static class RestoreNotificationBean implements Serializable {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Top level of the category tree; each entry groups the categories listed under its id and
     * name.
     */
    public static class LuxuryPrimaryCategoriesBean implements Serializable {
        private int primary_category_id;
        private String name;
        private List<LuxuryCategoriesBean> luxury_categories;

        public int getPrimary_category_id() {
            return primary_category_id;
        }

        public String getName() {
            return name;
        }

        public List<LuxuryCategoriesBean> getLuxury_categories() {
            return luxury_categories;
        }

        /**
         * Leaf of the tree: one category with an id, a name and an image.
         */
        public static class LuxuryCategoriesBean implements Serializable {
            private int category_id;
            private String category_name;
            private String image_url;
            /**
             * Flags a category as a watch category so callers can take a separate path for it;
             * false when absent.
             */
            private boolean is_watch_category;

            public int getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getImage_url() {
                return image_url;
            }

            public boolean isIs_watch_category() {
                return is_watch_category;
            }
        }
    }
}
