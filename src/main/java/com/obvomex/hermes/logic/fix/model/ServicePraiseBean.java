/*
 * One page of comments plus total_count. ServicePraiseFragment compares the number of accumulated
 * comments with total_count to decide whether more pages remain, and it shows the total in the tab
 * title. When service_comments is null, the fragment ignores the page.
 */
package com.obvomex.hermes.logic.fix.model;

import com.obvomex.hermes.logic.base.bean.ServiceComment;

import java.io.Serializable;
import java.util.List;

/**
 * 服务口碑
 */

public class ServicePraiseBean implements Serializable {

    private List<ServiceComment> service_comments;
    private int total_count;

    public List<ServiceComment> getService_comments() {
        return service_comments;
    }

    public void setService_comments(List<ServiceComment> service_comments) {
        this.service_comments = service_comments;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }


}
