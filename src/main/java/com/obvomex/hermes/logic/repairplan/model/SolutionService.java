/*
 * Holds three int ids as a Serializable bean, each read and written through a plain getter and
 * setter with no checks. Serializable lets an instance be stored or passed wherever Java
 * serialization is used. Unset fields read as 0.
 */
package com.obvomex.hermes.logic.repairplan.model;

import java.io.Serializable;

public class SolutionService implements Serializable {

    private int service_workshop_id;
    private int solution_service_id;
    private int solution_part_item_service_id;

    public int getService_workshop_id() {
        return service_workshop_id;
    }

    public void setService_workshop_id(int service_workshop_id) {
        this.service_workshop_id = service_workshop_id;
    }

    public int getSolution_service_id() {
        return solution_service_id;
    }

    public void setSolution_service_id(int solution_service_id) {
        this.solution_service_id = solution_service_id;
    }

    public int getSolution_part_item_service_id() {
        return solution_part_item_service_id;
    }

    public void setSolution_part_item_service_id(int solution_part_item_service_id) {
        this.solution_part_item_service_id = solution_part_item_service_id;
    }
}
