// Stand-in server endpoints (see ApiServer) for the account screens: profile, address book, balance history, notices,
// help, withdrawals, referrals and top-ups for others (dai-chong).
package standin;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static standin.ApiServer.route;
import static standin.ApiServer.table;

class AccountApi {

    static final String[] PROFILE = {"full_name", "sex", "country_id", "location", "tel_cell", "weixin", "weibo", "qq"};

    @SuppressWarnings("unchecked")
    static void register() {
        ApiServer.Endpoint signup = ApiServer.ROUTES.get("user/signup");
        route("user/signup", r -> {
            JSONObject user = (JSONObject) signup.handle(r);
            user.put("invitation_code", r.param("invitation_code"));
            return user;
        });
        route("user/get_info", r -> {
            JSONObject user = r.user(), data = obj("nickname", user.get("displayname"));
            for (String key : PROFILE) {
                data.put(key, user.get(key));
            }
            if (user.get("country_id") != null) {
                data.put("country", country(user.getString("country_id")));
            }
            return obj("user_data", data);
        });
        route("user/editprofile", r -> {
            JSONObject user = r.user(), other = ApiServer.USERS.get(r.need("user_data[nickname]"));
            if (other != null && other != user) {
                throw new ApiServer.Fail("该昵称已被使用");
            }
            String countryId = r.param("user_data[country_id]");
            if (countryId != null && !countryId.isEmpty()) {
                country(countryId);
            }
            ApiServer.USERS.remove(user.getString("displayname"));
            ApiServer.USERS.put(r.param("user_data[nickname]"), user);
            user.put("displayname", r.param("user_data[nickname]"));
            for (String key : PROFILE) {
                if (r.param("user_data[" + key + "]") != null) {
                    user.put(key, r.param("user_data[" + key + "]"));
                }
            }
            return user;
        });
        route("user/uploadavatar", r -> {
            JSONObject user = r.user();
            if (r.files.get("user_data[avatar]") == null) {
                throw new ApiServer.Fail("请选择头像图片");
            }
            user.put("avatar_url", ApiServer.keep("avatar/" + ApiServer.nextId() + ".jpg", r.files.get("user_data[avatar]")));
            return obj("avatar", user.get("avatar_url"));
        });

        route("useraddress/list", r -> addressPage(r.user(), r.param("page"), r.param("last_country_id")));
        route("useraddress/save", r -> {
            JSONObject user = r.user();
            String id = r.param("id"), countryName = country(r.need("country_id"));
            JSONObject address = obj("country_id", r.param("country_id"), "country_name", countryName, "country_name_label", countryName,
                    "zipcode", r.need("zipcode"), "region", r.param("region"), "city", r.param("city"), "detail_address", r.need("detail_address"),
                    "receiver", r.need("name"), "telephone", r.need("telephone"), "is_default", "1".equals(r.param("is_default")));
            StringBuilder full = new StringBuilder(countryName);
            for (String part : new String[]{r.param("region"), r.param("city"), r.param("detail_address"), r.param("zipcode")}) {
                full.append(part == null || part.isEmpty() ? "" : " " + part);
            }
            address.put("full_detail_address", full.toString());
            if (address.getBooleanValue("is_default")) {
                for (JSONObject other : mine("addresses", user)) {
                    other.put("is_default", false);
                }
            }
            if (id == null || id.isEmpty()) {
                address.put("id", ApiServer.nextId());
                address.put("user_id", user.get("user_id"));
                table("addresses").add(address);
            } else {
                own("addresses", "id", id, user).putAll(address);
            }
            return "保存成功";
        });
        route("useraddress/delete", r -> {
            JSONObject user = r.user();
            table("addresses").remove(own("addresses", "id", r.need("id"), user));
            return addressPage(user, "1", null);
        });

        route("cashhistory/list", r -> withCash(page(mine("cashhistory", r.user()), r.param("page")), r.user()));
        route("inbox/list", r -> {
            JSONObject user = r.user(), result = page(mine("inbox", user), r.param("page"));
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject notice : (List<JSONObject>) result.get("items")) {
                items.add((JSONObject) notice.clone());
                notice.put("is_new", false);
            }
            user.put("new_msg_count", String.valueOf(mine("inbox", user).stream().filter(n -> n.getBooleanValue("is_new")).count()));
            result.put("items", items);
            return result;
        });
        route("inbox/delmsg", r -> table("inbox").remove(own("inbox", "id", r.need("id"), r.user())));

        route("softhelp/contractUs", r -> {
            boolean daigou = "daigou".equals(r.param("infoType"));
            return obj("phone", daigou ? "(0086)020-38861202" : "(0086)020-38861201", "email", daigou ? "daigou@suqibuy.com" : "service@suqibuy.com",
                    "qq", daigou ? "800061202" : "800061201", "weixin", daigou ? "suqibuy_daigou" : "suqibuy", "work_days", "周一至周六", "work_hours", "09:00 - 18:00");
        });
        route("softhelp/ask", r -> {
            table("suggestions").add(obj("user_id", r.user().get("user_id"), "content", r.need("content"), "infoType", r.param("infoType"), "created_at", now()));
            return obj("message", "感谢您的建议，客服会尽快回复您");
        });

        route("withdraw/intro", r -> obj("canWithdrawAmount", r.user().get("remain_cash"),
                "withdrawIntro", "提现申请提交后，金额从余额中扣除，<br/>我们会在3个工作日内转到您填写的账户。"));
        route("withdraw/save", r -> {
            JSONObject user = r.user();
            double amount = amount(r.need("refund_amount"));
            String account = r.need("account_info");
            password(user, r.need("confirm_password"));
            if (amount > user.getDoubleValue("remain_cash")) {
                throw new ApiServer.Fail("提现金额超过可提现余额");
            }
            cash(user, -amount, "提现到 " + account);
            table("withdraws").add(obj("user_id", user.get("user_id"), "refund_amount", money(amount), "note", "提现到 " + account,
                    "created_at", now(), "status_label", "待处理"));
            notice(user, "提现申请已提交", "您申请提现 ￥" + money(amount) + "，我们会在3个工作日内处理。");
            return obj("msg", "提现申请已提交");
        });
        route("withdraw/list", r -> withCash(page(mine("withdraws", r.user()), r.param("page")), r.user()));

        route("referral/code", r -> obj("referralCode", code(r.user()),
                "desc", "好友注册时填写您的推荐码，好友每次支付后，您可获得支付金额5%的返点积分。"));
        route("referral/history", r -> {
            List<JSONObject> rows = mine("referrals", r.user());
            JSONObject result = page(rows, r.param("page"));
            result.put("alreadyGetCredit", rows.stream().mapToInt(row -> row.getIntValue("referralCreditAmount")).sum());
            return result;
        });

        route("daichong/intro", r -> obj("fee", "2%", "max_limit", "￥5000.00", "alipay_method", true, "weixin_method", true));
        route("daichong/saveorder", r -> {
            JSONObject user = r.user();
            String type = r.need("type");
            if (!type.equals("1") && !type.equals("2")) {
                throw new ApiServer.Fail("充值方式不正确");
            }
            JSONObject order = obj("order_no", "DC" + ApiServer.nextId(), "user_id", user.get("user_id"), "type_id", type,
                    "type_name", type.equals("1") ? "支付宝" : "微信", "account", r.need("account"), "account_name", r.need("account_name"));
            double amount = amount(r.need("amount")), fee = Math.round(amount * 2) / 100.0;
            if (amount > 5000) {
                throw new ApiServer.Fail("超过单笔最高限额 ￥5000.00");
            }
            order.putAll(obj("sub_amount", money(amount), "service_fee", money(fee), "grand_total", money(amount + fee),
                    "remark", r.param("remark"), "paid_total", "0.00", "created_at", now()));
            status(order, "pendding", "待付款");
            table("daichong").add(order);
            return order(order, user);
        });
        route("daichong/list", r -> page(mine("daichong", r.user()), r.param("page")));
        route("daichong/orderdetail", r -> order(own("daichong", "order_no", r.need("order_no"), r.user()), r.user()));
        route("daichong/cancel", r -> {
            JSONObject order = own("daichong", "order_no", r.need("order_no"), r.user());
            if (!order.getBooleanValue("can_cancel")) {
                throw new ApiServer.Fail("该订单不能取消");
            }
            status(order, "canceled", "已取消");
            return order(order, r.user());
        });
        route("daichong/orderpayment", r -> {
            JSONObject user = r.user(), order = own("daichong", "order_no", r.need("order_no"), user);
            password(user, r.need("confirm_password"));
            double total = order.getDoubleValue("grand_total");
            if (!order.getBooleanValue("can_payment")) {
                throw new ApiServer.Fail("该订单无需支付");
            }
            if (total > user.getDoubleValue("remain_cash")) {
                throw new ApiServer.Fail("余额不足，请先充值");
            }
            cash(user, -total, "支付代充订单 " + order.getString("order_no"));
            order.put("paid_total", money(total));
            order.put("paid_at", now());
            status(order, "waiting_payment_confirm", "已付款，等待充值");
            notice(user, "代充订单已支付", "代充订单 " + order.getString("order_no") + " 已支付 ￥" + money(total) + "，我们会尽快为您充值。");
            for (JSONObject referrer : ApiServer.USERS.values()) {
                if (code(referrer).equals(user.getString("invitation_code"))) {
                    int credit = (int) (total * 0.05);
                    referrer.put("credits_amount", String.valueOf(referrer.getIntValue("credits_amount") + credit));
                    table("referrals").add(obj("user_id", referrer.get("user_id"), "createdAt", now(), "statusLabel", order.get("status_label"),
                            "referralCustomer", user.get("displayname"), "orderPaidTotal", money(total), "referralCreditAmount", credit, "note", "是"));
                    break;
                }
            }
            return order(order, user);
        });
    }

    static JSONObject obj(Object... keyValues) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            object.put((String) keyValues[i], keyValues[i + 1]);
        }
        return object;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    static String code(JSONObject user) {
        return "SQ" + user.getString("user_id");
    }

    static String country(String id) throws ApiServer.Fail {
        try {
            return CoreApi.COUNTRIES[Integer.parseInt(id) - 1];
        } catch (RuntimeException e) {
            throw new ApiServer.Fail("请选择国家");
        }
    }

    static double amount(String text) throws ApiServer.Fail {
        try {
            double amount = Double.parseDouble(text);
            if (amount > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
        }
        throw new ApiServer.Fail("金额不正确");
    }

    static void password(JSONObject user, String password) throws ApiServer.Fail {
        if (!user.getString("password").equals(password)) {
            throw new ApiServer.Fail("支付密码错误");
        }
    }

    /** The user's rows of a table, newest first. */
    static List<JSONObject> mine(String name, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(name)) {
            if (user.getString("user_id").equals(row.getString("user_id"))) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    static JSONObject own(String name, String key, String value, JSONObject user) throws ApiServer.Fail {
        JSONObject row = ApiServer.find(name, key, value);
        if (!user.getString("user_id").equals(row.getString("user_id"))) {
            throw new ApiServer.Fail("记录不存在: " + value);
        }
        return row;
    }

    /** A page of 10 rows: {page, total_pages, items}. */
    static JSONObject page(List<JSONObject> rows, String page) {
        int number = page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
        List<JSONObject> items = new ArrayList<>(rows.subList(Math.min(rows.size(), number * 10 - 10), Math.min(rows.size(), number * 10)));
        return obj("page", number, "total_pages", Math.max(1, (rows.size() + 9) / 10), "items", items);
    }

    static JSONObject withCash(JSONObject result, JSONObject user) {
        result.put("remain_cash", user.get("remain_cash"));
        return result;
    }

    /** Addresses grouped by country; country_name only on the first of each group (continuing from last_country_id). */
    @SuppressWarnings("unchecked")
    static JSONObject addressPage(JSONObject user, String page, String lastCountryId) {
        List<JSONObject> rows = mine("addresses", user);
        rows.sort(Comparator.comparing(row -> row.getString("country_id")));
        JSONObject result = page(rows, page);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject row : (List<JSONObject>) result.get("items")) {
            JSONObject item = (JSONObject) row.clone();
            if (item.getString("country_id").equals(lastCountryId)) {
                item.remove("country_name");
            }
            lastCountryId = item.getString("country_id");
            items.add(item);
        }
        result.put("items", items);
        result.put("last_country_id", lastCountryId);
        return result;
    }

    static void status(JSONObject order, String status, String label) {
        order.putAll(obj("status", status, "status_label", label, "can_payment", status.equals("pendding"), "can_cancel", status.equals("pendding")));
    }

    /** A dai-chong order as the app reads it, with the amount still to pay and the user's balance. */
    static JSONObject order(JSONObject order, JSONObject user) {
        JSONObject answer = (JSONObject) order.clone();
        double waiting = order.getDoubleValue("grand_total") - order.getDoubleValue("paid_total");
        answer.putAll(obj("remain_waiting_payment", money(waiting), "user_cash_amount", user.get("remain_cash"),
                "show_chongzhi_link", order.getBooleanValue("can_payment") && waiting > user.getDoubleValue("remain_cash")));
        return answer;
    }

    /** Adds (or takes, if negative) money to the user's balance and writes the balance history. */
    static void cash(JSONObject user, double amount, String note) {
        user.put("remain_cash", money(user.getDoubleValue("remain_cash") + amount));
        table("cashhistory").add(obj("user_id", user.get("user_id"), "amount", (amount > 0 ? "+" : "") + money(amount),
                "type", amount > 0 ? "increase" : "decrease", "note", note, "created_at", now()));
    }

    static void notice(JSONObject user, String subject, String message) {
        table("inbox").add(obj("id", ApiServer.nextId(), "user_id", user.get("user_id"), "subject", subject, "message", message,
                "created_at", now(), "is_new", true, "groupId", ""));
        user.put("new_msg_count", String.valueOf(user.getIntValue("new_msg_count") + 1));
    }
}
