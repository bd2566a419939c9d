/*
 * Serializable, read-only pair of option lists, finess configurations and accessories, each of a
 * nested static type.
 */
package com.obvomex.hermes.logic.evaluate.model;

import java.io.Serializable;
import java.util.List;

public class AutoValuationFinessAccessoryBean implements Serializable {
    private List<FinessConfig> finess_configs;
    private List<ValuationAccessory> accessories;

    public List<FinessConfig> getFiness_configs() {
        return finess_configs;
    }

    public List<ValuationAccessory> getAccessories() {
        return accessories;
    }

    /**
     * One finess option: an int id, a name and a summary.
     */
    public static class FinessConfig implements Serializable {
        private int finess_id;
        private String name;
        private String summary;

        public int getFiness_id() {
            return finess_id;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }
    }

    /**
     * One accessory option; unlike FinessConfig its id is a String, so compare it with equals
     * rather than ==.
     */
    public static class ValuationAccessory implements Serializable {
        private String accessory_id;
        private String name;

        public String getAccessory_id() {
            return accessory_id;
        }

        public String getName() {
            return name;
        }
    }
}
