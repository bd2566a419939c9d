/*
 * Checks the category page shared by the clean_service and restore_service routes, which differ in
 * their home request and in the order type passed on. Tapping a category opens the brand page with
 * its ids. Choosing a city stores the city id and reloads the page. The share button and notice
 * depend on the share info seeded on the server, and the brand page lists hot brands plus an
 * A-to-Z index that both lead to the upload page.
 */
package com.obvomex.hermes.logic.wash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.pref.PrefHelper;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.WashFlow;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;

/** The category page for clean and restore, its city and share, and the brand page. */
public class WashTypeTest extends WashFlow {

    @Test
    public void categoriesOfCleanAndRestoreOpenTheBrandPage() {
        WashTypeActivity clean = route("bds-hermes://clean_service");
        settle();
        assertTrue(shown(clean).containsAll(java.util.List.of("清洗分类", "箱包", "手提包", "钱包", "鞋靴", "顺丰免费上门取件，修复完成包邮寄回")));
        // Opening the page loads its home info, the city list, and the events.
        assertTrue(sent("GET /v1/cleaning_home_info") && sent("GET /v1/cities") && sent("GET /v1/home_events"));
        tap("钱包");
        Intent brand = next();
        assertEquals(WashBrandActivity.class.getName(), brand.getComponent().getClassName());
        // The tapped category's id, its parent's id, and the order type for cleaning go to the
        // brand page as extras.
        assertEquals(12, brand.getIntExtra("category_id", 0));
        assertEquals(1, brand.getIntExtra("primary_category_id", 0));
        assertEquals(OrderType.CLEAN.value(), brand.getIntExtra("order_type", 0));

        // The same activity serves restore, fetching the restore home info and passing the restore
        // order type.
        WashTypeActivity restore = route("bds-hermes://restore_service");
        settle();
        assertTrue(shown(restore).contains("修复分类"));
        assertTrue(sent("GET /v1/restore_home_info"));
        tap("女鞋");
        assertEquals(OrderType.RESTORE.value(), next().getIntExtra("order_type", 0));
    }

    @Test
    public void choosingACityStoresItAndReloads() {
        WashTypeActivity page = route("bds-hermes://clean_service");
        settle();
        assertTrue(shown(page).contains("选城市"));
        click(page, R.id.ll_location);
        tap("上海");
        settle();
        // The city id is stored as a string preference.
        assertEquals("2", PrefHelper.getString("city_id"));
        assertTrue(shown(page).contains("上海"));
        // Two home-info requests mean the initial load plus one reload after the city changed.
        assertEquals(2, ApiServer.received().stream().filter(r -> r.startsWith("GET /v1/cleaning_home_info")).count());
    }

    @Test
    public void shareButtonFollowsShareInfo() {
        WashTypeActivity page = route("bds-hermes://clean_service");
        settle();
        View share = page.findViewById(R.id.ib_titlebar_right_share);
        assertTrue(share.isShown());
        share.performClick();
        // Briefly idles so the dialog's fragment transaction commits before the fragment list is
        // read.
        idleFor(10);
        Fragment dialog = null;
        // The dialog is found by its simple class name among the page's fragments.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f.getClass().getSimpleName().equals("ShareDialog")) dialog = f;
        assertNotNull(dialog);

        // Seeds share info with can_share false and no banners; the restore page opened next must
        // then hide both the share button and the notice.
        ApiServer.setSeed("wash_home", "{\"share_info\":{\"can_share\":false},\"banners\":[]}");
        WashTypeActivity noShare = route("bds-hermes://restore_service");
        settle();
        assertFalse(noShare.findViewById(R.id.ib_titlebar_right_share).isShown());
        assertFalse(noShare.findViewById(R.id.ll_notice).isShown());
    }

    @Test
    public void brandPageListsHotBrandsAndAToZ() {
        WashTypeActivity type = route("bds-hermes://clean_service");
        settle();
        tap("手提包");
        WashBrandActivity brands = launch(next());
        settle();
        assertTrue(shown(brands).containsAll(java.util.List.of("手提包", "C", "Chanel 香奈儿", "G", "Gucci 古驰", "H", "Hermes 爱马仕")));
        RecyclerView hot = brands.findViewById(R.id.rv_wash_search_hot_brand);
        // The hot-brand list holds four entries.
        assertEquals(4, hot.getAdapter().getItemCount());
        // The first hot entry opens the upload page with brand id 1 and its name.
        hot.getChildAt(0).performClick();
        Intent upload = next();
        assertEquals(WashOrderUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(1, upload.getIntExtra("brand_id", 0));
        assertEquals("Louis Vuitton", upload.getStringExtra("brand_name"));
        tap("Gucci 古驰");
        // A brand picked from the A-to-Z list opens the upload page with that brand's id (3).
        assertEquals(3, next().getIntExtra("brand_id", 0));

    }
}
