/*
 * Drives GroupDetailActivity under Robolectric: one signed-in user posts a thread through
 * ChongzhiApi, and a second user opens it to comment, like, copy and reply through the edit box
 * and the row popup. Checks read the screen text, the latest toast, itemList and the ApiServer
 * inbox and group_posts tables. List row 1 holds the opening post, so the first comment lands in
 * row 2.
 */
package com.draverel.suqibuyapp.group;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.Group.GroupDetailActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.TestSupport;
import com.draverel.suqibuyapp.bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.ChongzhiApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GroupDetailTest extends TestSupport {

    private GroupDetailActivity thread(String groupId) {
        Intent intent = new Intent(context, GroupDetailActivity.class).putExtra("groupId", groupId).putExtra("groupTitle", "晒单");
        return Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
    }

    private String newThread(User user) {
        // The thread body carries HTML tags, and the screen is later expected to show it without
        // them; the returned id becomes the groupId extra.
        return ChongzhiApi.newThread(ApiServer.USERS_BY_TOKEN.get(user.getUser_token()), "晒单", "很快<b>到货</b>");
    }

    private void comment(GroupDetailActivity g, String text) {
        g.commentEditText.setText(text);
        // The comment is sent through the IME send action, not a button, so the edit box's
        // editor-action listener does the posting.
        g.commentEditText.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Taps the row (1 = the first post) and then an action of its popup. */
    private void popup(GroupDetailActivity g, int row, int action) {
        ListView list = g.listView.getRefreshableView();
        // The child index is the row minus the first visible position because ListView holds views
        // only for visible rows; the popup's content view is read right after the click.
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, 0);
        g.popupView.popupWindow.getContentView().findViewById(action).performClick();
    }

    private JSONObject lastPost() {
        return ApiServer.table("group_posts").get(ApiServer.table("group_posts").size() - 1);
    }

    @Test
    public void threadTakesCommentsRepliesLikesAndCopies() {
        User owner = signedIn();
        String groupId = newThread(owner);
        User user = signedIn();
        GroupDetailActivity g = thread(groupId);
        // Waits for both the title and the owner's opening post before typing, so the comment goes
        // into a loaded list.
        waitFor(() -> screenText(g).contains("晒单") && screenText(g).contains("楼主\n很快到货"));
        comment(g, "好评");
        waitFor(() -> screenText(g).contains("2楼\n好评"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A comment from a second user must leave an inbox notice addressed to the thread owner
        // with the thread id and title; joining the three fields gives one comparison.
        JSONObject notice = ApiServer.table("inbox").get(ApiServer.table("inbox").size() - 1);
        assertEquals(owner.getUser_id() + " " + groupId + " 晒单", notice.getString("user_id") + " " + notice.getString("groupId") + " " + notice.getString("groupTitle"));

        popup(g, 2, R.id.addStar);
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // itemList index 1 is list row 2, since the opening post sits at index 0.
        assertEquals("1", g.itemList.get(1).getStarCount());
        popup(g, 2, R.id.copyContent);
        assertEquals("好评", ((ClipboardManager) context.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText());
        comment(g, "物流很快");
        waitFor(() -> g.itemList.size() == 3);
        assertFalse(lastPost().getBooleanValue("hasReplyComment"));

        // Choosing addComment on row 2 makes the next comment a reply, named in the hint, and the
        // reply's view then quotes the replied text after the author's name.
        popup(g, 2, R.id.addComment);
        assertEquals("回复" + user.getDisplayname() + ":", g.commentEditText.getHint().toString());
        comment(g, "谢谢");
        waitFor(() -> g.itemList.size() == 4);
        assertTrue(screenText(g.listAdapter.getView(3, null, g.listView.getRefreshableView())).contains(user.getDisplayname() + " : 好评\n"));
    }

    @Test
    public void threadShowsTheServersRefusals() {
        thread("404");
        waitFor(() -> "帖子不存在".equals(ShadowToast.getTextOfLatestToast()));

        User user = signedIn();
        String groupId = newThread(user);
        GroupDetailActivity g = thread(groupId);
        waitFor(() -> g.itemList.size() == 1);
        comment(g, "");
        // The empty text is refused with no wait, unlike the server answers below.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        comment(g, "好评");
        waitFor(() -> g.itemList.size() == 2);
        popup(g, 2, R.id.addStar);
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second like on the same post by the same user is refused.
        popup(g, 2, R.id.addStar);
        waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
