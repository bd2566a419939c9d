/*
 * Builds the navigator adapter that IndictorHelper installs for a given IndictorParams.
 */
package com.obvomex.hermes.utils.indictor;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public interface IndictorAdapterFactory {
    CommonNavigatorAdapter create(IndictorParams params);
}
