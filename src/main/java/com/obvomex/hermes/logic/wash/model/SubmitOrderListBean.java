/*
 * Order payload built through setters only: an id, an int type, the luxury object, the chosen
 * services and the images. Nothing reads the fields here, so the object is filled and then passed
 * on whole.
 */
package com.obvomex.hermes.logic.wash.model;

import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitOrderListBean implements Serializable {
    private String order_id;
    private int order_type;
    private LuxuryObject luxury_object;
    /**
     * The list reference is stored as given, not copied, so changes the caller makes to the list
     * afterwards also show in this bean.
     */
    private List<OrderServiceItem> services;
    private ArrayList<ValuationOrderImage> images;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setLuxury_object(LuxuryObject luxury_object) {
        this.luxury_object = luxury_object;
    }

    public void setServices(List<OrderServiceItem> services) {
        this.services = services;
    }

    public void setImages(ArrayList<ValuationOrderImage> images) {
        this.images = images;
    }
}
