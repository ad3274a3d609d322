/*
 * Robolectric tests cover the daigou flow: the home tab with site shortcuts and reviews, browsing
 * a site, fetching a product into the cart, adding items by hand, cart selection and deletion,
 * checkout with coupons and credit points, the order list and detail, payment, and the flow page.
 * Data lives in ApiServer tables, which tests fill directly or through ApiServer.call before
 * opening a screen and read back afterwards to check what the screens sent. Screens open through
 * open(...) and are chained by feeding an intent taken from one shadow activity into the next;
 * results go back with receiveResult.
 */
package com.draverel.suqibuyapp.daigou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.IndexActivity;
import com.draverel.suqibuyapp.LoginActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.TestSupport;
import com.draverel.suqibuyapp.WebBrowserActivity;
import com.draverel.suqibuyapp.account.UserHelpActivity;
import com.draverel.suqibuyapp.bean.DaigouOrder;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.chongzhi.ChongZhiActivity;
import com.draverel.suqibuyapp.daishou.DaishoufobitActivity;
import com.draverel.suqibuyapp.fragment.IndexFragmentPagerAdapter;
import com.draverel.suqibuyapp.zhuanyun.YunFeiChaXunActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DaigouTest extends TestSupport {

    /**
     * Assumes something was started; with no queued intent getNextStartedActivity gives null and
     * this call throws.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * setup() drives the activity through create, start and resume with the given intent as its
     * launch intent.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent with(DaigouOrder order) {
        return new Intent().putExtra("order", order);
    }

    /**
     * Clicks yes or no on the most recent dialog, which must already be showing.
     */
    private static void answer(boolean yes) {
        ShadowDialog.getLatestDialog().findViewById(yes ? R.id.dialog_yes : R.id.dialog_no).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the server's live record for the token, so puts on it change what the server later
     * reports, such as credits_amount or remain_cash.
     */
    private static JSONObject server(User user) {
        return ApiServer.USERS_BY_TOKEN.get(user.getUser_token());
    }

    /**
     * Filters the server cart table by user id in table order, leaving out rows of users from
     * other tests.
     */
    private static List<JSONObject> cart(User user) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : ApiServer.table("daigou_cart")) {
            if (item.getString("user_id").equals(user.getUser_id())) {
                items.add(item);
            }
        }
        return items;
    }

    private static String addItem(User user, String name, String price) {
        ApiServer.call("daigou/addcart", "user_token", user.getUser_token(), "item_url", "https://item.taobao.com/item.htm?id=1",
                "item_name", name, "item_qty", "1", "item_purchasing_price", price);
        // The last of the user's rows is taken as the one just added, which holds while the server
        // appends new cart rows at the end.
        return cart(user).get(cart(user).size() - 1).getString("id");
    }

    /**
     * Builds an order as checkout would: add one item at the given price, quote only that id,
     * save, and read the order from the response's result field.
     */
    private static DaigouOrder order(User user, String price) {
        ApiServer.call("daigou/quote", "user_token", user.getUser_token(), "ids[]", addItem(user, "杯子", price));
        return JSON.parseObject(ApiServer.call("daigou/save", "user_token", user.getUser_token())).getObject("result", DaigouOrder.class);
    }

    @Test
    public void homeTabShowsSitesAndReviewsAndEachButtonOpensItsScreen() {
        JSONObject review = JSON.parseObject("{comments:'代购很快', hasGroup:true, group_id:'88', group_title:'晒单'}");
        // Inserted at the front so it becomes row 0 of the tab's review list; its group_id is what
        // a click passes on as groupId.
        ApiServer.table("reviews").add(0, review);
        IndexActivity home = open(IndexActivity.class, new Intent());
        home.tabs.getChildAt(1).performClick();
        View tab = ((IndexFragmentPagerAdapter) home.viewPager.getAdapter()).daigouFragment.getView();
        ListView reviews = tab.findViewById(R.id.dgReviewList);
        waitFor(() -> reviews.getAdapter() != null);
        assertTrue(screenText(tab).contains("天猫\n淘宝\n京东\n当当\n"));
        assertTrue(screenText(reviews.getAdapter().getView(0, null, reviews)).contains("代购很快"));
        reviews.performItemClick(null, 0, 0);
        assertEquals("88", shadowOf(home).getNextStartedActivity().getStringExtra("groupId"));
        tab.findViewById(R.id.jd_sell).performClick();
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(WebDaiGouActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("jd", site.getStringExtra("website"));
        // buttons[i] pairs with screens[i]; next(home) consumes each click's start before the
        // following click.
        int[] buttons = {R.id.dg_cart, R.id.dg_list, R.id.dg_flow, R.id.dg_forbit, R.id.dg_customer_service, R.id.dg_fee, R.id.peiChangBiaoZun};
        Class<?>[] screens = {DaigouCartActivity.class, DaigouOrderListActivity.class, DaigouFlowActivity.class, DaishoufobitActivity.class,
                UserHelpActivity.class, YunFeiChaXunActivity.class, WebBrowserActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tab.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
    }

    @Test
    public void browsingASiteShowsTheCartCountAndHandsThePageToTheFetchScreen() {
        addItem(signedIn(), "伞", "30");
        WebDaiGouActivity web = open(WebDaiGouActivity.class, new Intent().putExtra("website", "jd"));
        TextView count = web.findViewById(R.id.daigou_bar_cart_count);
        // One item in the signed-in user's cart makes the badge read 1 once its count has loaded.
        waitFor(() -> count.getText().toString().equals("1"));
        WebView page = web.findViewById(R.id.webView);
        assertEquals("https://m.jd.com/", shadowOf(page).getLastLoadedUrl());
        page.loadUrl("https://item.m.jd.com/product/100.html");
        web.findViewById(R.id.daigou_bar_btn).performClick();
        Intent fetch = shadowOf(web).getNextStartedActivity();
        assertEquals(WebDaiGouFetchDataActivity.class.getName(), fetch.getComponent().getClassName());
        // The bar button hands on the page last loaded in the web view, not the site's start page,
        // as fetch_url.
        assertEquals("https://item.m.jd.com/product/100.html", fetch.getStringExtra("fetch_url"));
        web.findViewById(R.id.daigouCartBar).performClick();
        assertEquals(DaigouCartActivity.class.getName(), next(web));
    }

    @Test
    public void fetchedProductIsAddedToTheCartWithTheChosenAttributesPriceAndQuantity() {
        // A fresh id keeps this URL distinct from other products in the table. The product has two
        // attributes, the first with two options and the second with one, and one SKU for each
        // full combination keyed by option keys.
        String url = "https://detail.tmall.com/item.htm?id=" + ApiServer.nextId();
        ApiServer.table("daigou_products").add(JSON.parseObject("{url:'" + url + "', ptitle:'保温杯', mainpic:'', shop_name:'杯店',"
                + " selected_price:'59.00', shipping_fee:'6.00', attributes:[{label:'颜色', items:[{key:'1:1', name:'红色'},"
                + " {key:'1:2', name:'蓝色'}]}, {label:'容量', items:[{key:'2:1', name:'500ml'}]}],"
                + " skus:[{key:';1:1;2:1;', price:'59.00', skuId:'11'}, {key:';1:2;2:1;', price:'69.00', skuId:'21'}]}"));
        User user = signedIn();
        WebDaiGouFetchDataActivity fetch = open(WebDaiGouFetchDataActivity.class, new Intent().putExtra("fetch_url", url));
        waitFor(() -> screenText(fetch).contains("保温杯"));
        View add = fetch.findViewById(R.id.daigou_bar_btn);
        assertFalse(add.isEnabled());
        shown(fetch.getWindow().getDecorView(), "蓝色").performClick();
        shown(fetch.getWindow().getDecorView(), "500ml").performClick();
        assertTrue(add.isEnabled());
        // Picking the second option of the first attribute and the only option of the second gives
        // key ;1:2;2:1;, whose price 69.00 becomes the unit price and whose skuId 21 is stored.
        assertTrue(screenText(fetch).contains("颜色: 蓝色; 容量: 500ml\n单价\n69.00\n"));
        // One tap raises the quantity from 1 to 2; the typed price 65 then replaces 69.00.
        fetch.findViewById(R.id.add_qty).performClick();
        fetch.findViewById(R.id.modified_product_price_btn).performClick();
        ((EditText) fetch.findViewById(R.id.modified_product_price)).setText("65");
        fetch.findViewById(R.id.confirm_product_price_btn).performClick();
        add.performClick();
        waitFor(() -> ((TextView) fetch.findViewById(R.id.daigou_bar_cart_count)).getText().toString().equals("1"));
        JSONObject item = cart(user).get(0);
        assertEquals("[2, 65, 6.00, 21, 杯店, 颜色: 蓝色; 容量: 500ml]", Arrays.asList(item.get("item_qty"), item.get("item_purchasing_price"),
                item.get("item_shipping_price"), item.get("item_sku"), item.get("item_store"), item.get("attr")).toString());
        // After adding, a dialog asks what to do next; its no button leads to the cart.
        answer(false);
        assertEquals(DaigouCartActivity.class.getName(), next(fetch));
    }

    @Test
    public void fetchOfAnUnknownPageShowsTheServerMessageAndTheRetryButton() {
        signedIn();
        WebDaiGouFetchDataActivity fetch = open(WebDaiGouFetchDataActivity.class, new Intent().putExtra("fetch_url", "https://x.example/1"));
        // No product exists for this URL, so the fetch fails with a server message that includes
        // the URL, and the refetch button appears.
        waitFor(() -> toast() != null);
        assertTrue(toast().contains("https://x.example/1"));
        assertTrue(screenText(fetch).contains(fetch.getString(R.string.dg_refetch)));
    }

    @Test
    public void attributeIconIsLoadedOntoItsButtonAndTheLoaderThreadEnds() throws Exception {
        File icon = File.createTempFile("icon", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", icon);
        String url = "https://detail.tmall.com/item.htm?id=" + ApiServer.nextId();
        ApiServer.table("daigou_products").add(JSON.parseObject("{url:'" + url + "', ptitle:'围巾', selected_price:'20.00',"
                + " attributes:[{label:'颜色', items:[{key:'1:1', name:'灰色', icon:'" + icon.toURI() + "'}]}]}"));
        WebDaiGouFetchDataActivity fetch = open(WebDaiGouFetchDataActivity.class, new Intent().putExtra("fetch_url", url));
        waitFor(() -> screenText(fetch).contains("围巾"));
        TextView button = (TextView) shown(fetch.getWindow().getDecorView(), "灰色");
        // Passes only once the icon is the button's left drawable and no IconLoaderThread is still
        // alive, so loading must finish and its thread end.
        waitFor(() -> button.getCompoundDrawables()[0] instanceof BitmapDrawable && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getClass().getSimpleName().equals("IconLoaderThread")));
    }

    @Test
    public void productWithoutAttributesCanBeAddedAtOnceButAsksToSignInFirst() {
        String url = "https://product.dangdang.com/" + ApiServer.nextId() + ".html";
        ApiServer.table("daigou_products").add(JSON.parseObject("{url:'" + url + "', ptitle:'书', selected_price:'30.00', attributes:[]}"));
        WebDaiGouFetchDataActivity fetch = open(WebDaiGouFetchDataActivity.class, new Intent().putExtra("fetch_url", url));
        waitFor(() -> screenText(fetch).contains("书\n"));
        assertTrue(screenText(fetch).contains("单价\n30.00\n"));
        View add = fetch.findViewById(R.id.daigou_bar_btn);
        assertTrue(add.isEnabled());
        // Nobody is signed in here, so adding sends the user to login and closes the fetch screen.
        add.performClick();
        assertEquals(LoginActivity.class.getName(), next(fetch));
        assertTrue(fetch.isFinishing());
    }

    @Test
    public void itemAddedByHandFromTheCartIsListedThere() {
        User user = signedIn();
        DaigouCartActivity cart = open(DaigouCartActivity.class, new Intent());
        ListView list = cart.cartListView;
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, cart.noItemsLayout.getVisibility());
        // An empty cart still yields adapter row 0, which holds the button that opens the add
        // form.
        list.getAdapter().getView(0, null, list).findViewById(R.id.continue_add_item).performClick();
        Intent add = shadowOf(cart).getNextStartedActivity();
        DaigouAddItemActivity form = open(DaigouAddItemActivity.class, add);
        form.productLink.setText("https://item.taobao.com/item.htm?id=5");
        form.productName.setText("手工皂");
        form.productQty.setText("3");
        form.productPrice.setText("12.5");
        form.colorAttribute.setText("白色");
        form.submitButton.performClick();
        // Waits for the new server row and the form's confirm dialog; answering no closes the
        // form.
        waitFor(() -> cart(user).size() == 1 && form.confirmDialog != null);
        answer(false);
        assertTrue(form.isFinishing());
        // Result code 2 for the add request makes the cart reload; it then lists the new item plus
        // the extra row.
        shadowOf(cart).receiveResult(add, 2, new Intent());
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Line total is 3 × 12.5 = 37.50.
        assertTrue(screenText(list.getAdapter().getView(0, null, list)).contains("手工皂\n\n白色\n×3\n37.50\n"));
    }

    @Test
    public void addItemFormAsksForTheRequiredFieldsInOrderAndShowsTheServerRefusal() {
        signedIn();
        DaigouAddItemActivity form = open(DaigouAddItemActivity.class, new Intent());
        EditText[] fields = {form.productLink, form.productName, form.productQty, form.productPrice};
        int[] messages = {R.string.please_enter_product_link, R.string.please_enter_product_name, R.string.please_enter_product_qty,
                R.string.please_select_product_price};
        for (int i = 0; i < fields.length; i++) {
            form.submitButton.performClick();
            assertEquals(form.getString(messages[i]), toast());
            // Each submit fails on the first empty field, in link, name, quantity, price order;
            // quantity gets "0" so the final submit passes the local checks and reaches the
            // server.
            fields[i].setText(i == 2 ? "0" : "x");
        }
        form.submitButton.performClick();
        waitFor(() -> "购买数量不正确".equals(toast()));
    }

    @Test
    public void cartSelectsItemsWithTheirTotalDeletesWithConfirmAndChecksOutTheSelection() {
        User user = signedIn();
        String pen = addItem(user, "笔", "3");
        String book = addItem(user, "本", "5");
        DaigouCartActivity cart = open(DaigouCartActivity.class, new Intent());
        ListView list = cart.cartListView;
        // Two items plus one extra row give 3; positions 0 and 1 are the items, and clicking or
        // long-clicking position 2 selects nothing.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.performItemClick(null, 0, 0);
        assertEquals("结算(1)", cart.checkoutButton.getText().toString());
        list.performItemClick(null, 2, 2);
        assertFalse(list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2));
        assertEquals("结算(1)", cart.checkoutButton.getText().toString());
        cart.selectAllButton.performClick();
        assertEquals("结算(2)", cart.checkoutButton.getText().toString());
        // Select all picks both items: 3 + 5 = 8.0.
        assertEquals("合计：8.0", ((TextView) cart.findViewById(R.id.grand_total)).getText().toString());
        cart.checkoutButton.performClick();
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(DaigouCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(Arrays.asList(pen, book), checkout.getSerializableExtra("selectedIds"));
        // Long-clicking the second item asks first; yes deletes it on the server and from the
        // list, and clears the selection.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        answer(true);
        waitFor(() -> cart.getString(R.string.delete_successfully).equals(toast()));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("[" + pen + "]", cart(user).stream().map(item -> item.getString("id")).toList().toString());
        assertEquals("全选 结算(0)", cart.selectAllButton.getText() + " " + cart.checkoutButton.getText());
    }

    @Test
    public void cartClosesWhenNobodyIsSignedIn() {
        assertTrue(open(DaigouCartActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void checkoutQuotesAppliesCouponAndCreditsAndSavesTheOrderForPayment() {
        User user = signedIn();
        server(user).put("credits_amount", "500");
        String code = "C" + ApiServer.nextId();
        JSONObject coupon = JSON.parseObject("{code:'" + code + "', name:'满减', discount_amount:'10.00', status:'unused', validate_desc:''}");
        coupon.put("user_id", user.getUser_id());
        ApiServer.table("coupons").add(coupon);
        ArrayList<String> ids = new ArrayList<>(Arrays.asList(addItem(user, "伞", "40"), addItem(user, "帽", "60")));
        DaigouCheckoutActivity checkout = open(DaigouCheckoutActivity.class, new Intent().putExtra("selectedIds", ids));
        // Items of 40 and 60 quote at 105.00; the totals in these tests add 5% to item prices, as
        // 10 becomes 10.50 below.
        waitFor(() -> checkout.grandTotalView.getText().toString().equals("105.00"));
        checkout.couponButtonLine.performClick();
        Intent pick = shadowOf(checkout).getNextStartedActivity();
        DaigouUseCouponActivity coupons = open(DaigouUseCouponActivity.class, pick);
        waitFor(() -> coupons.couponAdapter != null);
        assertTrue(screenText(coupons.couponAdapter.getView(0, null, coupons.couponListView)).contains(code));
        coupons.couponListView.performItemClick(null, 1, 1);
        waitFor(coupons::isFinishing);
        // The coupon screen's result intent is delivered to checkout with result code 2, and the
        // 10.00 coupon takes 105.00 to 95.00.
        shadowOf(checkout).receiveResult(pick, 2, shadowOf(coupons).getResultIntent());
        waitFor(() -> checkout.grandTotalView.getText().toString().equals("95.00"));
        assertTrue(screenText(checkout.footerView).contains("优惠券【 " + code + " 】"));
        checkout.creditPointsInput.setText("300");
        // Credits apply when the input loses focus, so the listener is called directly; 300 points
        // take 3.00 off, giving 92.00.
        checkout.creditPointsInput.getOnFocusChangeListener().onFocusChange(checkout.creditPointsInput, false);
        waitFor(() -> checkout.grandTotalView.getText().toString().equals("92.00"));
        checkout.remarkInput.setText("请尽快");
        checkout.checkoutButton.performClick();
        waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent pay = shadowOf(checkout).getNextStartedActivity();
        assertEquals(DaigouPaymentActivity.class.getName(), pay.getComponent().getClassName());
        DaigouOrder order = (DaigouOrder) pay.getSerializableExtra("order");
        assertEquals("92.00 请尽快", order.getGrand_total() + " " + order.getCustom_remark());
        // Saving spends the points (500 − 300 = 200), marks the coupon used and removes the
        // checked-out items from the cart.
        assertEquals("200 used 0", server(user).get("credits_amount") + " " + coupon.get("status") + " " + cart(user).size());
    }

    @Test
    public void checkoutRefusesMoreCreditsThanTheUserHasAndAFullyCoveredOrderOpensItsDetail() {
        User user = signedIn();
        server(user).put("credits_amount", "2000");
        ArrayList<String> ids = new ArrayList<>(Arrays.asList(addItem(user, "伞", "10")));
        DaigouCheckoutActivity checkout = open(DaigouCheckoutActivity.class, new Intent().putExtra("selectedIds", ids));
        waitFor(() -> checkout.grandTotalView.getText().toString().equals("10.50"));
        // 5000 exceeds the 2000 held and is refused; 1050 points then cover 10.50 exactly and
        // bring the total to 0.00, so checkout opens the detail instead of payment.
        for (String points : new String[]{"5000", "1050"}) {
            checkout.creditPointsInput.setText(points);
            checkout.creditPointsInput.getOnFocusChangeListener().onFocusChange(checkout.creditPointsInput, false);
        }
        waitFor(() -> "积分不足".equals(toast()) && checkout.grandTotalView.getText().toString().equals("0.00"));
        checkout.checkoutButton.performClick();
        waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        assertEquals(DaigouOrderDetailActivity.class.getName(), next(checkout));
    }

    @Test
    public void couponCodeTypedByHandIsCheckedByTheServer() {
        User user = signedIn();
        // The quote puts a quoted item on the server before the coupon screen opens.
        ApiServer.call("daigou/quote", "user_token", user.getUser_token(), "ids[]", addItem(user, "伞", "10"));
        JSONObject coupon = JSON.parseObject("{code:'T" + ApiServer.nextId() + "', discount_amount:'1.00', status:'unused', validate_desc:''}");
        coupon.put("user_id", user.getUser_id());
        ApiServer.table("coupons").add(coupon);
        DaigouUseCouponActivity coupons = open(DaigouUseCouponActivity.class, new Intent());
        // An empty code is refused locally, an unknown code by the server, and the user's own
        // unused code closes the screen with the success toast.
        coupons.useCodeButton.performClick();
        assertEquals(coupons.getString(R.string.please_enter_your_coupon), toast());
        coupons.couponCodeInput.setText("NOPE");
        coupons.useCodeButton.performClick();
        waitFor(() -> "优惠券无效或已使用".equals(toast()));
        coupons.couponCodeInput.setText(coupon.getString("code"));
        coupons.useCodeButton.performClick();
        waitFor(coupons::isFinishing);
        assertEquals(coupons.getString(R.string.user_coupon_successfully), toast());
    }

    @Test
    public void orderListPagesRefreshesAndOpensDetailAndPayment() {
        User user = signedIn();
        for (int i = 0; i < 11; i++) {
            order(user, String.valueOf(i + 1));
        }
        DaigouOrderListActivity list = open(DaigouOrderListActivity.class, new Intent());
        waitFor(() -> list.adapter != null);
        // Eleven one-item orders priced 1 to 11: the first page holds 10, loading more adds the
        // 11th, a further load shows the no-more toast, and refresh drops back to the first page.
        assertEquals(10, list.orders.size());
        list.loadMoreDataFromServer();
        waitFor(() -> list.orders.size() == 11);
        list.loadMoreDataFromServer();
        waitFor(() -> list.getString(R.string.no_more_content).equals(toast()));
        list.refrechDataFromServer();
        waitFor(() -> list.orders.size() == 10);
        assertTrue(screenText(list.adapter.getView(0, null, list.listView.getRefreshableView())).contains("待付款"));
        list.listView.getRefreshableView().performItemClick(null, 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DaigouOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 11.55 is the price-11 order plus 5%.
        assertEquals("11.55", ((DaigouOrder) detail.getSerializableExtra("order")).getGrand_total());
        list.adapter.getView(0, null, list.listView.getRefreshableView()).findViewById(R.id.daigouPay).performClick();
        assertEquals(DaigouPaymentActivity.class.getName(), next(list));
    }

    @Test
    public void orderDetailShowsTheOrderAndRefreshesAfterPaying() {
        User user = signedIn();
        DaigouOrder order = order(user, "20");
        DaigouOrderDetailActivity detail = open(DaigouOrderDetailActivity.class, with(order));
        assertTrue(screenText(detail.headerView).contains(order.getDaigou_order_no() + "\n待付款\n"));
        assertTrue(screenText(detail.itemAdapter.getView(0, null, detail.orderItemsList)).contains("杯子\n ×1\n20.00"));
        detail.paymentButton.performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(DaigouPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // Payment is made directly on the server; the detail sees it only when it reloads, which
        // even a cancelled result from the payment screen triggers.
        server(user).put("remain_cash", "50.00");
        ApiServer.call("daigou/payment", "user_token", user.getUser_token(), "order_no", order.getDaigou_order_no(), "confirm_password", "secret1");
        shadowOf(detail).receiveResult(pay, Activity.RESULT_CANCELED, null);
        waitFor(() -> detail.statusText.getText().toString().equals("已付款"));
        assertEquals(View.GONE, detail.actionBar.getVisibility());
    }

    @Test
    public void orderDetailCancelsAfterConfirm() {
        DaigouOrder order = order(signedIn(), "20");
        DaigouOrderDetailActivity detail = open(DaigouOrderDetailActivity.class, with(order));
        // Cancel asks first; yes cancels on the server, updates the status and hides the action
        // bar.
        detail.cancelButton.performClick();
        answer(true);
        waitFor(() -> detail.getString(R.string.cancel_order_successfully).equals(toast()));
        assertEquals("已取消", detail.statusText.getText().toString());
        assertEquals(View.GONE, detail.actionBar.getVisibility());
    }

    @Test
    public void paymentFromBalanceShowsTheResultAndLeadsToTheDetail() {
        User user = signedIn();
        server(user).put("remain_cash", "100.00");
        DaigouPaymentActivity pay = open(DaigouPaymentActivity.class, with(order(user, "20")));
        pay.passwordInput.setText("secret1");
        pay.submitButton.performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // A 20 item costs 21.00, so paying from 100.00 leaves 79.00.
        assertEquals("支付成功 79.00", toast() + " " + server(user).get("remain_cash"));
        DaigouPaymentResultActivity done = open(DaigouPaymentResultActivity.class, shadowOf(pay).getNextStartedActivity());
        assertTrue(screenText(done).contains("21.00\n"));
        assertEquals("已付款", done.orderStatus.getText().toString());
        done.detailButton.performClick();
        assertEquals(DaigouOrderDetailActivity.class.getName(), next(done));
    }

    @Test
    public void paymentRefusalsAndTopUp() {
        User user = signedIn();
        DaigouPaymentActivity pay = open(DaigouPaymentActivity.class, with(order(user, "20")));
        // With the user's cash left unchanged the notice shows; the top-up button opens the top-up
        // screen.
        assertEquals(View.VISIBLE, pay.userNoticeLabel.getVisibility());
        pay.chongzhiCashButton.performClick();
        assertEquals(ChongZhiActivity.class.getName(), next(pay));
        // An empty password is refused locally; a wrong password, then a right one with too little
        // cash, each get the server's message.
        pay.submitButton.performClick();
        assertEquals(pay.getString(R.string.please_enter_your_log_in_password), toast());
        String[][] tries = {{"wrong", "支付密码错误"}, {"secret1", "余额不足，请先充值"}};
        for (String[] attempt : tries) {
            pay.passwordInput.setText(attempt[0]);
            pay.submitButton.performClick();
            waitFor(() -> attempt[1].equals(toast()));
        }
        server(user).put("remain_cash", "500.00");
        // After cash is set to 500.00, a refresh reloads the balance, hides the notice and shows
        // the new amount.
        pay.onRefresh();
        waitFor(() -> pay.userNoticeLabel.getVisibility() == View.GONE);
        assertEquals("500.00", pay.userCashAmount.getText().toString());
    }

    @Test
    public void flowPageOpensTheCart() {
        DaigouFlowActivity flow = open(DaigouFlowActivity.class, new Intent());
        // The start button opens the cart and closes the flow page.
        flow.findViewById(R.id.start_create_daigou).performClick();
        assertEquals(DaigouCartActivity.class.getName(), next(flow));
        assertTrue(flow.isFinishing());
    }
}
