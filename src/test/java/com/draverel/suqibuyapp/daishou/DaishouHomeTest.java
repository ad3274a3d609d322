/*
 * Robolectric tests for the home screen and the screens it links to: the review list on the home
 * tab, the icons on both tab pages, the flow page, the warehouse fee page and the forbidden-goods
 * page. Tests that need data add rows to the ApiServer tables before building the activity, so the
 * screen's first load already sees them. Each launch is checked through next(), which takes the
 * pending intent off the activity's queue, so later checks see only later launches.
 */
package com.draverel.suqibuyapp.daishou;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.Group.GroupDetailActivity;
import com.draverel.suqibuyapp.IndexActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.TestSupport;
import com.draverel.suqibuyapp.WebBrowserActivity;
import com.draverel.suqibuyapp.zhuanyun.YunFeiChaXunActivity;
import com.draverel.suqibuyapp.zhuanyun.ZhuanYunCartActivity;
import com.draverel.suqibuyapp.zhuanyun.ZhuanYunGoodsActivity;
import com.draverel.suqibuyapp.zhuanyun.ZhuanYunOrderListActivity;
import com.draverel.suqibuyapp.zhuanyun.ZhuanYunReviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DaishouHomeTest extends TestSupport {

    /**
     * Pops the next started intent and returns its target class name. If nothing was started,
     * getNextStartedActivity returns null and the call fails with a NullPointerException, so the
     * test still fails.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTabShowsReviewsAndARowWithAGroupOpensItsThread() {
        JSONObject review = new JSONObject();
        review.put("comments", "三天就到了");
        review.put("hasGroup", true);
        review.put("group_id", "77");
        review.put("group_title", "晒单");
        // The row's position comes from indexOf rather than being assumed to be 0, so the test
        // does not depend on what else the reviews table holds.
        ApiServer.table("reviews").add(review);
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ListView list = home.findViewById(R.id.tranOrderReviewList);
        // The list adapter is attached after the reviews load asynchronously, so reading it right
        // after setup could give null.
        waitFor(() -> list.getAdapter() != null);
        assertTrue(screenText(list.getAdapter().getView(ApiServer.table("reviews").indexOf(review), null, list)).contains("三天就到了"));
        // A click on a review with hasGroup set must open GroupDetailActivity and pass group_id
        // ("77") as the groupId extra.
        list.performItemClick(null, ApiServer.table("reviews").indexOf(review), 0);
        Intent thread = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("77", thread.getStringExtra("groupId"));
        home.findViewById(R.id.peiChangBiaoZun).performClick();
        assertEquals(WebBrowserActivity.class.getName(), next(home));
    }

    @Test
    public void tabPageIconsOpenTheirScreens() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.tabContent);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        // icons and screens are parallel arrays of 12 entries, so icons[i] must launch screens[i].
        // A reordered or added entry has to change both arrays.
        int[] icons = {R.id.new_shipping_icon, R.id.pending_ship_icon, R.id.shipping_order_list_icon, R.id.waiting_review_icon,
                R.id.waiting_sign_icon, R.id.sale_notice_icon, R.id.yubao_icon, R.id.draverel_address_icon, R.id.guess_fee_icon,
                R.id.warehouse_icon, R.id.zhuanyun_flow, R.id.zhuanyun_limit};
        Class<?>[] screens = {ZhuanYunGoodsActivity.class, ZhuanYunCartActivity.class, ZhuanYunOrderListActivity.class,
                ZhuanYunReviewActivity.class, DaishouPendingActivity.class, DaishouListActivity.class, DaishouCreateActivity.class,
                SuqiAddressActivity.class, YunFeiChaXunActivity.class, WarehouseFeeActivity.class, DaishouFlowActivity.class,
                DaishoufobitActivity.class};
        for (int i = 0; i < icons.length; i++) {
            // The first six icons (i = 0 to 5) sit on the first tab page. At i = 6, clicking the
            // second tab switches the pager, and from then on the title check expects the second
            // page's title.
            if (i == 6) {
                ((ViewGroup) home.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
            }
            assertEquals(i < 6 ? "我的转运" : "发货管理", tabs.getPageTitle(pager.getCurrentItem()));
            // The icon is looked up in the current page fragment's view first, which proves it
            // belongs to that page. The activity-wide findViewById used for the click would also
            // find icons on the other page.
            assertNotNull(tabs.getItem(pager.getCurrentItem()).getView().findViewById(icons[i]));
            home.findViewById(icons[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
    }

    @Test
    public void flowPageOpensTheForecastForm() {
        DaishouFlowActivity flow = Robolectric.buildActivity(DaishouFlowActivity.class).setup().get();
        flow.findViewById(R.id.start_create_daishou).performClick();
        assertEquals(DaishouCreateActivity.class.getName(), next(flow));
        // Starting the forecast form also finishes the flow page, so going back does not return to
        // it.
        assertTrue(flow.isFinishing());
    }

    @Test
    public void feeIntroAndForbiddenGoodsForDaishouAndDaigou() {
        assertTrue(screenText(Robolectric.buildActivity(WarehouseFeeActivity.class).setup().get()).contains("免费仓促时间为90天"));
        DaishoufobitActivity forbidden = Robolectric.buildActivity(DaishoufobitActivity.class).setup().get();
        ExpandableListView list = forbidden.findViewById(R.id.expandable_list);
        // The child view is built straight from the adapter, so group 0 is expanded first to match
        // the expanded state the screen would show.
        list.expandGroup(0);
        assertTrue(screenText(list.getExpandableListAdapter().getChildView(0, 0, false, null, list)).contains("易燃易爆物品"));
        assertTrue(screenText(forbidden).contains(forbidden.getString(R.string.daishou_forbit_title)));
        // The "type" extra set to "daiGou" switches the page to the daigou title. The run without
        // the extra above shows the daishou title.
        Intent daigou = new Intent(context, DaishoufobitActivity.class).putExtra("type", "daiGou");
        assertTrue(screenText(Robolectric.buildActivity(DaishoufobitActivity.class, daigou).setup().get())
                .contains(context.getString(R.string.daigou_forbit_title)));
    }
}
