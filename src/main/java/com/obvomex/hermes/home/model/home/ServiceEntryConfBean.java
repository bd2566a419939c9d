/*
 * Serializable, read-only titled group of service entries, each a ModuleInfoConfBean, in the same
 * shape as the card and icon groups in this package.
 */
package com.obvomex.hermes.home.model.home;

import java.io.Serializable;
import java.util.List;

public class ServiceEntryConfBean implements Serializable {
    private String main_title;
    private String subtitle;
    private List<ModuleInfoConfBean> services;

    public String getMain_title() {
        return main_title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<ModuleInfoConfBean> getServices() {
        return services;
    }
}
