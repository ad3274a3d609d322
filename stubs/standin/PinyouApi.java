// Stand-in server endpoints (see ApiServer) for the pinyou screens: groups, parcels in groups, group orders,
// the leader's contact info and deposit, real-name auth.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.AccountApi.now;
import static standin.AccountApi.obj;
import static standin.ApiServer.find;
import static standin.ApiServer.route;
import static standin.ApiServer.table;

class PinyouApi {

    static final String[] METHODS = {"EMS", "空运专线", "海运"};
    static final String[] PRICES = {"30.00", "45.00", "15.00"};
    static final BigDecimal DEPOSIT = new BigDecimal("200.00"), PICK_FEE = new BigDecimal("5.00");
    static final Map<String, String> LABELS = Map.of("pending", "拼团中", "daifukuan", "待付款", "sent", "已发货", "signed", "已完成");

    static void register() {
        route("shippingtogether/intro", r -> {
            List<JSONObject> items = new ArrayList<>();
            Map<String, JSONObject> countries = new LinkedHashMap<>();
            for (JSONObject g : table("pinyou_groups")) {
                if (state(g).equals("pending")) {
                    countries.computeIfAbsent(g.getString("group_country_id"), id -> obj("id", id,
                            "name", g.get("group_country_name"))).merge("count", 1, (a, b) -> (int) a + (int) b);
                    if (matches(r, g, "group_country_name", "group_name", "ship_no", "group_city")) {
                        items.add(0, intro(g));
                    }
                }
            }
            return page(r, items).fluentPut("countries", countries.values());
        });
        route("shippingtogether/new", r -> {
            JSONObject u = authed(r);
            JSONArray countries = new JSONArray();
            for (int i = 0; i < CoreApi.COUNTRIES.length; i++) {
                if (CoreApi.COUNTRIES[i].contains(value(r.param("keyword")))) {
                    countries.add(obj("id", String.valueOf(i + 1), "name", CoreApi.COUNTRIES[i],
                            "fletter", "MYJARDFX".substring(i, i + 1)));
                }
            }
            JSONObject result = obj("countries", countries, "group_tell", u.get("pz_phone"),
                    "group_wechat", u.get("pz_wechat"), "group_qq", u.get("pz_qq"));
            for (JSONObject g : table("pinyou_groups")) {
                if (g.get("user_id").equals(u.get("user_id"))) {
                    g.forEach((k, v) -> {
                        if (k.startsWith("group_")) {
                            result.put(k, v);
                        }
                    });
                }
            }
            return result;
        });
        route("shippingtogether/shipping/method", r -> {
            index(r.need("cid"), CoreApi.COUNTRIES.length);
            JSONArray items = new JSONArray();
            for (int i = 0; i < METHODS.length; i++) {
                items.add(obj("id", String.valueOf(i + 1), "name", METHODS[i],
                        "code", "M" + (i + 1), "descripion", "<b>" + METHODS[i] + "</b> 每件包裹 ¥" + PRICES[i]));
            }
            return obj("items", items);
        });
        route("shippingtogether/save", r -> {
            JSONObject u = r.user();
            if (!"paid".equals(u.getString("pz_deposit"))) {
                throw new ApiServer.Fail("请先缴纳拼主押金");
            }
            if (r.need("group[groupEnd]").compareTo(r.need("group[groupStart]")) < 0) {
                throw new ApiServer.Fail("截止日期不能早于开始日期");
            }
            int country = index(r.need("group[groupCountry]"), CoreApi.COUNTRIES.length);
            int method = index(r.need("group[groupShippingMethod]"), METHODS.length);
            String id = ApiServer.nextId();
            JSONObject g = obj("id", id, "ship_no", "PY" + id, "package_no", "PT" + id,
                    "user_id", u.get("user_id"), "created_at", now(), "method", method,
                    "group_country_id", String.valueOf(country + 1), "group_country_name", CoreApi.COUNTRIES[country],
                    "group_name", r.need("group[groupName]"), "group_region", r.param("group[groupRegion]"),
                    "group_city", r.need("group[groupCity]"), "group_address_detail", r.need("group[groupDetail]"),
                    "group_zipcode", r.need("group[groupZipCode]"), "group_tell", r.need("group[groupTell]"),
                    "group_wechat", r.need("group[groupWeChat]"), "group_qq", r.need("group[groupQQ]"),
                    "group_start", r.param("group[groupStart]"), "group_end", r.param("group[groupEnd]"));
            table("pinyou_groups").add(g);
            return message("拼邮已发布，拼邮代码：" + g.get("ship_no"));
        });
        route("shippingtogether/ismember", r -> obj("is_added", r.user().getBooleanValue("has_pinyou_info")));
        route("shippingtogether/savememberinfo", r -> {
            JSONObject u = r.user();
            for (String key : new String[]{"pin_you_mobile", "pin_you_name", "pin_you_verify_no"}) {
                u.put(key, r.need(key));
            }
            u.put("has_pinyou_info", true);
            return message("保存成功");
        });
        route("shippingtogether/join", r -> {
            member(r);
            return r.param("jid") == null ? new JSONObject() : open(r.param("jid"));
        });
        route("shippingtogether/saveexpress", r -> {
            JSONObject p = parcel(member(r), open(r.need("jid")),
                    "company_name", CoreApi.EXPRESSES[index(r.need("express[express_company_id]"), CoreApi.EXPRESSES.length)],
                    "express_no", r.need("express[express_no]"), "item_name", r.need("express[item_name]"),
                    "item_detail", r.need("express[item_detail]"), "package_note", r.param("express[package_note]"),
                    "weight", "0.00", "item_status", "sent", "item_status_label", "待入库");
            table("pinyou_parcels").add(p);
            return message("包裹已加入拼邮 " + p.get("jid"));
        });
        route("shippingtogether/tunefrompackageform", r -> {
            JSONObject pkg = own(r.user(), "packages", "daishou_package_id", r.need("id"));
            return obj("company_name", pkg.get("company_name"), "express_no", pkg.get("package_express_no"),
                    "status_label", pkg.get("status_label"), "item_name", itemName(pkg),
                    "item_detail", pkg.get("description"), "created_at", pkg.get("created_at"));
        });
        route("shippingtogether/tunefrompackagepost", r -> {
            JSONObject u = member(r);
            JSONObject g = open(r.need("jid"));
            JSONObject pkg = own(u, "packages", "daishou_package_id", r.need("id"));
            if (!"signed".equals(pkg.getString("status"))) {
                throw new ApiServer.Fail("只有已入库的包裹才能转入拼邮");
            }
            table("pinyou_parcels").add(parcel(u, g, "daishou_package_id", pkg.get("daishou_package_id"),
                    "company_name", pkg.get("company_name"), "express_no", pkg.get("package_express_no"),
                    "item_name", itemName(pkg), "item_detail", pkg.get("description"), "weight", pkg.get("weight"),
                    "item_status", "signed", "item_status_label", "已入库"));
            pkg.fluentPut("status", "pinyou").put("status_label", "已转入拼邮");
            return message("包裹已转入拼邮 " + g.get("ship_no"));
        });
        route("shippingtogether/joined/list", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject p : table("pinyou_parcels")) {
                if (p.get("user_id").equals(r.user().get("user_id")) && matches(r, p, "item_name", "express_no", "jid", "company_name")) {
                    items.add(0, p);
                }
            }
            return page(r, items);
        });
        route("shippingtogether/joined/detail", r -> {
            JSONObject p = own(r.user(), "pinyou_parcels", "id", r.need("id"));
            JSONObject g = find("pinyou_groups", "ship_no", p.getString("jid"));
            boolean pending = state(g).equals("pending");
            return obj("pin_you_no", g.get("ship_no"), "pin_address_name", g.get("group_name"),
                    "pin_country", g.get("group_country_name"), "pin_address_detail", address(g),
                    "pin_tel_work", g.get("group_tell"), "pin_wechat", g.get("group_wechat"), "pin_qq", g.get("group_qq"),
                    "express_company_name", p.get("company_name"), "express_no", p.get("express_no"),
                    "express_item_name", p.get("item_name"), "express_detail", p.get("item_detail"),
                    "express_note", p.get("package_note"), "express_created_at", p.get("created_at"),
                    "express_item_status", p.get("item_status"), "express_item_status_label", p.get("item_status_label"),
                    "express_weight", p.get("weight"), "pin_grand_total", "¥" + price(g).add(PICK_FEE),
                    "is_can_delete", pending && !p.containsKey("daishou_package_id"),
                    "is_can_trans", pending && p.containsKey("daishou_package_id"), "express_has_exceptional", false);
        });
        route("shippingtogether/todaishoupackage", r -> {
            JSONObject p = removable(r, true);
            find("packages", "daishou_package_id", p.getString("daishou_package_id")).fluentPut("status", "signed").put("status_label", "已入库");
            table("pinyou_parcels").remove(p);
            return message("已转为代收包裹");
        });
        route("shippingtogether/joined/delete", r -> {
            table("pinyou_parcels").remove(removable(r, false));
            return message("已删除");
        });
        route("shippingtogether/pintuan", r -> {
            String uid = r.user().getString("user_id");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : table("pinyou_groups")) {
                String s = state(g);
                List<JSONObject> ps = parcels(g);
                if (!ps.isEmpty() && uid.equals(g.get("user_id"))) {
                    rows.add(0, order(g, s, g, "is_pin_zhu", true, "item_name", g.get("group_name"),
                            "item_detail", ps.size() + "件包裹", "grand_total", "¥" + price(g).multiply(new BigDecimal(ps.size())),
                            "need_pay", s.equals("daifukuan"), "need_confirm_shipped", s.equals("pending")));
                }
                for (JSONObject p : ps) {
                    if (uid.equals(p.get("user_id"))) {
                        rows.add(0, order(g, s, p, "company_name", p.get("company_name"), "express_no", p.get("express_no"),
                                "item_name", p.get("item_name"), "item_detail", p.get("item_detail")));
                    }
                }
            }
            rows.removeIf(row -> !matches(r, row, "package_no", "item_name", "express_no"));
            return page(r, rows);
        });
        route("shippingtogether/pintuandetail", r -> {
            JSONObject g = led(r);
            String s = state(g);
            JSONArray items = new JSONArray();
            for (JSONObject p : parcels(g)) {
                JSONObject m = user(p.getString("user_id"));
                items.add(obj("uid", p.get("user_id"), "item_name", p.get("item_name"),
                        "customer_name", m.get("displayname"), "customer_email", m.get("email"),
                        "pin_you_mobile", m.get("pin_you_mobile"), "pin_you_name", m.get("pin_you_name"),
                        "pin_you_verify_no", m.get("pin_you_verify_no"), "qu_huo_ma", "Q" + p.get("user_id"),
                        "status_label", p.get("item_status_label"), "calculated_weight", p.get("weight"),
                        "grand_total", "¥" + price(g).add(PICK_FEE), "created_at", p.get("created_at"),
                        "express_company_name", p.get("company_name"), "express_no", p.get("express_no"),
                        "can_confirm_shipped", s.equals("sent") && !p.getBooleanValue("picked")));
            }
            return obj("package_no", g.get("package_no"), "status_label", LABELS.get(s),
                    "exception_note", "", "shipping_method", METHODS[g.getIntValue("method")],
                    "weight", weight(parcels(g)), "total_qty", String.valueOf(items.size()),
                    "created_at", g.get("created_at"), "notice", "拼邮代码：" + g.get("ship_no"), "items", items,
                    "need_pay", s.equals("daifukuan"), "can_batch_confirm_shipped", s.equals("sent"),
                    "need_confirm_shipped", s.equals("pending") && !items.isEmpty());
        });
        route("shippingtogether/pintuanshippedconfirm", r -> {
            JSONObject g = led(r);
            List<JSONObject> ps = parcels(g);
            if (!state(g).equals("pending") || ps.isEmpty()) {
                throw new ApiServer.Fail("该拼邮订单不能确认发货");
            }
            JSONArray goods = new JSONArray();
            for (JSONObject p : ps) {
                goods.add(obj("id", p.get("id"), "item_name", p.get("item_name"), "qty", "1",
                        "weight", p.get("weight")));
            }
            String total = price(g).multiply(new BigDecimal(ps.size())).toString();
            table("transship_orders").add(obj("id", g.get("id"), "package_no", g.get("package_no"),
                    "user_id", g.get("user_id"), "status", "daifukuan", "status_label", "待付款",
                    "shipping_method", METHODS[g.getIntValue("method")], "shipping_method_name", METHODS[g.getIntValue("method")],
                    "shipping_address", address(g), "shipping_address_country", g.get("group_country_name"),
                    "weight", weight(ps), "total_qty", String.valueOf(ps.size()), "sub_total", total, "grand_total", total,
                    "warehouse_fee", "0.00", "created_at", now(), "goods", goods, "pinyou", true));
            g.put("ordered", true);
            return message("已确认发货");
        });
        route("shippingtogether/pintuanuserfeeconfirm", r -> pickUp(r, r.need("uid")));
        route("shippingtogether/pintuanuserfeeconfirmbatch", r -> pickUp(r, null));
        route("shippingtogether/pintuanjoineddetail", r -> {
            String uid = r.user().getString("user_id");
            JSONObject g = find("pinyou_groups", "package_no", r.need("order_no"));
            List<JSONObject> mine = parcels(g);
            mine.removeIf(p -> !uid.equals(p.get("user_id")));
            JSONArray items = new JSONArray();
            for (JSONObject p : mine) {
                items.add(obj("item_name", p.get("item_name"), "weight", p.get("weight"), "created_at", p.get("created_at"),
                        "status_label", p.get("item_status_label"), "express_company_name", p.get("company_name"), "express_no", p.get("express_no")));
            }
            if (items.isEmpty()) {
                throw new ApiServer.Fail("记录不存在: " + r.param("order_no"));
            }
            BigDecimal n = new BigDecimal(items.size());
            return obj("pin_zhu_address_name", g.get("group_name"), "pin_zhu_address_tel_work", g.get("group_tell"),
                    "pin_zhu_address_weixin", g.get("group_wechat"), "pin_zhu_address_qq", g.get("group_qq"),
                    "pin_zhu_address_detail", address(g), "shipping_method", METHODS[g.getIntValue("method")],
                    "qu_huo_ma", "Q" + uid, "calculated_weight", weight(mine), "total_qty", String.valueOf(items.size()),
                    "sub_total", "¥" + price(g).multiply(n), "pick_fee", "¥" + PICK_FEE.multiply(n),
                    "grand_total", "¥" + price(g).add(PICK_FEE).multiply(n), "notice", LABELS.get(state(g)),
                    "has_pin_zhu_address", true, "has_pin_tuan_fee", true, "items", items);
        });
        route("shippingtogether/pinyouaddress", r -> obj("title", "速奇拼邮仓-" + r.user().get("user_id"),
                "address", "广东省深圳市宝安区西乡街道速奇拼邮仓库", "zipcode", "518102", "mobile", "0755-86000000"));
        route("shippingtogether/contactinfo", r -> obj("is_added", r.user().containsKey("pz_phone"),
                "isPaidYaJin", "paid".equals(r.user().get("pz_deposit"))));
        route("shippingtogether/savecontactinfo", r -> {
            String wechat = r.need("wechat");
            r.user().fluentPut("pz_phone", r.need("phone")).fluentPut("pz_wechat", wechat).put("pz_qq", r.param("qq"));
            return message("保存成功");
        });
        route("shippingtogether/payment", r -> {
            JSONObject u = authed(r);
            return obj("is_paid_antecedent_money", u.containsKey("pz_deposit"),
                    "is_need_charge", new BigDecimal(u.getString("remain_cash")).compareTo(DEPOSIT) < 0,
                    "remain_cash_format", "账户余额：¥" + u.get("remain_cash"), "need_pay_money_format", "押金：¥" + DEPOSIT);
        });
        route("shippingtogether/paymentpost", r -> {
            JSONObject u = authed(r);
            BigDecimal cash = new BigDecimal(u.getString("remain_cash"));
            if (!u.containsKey("pz_phone") || u.containsKey("pz_deposit")) {
                throw new ApiServer.Fail(u.containsKey("pz_deposit") ? "押金已缴纳" : "请先填写拼主联系信息");
            }
            if (cash.compareTo(DEPOSIT) < 0) {
                throw new ApiServer.Fail("余额不足，请先充值");
            }
            AccountApi.cash(u, -DEPOSIT.doubleValue(), "缴纳拼主押金");
            u.put("pz_deposit", "paid");
            return message("押金已缴纳");
        });
        route("shippingtogether/antecedent", r -> {
            String deposit = authed(r).getString("pz_deposit");
            if (deposit == null) {
                throw new ApiServer.Fail("您还没有缴纳押金");
            }
            return obj("is_can_request_refund", deposit.equals("paid"), "is_refund_request", deposit.equals("refund"),
                    "is_paid_antecedent_money", true, "antecedent_money", "¥" + DEPOSIT);
        });
        route("shippingtogether/antencedentrefundsave", r -> {
            JSONObject u = r.user();
            JSONObject account = new JSONObject();
            for (String key : new String[]{"accountType", "accountNo", "accountName"}) {
                account.put(key, r.need("antecedent[" + key + "]"));
            }
            if (!"paid".equals(u.get("pz_deposit"))) {
                throw new ApiServer.Fail("押金不能退还");
            }
            u.fluentPut("pz_deposit", "refund").put("pz_refund", account.fluentPut("accountMark", r.param("antecedent[accountMark]")));
            return message("退还申请已提交");
        });
        route("realnameauth/uploadimage", r -> {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) {
                throw new ApiServer.Fail("请选择图片");
            }
            String path = "realname/" + ApiServer.nextId() + ".jpg";
            table("realname_images").add(obj("path", path, "user_id", r.user().get("user_id")));
            return obj("imagePath", path, "thumb", ApiServer.keep(path, file));
        });
        route("realnameauth/authinfopost", r -> {
            JSONObject u = r.user();
            own(u, "realname_images", "path", r.need("realImage"));
            own(u, "realname_images", "path", r.need("realImageTwo"));
            u.put("realname_status", "reviewing");
            return message("实名认证资料已提交，请等待审核");
        });
        route("realnameauth/authinfo", r -> obj("is_auth", "ok".equals(r.user().get("realname_status")),
                "isReviewing", "reviewing".equals(r.user().get("realname_status"))));
    }

    static ApiServer.Fail fail(String code, String message) {
        ApiServer.Fail fail = new ApiServer.Fail(message);
        fail.code = code;
        return fail;
    }

    /** The user who has sent real-name auth papers (else need_auth_first). */
    static JSONObject authed(ApiServer.Request r) throws ApiServer.Fail {
        if (r.user().get("realname_status") == null) {
            throw fail("shippingtogether.need_auth_first", "请先进行实名认证");
        }
        return r.user();
    }

    /** The user who has saved the member info (else no_auth_info). */
    static JSONObject member(ApiServer.Request r) throws ApiServer.Fail {
        if (!r.user().getBooleanValue("has_pinyou_info")) {
            throw fail("shippingtogether.no_auth_info", "请先填写拼邮资料");
        }
        return r.user();
    }

    static JSONObject own(JSONObject u, String table, String key, String value) throws ApiServer.Fail {
        JSONObject row = find(table, key, value);
        if (!u.get("user_id").equals(row.get("user_id"))) {
            throw new ApiServer.Fail("记录不存在: " + value);
        }
        return row;
    }

    static JSONObject user(String id) throws ApiServer.Fail {
        for (JSONObject u : ApiServer.USERS.values()) {
            if (id.equals(u.getString("user_id"))) {
                return u;
            }
        }
        throw new ApiServer.Fail("用户不存在");
    }

    /** A group open for joining, by its code. */
    static JSONObject open(String jid) throws ApiServer.Fail {
        JSONObject g = find("pinyou_groups", "ship_no", jid);
        if (!state(g).equals("pending")) {
            throw new ApiServer.Fail("该拼邮已截止");
        }
        return g;
    }

    /** The group whose order is order_no, led by the user. */
    static JSONObject led(ApiServer.Request r) throws ApiServer.Fail {
        return own(r.user(), "pinyou_groups", "package_no", r.need("order_no"));
    }

    /** The user's parcel `id` that may leave its still open group: back to daishou, or deleted. */
    static JSONObject removable(ApiServer.Request r, boolean fromDaishou) throws ApiServer.Fail {
        JSONObject p = own(r.user(), "pinyou_parcels", "id", r.need("id"));
        if (!state(find("pinyou_groups", "ship_no", p.getString("jid"))).equals("pending") || p.containsKey("daishou_package_id") != fromDaishou) {
            throw new ApiServer.Fail("该包裹不能进行此操作");
        }
        return p;
    }

    static Object pickUp(ApiServer.Request r, String uid) throws ApiServer.Fail {
        JSONObject g = led(r);
        int count = 0;
        for (JSONObject p : parcels(g)) {
            if (state(g).equals("sent") && !p.getBooleanValue("picked") && (uid == null || uid.equals(p.get("user_id")))) {
                p.fluentPut("picked", true).fluentPut("item_status", "signed").put("item_status_label", "已取货");
                count++;
            }
        }
        if (count == 0) {
            throw new ApiServer.Fail("没有可确认取货的包裹");
        }
        return message("已确认取货");
    }

    /** pending (open for joining), daifukuan (order waiting payment), sent (paid), signed (all parcels picked up). */
    static String state(JSONObject g) throws ApiServer.Fail {
        if (!g.containsKey("ordered")) {
            return "pending";
        }
        if ("daifukuan".equals(find("transship_orders", "package_no", g.getString("package_no")).get("status"))) {
            return "daifukuan";
        }
        for (JSONObject p : parcels(g)) {
            if (!p.getBooleanValue("picked")) {
                return "sent";
            }
        }
        return "signed";
    }

    static List<JSONObject> parcels(JSONObject g) {
        List<JSONObject> parcels = new ArrayList<>();
        for (JSONObject p : table("pinyou_parcels")) {
            if (p.get("jid").equals(g.get("ship_no"))) {
                parcels.add(p);
            }
        }
        return parcels;
    }

    static String weight(List<JSONObject> parcels) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject p : parcels) {
            sum = sum.add(new BigDecimal(p.getString("weight")));
        }
        return sum.toString();
    }

    static JSONObject parcel(JSONObject u, JSONObject g, Object... values) {
        return obj(values).fluentPut("id", ApiServer.nextId()).fluentPut("jid", g.get("ship_no"))
                .fluentPut("user_id", u.get("user_id")).fluentPut("created_at", now());
    }

    static JSONObject intro(JSONObject g) {
        Set<Object> people = new HashSet<>();
        for (JSONObject p : parcels(g)) {
            people.add(p.get("user_id"));
        }
        return obj("ship_no", g.get("ship_no"), "description", g.get("group_name"),
                "ship_method", METHODS[g.getIntValue("method")], "ship_method_intro", "每件包裹 ¥" + price(g),
                "pickup_address", address(g), "last_date", g.get("group_end"),
                "joined_person", people.size() + "人", "joined_weight", weight(parcels(g)) + "kg",
                "notice", "截止日期：" + g.get("group_end"), "weixin_customer_service", g.get("group_wechat"));
    }

    static JSONObject order(JSONObject g, String state, JSONObject row, Object... values) {
        return obj(values).fluentPut("id", row.get("id")).fluentPut("package_no", g.get("package_no"))
                .fluentPut("status", state).fluentPut("status_label", LABELS.get(state)).fluentPut("created_at", row.get("created_at"));
    }

    static BigDecimal price(JSONObject g) {
        return new BigDecimal(PRICES[g.getIntValue("method")]);
    }

    static String address(JSONObject g) {
        return g.get("group_country_name") + " " + value(g.getString("group_region")) + " " + g.get("group_city") + " "
                + g.get("group_address_detail") + " " + g.get("group_zipcode");
    }

    static String itemName(JSONObject pkg) {
        JSONArray items = pkg.getJSONArray("items");
        return items == null || items.isEmpty() ? pkg.getString("description") : items.getJSONObject(0).getString("item_name");
    }

    /** Index of a 1-based id among `size` reference rows. */
    static int index(String id, int size) throws ApiServer.Fail {
        try {
            int i = Integer.parseInt(id) - 1;
            if (i >= 0 && i < size) {
                return i;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiServer.Fail("无效的选项: " + id);
    }

    static boolean matches(ApiServer.Request r, JSONObject row, String... keys) {
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(row.get(key)).append(' ');
        }
        return text.toString().contains(value(r.param("keyword")));
    }

    static JSONObject page(ApiServer.Request r, List<JSONObject> all) {
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        return obj("page", page, "total_pages", Math.max(1, (all.size() + 9) / 10),
                "total_results", all.size(),
                "items", all.subList(Math.min(all.size(), page * 10 - 10), Math.min(all.size(), page * 10)));
    }

    static JSONObject message(String text) {
        return obj("message", text);
    }

    static String value(String text) {
        return text == null ? "" : text;
    }

}
