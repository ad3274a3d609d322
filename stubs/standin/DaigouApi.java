// Stand-in server endpoints (see ApiServer) for the daigou screens: product fetch, cart, quote, orders and payment.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import static standin.ApiServer.route;
import static standin.ApiServer.table;

class DaigouApi {

    /** Each user's checkout in progress: quoted cart ids, coupon code, credit points. */
    static final Map<String, JSONObject> CHECKOUTS = new HashMap<>();

    static void register() {
        route("daigou/fetchurl", r -> {
            JSONObject user = ApiServer.USERS_BY_TOKEN.get(r.param("user_token"));
            String url = new String(Base64.getMimeDecoder().decode(r.need("mobile_url")), StandardCharsets.UTF_8);
            JSONObject product = (JSONObject) ApiServer.find("daigou_products", "url", url).clone();
            product.put("web", "");
            for (String site : new String[]{"tmall", "taobao", "jd", "dangdang"}) {
                if (url.contains(site + ".")) {
                    product.put("web", site);
                }
            }
            product.put("count", String.valueOf(user == null ? 0 : cart(user).size()));
            return product;
        });
        route("daigou/addcart", r -> {
            JSONObject item = new JSONObject();
            for (String key : r.params.keySet()) {
                if (key.startsWith("item_")) {
                    item.put(key, r.params.get(key));
                }
            }
            r.need("item_url");
            r.need("item_name");
            double qty = number(r.need("item_qty"));
            if (qty < 1 || qty % 1 != 0) {
                throw new ApiServer.Fail("购买数量不正确");
            }
            double price = number(r.need("item_purchasing_price")) * qty + number(r.param("item_shipping_price"));
            StringJoiner attr = new StringJoiner("; ");
            for (String key : new String[]{"item_attributes", "item_color", "item_size", "item_capacity", "item_version", "item_other"}) {
                if (r.param(key) != null && !r.param(key).isEmpty()) {
                    attr.add(r.param(key));
                }
            }
            item.put("id", ApiServer.nextId());
            item.put("user_id", r.user().getString("user_id"));
            item.put("item_thumb", r.param("item_image"));
            item.put("attr", attr.toString());
            item.put("item_row_total", money(price));
            item.put("item_pure_price", price);
            table("daigou_cart").add(item);
            JSONObject result = new JSONObject();
            result.put("c", cart(r.user()).size());
            return result;
        });
        route("daigou/cartcount", r -> cart(r.user()).size());
        route("daigou/cartitems", r -> items(cart(r.user())));
        route("daigou/delitem", r -> {
            JSONObject item = ApiServer.find("daigou_cart", "id", r.need("id"));
            if (!cart(r.user()).contains(item)) {
                throw new ApiServer.Fail("商品不存在");
            }
            table("daigou_cart").remove(item);
            return items(cart(r.user()));
        });
        route("daigou/quote", r -> {
            JSONObject checkout = CHECKOUTS.computeIfAbsent(r.user().getString("user_id"), key -> new JSONObject());
            checkout.put("ids", Arrays.asList(r.need("ids[]").split(",")));
            return quote(r.user());
        });
        route("daigou/usercredit", r -> {
            int credit = (int) number(r.need("credit"));
            if (credit < 0 || credit > r.user().getIntValue("credits_amount")) {
                throw new ApiServer.Fail("积分不足");
            }
            checkout(r.user()).put("credits", credit);
            return quote(r.user());
        });
        route("daigou/mycoupon", r -> {
            List<JSONObject> coupons = new ArrayList<>();
            for (JSONObject coupon : table("coupons")) {
                if (coupon.getString("user_id").equals(r.user().getString("user_id")) && "unused".equals(coupon.getString("status"))) {
                    coupons.add(coupon);
                }
            }
            return items(coupons);
        });
        route("daigou/usecoupon", r -> {
            checkout(r.user()).put("coupon", coupon(r.user(), r.need("coupon")).getString("code"));
            return quote(r.user());
        });
        route("daigou/save", r -> {
            JSONObject user = r.user();
            JSONObject quote = quote(user);
            JSONArray items = quote.getJSONObject("cart").getJSONArray("items");
            if (items.isEmpty()) {
                throw new ApiServer.Fail("购物车中没有已选商品");
            }
            JSONObject order = new JSONObject();
            for (String key : new String[]{"grand_total", "sub_total", "agency_fee", "coupon_code", "coupon_discount_amount",
                    "credits_point_total", "credits_amount", "total_qty"}) {
                order.put(key, quote.get(key));
            }
            boolean free = quote.getDoubleValue("grand_total") <= 0;
            order.put("daigou_order_no", "DG" + ApiServer.nextId());
            order.put("user_id", user.getString("user_id"));
            order.put("status", free ? "payment_confirmed" : "waiting_payment");
            order.put("status_label", free ? "已付款" : "待付款");
            order.put("created_at", now());
            order.put("paid_total", "0.00");
            order.put("paid_total_amount", "0.00");
            order.put("paid_at", "");
            order.put("custom_remark", r.param("custom_remark") == null ? "" : r.param("custom_remark"));
            JSONArray goods = new JSONArray();
            for (Object row : items) {
                JSONObject item = (JSONObject) row;
                JSONObject good = new JSONObject();
                good.put("item_image", item.getString("item_image"));
                good.put("item_name", item.getString("item_name"));
                good.put("item_params", item.getString("attr") + " ×" + item.getString("item_qty"));
                good.put("item_price", item.getString("item_row_total"));
                goods.add(good);
            }
            order.put("goods", goods);
            table("daigou_cart").removeAll(items);
            if (!quote.getString("coupon_code").isEmpty()) {
                coupon(user, quote.getString("coupon_code")).put("status", "used");
            }
            user.put("credits_amount", String.valueOf(user.getIntValue("credits_amount") - quote.getIntValue("credits_point_total")));
            CHECKOUTS.remove(user.getString("user_id"));
            table("daigou_orders").add(0, order);
            return view(order, user);
        });
        route("daigou/list", r -> {
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject order : table("daigou_orders")) {
                if (order.getString("user_id").equals(r.user().getString("user_id"))) {
                    orders.add(view(order, r.user()));
                }
            }
            int page = (int) number(r.need("page"));
            JSONObject result = items(orders.subList(Math.min(orders.size(), page * 10 - 10), Math.min(orders.size(), page * 10)));
            result.put("page", page);
            result.put("total_pages", Math.max(1, (orders.size() + 9) / 10));
            return result;
        });
        route("daigou/detail", r -> order(r));
        route("daigou/cancel", r -> {
            JSONObject order = order(r);
            if (!order.getBooleanValue("can_cancel")) {
                throw new ApiServer.Fail("该订单不能取消");
            }
            order.put("status", "canceled");
            order.put("status_label", "已取消");
            r.user().put("credits_amount", String.valueOf(r.user().getIntValue("credits_amount") + order.getIntValue("credits_point_total")));
            return view(order, r.user());
        });
        route("daigou/payment", r -> {
            JSONObject user = r.user();
            JSONObject order = order(r);
            if (!user.getString("password").equals(r.need("confirm_password"))) {
                throw new ApiServer.Fail("支付密码错误");
            }
            if (!order.getBooleanValue("is_waiting_payment")) {
                throw new ApiServer.Fail("该订单无需支付");
            }
            double cash = user.getDoubleValue("remain_cash") - order.getDoubleValue("grand_total");
            if (cash < 0) {
                throw new ApiServer.Fail("余额不足，请先充值");
            }
            user.put("remain_cash", money(cash));
            order.put("status", "payment_confirmed");
            order.put("status_label", "已付款");
            order.put("paid_total", order.getString("grand_total"));
            order.put("paid_total_amount", order.getString("grand_total"));
            order.put("paid_at", now());
            return view(order, user);
        });
    }

    static double number(String text) throws ApiServer.Fail {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail("请输入正确的数字: " + text);
        }
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    static JSONObject items(List<JSONObject> rows) {
        JSONObject result = new JSONObject();
        result.put("items", rows);
        return result;
    }

    static List<JSONObject> cart(JSONObject user) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : table("daigou_cart")) {
            if (item.getString("user_id").equals(user.getString("user_id"))) {
                items.add(item);
            }
        }
        return items;
    }

    static JSONObject checkout(JSONObject user) throws ApiServer.Fail {
        JSONObject checkout = CHECKOUTS.get(user.getString("user_id"));
        if (checkout == null) {
            throw new ApiServer.Fail("请先选择要结算的商品");
        }
        return checkout;
    }

    /** The user's unused coupon with this code, or Fail. */
    static JSONObject coupon(JSONObject user, String code) throws ApiServer.Fail {
        for (JSONObject coupon : table("coupons")) {
            if (coupon.getString("code").equals(code) && coupon.getString("user_id").equals(user.getString("user_id"))
                    && "unused".equals(coupon.getString("status"))) {
                return coupon;
            }
        }
        throw new ApiServer.Fail("优惠券无效或已使用");
    }

    /** The checkout's totals: selected cart items + 5% agency fee - coupon - credits (100 points = 1 yuan). */
    static JSONObject quote(JSONObject user) throws ApiServer.Fail {
        JSONObject checkout = checkout(user);
        List<JSONObject> items = new ArrayList<>();
        double sub = 0, shipping = 0;
        int qty = 0;
        for (JSONObject item : cart(user)) {
            if (checkout.getJSONArray("ids").contains(item.getString("id"))) {
                items.add(item);
                sub += item.getDoubleValue("item_pure_price");
                shipping += number(item.getString("item_shipping_price"));
                qty += item.getIntValue("item_qty");
            }
        }
        String code = checkout.getString("coupon") == null ? "" : checkout.getString("coupon");
        double fee = Math.round(sub * 5) / 100.0;
        double discount = code.isEmpty() ? 0 : coupon(user, code).getDoubleValue("discount_amount");
        double credits = checkout.getIntValue("credits") / 100.0;
        JSONObject quote = new JSONObject();
        quote.put("cart", items(items));
        quote.put("sub_total", money(sub));
        quote.put("shipping_total", money(shipping));
        quote.put("agency_fee", money(fee));
        quote.put("is_has_daigou_fee", "true");
        quote.put("daigoufee_msg", "代购服务费为商品总额的5%");
        quote.put("coupon_code", code);
        quote.put("coupon_msg", "");
        quote.put("coupon_discount_amount", money(discount));
        quote.put("credits_point_total", String.valueOf(checkout.getIntValue("credits")));
        quote.put("credits_amount", money(credits));
        quote.put("credit_msg", "可用积分 " + user.getString("credits_amount") + "，100积分抵1元");
        quote.put("grand_total", money(Math.max(0, sub + fee - discount - credits)));
        quote.put("total_qty", String.valueOf(qty));
        quote.put("custom_remark", "");
        return quote;
    }

    static JSONObject order(ApiServer.Request r) throws ApiServer.Fail {
        JSONObject order = ApiServer.find("daigou_orders", "daigou_order_no", r.need("order_no"));
        if (!order.getString("user_id").equals(r.user().getString("user_id"))) {
            throw new ApiServer.Fail("订单不存在");
        }
        return view(order, r.user());
    }

    /** Puts the order's fields that follow from its status and the user's balance. */
    static JSONObject view(JSONObject order, JSONObject user) {
        boolean waiting = "waiting_payment".equals(order.getString("status"));
        order.put("is_waiting_payment", waiting);
        order.put("can_cancel", waiting);
        order.put("waiting_pay_total", waiting ? order.getString("grand_total") : "0.00");
        order.put("user_cash", user.getString("remain_cash"));
        order.put("show_chongzhi_link", waiting && user.getDoubleValue("remain_cash") < order.getDoubleValue("grand_total"));
        return order;
    }
}
