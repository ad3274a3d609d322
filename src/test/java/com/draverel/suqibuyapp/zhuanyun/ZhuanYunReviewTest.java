/*
 * Tests for the transfer-order review screen, using ZhuanYunSupport helpers to sign in, create
 * orders and read the account. Only orders set to status "complete" are listed for review.
 * Submitting a row checks that a comment was entered, posts the review, credits the account and
 * starts OrderReviewResultActivity with a message. The second test checks that recycled list rows
 * keep each order's own comment text.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZhuanYunReviewTest extends ZhuanYunSupport {

    @Test
    public void rateADeliveredOrder() throws Exception {
        User user = signedIn();
        // The status is changed on the returned order before the activity loads. The second order
        // keeps its default status, so exactly one reviewable row is expected.
        JSONObject delivered = order(user, "毛衣");
        delivered.put("status", "complete");
        delivered.put("status_label", "已签收");
        order(user, "围巾");
        ZhuanYunReviewActivity review = Robolectric.buildActivity(ZhuanYunReviewActivity.class).setup().get();
        waitFor(() -> review.reviewItems.size() == 1);
        View row = review.reviewAdapter.getView(0, null, ((PullToRefreshListView) review.findViewById(R.id.list_package)).getRefreshableView());
        row.findViewById(R.id.daigou_order_detail_btn).performClick();
        // Submitting before a comment is entered shows a prompt toast and posts nothing.
        assertEquals(review.getString(R.string.please_input_order_review_content), ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.starOne).performClick();
        ((EditText) row.findViewById(R.id.commentContent)).setText("很快，包装完好");
        row.findViewById(R.id.daigou_order_detail_btn).performClick();
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity can still read it once the asynchronous submit finishes.
        waitFor(() -> shadowOf(review).peekNextStartedActivity() != null);
        Intent result = shadowOf(review).getNextStartedActivity();
        assertEquals("评价成功，获得10积分", result.getStringExtra("message"));
        // The started intent is passed straight to the result screen to check that it shows the
        // message it carries.
        assertTrue(screenText(Robolectric.buildActivity(OrderReviewResultActivity.class, result).setup().get()).contains("评价成功"));
        JSONObject posted = ApiServer.find("reviews", "comments", "很快，包装完好");
        assertEquals("评分：5", posted.getString("note"));
        assertEquals("10", account(user).getString("credits_amount"));
        // After a successful review, a second submit of the same row is refused with a toast. The
        // toast comes back asynchronously, so the test waits for it.
        row.findViewById(R.id.daigou_order_detail_btn).performClick();
        waitFor(() -> "该订单不能评价".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReusedRowShowsTheCommentOfItsOwnOrder() throws Exception {
        User user = signedIn();
        for (String goods : new String[]{"毛衣", "围巾"}) {
            order(user, goods).put("status", "complete");
        }
        ZhuanYunReviewActivity review = Robolectric.buildActivity(ZhuanYunReviewActivity.class).setup().get();
        waitFor(() -> review.reviewItems.size() == 2);
        ListView list = ((PullToRefreshListView) review.findViewById(R.id.list_package)).getRefreshableView();
        View row = review.reviewAdapter.getView(0, null, list);
        EditText comment = row.findViewById(R.id.commentContent);
        comment.setText("很快");
        // Passing row as convertView rebinds it to order 1, so the text typed for order 0 must
        // disappear. Binding back to position 0 must bring "很快" back, which requires the adapter
        // to keep each order's comment outside the reused view.
        review.reviewAdapter.getView(1, row, list);
        assertEquals("", comment.getText().toString());
        review.reviewAdapter.getView(0, row, list);
        assertEquals("很快", comment.getText().toString());
    }
}
