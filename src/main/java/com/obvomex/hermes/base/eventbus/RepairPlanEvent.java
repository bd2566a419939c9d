/*
 * Plain mutable message pairing one repair-plan service item with a flag telling whether it is
 * added.
 */
package com.obvomex.hermes.base.eventbus;

import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;

public class RepairPlanEvent {
    public boolean isAdd;

    public OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean servicesBean;

    /**
     * Not set by the constructor, so it stays 0 until a caller assigns it.
     */
    public int id;

    public RepairPlanEvent(boolean isAdd, OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean servicesBean) {
        this.isAdd = isAdd;
        this.servicesBean = servicesBean;
    }


}
