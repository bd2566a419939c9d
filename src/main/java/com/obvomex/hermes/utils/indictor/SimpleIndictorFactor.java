/*
 * Default factory that IndictorParams uses when none is set; it yields a DefaultIndictorAdapter
 * over the params' titles.
 */
package com.obvomex.hermes.utils.indictor;

import com.obvomex.hermes.utils.indictor.adapter.DefaultIndictorAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class SimpleIndictorFactor implements IndictorAdapterFactory {

    @Override
    public CommonNavigatorAdapter create(final IndictorParams params) {
        return new DefaultIndictorAdapter(params);
    }

}
