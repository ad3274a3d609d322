// Stand-in server endpoints (see ApiServer) for the pinyou screens: groups, parcels in groups, group orders,
// the leader's contact info and deposit, real-name auth.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.http.RequestTasks;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
                    countries.computeIfAbsent(g.getString("group_country_id"), id -> new JSONObject().fluentPut("id", id)
                            .fluentPut("name", g.get("group_country_name"))).merge("count", 1, (a, b) -> (int) a + (int) b);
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
                    countries.add(new JSONObject().fluentPut("id", String.valueOf(i + 1)).fluentPut("name", CoreApi.COUNTRIES[i])
                            .fluentPut("fletter", "MYJARDFX".substring(i, i + 1)));
                }
            }
            JSONObject result = new JSONObject().fluentPut("countries", countries).fluentPut("group_tell", u.get("pz_phone"))
                    .fluentPut("group_wechat", u.get("pz_wechat")).fluentPut("group_qq", u.get("pz_qq"));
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
                items.add(new JSONObject().fluentPut("id", String.valueOf(i + 1)).fluentPut("name", METHODS[i])
                        .fluentPut("code", "M" + (i + 1)).fluentPut("descripion", "<b>" + METHODS[i] + "</b> 每件包裹 ¥" + PRICES[i]));
            }
            return new JSONObject().fluentPut("items", items);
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
            JSONObject g = new JSONObject().fluentPut("id", id).fluentPut("ship_no", "PY" + id).fluentPut("package_no", "PT" + id)
                    .fluentPut("user_id", u.get("user_id")).fluentPut("created_at", now()).fluentPut("method", method)
                    .fluentPut("group_country_id", String.valueOf(country + 1)).fluentPut("group_country_name", CoreApi.COUNTRIES[country])
                    .fluentPut("group_name", r.need("group[groupName]")).fluentPut("group_region", r.param("group[groupRegion]"))
                    .fluentPut("group_city", r.need("group[groupCity]")).fluentPut("group_address_detail", r.need("group[groupDetail]"))
                    .fluentPut("group_zipcode", r.need("group[groupZipCode]")).fluentPut("group_tell", r.need("group[groupTell]"))
                    .fluentPut("group_wechat", r.need("group[groupWeChat]")).fluentPut("group_qq", r.need("group[groupQQ]"))
                    .fluentPut("group_start", r.param("group[groupStart]")).fluentPut("group_end", r.param("group[groupEnd]"));
            table("pinyou_groups").add(g);
            return message("拼邮已发布，拼邮代码：" + g.get("ship_no"));
        });
        route("shippingtogether/ismember", r -> new JSONObject().fluentPut("is_added", r.user().getBooleanValue("has_pinyou_info")));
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
            JSONObject p = parcel(member(r), open(r.need("jid")))
                    .fluentPut("company_name", CoreApi.EXPRESSES[index(r.need("express[express_company_id]"), CoreApi.EXPRESSES.length)])
                    .fluentPut("express_no", r.need("express[express_no]")).fluentPut("item_name", r.need("express[item_name]"))
                    .fluentPut("item_detail", r.need("express[item_detail]")).fluentPut("package_note", r.param("express[package_note]"))
                    .fluentPut("weight", "0.00").fluentPut("item_status", "sent").fluentPut("item_status_label", "待入库");
            table("pinyou_parcels").add(p);
            return message("包裹已加入拼邮 " + p.get("jid"));
        });
        route("shippingtogether/tunefrompackageform", r -> {
            JSONObject pkg = own(r.user(), "packages", "daishou_package_id", r.need("id"));
            return new JSONObject().fluentPut("company_name", pkg.get("company_name")).fluentPut("express_no", pkg.get("package_express_no"))
                    .fluentPut("status_label", pkg.get("status_label")).fluentPut("item_name", itemName(pkg))
                    .fluentPut("item_detail", pkg.get("description")).fluentPut("created_at", pkg.get("created_at"));
        });
        route("shippingtogether/tunefrompackagepost", r -> {
            JSONObject u = member(r);
            JSONObject g = open(r.need("jid"));
            JSONObject pkg = own(u, "packages", "daishou_package_id", r.need("id"));
            if (!"signed".equals(pkg.getString("status"))) {
                throw new ApiServer.Fail("只有已入库的包裹才能转入拼邮");
            }
            table("pinyou_parcels").add(parcel(u, g).fluentPut("daishou_package_id", pkg.get("daishou_package_id"))
                    .fluentPut("company_name", pkg.get("company_name")).fluentPut("express_no", pkg.get("package_express_no"))
                    .fluentPut("item_name", itemName(pkg)).fluentPut("item_detail", pkg.get("description")).fluentPut("weight", pkg.get("weight"))
                    .fluentPut("item_status", "signed").fluentPut("item_status_label", "已入库"));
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
            return new JSONObject().fluentPut("pin_you_no", g.get("ship_no")).fluentPut("pin_address_name", g.get("group_name"))
                    .fluentPut("pin_country", g.get("group_country_name")).fluentPut("pin_address_detail", address(g))
                    .fluentPut("pin_tel_work", g.get("group_tell")).fluentPut("pin_wechat", g.get("group_wechat")).fluentPut("pin_qq", g.get("group_qq"))
                    .fluentPut("express_company_name", p.get("company_name")).fluentPut("express_no", p.get("express_no"))
                    .fluentPut("express_item_name", p.get("item_name")).fluentPut("express_detail", p.get("item_detail"))
                    .fluentPut("express_note", p.get("package_note")).fluentPut("express_created_at", p.get("created_at"))
                    .fluentPut("express_item_status", p.get("item_status")).fluentPut("express_item_status_label", p.get("item_status_label"))
                    .fluentPut("express_weight", p.get("weight")).fluentPut("pin_grand_total", "¥" + price(g).add(PICK_FEE))
                    .fluentPut("is_can_delete", pending && !p.containsKey("daishou_package_id"))
                    .fluentPut("is_can_trans", pending && p.containsKey("daishou_package_id")).fluentPut("express_has_exceptional", false);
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
                    rows.add(0, order(g, s, g).fluentPut("is_pin_zhu", true).fluentPut("item_name", g.get("group_name"))
                            .fluentPut("item_detail", ps.size() + "件包裹").fluentPut("grand_total", "¥" + price(g).multiply(new BigDecimal(ps.size())))
                            .fluentPut("need_pay", s.equals("daifukuan")).fluentPut("need_confirm_shipped", s.equals("pending")));
                }
                for (JSONObject p : ps) {
                    if (uid.equals(p.get("user_id"))) {
                        rows.add(0, order(g, s, p).fluentPut("company_name", p.get("company_name")).fluentPut("express_no", p.get("express_no"))
                                .fluentPut("item_name", p.get("item_name")).fluentPut("item_detail", p.get("item_detail")));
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
            BigDecimal weight = BigDecimal.ZERO;
            for (JSONObject p : parcels(g)) {
                JSONObject m = user(p.getString("user_id"));
                weight = weight.add(new BigDecimal(p.getString("weight")));
                items.add(new JSONObject().fluentPut("uid", p.get("user_id")).fluentPut("item_name", p.get("item_name"))
                        .fluentPut("customer_name", m.get("displayname")).fluentPut("customer_email", m.get("email"))
                        .fluentPut("pin_you_mobile", m.get("pin_you_mobile")).fluentPut("pin_you_name", m.get("pin_you_name"))
                        .fluentPut("pin_you_verify_no", m.get("pin_you_verify_no")).fluentPut("qu_huo_ma", "Q" + p.get("user_id"))
                        .fluentPut("status_label", p.get("item_status_label")).fluentPut("calculated_weight", p.get("weight"))
                        .fluentPut("grand_total", "¥" + price(g).add(PICK_FEE)).fluentPut("created_at", p.get("created_at"))
                        .fluentPut("express_company_name", p.get("company_name")).fluentPut("express_no", p.get("express_no"))
                        .fluentPut("can_confirm_shipped", s.equals("sent") && !p.getBooleanValue("picked")));
            }
            return new JSONObject().fluentPut("package_no", g.get("package_no")).fluentPut("status_label", LABELS.get(s))
                    .fluentPut("exception_note", "").fluentPut("shipping_method", METHODS[g.getIntValue("method")])
                    .fluentPut("weight", weight.toString()).fluentPut("total_qty", String.valueOf(items.size()))
                    .fluentPut("created_at", g.get("created_at")).fluentPut("notice", "拼邮代码：" + g.get("ship_no")).fluentPut("items", items)
                    .fluentPut("need_pay", s.equals("daifukuan")).fluentPut("can_batch_confirm_shipped", s.equals("sent"))
                    .fluentPut("need_confirm_shipped", s.equals("pending") && !items.isEmpty());
        });
        route("shippingtogether/pintuanshippedconfirm", r -> {
            JSONObject g = led(r);
            List<JSONObject> ps = parcels(g);
            if (!state(g).equals("pending") || ps.isEmpty()) {
                throw new ApiServer.Fail("该拼邮订单不能确认发货");
            }
            JSONArray goods = new JSONArray();
            BigDecimal weight = BigDecimal.ZERO;
            for (JSONObject p : ps) {
                weight = weight.add(new BigDecimal(p.getString("weight")));
                goods.add(new JSONObject().fluentPut("id", p.get("id")).fluentPut("item_name", p.get("item_name")).fluentPut("qty", "1")
                        .fluentPut("weight", p.get("weight")));
            }
            String total = price(g).multiply(new BigDecimal(ps.size())).toString();
            table("transship_orders").add(new JSONObject().fluentPut("id", g.get("id")).fluentPut("package_no", g.get("package_no"))
                    .fluentPut("user_id", g.get("user_id")).fluentPut("status", "daifukuan").fluentPut("status_label", "待付款")
                    .fluentPut("shipping_method", METHODS[g.getIntValue("method")]).fluentPut("shipping_method_name", METHODS[g.getIntValue("method")])
                    .fluentPut("shipping_address", address(g)).fluentPut("shipping_address_country", g.get("group_country_name"))
                    .fluentPut("weight", weight.toString()).fluentPut("total_qty", String.valueOf(ps.size())).fluentPut("sub_total", total)
                    .fluentPut("grand_total", total).fluentPut("waiting_payment_total", total).fluentPut("paid_total", "0.00")
                    .fluentPut("agency_fee", "0.00").fluentPut("warehouse_fee", "0.00").fluentPut("package_fee", "0.00")
                    .fluentPut("can_payment", "true").fluentPut("can_cancel", "false").fluentPut("created_at", now())
                    .fluentPut("goods", goods).fluentPut("pinyou", true));
            g.put("ordered", true);
            return message("已确认发货");
        });
        route("shippingtogether/pintuanuserfeeconfirm", r -> pickUp(r, r.need("uid")));
        route("shippingtogether/pintuanuserfeeconfirmbatch", r -> pickUp(r, null));
        route("shippingtogether/pintuanjoineddetail", r -> {
            String uid = r.user().getString("user_id");
            JSONObject g = find("pinyou_groups", "package_no", r.need("order_no"));
            JSONArray items = new JSONArray();
            BigDecimal weight = BigDecimal.ZERO;
            for (JSONObject p : parcels(g)) {
                if (uid.equals(p.get("user_id"))) {
                    weight = weight.add(new BigDecimal(p.getString("weight")));
                    items.add(new JSONObject().fluentPut("item_name", p.get("item_name")).fluentPut("weight", p.get("weight"))
                            .fluentPut("created_at", p.get("created_at")).fluentPut("status_label", p.get("item_status_label"))
                            .fluentPut("express_company_name", p.get("company_name")).fluentPut("express_no", p.get("express_no")));
                }
            }
            if (items.isEmpty()) {
                throw new ApiServer.Fail("记录不存在: " + r.param("order_no"));
            }
            BigDecimal n = new BigDecimal(items.size());
            return new JSONObject().fluentPut("pin_zhu_address_name", g.get("group_name")).fluentPut("pin_zhu_address_tel_work", g.get("group_tell"))
                    .fluentPut("pin_zhu_address_weixin", g.get("group_wechat")).fluentPut("pin_zhu_address_qq", g.get("group_qq"))
                    .fluentPut("pin_zhu_address_detail", address(g)).fluentPut("shipping_method", METHODS[g.getIntValue("method")])
                    .fluentPut("qu_huo_ma", "Q" + uid).fluentPut("calculated_weight", weight.toString()).fluentPut("total_qty", String.valueOf(items.size()))
                    .fluentPut("sub_total", "¥" + price(g).multiply(n)).fluentPut("pick_fee", "¥" + PICK_FEE.multiply(n))
                    .fluentPut("grand_total", "¥" + price(g).add(PICK_FEE).multiply(n)).fluentPut("notice", LABELS.get(state(g)))
                    .fluentPut("has_pin_zhu_address", true).fluentPut("has_pin_tuan_fee", true).fluentPut("items", items);
        });
        route("shippingtogether/pinyouaddress", r -> new JSONObject().fluentPut("title", "速奇拼邮仓-" + r.user().get("user_id"))
                .fluentPut("address", "广东省深圳市宝安区西乡街道速奇拼邮仓库").fluentPut("zipcode", "518102").fluentPut("mobile", "0755-86000000"));
        route("shippingtogether/contactinfo", r -> new JSONObject().fluentPut("is_added", r.user().containsKey("pz_phone"))
                .fluentPut("isPaidYaJin", "paid".equals(r.user().get("pz_deposit"))));
        route("shippingtogether/savecontactinfo", r -> {
            String wechat = r.need("wechat");
            r.user().fluentPut("pz_phone", r.need("phone")).fluentPut("pz_wechat", wechat).put("pz_qq", r.param("qq"));
            return message("保存成功");
        });
        route("shippingtogether/payment", r -> {
            JSONObject u = authed(r);
            return new JSONObject().fluentPut("is_paid_antecedent_money", u.containsKey("pz_deposit"))
                    .fluentPut("is_need_charge", new BigDecimal(u.getString("remain_cash")).compareTo(DEPOSIT) < 0)
                    .fluentPut("remain_cash_format", "账户余额：¥" + u.get("remain_cash")).fluentPut("need_pay_money_format", "押金：¥" + DEPOSIT);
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
            u.fluentPut("remain_cash", cash.subtract(DEPOSIT).toString()).put("pz_deposit", "paid");
            return message("押金已缴纳");
        });
        route("shippingtogether/antecedent", r -> {
            String deposit = authed(r).getString("pz_deposit");
            if (deposit == null) {
                throw new ApiServer.Fail("您还没有缴纳押金");
            }
            return new JSONObject().fluentPut("is_can_request_refund", deposit.equals("paid")).fluentPut("is_refund_request", deposit.equals("refund"))
                    .fluentPut("is_paid_antecedent_money", true).fluentPut("antecedent_money", "¥" + DEPOSIT);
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
            table("realname_images").add(new JSONObject().fluentPut("path", path).fluentPut("user_id", r.user().get("user_id")));
            return new JSONObject().fluentPut("imagePath", path).fluentPut("thumb", RequestTasks.getH5Domain() + path);
        });
        route("realnameauth/authinfopost", r -> {
            JSONObject u = r.user();
            own(u, "realname_images", "path", r.need("realImage"));
            own(u, "realname_images", "path", r.need("realImageTwo"));
            u.put("realname_status", "reviewing");
            return message("实名认证资料已提交，请等待审核");
        });
        route("realnameauth/authinfo", r -> new JSONObject().fluentPut("is_auth", "ok".equals(r.user().get("realname_status")))
                .fluentPut("isReviewing", "reviewing".equals(r.user().get("realname_status"))));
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

    static JSONObject parcel(JSONObject u, JSONObject g) {
        return new JSONObject().fluentPut("id", ApiServer.nextId()).fluentPut("jid", g.get("ship_no"))
                .fluentPut("user_id", u.get("user_id")).fluentPut("created_at", now());
    }

    static JSONObject intro(JSONObject g) {
        Set<Object> people = new HashSet<>();
        BigDecimal weight = BigDecimal.ZERO;
        for (JSONObject p : parcels(g)) {
            people.add(p.get("user_id"));
            weight = weight.add(new BigDecimal(p.getString("weight")));
        }
        return new JSONObject().fluentPut("ship_no", g.get("ship_no")).fluentPut("description", g.get("group_name"))
                .fluentPut("ship_method", METHODS[g.getIntValue("method")]).fluentPut("ship_method_intro", "每件包裹 ¥" + price(g))
                .fluentPut("pickup_address", address(g)).fluentPut("last_date", g.get("group_end"))
                .fluentPut("joined_person", people.size() + "人").fluentPut("joined_weight", weight + "kg")
                .fluentPut("notice", "截止日期：" + g.get("group_end")).fluentPut("weixin_customer_service", g.get("group_wechat"));
    }

    static JSONObject order(JSONObject g, String state, JSONObject row) {
        return new JSONObject().fluentPut("id", row.get("id")).fluentPut("package_no", g.get("package_no"))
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
        return new JSONObject().fluentPut("page", page).fluentPut("total_pages", Math.max(1, (all.size() + 9) / 10))
                .fluentPut("total_results", all.size())
                .fluentPut("items", all.subList(Math.min(all.size(), page * 10 - 10), Math.min(all.size(), page * 10)));
    }

    static JSONObject message(String text) {
        return new JSONObject().fluentPut("message", text);
    }

    static String value(String text) {
        return text == null ? "" : text;
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }
}
