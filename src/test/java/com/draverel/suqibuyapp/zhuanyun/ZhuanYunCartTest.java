/*
 * Robolectric tests for the transship warehouse and cart screens, checked both on screen and
 * against the transship_cart table of ApiServer. Each test signs a user in, seeds parcels or cart
 * rows through the shared support helpers, builds the activity, then uses waitFor before each
 * click, because rows only appear once the server's answer arrives. Screen state is checked
 * through list row counts, toasts and screenText, and server state through cartSize.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZhuanYunCartTest extends ZhuanYunSupport {

    /**
     * Counts only the transship_cart rows whose user_id matches this user, so rows belonging to
     * any other user are ignored.
     */
    private static long cartSize(User user) {
        return ApiServer.table("transship_cart").stream().filter(row -> row.getString("user_id").equals(user.getUser_id())).count();
    }

    @Test
    public void warehouseGoodsSearchLoadMoreAndGoIntoTheCart() throws Exception {
        User user = signedIn();
        // Ten parcels named 衣服 and one named 台灯, so the first load shows 10 rows, only load-more
        // brings the eleventh, and searching 台灯 narrows the list to exactly one.
        for (int i = 1; i <= 11; i++) {
            parcel(user, i == 11 ? "台灯" : "衣服");
        }
        ZhuanYunGoodsActivity goods = Robolectric.buildActivity(ZhuanYunGoodsActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) goods.findViewById(R.id.mlist_goods)).getRefreshableView();
        waitFor(() -> rows(list) == 10);
        assertTrue(screenText(goods).contains("仓库中的包裹(11)"));
        goods.loadMoreDataFromServer();
        waitFor(() -> rows(list) == 11);
        EditText search = goods.findViewById(R.id.searchInput);
        search.setText("台灯");
        // The search is fired as an IME search action with the field focused, the way a keyboard
        // would send it.
        shadowOf(goods).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list) == 1);
        // Clicking the single result adds it to the cart; the second click on the same row must
        // not add it again and instead toasts that it is already in the cart.
        list.performItemClick(null, 1, 0);
        waitFor(() -> cartSize(user) == 1);
        list.performItemClick(null, 1, 0);
        waitFor(() -> "该包裹已在转运车中".equals(ShadowToast.getTextOfLatestToast()));
        // Add-all over the 11 parcels leaves 11 cart rows, not 12, so the parcel added before is
        // not duplicated.
        goods.findViewById(R.id.add_all_goods).performClick();
        waitFor(() -> goods.getString(R.string.add_all_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, cartSize(user));
    }

    @Test
    public void cartSelectsChecksOutAndDeletesAfterConfirm() throws Exception {
        User user = signedIn();
        String first = inCart(user, "茶叶");
        String second = inCart(user, "瓷器");
        ZhuanYunCartActivity cart = Robolectric.buildActivity(ZhuanYunCartActivity.class).setup().get();
        ListView list = cart.findViewById(R.id.cart_items_list);
        waitFor(() -> rows(list) == 2);
        // With nothing selected, the checkout button only toasts and starts nothing.
        cart.findViewById(R.id.checkout_btn).performClick();
        assertEquals(cart.getString(R.string.please_add_item_for_zhuan_yun_at_first), ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 1, 0);
        assertTrue(screenText(cart).contains("已选择 1 件商品"));
        cart.findViewById(R.id.selectAll).performClick();
        assertTrue(screenText(cart).contains("已选择 2 件商品"));
        // The checkout intent carries the selected cart ids as a serializable ArrayList under
        // selectedIds, in list order with first before second; ZhuanYunCheckoutTest builds its
        // intent the same way.
        cart.findViewById(R.id.checkout_btn).performClick();
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(ZhuanYunCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(java.util.List.of(first, second), new ArrayList<>((ArrayList<?>) checkout.getSerializableExtra("selectedIds")));
        // A long click asks for confirmation, and only the dialog's yes button deletes; afterwards
        // one row remains, both on screen and in transship_cart.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> cart.getString(R.string.delete_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(list));
        assertEquals(1, cartSize(user));
        cart.findViewById(R.id.continue_add_item).performClick();
        assertEquals(ZhuanYunGoodsActivity.class.getName(), next(cart));
    }

    @Test
    public void cartSearchWithoutMatchesShowsTheEmptyMessage() throws Exception {
        User user = signedIn();
        inCart(user, "茶叶");
        ZhuanYunCartActivity cart = Robolectric.buildActivity(ZhuanYunCartActivity.class).setup().get();
        ListView list = cart.findViewById(R.id.cart_items_list);
        waitFor(() -> rows(list) == 1);
        EditText search = cart.findViewById(R.id.searchInput);
        search.setText("咖啡");
        // The cart's search reacts to IME_ACTION_DONE, unlike the warehouse search above, which is
        // fired with IME_ACTION_SEARCH; a term that matches no cart item empties the list and
        // shows no_items_msg.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> rows(list) == 0);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.no_items_msg).getVisibility());
    }
}
