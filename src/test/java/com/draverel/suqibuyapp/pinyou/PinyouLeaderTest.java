/*
 * Walks a user through becoming a group leader and running a group order under Robolectric: the
 * leader application, the deposit payment, refund and status pages, the real-name form, and the
 * order detail, payment and pickup screens. Balances and statuses live in the ApiServer record
 * returned by account(user). A test changes a value there and then pulls, refreshes or reopens a
 * screen to see the change. Each screen is built from the intent the previous one started, and
 * UserUtil.saveUser switches which user the app sees between the member and leader steps.
 */
package com.draverel.suqibuyapp.pinyou;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.account.ReferralCodeActivity;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.chongzhi.ChongZhiActivity;
import com.draverel.suqibuyapp.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PinyouLeaderTest extends PinyouSupport {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds the screen and runs it to resumed with the given intent; tests pass either an empty
     * intent or the one an earlier screen started.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void applyingAsLeaderSavesContactsPaysTheDepositAndAsksItBack() {
        User user = signedIn();
        // The real-name status is set to reviewing before the form opens; saving then checks the
        // phone number first and the WeChat id second.
        account(user).put("realname_status", "reviewing");
        ApplyToBePinZhuActivity apply = open(ApplyToBePinZhuActivity.class, new Intent());
        apply.saveButton.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.phone, "13800000000");
        apply.saveButton.performClick();
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.wechat, "wx_leader");
        apply.saveButton.performClick();
        waitFor(apply::isFinishing);
        // Saving the contacts finishes the form and opens the deposit payment.
        assertEquals(PayYaJinActivity.class.getName(), next(apply));
        PayYaJinActivity pay = open(PayYaJinActivity.class, new Intent());
        waitFor(() -> pay.needPayView.getText().length() > 0);
        assertTrue(screenText(pay).contains("押金：¥200.00"));
        // With no balance the top-up link shows and paying is refused; after the record's balance
        // becomes 500.00, a pull refresh shows it and hides the link.
        assertEquals(View.VISIBLE, pay.chargeLinkView.getVisibility());
        pay.chargeLinkView.performClick();
        assertEquals(ChongZhiActivity.class.getName(), next(pay));
        pay.payButton.performClick();
        waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        account(user).put("remain_cash", "500.00");
        pull(pay.findViewById(R.id.swipe_container));
        waitFor(() -> screenText(pay).contains("账户余额：¥500.00"));
        assertEquals(View.GONE, pay.chargeLinkView.getVisibility());
        pay.payButton.performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(YaJinInfoActivity.class.getName(), next(pay));
        // Paying the 200.00 deposit from 500.00 leaves 300.00 in the account record.
        assertEquals("300.00", account(user).getString("remain_cash"));
        YaJinInfoActivity info = open(YaJinInfoActivity.class, new Intent());
        waitFor(() -> info.antecedentMoneyText.getText().length() > 0);
        // With the deposit paid and no refund asked, the pending layout stays hidden.
        assertEquals(View.GONE, info.pendingLayout.getVisibility());
        info.applyButton.performClick();
        assertEquals(YaJinApplyFormActivity.class.getName(), next(info));
        YaJinApplyFormActivity refund = open(YaJinApplyFormActivity.class, new Intent());
        // Saving with empty fields is refused first for the missing account type.
        refund.saveButton.performClick();
        assertEquals("请输入账户类型", ShadowToast.getTextOfLatestToast());
        type(refund, R.id.accountType, "支付宝");
        type(refund, R.id.accountNo, "leader@alipay.example");
        type(refund, R.id.accountName, "李雷");
        refund.saveButton.performClick();
        waitFor(refund::isFinishing);
        assertEquals(YaJinInfoActivity.class.getName(), next(refund));
        // Submitting refund details sets pz_deposit to refund, and the reopened info page then
        // shows the pending layout in place of okLayout.
        assertEquals("refund", account(user).getString("pz_deposit"));
        YaJinInfoActivity pending = open(YaJinInfoActivity.class, new Intent());
        waitFor(() -> pending.okLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, pending.pendingLayout.getVisibility());
    }

    @Test
    public void depositAndAuthScreensSendUsersOnByTheirState() {
        signedIn();
        // Each of these screens finishes for a user without real-name auth and opens the auth
        // form.
        Class<?>[] screens = {PayYaJinActivity.class, YaJinInfoActivity.class, RealNameAuthInfoActivity.class};
        for (Class<?> screen : screens) {
            Activity page = open(screen.asSubclass(Activity.class), new Intent());
            waitFor(page::isFinishing);
            assertEquals(RealNameAuthFormActivity.class.getName(), next(page));
        }
        // For the account made by leader(), the application screen finishes and opens
        // ReferralCodeActivity.
        leader();
        ApplyToBePinZhuActivity paid = open(ApplyToBePinZhuActivity.class, new Intent());
        waitFor(paid::isFinishing);
        assertEquals(ReferralCodeActivity.class.getName(), next(paid));
    }

    @Test
    public void realNameFormUploadsBothIdImagesAndShowsTheReviewStatus() throws Exception {
        User user = signedIn();
        // Grants storage write permission to the app before the image pickers run.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RealNameAuthFormActivity form = open(RealNameAuthFormActivity.class, new Intent());
        form.saveButton.performClick();
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        // Each label starts an image picker for a result; a three-byte temporary file is returned
        // as the chosen photo, and the loop waits for the matching upload URL before moving to the
        // back side.
        for (View label : new View[]{form.frontLabel, form.backLabel}) {
            label.performClick();
            File photo = File.createTempFile("idcard", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(photo)));
            waitFor(() -> (label == form.frontLabel ? form.frontImageUrl : form.backImageUrl) != null);
        }
        form.saveButton.performClick();
        waitFor(form::isFinishing);
        assertEquals("实名认证资料已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(RealNameAuthInfoActivity.class.getName(), next(form));
        RealNameAuthInfoActivity info = open(RealNameAuthInfoActivity.class, new Intent());
        // While review is pending the ok layout is hidden and the info text shown; setting the
        // status to ok and calling onRefresh swaps them.
        waitFor(() -> info.authOkLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, info.authInfoText.getVisibility());
        account(user).put("realname_status", "ok");
        info.onRefresh();
        waitFor(() -> info.authOkLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, info.authInfoText.getVisibility());
    }

    @Test
    public void groupOrderIsConfirmedPaidAndPickedUpByItsMembers() throws Exception {
        User leader = leader();
        String jid = group(leader, "订单团" + ApiServer.nextId());
        User member = member();
        // join returns the member's parcel record, which is checked for the picked flag at the
        // end.
        JSONObject parcel = join(member, jid, "拼单" + ApiServer.nextId());
        // The group's package_no is the order number carried by the leader's detail screen and the
        // payment.
        String orderNo = ApiServer.find("pinyou_groups", "ship_no", jid).getString("package_no");
        PinyouZhuanYunOrderListActivity memberList = open(PinyouZhuanYunOrderListActivity.class, new Intent());
        waitFor(() -> memberList.adapter != null);
        // getView with a null parent builds row 0, so its detail button can be clicked without a
        // laid-out list.
        memberList.adapter.getView(0, null, null).findViewById(R.id.detailBtn).performClick();
        Intent memberDetail = shadowOf(memberList).getNextStartedActivity();
        assertEquals(PinyouZhuanYuanOrderDetailPinYuanActivity.class.getName(), memberDetail.getComponent().getClassName());
        PinyouZhuanYuanOrderDetailPinYuanActivity mine = open(PinyouZhuanYuanOrderDetailPinYuanActivity.class, memberDetail);
        waitFor(() -> mine.orderDetail != null);
        assertTrue(screenText(mine).contains("¥35.00"));
        // The member's pickup code is Q followed by the member's user id.
        assertEquals("Q" + member.getUser_id(), mine.quHuoMa.getText().toString());
        // Saving the leader as the current user makes the same list screen show the leader's view
        // of the order.
        UserUtil.saveUser(context, leader);
        PinyouZhuanYunOrderListActivity list = open(PinyouZhuanYunOrderListActivity.class, new Intent());
        waitFor(() -> list.adapter != null);
        assertTrue(screenText(list).contains("拼邮转运订单(1)"));
        list.adapter.getView(0, null, null).findViewById(R.id.detailBtn).performClick();
        Intent leaderDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(orderNo, leaderDetail.getStringExtra("order_no"));
        PinyouZhuanYuanOrderDetailPinZhuActivity detail = open(PinyouZhuanYuanOrderDetailPinZhuActivity.class, leaderDetail);
        waitFor(() -> detail.orderDetail != null);
        // Pay stays hidden until the leader confirms shipping.
        assertEquals(View.GONE, detail.payButton.getVisibility());
        detail.confirmShippedButton.performClick();
        waitFor(() -> detail.payButton.getVisibility() == View.VISIBLE);
        assertEquals("已确认发货", ShadowToast.getTextOfLatestToast());
        detail.payButton.performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(orderNo, pay.getStringExtra("package_no"));
        PinYouZhuanYunPaymentActivity payment = open(PinYouZhuanYunPaymentActivity.class, pay);
        waitFor(() -> payment.order != null);
        assertTrue(screenText(payment).contains(orderNo + " 拼邮订单支付"));
        payment.submitButton.performClick();
        // Submitting without a password is refused at once; with one, payment finishes and leaves
        // 270.00 in the leader's account.
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        payment.confirmPasswordInput.setText("secret1");
        payment.submitButton.performClick();
        waitFor(payment::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("270.00", account(leader).getString("remain_cash"));
        PinYouZhuanYunPaymentResultActivity result = open(PinYouZhuanYunPaymentResultActivity.class, shadowOf(payment).getNextStartedActivity());
        assertTrue(screenText(result).contains(orderNo));
        result.detailButton.performClick();
        PinyouZhuanYuanOrderDetailPinZhuActivity paid = open(PinyouZhuanYuanOrderDetailPinZhuActivity.class, shadowOf(result).getNextStartedActivity());
        // The paid order shows the batch confirm button; confirming pickup on row 0 marks the
        // member's parcel picked.
        waitFor(() -> paid.orderDetail != null && paid.batchConfirmButton.getVisibility() == View.VISIBLE);
        paid.itemAdapter.getView(0, null, null).findViewById(R.id.confirmPickUp).performClick();
        waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(parcel.getBooleanValue("picked"));
    }

    @Test
    public void paymentShowsTheServersRefusalItsTopUpButtonOpensChongZhiAndAPullShowsTheNewBalance() throws Exception {
        User leader = leader();
        String jid = group(leader, "余额团" + ApiServer.nextId());
        join(member(), jid, "余额" + ApiServer.nextId());
        String orderNo = ApiServer.find("pinyou_groups", "ship_no", jid).getString("package_no");
        // Confirms shipping through the API so the order can be paid, then drops the balance to
        // 10.00 so that payment is refused.
        call(leader, "shippingtogether/pintuanshippedconfirm", "order_no", orderNo);
        account(leader).put("remain_cash", "10.00");
        UserUtil.saveUser(context, leader);
        PinYouZhuanYunPaymentActivity payment = open(PinYouZhuanYunPaymentActivity.class, new Intent().putExtra("package_no", orderNo));
        waitFor(() -> payment.order != null);
        assertEquals(View.VISIBLE, payment.chongzhiCashButton.getVisibility());
        payment.chongzhiCashButton.performClick();
        assertEquals(ChongZhiActivity.class.getName(), next(payment));
        payment.confirmPasswordInput.setText("secret1");
        payment.submitButton.performClick();
        waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // A refused payment leaves the screen open; after the balance rises, a pull refresh shows
        // 500.00 and hides the top-up button.
        assertFalse(payment.isFinishing());
        account(leader).put("remain_cash", "500.00");
        pull(payment.findViewById(R.id.swipe_container));
        waitFor(() -> "500.00".equals(payment.userCashAmountView.getText().toString()));
        assertFalse(payment.chongzhiCashButton.isShown());
    }
}
