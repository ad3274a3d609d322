package com.draverel.suqibuyapp.pinyou;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.TestSupport;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.utils.UserUtil;

import java.util.Arrays;

import standin.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Pinyou tests' set-up: leaders with a paid deposit, their groups, members and their parcels. */
abstract class PinyouSupport extends TestSupport {

    /**
     * The user's account row in ApiServer, found by token. Tests set balances, credits and
     * statuses on it in place, and read it back afterwards.
     */
    static JSONObject account(User user) {
        return ApiServer.USERS_BY_TOKEN.get(user.getUser_token());
    }

    /** The stand-in's answer `result` to a call as the user. */
    static JSONObject call(User user, String path, String... nameValues) {
        // Pads the pairs with two empty slots that the next lines fill, so user_token always comes
        // last. For example, ("a", "1") becomes ("a", "1", "user_token", token).
        String[] params = Arrays.copyOf(nameValues, nameValues.length + 2);
        params[nameValues.length] = "user_token";
        params[nameValues.length + 1] = user.getUser_token();
        return JSON.parseObject(ApiServer.call(path, params));
    }

    /** A signed-in user who sent real-name papers, saved contact info and paid the deposit. */
    User leader() {
        User user = signedIn();
        // These fields are set on the account before the two calls below, so both calls already
        // see the review status and the 500.00 balance.
        account(user).fluentPut("realname_status", "reviewing").put("remain_cash", "500.00");
        call(user, "shippingtogether/savecontactinfo", "phone", "13800000000", "wechat", "wx" + user.getUser_id(), "qq", "10001");
        call(user, "shippingtogether/paymentpost");
        return user;
    }

    /** A group of the leader to 美国 by EMS (30.00 a parcel); its code. */
    static String group(User leader, String name) throws Exception {
        call(leader, "shippingtogether/save", "group[groupCountry]", "1", "group[groupName]", name, "group[groupCity]", "纽约",
                "group[groupDetail]", "第五大道1号", "group[groupZipCode]", "10001", "group[groupTell]", "555-0100",
                "group[groupWeChat]", "wx_" + name, "group[groupQQ]", "10001", "group[groupStart]", "2030-01-01",
                "group[groupEnd]", "2030-02-01", "group[groupShippingMethod]", "1");
        // The group is looked up by name, so each group in a test needs its own name.
        return ApiServer.find("pinyou_groups", "group_name", name).getString("ship_no");
    }

    /** A signed-in user with member info saved (also in the app's saved user). */
    User member() {
        User user = signedIn();
        call(user, "shippingtogether/savememberinfo", "pin_you_mobile", "13900000000", "pin_you_name", "韩梅梅", "pin_you_verify_no", "110101199001011234");
        // Mirrors the member info saved on the server into the user the app keeps locally.
        user.setHas_pinyou_info(true);
        UserUtil.saveUser(context, user);
        return user;
    }

    /** The user's parcel sent straight into the group; its row. */
    static JSONObject join(User user, String jid, String itemName) throws Exception {
        // nextId gives each parcel its own express number. The row is looked up by item name, so
        // item names must differ within a test.
        call(user, "shippingtogether/saveexpress", "jid", jid, "express[express_company_id]", "1", "express[express_no]", "E" + ApiServer.nextId(),
                "express[item_name]", itemName, "express[item_detail]", "两件");
        return ApiServer.find("pinyou_parcels", "item_name", itemName);
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so a second call sees the
     * next one. It fails if nothing was started.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
