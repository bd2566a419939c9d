/*
 * Hosts a view pager holding a single delivery fragment under a fixed title, with a call icon as
 * the title bar's right button. Both the system back press and the title-bar back button record
 * the same statistics event before leaving. Taps on the right icon are forwarded to the base
 * handling with this page's name from resources.
 */
package com.obvomex.hermes.logic.evaluate;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.adapter.OrderFragmentAdapter;
import com.obvomex.hermes.logic.evaluate.fragment.SFDeliveryFragment;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseExpressActivity extends BaseActivity {

    public static final String EXPRESS_SHOP_INFO = "express_shop_info";
    public static final String SUBMIT_CONFIGNMENT_REQUEST_INFO = "submit_consignment_request_info";
    public static final String IS_NECESSARY_TO_AUDIT = "is_necessary_to_audit";

    @BindView(R.id.view_pager_choose_express)
    ViewPager mViewPagerChooseExpress;

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_express;
    }

    @Override
    protected void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The pager holds only this one fragment, so there is nothing to swipe between.
        fragmentList.add(SFDeliveryFragment.newInstance());

        OrderFragmentAdapter adapter = new OrderFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPagerChooseExpress.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        setTitle("选择物流");
        setRightButtonResource(R.drawable.icon_black_call);
    }

    @Override
    public void onBackPressed() {
        // Back presses from the system and from the title bar both log BDS0098, so the exit is
        // counted whichever way the user leaves.
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0098);
        super.onBackPressed();
    }

    @Override
    protected void backClick(View view) {
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0098);
        super.backClick(view);
    }

    @Override
    protected void imageRightClick(String name) {
        // The name passed in is ignored and replaced with the page name from string resources
        // before the base class handles the tap.
        super.imageRightClick(getResources().getString(R.string.choose_express_page));
    }
}
