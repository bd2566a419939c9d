/*
 * Holds two flags, need_scarf_size and need_bag_base_len, named like the scarf_size and
 * bag_base_len fields of the request beans in this package. Both default to false.
 */
package com.obvomex.hermes.logic.evaluate.model;

import java.io.Serializable;

public class UploadTypeResp implements Serializable {
    public boolean isNeed_scarf_size() {
        return need_scarf_size;
    }

    public void setNeed_scarf_size(boolean need_scarf_size) {
        this.need_scarf_size = need_scarf_size;
    }

    public boolean isNeed_bag_base_len() {
        return need_bag_base_len;
    }

    public void setNeed_bag_base_len(boolean need_bag_base_len) {
        this.need_bag_base_len = need_bag_base_len;
    }

    boolean need_scarf_size;
    boolean need_bag_base_len;
}
