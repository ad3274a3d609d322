/*
 * Covers the member side of group shipping under Robolectric: saving member info, joining a group
 * with a new parcel, moving a warehouse daishou parcel into a group, and listing, searching,
 * deleting or moving back joined parcels. Tests change ApiServer records directly, such as a
 * parcel's status, to lead the screens through each branch. Pickers and detail screens are built
 * from the intents their parent starts, and their results are fed back through receiveResult.
 */
package com.draverel.suqibuyapp.pinyou;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.PickExpressCompanyActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PinyouMemberTest extends PinyouSupport {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A daishou parcel of the user (status pending until the warehouse signs it). */
    private static JSONObject daishouParcel(User user, String itemName) throws Exception {
        // A fresh express number makes the lookup on package_express_no return the record just
        // saved.
        String expressNo = "D" + ApiServer.nextId();
        ApiServer.call("daishou/save", "user_token", user.getUser_token(), "express_company_id", "1", "express_no", expressNo, "item_name", itemName);
        return ApiServer.find("packages", "package_express_no", expressNo);
    }

    @Test
    public void memberInfoIsCheckedAndSavedThenTheJoinFormOpensWithTheGroupCode() {
        User user = signedIn();
        // The jid extra passes through the info form to the join form it opens.
        WantToBePinYuanActivity info = Robolectric.buildActivity(WantToBePinYuanActivity.class, new Intent().putExtra("jid", "PY1")).setup().get();
        // The form's content shows only after loading, so the checks start after that.
        waitFor(() -> info.findViewById(R.id.fullLinearLayout).getVisibility() == View.VISIBLE);
        info.findViewById(R.id.saveBtn).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(info, R.id.pin_you_mobile, "13900000000");
        type(info, R.id.pin_you_name, "韩梅梅");
        info.findViewById(R.id.saveBtn).performClick();
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        type(info, R.id.pin_you_verify_no, "110101199001011234");
        info.findViewById(R.id.saveBtn).performClick();
        waitFor(info::isFinishing);
        assertEquals("PY1", shadowOf(info).getNextStartedActivity().getStringExtra("jid"));
        // Saving marks the locally stored user as having member info and stores the name on the
        // account; a second open then finishes straight into the join form with its own jid.
        assertTrue(UserUtil.getUser(context).isHas_pinyou_info());
        assertEquals("韩梅梅", account(user).getString("pin_you_name"));
        WantToBePinYuanActivity again = Robolectric.buildActivity(WantToBePinYuanActivity.class, new Intent().putExtra("jid", "PY2")).setup().get();
        waitFor(again::isFinishing);
        Intent join = shadowOf(again).getNextStartedActivity();
        assertEquals(JoinPinyouFormActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("PY2", join.getStringExtra("jid"));
    }

    @Test
    public void memberJoinsAGroupWithAParcelPickingItsExpressCompany() throws Exception {
        String jid = group(leader(), "加入团" + ApiServer.nextId());
        member();
        JoinPinyouFormActivity form = Robolectric.buildActivity(JoinPinyouFormActivity.class, new Intent().putExtra("jid", jid)).setup().get();
        // The join form fills its jid field from the extra once loaded.
        waitFor(() -> jid.equals(form.jidEdit.getText().toString()));
        form.applyButton.performClick();
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        form.expressCompanyEdit.performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(PickExpressCompanyActivity.class.getName(), pick.getComponent().getClassName());
        // The express company result is fed in directly with code 2.
        shadowOf(form).receiveResult(pick, 2, new Intent().putExtra("express_id", "2").putExtra("express_name", "圆通速递"));
        assertEquals("圆通速递", form.expressCompanyEdit.getText().toString());
        String item = "羽绒服" + ApiServer.nextId();
        type(form, R.id.express_no, "YT123");
        type(form, R.id.item_name, item);
        type(form, R.id.item_detail, "一件");
        form.applyButton.performClick();
        waitFor(form::isFinishing);
        assertEquals("包裹已加入拼邮 " + jid, ShadowToast.getTextOfLatestToast());
        assertEquals(PinyouJoinedGoodsActivity.class.getName(), next(form));
        // The company name is stored on the parcel record found by its unique item name.
        assertEquals("圆通速递", ApiServer.find("pinyou_parcels", "item_name", item).getString("company_name"));
    }

    @Test
    public void joinFormSendsUsersWithoutMemberInfoToTheInfoFormAndShowsAnUnknownCode() {
        signedIn();
        JoinPinyouFormActivity local = Robolectric.buildActivity(JoinPinyouFormActivity.class, new Intent().putExtra("jid", "PY7")).setup().get();
        // Without member info on the local user, the form finishes during setup, with no wait, and
        // passes the jid on.
        assertTrue(local.isFinishing());
        assertEquals("PY7", shadowOf(local).getNextStartedActivity().getStringExtra("jid"));
        User user = signedIn();
        // The local flag is set but the account has no member info, so the form finishes after the
        // server's answer, with a toast, and opens the info form.
        user.setHas_pinyou_info(true);
        UserUtil.saveUser(context, user);
        JoinPinyouFormActivity server = Robolectric.buildActivity(JoinPinyouFormActivity.class, new Intent().putExtra("jid", "PY7")).setup().get();
        waitFor(server::isFinishing);
        assertEquals("请先填写拼邮资料", ShadowToast.getTextOfLatestToast());
        assertEquals(WantToBePinYuanActivity.class.getName(), next(server));
        member();
        JoinPinyouFormActivity unknown = Robolectric.buildActivity(JoinPinyouFormActivity.class, new Intent().putExtra("jid", "PY0")).setup().get();
        waitFor(() -> "记录不存在: PY0".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown group code only shows a toast, and the form stays open.
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void daishouParcelInTheWarehouseMovesIntoAGroup() throws Exception {
        String jid = group(leader(), "转入团" + ApiServer.nextId());
        JSONObject parcel = daishouParcel(member(), "毛衣");
        DaishouTransToPinyouFormActivity form = Robolectric.buildActivity(DaishouTransToPinyouFormActivity.class,
                new Intent().putExtra("id", parcel.getString("daishou_package_id"))).setup().get();
        waitFor(() -> "毛衣".equals(form.itemNameView.getText().toString()));
        form.applyButton.performClick();
        assertEquals("请输入拼邮码", ShadowToast.getTextOfLatestToast());
        form.jidInput.setText(jid);
        form.applyButton.performClick();
        // A parcel not yet signed at the warehouse is refused; once its status is signed the move
        // succeeds and the status becomes pinyou.
        waitFor(() -> "只有已入库的包裹才能转入拼邮".equals(ShadowToast.getTextOfLatestToast()));
        parcel.put("status", "signed");
        form.applyButton.performClick();
        waitFor(form::isFinishing);
        assertEquals("包裹已转入拼邮 " + jid, ShadowToast.getTextOfLatestToast());
        assertEquals(PinyouJoinedGoodsActivity.class.getName(), next(form));
        assertEquals("pinyou", parcel.getString("status"));
    }

    @Test
    public void joinedParcelsAreListedSearchedAndMovedBackOrDeletedFromTheirDetail() throws Exception {
        String jid = group(leader(), "仓库团" + ApiServer.nextId());
        User user = member();
        String direct = "直寄" + ApiServer.nextId();
        join(user, jid, direct);
        JSONObject moved = daishouParcel(user, "台灯");
        moved.put("status", "signed");
        // A signed daishou parcel is moved into the group through the API, so the list holds two
        // parcels: one joined directly and one moved in.
        call(user, "shippingtogether/tunefrompackagepost", "jid", jid, "id", moved.getString("daishou_package_id"));
        PinyouJoinedGoodsActivity list = Robolectric.buildActivity(PinyouJoinedGoodsActivity.class).setup().get();
        waitFor(() -> list.adapter != null);
        assertEquals("已加入的包裹(2)", ((TextView) list.findViewById(R.id.title)).getText().toString());
        list.searchEditText.setText(direct);
        shadowOf(list).setCurrentFocus(list.searchEditText);
        list.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.packages.size() == 1);
        // Position 1 opens the one parcel left by the search, started for a result.
        list.packageList.getRefreshableView().performItemClick(null, 1, 0);
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        PinyouJoinedGoodDetailActivity detail = Robolectric.buildActivity(PinyouJoinedGoodDetailActivity.class, open).setup().get();
        waitFor(() -> jid.equals(detail.pinYouNoView.getText().toString()));
        assertEquals(View.GONE, detail.transButton.getVisibility());
        detail.delButton.performClick();
        waitFor(detail::isFinishing);
        // Deleting finishes with result code 3, and handing that code back makes the list drop the
        // parcel.
        assertEquals(3, shadowOf(detail).getResultCode());
        shadowOf(list).receiveResult(open, 3, new Intent());
        assertTrue(list.packages.isEmpty());
        String id = ApiServer.find("pinyou_parcels", "daishou_package_id", moved.getString("daishou_package_id")).getString("id");
        PinyouJoinedGoodDetailActivity back = Robolectric.buildActivity(PinyouJoinedGoodDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        // The moved-in parcel offers the move back and hides delete, unlike the directly joined
        // one.
        waitFor(() -> back.transButton.getVisibility() == View.VISIBLE && back.delButton.getVisibility() == View.GONE);
        back.transButton.performClick();
        waitFor(back::isFinishing);
        assertEquals("已转为代收包裹", ShadowToast.getTextOfLatestToast());
        // Moving back restores the daishou parcel's status to signed; reopening the same id then
        // finishes with RESULT_CANCELED after a not-found toast.
        assertEquals("signed", moved.getString("status"));
        PinyouJoinedGoodDetailActivity gone = Robolectric.buildActivity(PinyouJoinedGoodDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitFor(gone::isFinishing);
        assertEquals("记录不存在: " + id, ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gone).getResultCode());
    }
}
