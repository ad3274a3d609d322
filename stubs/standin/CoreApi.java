// Stand-in server endpoints (see ApiServer): sign-up, login, splash ad, the home tabs' first requests and the pickers' lists.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.UUID;

import static standin.ApiServer.route;
import static standin.ApiServer.table;

public class CoreApi {

    /** The splash ad the stand-in serves; empty image = no ad. */
    public static final JSONObject AD = new JSONObject();

    static final String[] COUNTRIES = {"美国", "英国", "加拿大", "澳大利亚", "日本", "德国", "法国", "新西兰"};
    static final String[] EXPRESSES = {"顺丰速运", "圆通速递", "中通快递", "申通快递", "韵达快递", "EMS"};

    static void register() {
        AD.put("ad_image", "");
        AD.put("ad_bg", "#ffffff");
        route("user/signup", r -> {
            String email = r.need("email");
            if (!email.contains("@")) {
                throw new ApiServer.Fail("邮箱格式不正确");
            }
            if (ApiServer.USERS.containsKey(email) || ApiServer.USERS.containsKey(r.need("nickname"))) {
                throw new ApiServer.Fail("该邮箱或昵称已被注册");
            }
            if (!r.need("password").equals(r.param("password_confirmation"))) {
                throw new ApiServer.Fail("两次输入的密码不一致");
            }
            JSONObject user = new JSONObject();
            user.put("user_id", ApiServer.nextId());
            user.put("email", email);
            user.put("displayname", r.param("nickname"));
            user.put("password", r.param("password"));
            user.put("group_id", "1");
            user.put("group_name", "普通会员");
            user.put("remain_cash", "0.00");
            user.put("credits_amount", "0");
            user.put("coupon_Count", "0");
            user.put("new_msg_count", "0");
            user.put("avatar_url", "");
            user.put("has_pinyou_info", false);
            ApiServer.USERS.put(email, user);
            ApiServer.USERS.put(r.param("nickname"), user);
            return signIn(user);
        });
        route("user/login", r -> {
            JSONObject user = ApiServer.USERS.get(r.need("username"));
            if (user == null || !user.getString("password").equals(r.need("password"))) {
                throw new ApiServer.Fail("用户名或密码错误");
            }
            return signIn(user);
        });
        route("user/auto_login", r -> r.user());
        route("user/logout", r -> {
            ApiServer.USERS_BY_TOKEN.remove(r.user().getString("user_token"));
            return "已退出";
        });
        route("user/forgottenpwd", r -> {
            if (!ApiServer.USERS.containsKey(r.need("email"))) {
                throw new ApiServer.Fail("该邮箱未注册");
            }
            return "重置密码邮件已发送到 " + r.param("email");
        });
        route("user/ads", r -> AD);
        route("user/signIn", r -> {
            JSONObject user = r.user();
            String today = LocalDate.now().toString();
            if (today.equals(user.getString("signed_in_on"))) {
                throw new ApiServer.Fail("今天已经签到过了");
            }
            user.put("signed_in_on", today);
            user.put("credits_amount", String.valueOf(user.getIntValue("credits_amount") + 10));
            JSONObject result = new JSONObject();
            result.put("message", "签到成功，获得10积分");
            return result;
        });
        route("homepage/index", r -> {
            JSONObject result = new JSONObject();
            result.put("banner", "");
            JSONObject sites = new JSONObject();
            for (String site : new String[]{"tmall", "taobao", "jd", "dangdang"}) {
                sites.put(site, true);
            }
            result.put("support_sites", sites);
            result.put("transships", table("reviews"));
            return result;
        });
        route("transship/index", r -> {
            JSONObject result = new JSONObject();
            result.put("banner", "");
            result.put("transships", table("reviews"));
            return result;
        });
        route("softhelp/getcountries", r -> {
            JSONArray countries = new JSONArray();
            String filter = r.param("filter_val") == null ? "" : r.param("filter_val");
            for (int i = 0; i < COUNTRIES.length; i++) {
                if (COUNTRIES[i].contains(filter)) {
                    JSONObject country = new JSONObject();
                    country.put("id", String.valueOf(i + 1));
                    country.put("name", COUNTRIES[i]);
                    countries.add(country);
                }
            }
            return countries;
        });
        route("softhelp/getexpress", r -> {
            JSONArray expresses = new JSONArray();
            for (int i = 0; i < EXPRESSES.length; i++) {
                JSONObject express = new JSONObject();
                express.put("id", String.valueOf(i + 1));
                express.put("name", EXPRESSES[i]);
                expresses.add(express);
            }
            return expresses;
        });
    }

    private static JSONObject signIn(JSONObject user) {
        String token = UUID.randomUUID().toString();
        user.put("user_token", token);
        ApiServer.USERS_BY_TOKEN.put(token, user);
        return user;
    }
}
