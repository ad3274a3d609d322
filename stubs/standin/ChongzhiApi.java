// Stand-in server endpoints (see ApiServer) for the top-up (chongzhi) screens and the group threads.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static standin.ApiServer.route;
import static standin.ApiServer.table;

/**
 * Serves fake top-up and group-thread endpoints by registering handlers with ApiServer that read
 * and change its in-memory tables. Top-up handlers create orders in the recharges table through
 * order(), which rejects an unknown method code or an amount that is not positive or has more than
 * two decimals. myOrder() finds an order by number and refuses one owned by another user, and the
 * PayPal route finishes a pending order and credits the account. In group_posts a thread's first
 * post carries its own id as groupId, replies take floor numbers from the post count, and lists
 * return ten rows a page.
 */
public class ChongzhiApi {

    /** The shop's top-up methods: code, name, description, note. */
    static final String[][] METHODS = {
            {"payal_normal", "PayPal", "使用PayPal账户或信用卡付款", "付款后自动到账"},
            {"alipay_mormal", "支付宝", "使用支付宝转账到速奇账户", "转账后点击查询到账状态"},
            {"alipaydirect", "支付宝即时到账", "使用支付宝即时到账付款", "转账后点击查询到账状态"},
            {"weixin", "微信支付", "使用微信支付付款", "付款后自动到账"},
            {"banktransfer", "银行转账", "通过银行电汇转账", "到账后人工确认"}};

    static void register() {
        route("recharge/list", r -> {
            r.user();
            JSONArray items = new JSONArray();
            for (String[] m : METHODS) {
                JSONObject item = new JSONObject();
                item.put("payment_code", m[0]);
                item.put("description", m[2]);
                item.put("note", m[3]);
                items.add(item);
            }
            JSONObject result = new JSONObject();
            result.put("items", items);
            return result;
        });
        route("recharge/detail", r -> {
            JSONObject user = r.user();
            if (!r.need("payment_code").equals("banktransfer")) {
                throw new ApiServer.Fail("该充值方式暂不可用");
            }
            JSONObject result = new JSONObject();
            result.put("bank_account_name", "SUQIBUY LIMITED");
            result.put("bank_account_number", "808-123456-838");
            result.put("bank_name", "HSBC Hong Kong");
            result.put("bank_address", "1 Queen's Road Central, Hong Kong");
            result.put("bank_code", "HSBCHKHHHKH");
            result.put("transfer_reason", "SUQI" + user.getString("user_id"));
            result.put("cnys", Arrays.asList("USD", "EUR", "GBP", "AUD", "CAD", "JPY", "HKD"));
            return result;
        });
        route("recharge/banktransfer", r -> {
            JSONObject order = order(r.user(), "banktransfer", amount(r.need("cny_amount")));
            order.put("status", "waiting_confirm");
            order.put("status_label", "待确认");
            order.put("recharge_amount", r.need("cny_type") + " " + order.getString("amount"));
            order.put("transfered_amount", "待确认");
            order.put("banktransfer_desc", r.need("cny_bankname") + " " + r.need("cny_firstname") + " "
                    + r.need("cny_lastname") + " " + r.param("cny_email") + " " + r.param("cny_mobile"));
            return "转账信息已提交";
        });
        route("recharge/prepaid", r -> {
            String code = r.need("payment_method");
            if (code.equals("banktransfer")) {
                throw new ApiServer.Fail("该充值方式暂不可用");
            }
            return order(r.user(), code, amount(r.need("money")));
        });
        route("recharge/historylist", r -> {
            List<JSONObject> mine = new ArrayList<>();
            Object userId = r.user().get("user_id");
            for (JSONObject order : table("recharges")) {
                if (order.get("user_id").equals(userId)) {
                    mine.add(0, order);
                }
            }
            return page(mine, r.param("page"));
        });
        route("recharge/chongzhiorderdetail", r -> myOrder(r, r.need("order_no")));
        route("recharge/verify", r -> myOrder(r, r.need("order_no")));
        route("paypalwebhook/getpayment", r -> {
            JSONObject order = myOrder(r, r.need("transaction_id"));
            r.need("pay_id");
            if (!order.getString("status").equals("pendding") || !order.getString("payment_code").equals("payal_normal")) {
                throw new ApiServer.Fail("该充值单无需付款");
            }
            order.put("pay_id", r.param("pay_id"));
            order.put("status", "finished");
            order.put("status_label", "已到账");
            AccountApi.cash(r.user(), order.getDoubleValue("amount"), "账户充值 " + order.getString("transaction_id"));
            return order;
        });
        route("weixinpaymentforandriod/pay", r -> {
            JSONObject order = myOrder(r, r.need("order_no"));
            if (!order.getString("status").equals("pendding") || !order.getString("payment_code").equals("weixin")) {
                throw new ApiServer.Fail("该充值单无需付款");
            }
            JSONObject req = new JSONObject();
            req.put("appId", "wxd930ea5d5a258f4f");
            req.put("partnerId", "1900000109");
            req.put("prepayId", "wx" + ApiServer.nextId());
            req.put("packageValue", "Sign=WXPay");
            req.put("nonceStr", Long.toHexString(System.nanoTime()));
            req.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is only a hex hash code of the request's JSON text, unlike WeChat Pay,
            // whose app payment requests are signed with the merchant's key.
            req.put("sign", Integer.toHexString(req.toJSONString().hashCode()));
            return req;
        });

        route("group/postDetailList", r -> {
            List<JSONObject> posts = new ArrayList<>();
            for (JSONObject post : table("group_posts")) {
                if (post.getString("groupId").equals(r.need("groupId"))) {
                    posts.add(post);
                }
            }
            if (posts.isEmpty()) {
                throw new ApiServer.Fail("帖子不存在");
            }
            return page(posts, r.param("page"));
        });
        route("group/addComment", r -> {
            JSONObject user = r.user();
            JSONObject first = ApiServer.find("group_posts", "id", r.need("groupId"));
            String content = r.need("commentContent");
            JSONObject replied = r.param("repliedGroupPostCommentId") == null ? null
                    : ApiServer.find("group_posts", "id", r.param("repliedGroupPostCommentId"));
            int count = 0;
            for (JSONObject post : table("group_posts")) {
                count += post.get("groupId").equals(first.get("id")) ? 1 : 0;
            }
            JSONObject post = post(user, first.getString("id"), (count + 1) + "楼", content);
            JSONObject owner = ApiServer.USERS.get(first.getString("authorName"));
            if (owner != null && owner != user) {
                AccountApi.notice(owner, first.getString("title") + "有新回复", user.getString("displayname") + "：" + content);
                table("inbox").get(table("inbox").size() - 1).fluentPut("groupId", first.get("id")).put("groupTitle", first.get("title"));
            }
            if (replied != null) {
                post.put("hasReplyComment", true);
                post.put("replyCommentAuthor", replied.getString("authorName"));
                post.put("replyCommentContent", replied.getString("content"));
            }
            JSONObject result = new JSONObject();
            result.put("message", "评论成功");
            result.put("post", post);
            result.put("repliedCount", String.valueOf(count));
            return result;
        });
        route("group/addCommentStar", r -> {
            JSONObject user = r.user();
            JSONObject post = ApiServer.find("group_posts", "id", r.need("commentId"));
            if (post.getJSONArray("stars").contains(user.get("user_id"))) {
                throw new ApiServer.Fail("您已经赞过了");
            }
            post.getJSONArray("stars").add(user.get("user_id"));
            post.put("starCount", String.valueOf(post.getJSONArray("stars").size()));
            JSONObject result = new JSONObject();
            result.put("message", "点赞成功");
            result.put("starCount", post.getString("starCount"));
            return result;
        });
    }

    /** Opens a group thread (its first post, floor 楼主) by the user; returns the thread's id (groupId). */
    public static String newThread(JSONObject user, String title, String content) {
        JSONObject post = post(user, null, "楼主", content);
        post.put("title", title);
        return post.getString("id");
    }

    private static JSONObject post(JSONObject user, String groupId, String floor, String content) {
        JSONObject post = new JSONObject();
        post.put("id", ApiServer.nextId());
        post.put("groupId", groupId == null ? post.getString("id") : groupId);
        post.put("floor", floor);
        post.put("authorName", user.getString("displayname"));
        post.put("authorIcon", user.getString("avatar_url"));
        post.put("authorLocation", "");
        post.put("authorVipCode", "vip" + user.getString("group_id"));
        post.put("created_at", now());
        post.put("content", content);
        post.put("starCount", "0");
        post.put("stars", new JSONArray());
        post.put("images", new JSONArray());
        table("group_posts").add(post);
        return post;
    }

    private static String[] method(String code) throws ApiServer.Fail {
        for (String[] m : METHODS) {
            if (m[0].equals(code)) {
                return m;
            }
        }
        throw new ApiServer.Fail("该充值方式暂不可用");
    }

    private static BigDecimal amount(String text) throws ApiServer.Fail {
        try {
            BigDecimal amount = new BigDecimal(text).setScale(2);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (ArithmeticException | NumberFormatException e) {
            // falls through to the message
        }
        throw new ApiServer.Fail("请输入正确的充值金额");
    }

    private static JSONObject order(JSONObject user, String code, BigDecimal amount) throws ApiServer.Fail {
        String[] m = method(code);
        JSONObject order = new JSONObject();
        order.put("transaction_id", "CZ" + ApiServer.nextId());
        order.put("user_id", user.get("user_id"));
        order.put("status", "pendding");
        order.put("status_label", "待付款");
        order.put("payment_code", code);
        order.put("payment_method", m[1]);
        order.put("amount", amount);
        order.put("recharge_amount", amount.toPlainString());
        order.put("transfered_amount", "<font color=\"#ff6600\">¥" + amount.toPlainString() + "</font>");
        order.put("note", m[3]);
        order.put("created_at", now());
        table("recharges").add(order);
        return order;
    }

    private static JSONObject myOrder(ApiServer.Request r, String orderNo) throws ApiServer.Fail {
        JSONObject order = ApiServer.find("recharges", "transaction_id", orderNo);
        if (!order.get("user_id").equals(r.user().get("user_id"))) {
            throw new ApiServer.Fail("记录不存在: " + orderNo);
        }
        return order;
    }

    /** One page of 10 rows: page, total_pages, items (empty past the last page). */
    private static JSONObject page(List<JSONObject> rows, String pageText) {
        int page = pageText == null ? 1 : Integer.parseInt(pageText);
        JSONObject result = new JSONObject();
        result.put("page", String.valueOf(page));
        result.put("total_pages", String.valueOf(Math.max(1, (rows.size() + 9) / 10)));
        result.put("items", rows.subList(Math.min(rows.size(), page * 10 - 10), Math.min(rows.size(), page * 10)));
        return result;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
