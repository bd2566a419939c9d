package com.obvomex.hermes.utils.indictor;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a;

/**
 * Called once per IndictorHelper.executed; the result becomes the navigator's adapter.
 */
public interface IndictorAdapterFactory {
    a create(IndictorParams params);
}
