/*
 * Runs under Robolectric with a plain Application and checks that the insured-amount fee util,
 * given its own bundled script, turns 500, 1000 and 2000 into the strings "1", "2" and "10".
 */
package com.obvomex.hermes.utils;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InsureFeeCaluateUtilTest {

    /** The insured-amount fee runs the server's JS rule through Rhino: tiers up to 500 and 1000, then 0.5% rounded. */
    @Test
    public void insureFeeFollowsTheScriptTiers() {
        // The fee call takes a Context, so the test gets Robolectric's application to pass it.
        Context context = RuntimeEnvironment.getApplication();
        String js = InsureFeeCaluateUtil.INSUREFEE_CALULATE_JS;
        assertEquals("1", InsureFeeCaluateUtil.calulateInsureFee(context, js, 500));
        assertEquals("2", InsureFeeCaluateUtil.calulateInsureFee(context, js, 1000));
        // 2000 is past the 1000 tier, so the percentage applies: 2000 × 0.5% = 10.
        assertEquals("10", InsureFeeCaluateUtil.calulateInsureFee(context, js, 2000));
    }
}
