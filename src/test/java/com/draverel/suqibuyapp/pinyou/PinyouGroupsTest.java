/*
 * Exercises the group-shipping screens under Robolectric: the group tab of IndexActivity, the
 * paged and searchable PinyouOrderListActivity, the publish form with its country and
 * shipping-method pickers, and the address and flow pages. Groups are made through the leader and
 * group helpers, and each name carries ApiServer.nextId() so searches match only the groups a test
 * made. Navigation is checked by reading the next started intent from the activity's shadow.
 * Pickers are built as their own activities from the intents the form starts, and their results
 * are handed back with receiveResult.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draverel.suqibuyapp.IndexActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.WebBrowserActivity;
import com.draverel.suqibuyapp.bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PinyouGroupsTest extends PinyouSupport {

    private String clipboard() {
        // Reads the text of the first item of the primary clip, which the copy buttons fill.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Searches from the given root view, so it works on a form's decor view as well as on a list
     * row.
     */
    private static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    private static void search(Activity activity, EditText input, String text) {
        input.setText(text);
        // Makes the input the activity's current focus before sending the search action, as a real
        // keyboard would.
        shadowOf(activity).setCurrentFocus(input);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void homeTabListsGroupsAndCountryTagsAndOpensItsScreens() throws Exception {
        // The numbered name keeps this group apart from groups made by other tests, and the search
        // at the end relies on that.
        String name = "首页团" + ApiServer.nextId();
        String jid = group(leader(), name);
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.index_tabs)).getChildAt(2).performClick();
        // Child 2 of index_tabs opens the group tab; the list's parent is taken as the tab root,
        // so its search input, tags and buttons are found under it.
        ListView list = home.findViewById(R.id.pinyouIndexList);
        View tab = (View) list.getParent();
        waitFor(() -> list.getAdapter() != null);
        // Row 0 is built straight from the adapter and must show the code returned by group().
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(screenText(row).contains("拼邮代码：" + jid));
        row.findViewById(R.id.join_this_pinyou).performClick();
        Intent join = shadowOf(home).getNextStartedActivity();
        assertEquals(JoinPinyouFormActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(jid, join.getStringExtra("jid"));
        // The WeChat button copies the leader contact, which for a group made by group() is wx_
        // followed by the group name.
        row.findViewById(R.id.weixin_customer_service).performClick();
        assertEquals("wx_" + name, clipboard());
        ViewGroup tags = tab.findViewById(R.id.horizontalScrollViewItemContainer);
        // The first country tag shows the name followed by a count in parentheses; clicking it
        // opens the list with the bare name as searchKeyword.
        assertTrue(((TextView) tags.getChildAt(0)).getText().toString().startsWith("美国("));
        tags.getChildAt(0).performClick();
        assertEquals("美国", shadowOf(home).getNextStartedActivity().getStringExtra("searchKeyword"));
        // Searching from the tab opens the order list with the typed name, not a filtered list in
        // place.
        search(home, tab.findViewById(R.id.searchInput), name);
        Intent found = shadowOf(home).getNextStartedActivity();
        assertEquals(PinyouOrderListActivity.class.getName(), found.getComponent().getClassName());
        assertEquals(name, found.getStringExtra("searchKeyword"));
        // Each button is paired by index with the screen it must start, so both arrays keep the
        // same length and order; two of the buttons lead to PinyouFlowActivity.
        int[] buttons = {R.id.pinyoubaoming, R.id.pinyouchangku, R.id.pinyoudingdan, R.id.chengweipinzhu, R.id.fabupinyourenwu,
                R.id.liuchengyanshi, R.id.peiChangBiaoZun, R.id.moreBtn};
        Class<?>[] screens = {WantToBePinYuanActivity.class, PinyouJoinedGoodsActivity.class, PinyouZhuanYunOrderListActivity.class,
                ApplyToBePinZhuActivity.class, PinyouNewFormActivity.class, PinyouFlowActivity.class, PinyouFlowActivity.class,
                PinyouOrderListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tab.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
    }

    @Test
    public void groupListPagesSearchesFiltersByCountryTabAndJoins() throws Exception {
        User leader = leader();
        String name = "翻页团" + ApiServer.nextId();
        // Eleven groups share one prefix, one more than the page of ten checked below, so the
        // second page holds exactly one group.
        for (int i = 0; i < 11; i++) {
            group(leader, name + "-" + i);
        }
        PinyouOrderListActivity list = Robolectric.buildActivity(PinyouOrderListActivity.class,
                new Intent().putExtra("searchKeyword", name)).setup().get();
        waitFor(() -> list.adapter != null);
        assertEquals(10, list.orders.size());
        // The first load-more brings the eleventh group; the second finds none and must show the
        // no-more-content toast.
        list.loadMoreDataFromServer();
        waitFor(() -> list.orders.size() == 11);
        list.loadMoreDataFromServer();
        waitFor(() -> "没有更多内容了".equals(ShadowToast.getTextOfLatestToast()));
        // A keyword that matches no group empties the list and shows the empty view.
        search(list, list.searchInput, "无此拼邮");
        waitFor(() -> list.orders.isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
        ViewGroup tabs = list.findViewById(R.id.horizontalScrollViewItemContainer);
        // Clicking the first country tag writes its name into the search input and searches by it,
        // which fills a full page of ten.
        tabs.getChildAt(0).performClick();
        assertEquals("美国", list.searchInput.getText().toString());
        waitFor(() -> list.orders.size() == 10);
        ListView rows = list.pullRefreshList.getRefreshableView();
        // Join on row 0 starts the join screen with that order's ship_no as the jid extra.
        list.adapter.getView(0, null, rows).findViewById(R.id.join_this_pinyou).performClick();
        assertEquals(list.orders.get(0).getShip_no(), shadowOf(list).getNextStartedActivity().getStringExtra("jid"));
    }

    @Test
    public void leaderPublishesAGroupPickingCountryAndShippingMethod() throws Exception {
        User leader = leader();
        PinyouNewFormActivity form = Robolectric.buildActivity(PinyouNewFormActivity.class).setup().get();
        EditText tell = form.findViewById(R.id.groupTell);
        // The phone field is filled from the account after loading, so the form is used only once
        // it has text.
        waitFor(() -> tell.getText().length() > 0);
        assertEquals("13800000000", tell.getText().toString());
        form.findViewById(R.id.groupCountry).performClick();
        // The country picker is started for a result; its intent both builds the picker and later
        // routes the picker's result back into the form.
        Intent pickCountry = shadowOf(form).getNextStartedActivityForResult().intent;
        PinyouPickCountryActivity countries = Robolectric.buildActivity(PinyouPickCountryActivity.class, pickCountry).setup().get();
        // The picker loads eight countries; a filter applied by the Enter key narrows them to
        // four, and one applied by the filter button narrows them to one.
        waitFor(() -> countries.countries.size() == 8);
        EditText filter = countries.findViewById(R.id.filter_val);
        filter.setText("国");
        shadowOf(countries).setCurrentFocus(filter);
        // Both the down and up events are sent, so a listener on either edge of the Enter key
        // fires.
        countries.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        countries.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> countries.countries.size() == 4);
        filter.setText("日");
        countries.findViewById(R.id.filter_btn).performClick();
        waitFor(() -> countries.countries.size() == 1);
        // Clicking position 0 with a null view sets the picker's result; receiveResult then hands
        // that code and data to the form as if the picker had finished.
        countries.countryList.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(pickCountry, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("日本", ((EditText) form.findViewById(R.id.groupCountry)).getText().toString());
        form.findViewById(R.id.groupShippingMethod).performClick();
        Intent pickMethod = shadowOf(form).getNextStartedActivityForResult().intent;
        // After this country choice the method picker must be started with a cid extra of 5.
        assertEquals("5", pickMethod.getStringExtra("cid"));
        PinyouPickExpressCompanyActivity methods = Robolectric.buildActivity(PinyouPickExpressCompanyActivity.class, pickMethod).setup().get();
        waitFor(() -> methods.adapter != null);
        // Position 1 is the second method; its name and per-parcel price must then show on the
        // form.
        methods.expressList.performItemClick(null, 1, 0);
        shadowOf(form).receiveResult(pickMethod, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
        assertTrue(screenText(form).contains("空运专线 每件包裹 ¥45.00"));
        View page = form.getWindow().getDecorView();
        String name = "东京团" + ApiServer.nextId();
        type(page, R.id.groupName, name);
        type(page, R.id.groupCity, "东京");
        type(page, R.id.groupDetail, "银座1-1");
        type(page, R.id.groupZipCode, "1040061");
        // Dates use yyyy-MM-dd with the end after the start, which the checks in the next test
        // require.
        type(page, R.id.groupStart, "2030-03-01");
        type(page, R.id.groupEnd, "2030-03-10");
        form.findViewById(R.id.applyBtn).performClick();
        waitFor(form::isFinishing);
        // The code is read from the pinyou_groups record by name, because the toast and the stored
        // country are both checked against it.
        String jid = ApiServer.find("pinyou_groups", "group_name", name).getString("ship_no");
        assertEquals("拼邮已发布，拼邮代码：" + jid, ShadowToast.getTextOfLatestToast());
        // Publishing finishes the form and opens the group list.
        assertEquals(PinyouOrderListActivity.class.getName(), next(form));
        assertEquals("日本", ApiServer.find("pinyou_groups", "ship_no", jid).getString("group_country_name"));
    }

    @Test
    public void publishFormNeedsRealNameAuthAndChecksFieldsAndDates() {
        signedIn();
        // A signed-in user without real-name auth is sent to the auth form, and the publish form
        // finishes.
        PinyouNewFormActivity noAuth = Robolectric.buildActivity(PinyouNewFormActivity.class).setup().get();
        waitFor(noAuth::isFinishing);
        assertEquals(RealNameAuthFormActivity.class.getName(), next(noAuth));
        leader();
        PinyouNewFormActivity form = Robolectric.buildActivity(PinyouNewFormActivity.class).setup().get();
        View page = form.getWindow().getDecorView();
        waitFor(() -> ((EditText) form.findViewById(R.id.groupTell)).getText().length() > 0);
        // Each press of apply reports only the first failing check, in this order: country, group
        // name, zip code, start-date format, shipping method, and last the date order.
        form.findViewById(R.id.applyBtn).performClick();
        assertEquals("请选择国家", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.groupCountry).performClick();
        // Hands the form a country result directly, with code 2 and the country extras, without
        // building the picker.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 2,
                new Intent().putExtra("country_id", "1").putExtra("country_name", "美国"));
        form.findViewById(R.id.applyBtn).performClick();
        assertEquals("请输入拼邮团名称", ShadowToast.getTextOfLatestToast());
        type(page, R.id.groupName, "纽约团");
        type(page, R.id.groupCity, "纽约");
        type(page, R.id.groupDetail, "第五大道1号");
        form.findViewById(R.id.applyBtn).performClick();
        assertEquals("请输入邮编", ShadowToast.getTextOfLatestToast());
        type(page, R.id.groupZipCode, "10001");
        // Month 13 fails the yyyy-MM-dd start-date check.
        type(page, R.id.groupStart, "2030-13-01");
        form.findViewById(R.id.applyBtn).performClick();
        assertEquals("请输入正确的开始日期（yyyy-MM-dd）", ShadowToast.getTextOfLatestToast());
        type(page, R.id.groupStart, "2030-03-10");
        // The reversed dates are reported only after a shipping method is chosen, and that refusal
        // arrives later, so the test waits for it.
        type(page, R.id.groupEnd, "2030-03-01");
        form.findViewById(R.id.applyBtn).performClick();
        assertEquals("请选择拼邮方式", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.groupShippingMethod).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 3,
                new Intent().putExtra("express_id", "1").putExtra("express_name", "EMS").putExtra("express_description", "EMS"));
        form.findViewById(R.id.applyBtn).performClick();
        waitFor(() -> "截止日期不能早于开始日期".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void receivingAddressCopiesItsLinesAndFlowPageShowsTheSteps() {
        User user = signedIn();
        PinYouSuqiAddressActivity page = Robolectric.buildActivity(PinYouSuqiAddressActivity.class).setup().get();
        EditText name = page.findViewById(R.id.fakename);
        // The address page fills in after loading; the recipient name must end with the user's id.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("速奇拼邮仓-" + user.getUser_id(), name.getText().toString());
        page.findViewById(R.id.copy_btn_zipcode).performClick();
        assertEquals("邮编已复制", ShadowToast.getTextOfLatestToast());
        assertEquals("518102", clipboard());
        // The help link opens the in-app browser with a help path as urlParam.
        page.findViewById(R.id.howToGetReturn).performClick();
        Intent help = shadowOf(page).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("help/detail/38", help.getStringExtra("urlParam"));
        PinyouFlowActivity flow = Robolectric.buildActivity(PinyouFlowActivity.class).setup().get();
        // The flow steps are checked with no wait, right after setup.
        assertTrue(screenText(flow).contains("拼员凭取货码到拼主处取货"));
    }
}
