// Stand-in server endpoints (see ApiServer) for the zhuanyun screens: warehouse goods, forwarding cart, checkout, orders, reviews.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.find;
import static standin.ApiServer.route;
import static standin.ApiServer.table;

class ZhuanyunApi {

    /** Shipping methods (reference data): id, name, description, fee per started kg, the goods categories it carries. */
    static final String[][] METHODS = {{"1", "EMS", "7-15个工作日", "60", "2345"}, {"2", "DHL", "3-7个工作日", "90", "234"}, {"3", "海运", "30-60个工作日", "20", "23"}};
    /** The checkout being built, by user_id: ids, address_id, shipping_method_id, insurance_amount, credit, coupon_code. */
    static final Map<String, JSONObject> CHECKOUTS = new HashMap<>();
    static final String[] QUOTED = {"weight", "total_qty", "sub_total", "agency_fee", "insurance_amount", "insurance_fee", "warehouse_fee",
            "package_fee", "coupon_code", "coupon_discount_amount", "credits_point_total", "credits_amount", "grand_total"};

    static void register() {
        route("transship/goods", r -> {
            JSONObject user = r.user();
            List<JSONObject> goods = new ArrayList<>();
            double weight = 0;
            for (JSONObject p : table("packages")) {
                if (mine(user, p) && "signed".equals(p.getString("status")) && matches(p, r.param("keyword"))) {
                    JSONObject good = new JSONObject();
                    good.put("id", p.getString("daishou_package_id"));
                    good.put("daishou_package_id", p.getString("daishou_package_id"));
                    good.put("express_no", p.getString("package_express_no"));
                    good.put("expresss_company_name", p.getString("company_name"));
                    good.put("item_thumb", thumb(p));
                    good.put("item_name", names(p));
                    good.put("item_description", p.getString("description"));
                    good.put("weight", p.getString("weight"));
                    good.put("signed_at", p.getString("created_at"));
                    good.put("item_status", p.getString("status"));
                    good.put("item_status_label", p.getString("status_label"));
                    good.put("is_added", cartRow(user, p.getString("daishou_package_id")) != null);
                    goods.add(good);
                    weight += p.getDoubleValue("weight");
                }
            }
            JSONObject result = page(goods, r);
            result.put("total_results", String.valueOf(goods.size()));
            result.put("waiting_transhipp_weight_total", money(weight) + " 克");
            result.put("last_daishou_package_id", goods.isEmpty() ? "" : goods.get(goods.size() - 1).getString("id"));
            return result;
        });
        route("transship/addcart", r -> {
            JSONObject user = r.user();
            JSONObject p = find("packages", "daishou_package_id", r.need("id"));
            if (!mine(user, p) || !"signed".equals(p.getString("status"))) {
                throw new ApiServer.Fail("该包裹不在仓库中");
            }
            if (cartRow(user, r.param("id")) != null) {
                throw new ApiServer.Fail("该包裹已在转运车中");
            }
            addToCart(user, p);
            return cart(user, null);
        });
        route("transship/addall", r -> {
            JSONObject user = r.user();
            int added = 0;
            for (JSONObject p : new ArrayList<>(table("packages"))) {
                if (mine(user, p) && "signed".equals(p.getString("status")) && cartRow(user, p.getString("daishou_package_id")) == null) {
                    addToCart(user, p);
                    added++;
                }
            }
            if (added == 0) {
                throw new ApiServer.Fail("没有可加入转运车的包裹");
            }
            return cart(user, null);
        });
        route("transship/cartitems", r -> cart(r.user(), r.param("keyword")));
        route("transship/delitem", r -> {
            JSONObject user = r.user();
            JSONObject row = find("transship_cart", "cart_id", r.need("id"));
            if (!mine(user, row)) {
                throw new ApiServer.Fail("记录不存在: " + r.param("id"));
            }
            table("transship_cart").remove(row);
            return cart(user, null);
        });
        route("transship/quote", r -> {
            JSONObject user = r.user();
            checkout(user).put("ids", r.need("ids[]"));
            return quote(user);
        });
        route("transship/usercredit", r -> {
            JSONObject user = r.user();
            int credit = (int) number(r.need("credit"));
            if (credit > user.getIntValue("credits_amount")) {
                throw new ApiServer.Fail("积分不足，当前积分 " + user.getIntValue("credits_amount"));
            }
            checkout(user).put("credit", credit);
            return quote(user);
        });
        route("transship/insurance", r -> {
            JSONObject user = r.user();
            checkout(user).put("insurance_amount", money(number(r.need("insurance_amount"))));
            return quote(user);
        });
        route("transship/selectaddress", r -> {
            JSONObject user = r.user();
            if (!mine(user, find("addresses", "id", r.need("address_id")))) {
                throw new ApiServer.Fail("记录不存在: " + r.param("address_id"));
            }
            checkout(user).put("address_id", r.param("address_id"));
            return quote(user);
        });
        route("transship/selectshipping", r -> {
            JSONObject user = r.user();
            method(r.need("shipping_method_id"));
            checkout(user).put("shipping_method_id", r.param("shipping_method_id"));
            return quote(user);
        });
        route("transship/shippingmethods", r -> {
            JSONObject c = checkout(r.user());
            double weight = quote(r.user()).getDoubleValue("weight");
            JSONArray items = new JSONArray();
            for (String[] m : METHODS) {
                JSONObject item = new JSONObject();
                item.put("id", m[0]);
                item.put("shipping_method", m[1]);
                item.put("description", m[2]);
                item.put("calculate_shipping_fee", "¥" + money(fee(m, weight)));
                item.put("limit_weight", "30000克");
                item.put("limit_height", "150厘米");
                item.put("base_size_weight", "每公斤 ¥" + m[3]);
                item.put("is_selected", m[0].equals(c.getString("shipping_method_id")));
                items.add(item);
            }
            JSONObject result = new JSONObject();
            result.put("notice", "运费按所选包裹总重量 " + money(weight) + " 克计算");
            result.put("shipping_count", String.valueOf(items.size()));
            result.put("items", items);
            return result;
        });
        route("transship/usecoupon", r -> {
            JSONObject user = r.user();
            JSONObject coupon = find("coupons", "code", r.need("coupon"));
            if (!mine(user, coupon) || !"unused".equals(coupon.getString("status"))) {
                throw new ApiServer.Fail("优惠券不可用");
            }
            checkout(user).put("coupon_code", coupon.getString("code"));
            return "优惠券使用成功";
        });
        route("transship/save", r -> {
            JSONObject user = r.user();
            JSONObject c = checkout(user);
            JSONObject q = quote(user);
            if (q.getJSONArray("items").isEmpty()) {
                throw new ApiServer.Fail("转运车中没有已选包裹");
            }
            if (q.getString("address_id").isEmpty() || q.getString("shipping_method_id").isEmpty()) {
                throw new ApiServer.Fail("请选择收货地址和转运方式");
            }
            String id = ApiServer.nextId();
            JSONObject order = new JSONObject();
            for (String key : QUOTED) {
                order.put(key, q.get(key));
            }
            String[] m = method(c.getString("shipping_method_id"));
            order.put("id", id);
            order.put("package_no", "ZY" + id);
            order.put("user_id", user.getString("user_id"));
            order.put("usergroup_discount_amount", q.get("usergroup_discout_amount"));
            order.put("shipping_address", q.get("address_info"));
            order.put("shipping_address_country", q.get("country_name"));
            order.put("shipping_method", q.get("shipping_info"));
            order.put("shipping_method_name", m[1]);
            order.put("shipping_method_description", m[2]);
            order.put("customer_note", r.param("custom_remark"));
            order.put("apply_value", r.param("apply_value"));
            order.put("size_total", "");
            order.put("created_at", now());
            history(order, "订单已提交，等待付款");
            status(order, "daifukuan", "待付款");
            JSONArray goods = new JSONArray();
            for (Object o : q.getJSONArray("items")) {
                JSONObject item = (JSONObject) o;
                JSONObject good = new JSONObject();
                good.put("id", item.get("daishou_package_id"));
                good.put("thumbnail", item.get("item_thumb"));
                good.put("item_code", item.get("express_no"));
                good.put("item_name", item.get("item_name"));
                good.put("item_params", item.get("item_description"));
                good.put("qty", item.get("qty"));
                good.put("weight", item.get("weight"));
                good.put("size", "");
                good.put("detail", item.get("expresss_company_name"));
                goods.add(good);
                table("transship_cart").remove(find("transship_cart", "cart_id", item.getString("cart_id")));
                status(find("packages", "daishou_package_id", item.getString("daishou_package_id")), "transship", "转运中");
            }
            order.put("goods", goods);
            order.put("thumbnail", goods.getJSONObject(0).get("thumbnail"));
            if (c.getString("coupon_code") != null) {
                find("coupons", "code", c.getString("coupon_code")).put("status", "used");
            }
            user.put("credits_amount", String.valueOf(user.getIntValue("credits_amount") - c.getIntValue("credit")));
            CHECKOUTS.remove(user.getString("user_id"));
            table("transship_orders").add(order);
            JSONObject result = view(user, order);
            result.put("goto_payment", "true");
            return result;
        });
        route("transship/list", r -> {
            JSONObject user = r.user();
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject order : table("transship_orders")) {
                if (mine(user, order) && !order.getBooleanValue("pinyou") && matches(order, r.param("keyword"))) {
                    orders.add(0, view(user, order));
                }
            }
            return page(orders, r);
        });
        route("transship/detail", r -> view(r.user(), order(r)));
        route("transship/cancel", r -> {
            JSONObject user = r.user();
            JSONObject order = order(r);
            if (!"true".equals(view(user, order).getString("can_cancel"))) {
                throw new ApiServer.Fail("该订单不能取消");
            }
            status(order, "canceled", "已取消");
            history(order, "订单已取消");
            for (Object good : order.getJSONArray("goods")) {
                status(find("packages", "daishou_package_id", ((JSONObject) good).getString("id")), "signed", "已入库");
            }
            user.put("credits_amount", String.valueOf(user.getIntValue("credits_amount") + order.getIntValue("credits_point_total")));
            return view(user, order);
        });
        route("transship/payment", r -> {
            JSONObject user = r.user();
            JSONObject order = order(r);
            if (!"daifukuan".equals(order.getString("status"))) {
                throw new ApiServer.Fail("该订单无需支付");
            }
            if (!user.getString("password").equals(r.need("confirm_password"))) {
                throw new ApiServer.Fail("支付密码错误");
            }
            if (user.getDoubleValue("remain_cash") < order.getDoubleValue("grand_total")) {
                throw new ApiServer.Fail("余额不足，请先充值");
            }
            AccountApi.cash(user, -order.getDoubleValue("grand_total"), "转运订单支付 " + order.getString("package_no"));
            order.put("paid_total", order.get("grand_total"));
            order.put("paid_at", now());
            history(order, "已付款，等待发货");
            status(order, "paid_confirmed", "已付款");
            return view(user, order);
        });
        route("transship/orderWaitingReview", r -> {
            JSONObject user = r.user();
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject order : table("transship_orders")) {
                if (mine(user, order) && "complete".equals(order.getString("status")) && !order.getBooleanValue("reviewed")) {
                    orders.add(view(user, order));
                }
            }
            return page(orders, r);
        });
        route("transship/orderReview", r -> {
            JSONObject user = r.user();
            JSONObject order = order(r);
            if (!"complete".equals(order.getString("status")) || order.getBooleanValue("reviewed")) {
                throw new ApiServer.Fail("该订单不能评价");
            }
            JSONObject review = new JSONObject();
            review.put("comments", r.need("content"));
            review.put("note", "评分：" + r.need("rate"));
            review.put("thumb", order.get("thumbnail"));
            review.put("weight", order.get("weight"));
            review.put("cost", order.get("grand_total"));
            review.put("shipping_method", order.get("shipping_method_name"));
            review.put("period", order.get("shipping_method_description"));
            review.put("destination", order.get("shipping_address_country"));
            String title = "转运评价：" + order.getString("package_no");
            review.put("hasGroup", true);
            review.put("group_id", ChongzhiApi.newThread(user, title, review.getString("comments")));
            review.put("group_title", title);
            table("reviews").add(review);
            order.put("reviewed", true);
            user.put("credits_amount", String.valueOf(user.getIntValue("credits_amount") + 10));
            JSONObject result = new JSONObject();
            result.put("credit", "10");
            result.put("message", "评价成功，获得10积分");
            return result;
        });
        route("h5/costestimate/result/", r -> {
            String country = AccountApi.country(r.need("country_id"));
            double weight = number(r.need("weight"));
            if (weight <= 0) {
                throw new ApiServer.Fail("包裹重量须大于0克");
            }
            double size = 1;
            for (String side : new String[]{"length", "width", "high"}) {
                size *= r.param(side) == null || r.param(side).isEmpty() ? 0 : number(r.param(side));
            }
            double charged = Math.max(weight, size / 5);
            StringBuilder page = new StringBuilder("<h1>" + country + " 运费估算</h1><p>实际重量 " + money(weight) + " 克，体积重量 "
                    + money(size / 5) + " 克，计费重量 " + money(charged) + " 克</p>");
            int carried = 0;
            for (String[] m : METHODS) {
                if (Arrays.asList(m[4].split("")).contains(r.need("thing_cat_str"))) {
                    page.append("<p>").append(m[1]).append("（").append(m[2]).append("）：¥").append(money(fee(m, charged))).append("</p>");
                    carried++;
                }
            }
            if (carried == 0) {
                throw new ApiServer.Fail("该分类物品暂无可用的转运方式");
            }
            return page;
        });
        route("h5/tracking/transorder/", r -> {
            JSONObject order = find("transship_orders", "package_no", r.need("order_no"));
            StringBuilder page = new StringBuilder("<h1>" + order.getString("package_no") + "</h1><p>运单号："
                    + (order.getString("shipping_no") == null ? "暂无" : order.getString("shipping_no")) + "</p><p>状态：" + order.getString("status_label")
                    + "</p><ol>");
            List<Object> lines = new ArrayList<>();
            lines.add(order.getString("last_history"));
            lines.addAll(order.containsKey("histories") ? order.getJSONArray("histories") : new JSONArray());
            for (Object line : lines) {
                page.append(line == null ? "" : "<li>" + line + "</li>");
            }
            return page.append("</ol>");
        });
    }

    static boolean mine(JSONObject user, JSONObject row) {
        return user.getString("user_id").equals(row.getString("user_id"));
    }

    static boolean matches(JSONObject row, String keyword) {
        return keyword == null || row.toJSONString().contains(keyword);
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    static double number(String text) throws ApiServer.Fail {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail("请输入正确的数字");
        }
    }

    /** Sets the order's last history line; the lines before it are kept, newest first, for its tracking page. */
    static void history(JSONObject order, String line) {
        if (order.getJSONArray("histories") == null) {
            order.put("histories", new JSONArray());
        }
        if (order.getString("last_history") != null) {
            order.getJSONArray("histories").add(0, order.getString("last_history"));
        }
        order.put("last_history", line);
    }

    static void status(JSONObject row, String status, String label) {
        row.put("status", status);
        row.put("status_label", label);
    }

    static String thumb(JSONObject p) {
        JSONArray items = p.getJSONArray("items");
        return items == null || items.isEmpty() ? "" : items.getJSONObject(0).getString("item_thumb");
    }

    static String names(JSONObject p) {
        List<String> names = new ArrayList<>();
        for (Object item : p.getJSONArray("items")) {
            names.add(((JSONObject) item).getString("item_name"));
        }
        return String.join("、", names);
    }

    /** One page (10 rows) of a list: {page, total_pages, items}; past the last page items is empty. */
    static JSONObject page(List<JSONObject> rows, ApiServer.Request r) throws ApiServer.Fail {
        int page = r.param("page") == null ? 1 : (int) number(r.param("page"));
        JSONObject result = new JSONObject();
        result.put("page", String.valueOf(page));
        result.put("total_pages", String.valueOf(Math.max(1, (rows.size() + 9) / 10)));
        result.put("items", rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10)));
        return result;
    }

    static JSONObject cartRow(JSONObject user, String packageId) {
        for (JSONObject row : table("transship_cart")) {
            if (mine(user, row) && row.getString("daishou_package_id").equals(packageId)) {
                return row;
            }
        }
        return null;
    }

    static void addToCart(JSONObject user, JSONObject p) {
        JSONObject row = new JSONObject();
        row.put("cart_id", ApiServer.nextId());
        row.put("user_id", user.getString("user_id"));
        row.put("daishou_package_id", p.getString("daishou_package_id"));
        table("transship_cart").add(row);
    }

    static JSONObject cartItem(JSONObject row) throws ApiServer.Fail {
        JSONObject p = find("packages", "daishou_package_id", row.getString("daishou_package_id"));
        JSONObject item = new JSONObject();
        item.put("cart_id", row.getString("cart_id"));
        item.put("daishou_package_id", p.getString("daishou_package_id"));
        item.put("good_id", p.getString("daishou_package_id"));
        item.put("expresss_company_name", p.getString("company_name"));
        item.put("express_no", p.getString("package_express_no"));
        item.put("cat_name", "普货");
        item.put("item_name", names(p));
        item.put("item_description", p.getString("description"));
        item.put("qty", String.valueOf(p.getJSONArray("items").size()));
        item.put("weight", p.getString("weight"));
        item.put("size", "");
        item.put("item_thumb", thumb(p));
        return item;
    }

    static JSONObject cart(JSONObject user, String keyword) throws ApiServer.Fail {
        JSONArray items = new JSONArray();
        for (JSONObject row : table("transship_cart")) {
            if (mine(user, row) && matches(find("packages", "daishou_package_id", row.getString("daishou_package_id")), keyword)) {
                items.add(cartItem(row));
            }
        }
        JSONObject result = new JSONObject();
        result.put("items", items);
        return result;
    }

    static JSONObject checkout(JSONObject user) {
        return CHECKOUTS.computeIfAbsent(user.getString("user_id"), id -> new JSONObject());
    }

    static String[] method(String id) throws ApiServer.Fail {
        for (String[] m : METHODS) {
            if (m[0].equals(id)) {
                return m;
            }
        }
        throw new ApiServer.Fail("请选择转运方式");
    }

    static double fee(String[] method, double grams) {
        return Double.parseDouble(method[3]) * Math.max(1, Math.ceil(grams / 1000));
    }

    /** The QUOTE of gaps/zhuanyun.md, from the user's checkout (selected cart ids, address, shipping, insurance, credits, coupon). */
    static JSONObject quote(JSONObject user) throws ApiServer.Fail {
        JSONObject c = checkout(user);
        JSONObject q = new JSONObject();
        JSONArray items = new JSONArray();
        double weight = 0;
        List<String> ids = Arrays.asList(String.valueOf(c.getString("ids")).split(","));
        for (JSONObject row : table("transship_cart")) {
            if (mine(user, row) && ids.contains(row.getString("cart_id"))) {
                JSONObject item = cartItem(row);
                items.add(item);
                weight += item.getDoubleValue("weight");
            }
        }
        q.put("has_error", "false");
        q.put("items", items);
        q.put("total_qty", String.valueOf(items.size()));
        q.put("weight", money(weight));
        q.put("address_id", "");
        q.put("address_detail", "请选择收货地址");
        q.put("is_default_address", false);
        for (JSONObject a : table("addresses")) {
            if (mine(user, a) && (a.getString("id").equals(c.getString("address_id")) || c.getString("address_id") == null && a.getBooleanValue("is_default"))) {
                c.put("address_id", a.getString("id"));
                q.put("address_id", a.getString("id"));
                q.put("address_info", a.getString("full_detail_address"));
                q.put("country_name", a.getString("country_name"));
                q.put("name", a.getString("receiver"));
                q.put("telephone", a.getString("telephone"));
                q.put("is_default_address", a.getBooleanValue("is_default"));
            }
        }
        double shipping = 0;
        q.put("shipping_method_id", "");
        if (c.getString("shipping_method_id") != null) {
            String[] m = method(c.getString("shipping_method_id"));
            shipping = fee(m, weight);
            q.put("shipping_method_id", m[0]);
            q.put("shipping_info", m[1] + " ¥" + money(shipping));
        }
        double insured = c.getDoubleValue("insurance_amount");
        double insuranceFee = Math.round(insured) / 100.0;
        double discount = c.getString("coupon_code") == null ? 0 : find("coupons", "code", c.getString("coupon_code")).getDoubleValue("discount_amount");
        double credits = c.getIntValue("credit") / 100.0;
        q.put("sub_total", money(shipping));
        q.put("agency_fee", "0.00");
        q.put("agency_fee_msg", "转运服务费");
        q.put("warehouse_fee", "0.00");
        q.put("package_fee", "0.00");
        q.put("usergroup_discount_msg", "会员折扣");
        q.put("usergroup_discout_amount", "0.00");
        q.put("insurance_amount", c.getString("insurance_amount"));
        q.put("insurance_fee", money(insuranceFee));
        q.put("insurance_msg", "保价费为保额的1%");
        q.put("coupon_code", c.getString("coupon_code") == null ? "" : c.getString("coupon_code"));
        q.put("coupon_discount_amount", money(discount));
        q.put("credits_point_total", String.valueOf(c.getIntValue("credit")));
        q.put("credits_amount", money(credits));
        q.put("credits_msg", "可用积分 " + user.getIntValue("credits_amount") + "，100积分抵1元");
        q.put("grand_total", money(Math.max(0, shipping + insuranceFee - discount - credits)));
        return q;
    }

    static JSONObject order(ApiServer.Request r) throws ApiServer.Fail {
        JSONObject order = find("transship_orders", "package_no", r.need("order_no"));
        if (!mine(r.user(), order)) {
            throw new ApiServer.Fail("记录不存在: " + r.param("order_no"));
        }
        return order;
    }

    /** An order as the screens read it: the row plus what follows from its status and the user's balance. */
    static JSONObject view(JSONObject user, JSONObject order) {
        JSONObject view = new JSONObject(new HashMap<>(order));
        boolean payable = "daifukuan".equals(order.getString("status"));
        view.put("can_payment", String.valueOf(payable));
        view.put("can_cancel", String.valueOf(payable && !order.getBooleanValue("pinyou")));
        view.put("waiting_payment_total", payable ? order.getString("grand_total") : "0.00");
        view.put("need_incharge", String.valueOf(payable && user.getDoubleValue("remain_cash") < order.getDoubleValue("grand_total")));
        view.put("user_remain_cash", user.getString("remain_cash"));
        view.put("pay_total_amount", order.get("grand_total"));
        return view;
    }
}
