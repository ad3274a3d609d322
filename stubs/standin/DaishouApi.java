// Stand-in server endpoints (see ApiServer) for the daishou screens: forecast parcels ("packages"), their list, detail, payment, delete, the warehouse address.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static standin.ApiServer.route;
import static standin.ApiServer.table;

class DaishouApi {

    static void register() {
        route("daishou/save", r -> {
            JSONObject user = r.user();
            int company = Integer.parseInt(r.need("express_company_id")) - 1;
            if (company < 0 || company >= CoreApi.EXPRESSES.length) {
                throw new ApiServer.Fail("快递公司不存在");
            }
            JSONObject item = new JSONObject();
            item.put("id", ApiServer.nextId());
            item.put("item_name", r.need("item_name"));
            item.put("name", r.param("item_name"));
            item.put("desc", (text(r, "item_color") + " " + text(r, "item_size")).trim());
            item.put("description", text(r, "item_description"));
            item.put("item_qty", text(r, "item_capacity").isEmpty() ? "1" : r.param("item_capacity"));
            item.put("item_thumb", text(r, "image_one").isEmpty() ? "default/package_icon.png" : r.param("image_one"));
            item.put("image_two", text(r, "image_two"));
            item.put("image_three", text(r, "image_three"));
            item.put("item_url", text(r, "item_url"));
            item.put("item_color", text(r, "item_color"));
            item.put("item_size", text(r, "item_size"));
            JSONObject parcel = new JSONObject();
            parcel.put("daishou_package_id", ApiServer.nextId());
            parcel.put("user_id", user.getString("user_id"));
            parcel.put("express_company_id", r.param("express_company_id"));
            parcel.put("company_name", CoreApi.EXPRESSES[company]);
            parcel.put("package_express_no", r.need("express_no"));
            parcel.put("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            parcel.put("weight", "0.00");
            parcel.put("description", item.getString("description"));
            parcel.put("pay_daifu_amount", "0.00");
            parcel.put("paid_total", "0.00");
            parcel.put("is_need_check", false);
            parcel.put("check_result", "");
            parcel.put("items", new JSONArray());
            parcel.getJSONArray("items").add(item);
            setStatus(parcel, "pending", "待入库");
            table("packages").add(0, parcel);
            return view(parcel, user);
        });
        route("daishou/uploadImage", r -> {
            r.user();
            if (r.files.get("file") == null) {
                throw new ApiServer.Fail("请选择图片");
            }
            JSONObject result = new JSONObject();
            result.put("imagePath", ApiServer.keep("uploads/" + ApiServer.nextId() + ".jpg", r.files.get("file")));
            return result;
        });
        route("warehouse/packagelist", r -> {
            JSONObject user = r.user();
            String keyword = text(r, "keyword");
            int page = Integer.parseInt(r.need("page"));
            JSONArray found = new JSONArray();
            double weight = 0;
            for (JSONObject parcel : table("packages")) {
                String text = parcel.getString("package_express_no") + parcel.getString("company_name");
                for (Object item : parcel.getJSONArray("items")) {
                    text += ((JSONObject) item).getString("item_name");
                }
                if (parcel.getString("user_id").equals(user.getString("user_id")) && text.contains(keyword)) {
                    found.add(view(parcel, user));
                    weight += parcel.getDoubleValue("weight");
                }
            }
            JSONObject result = new JSONObject();
            result.put("page", page);
            result.put("total_pages", Math.max(1, (found.size() + 9) / 10));
            result.put("total_results", String.valueOf(found.size()));
            result.put("total_weight", String.format("%.2fkg", weight));
            result.put("items", found.subList(Math.min(found.size(), page * 10 - 10), Math.min(found.size(), page * 10)));
            return result;
        });
        route("warehouse/packagedetail", r -> view(parcel(r), r.user()));
        route("warehouse/delete", r -> {
            JSONObject parcel = parcel(r);
            if (!"pending".equals(parcel.getString("status"))) {
                throw new ApiServer.Fail("包裹已入库，不能删除");
            }
            table("packages").remove(parcel);
            return "删除成功";
        });
        route("warehouse/payment", r -> {
            JSONObject parcel = parcel(r);
            JSONObject user = r.user();
            if (!user.getString("password").equals(r.need("confirm_password"))) {
                throw new ApiServer.Fail("支付密码错误");
            }
            if (!"waiting_payment".equals(parcel.getString("status"))) {
                throw new ApiServer.Fail("该包裹无需支付");
            }
            double amount = parcel.getDoubleValue("pay_daifu_amount");
            if (user.getDoubleValue("remain_cash") < amount) {
                throw new ApiServer.Fail("余额不足，请先充值");
            }
            AccountApi.cash(user, -amount, "包裹到付费 " + parcel.getString("package_express_no"));
            parcel.put("paid_total", parcel.getString("pay_daifu_amount"));
            parcel.put("pay_daifu_amount", "0.00");
            setStatus(parcel, "signed", "已入库");
            return view(parcel, user);
        });
        route("warehouse/suqiaddress", r -> {
            String userId = r.user().getString("user_id");
            JSONObject address = new JSONObject();
            address.put("title", "速奇" + userId);
            address.put("address", "广东省深圳市宝安区福永街道速奇仓库 " + userId + " 号货架");
            address.put("zipcode", "518103");
            address.put("mobile", "0755-29990000");
            return address;
        });
    }

    /** Sets a parcel's status and label, and its items' too. */
    private static void setStatus(JSONObject parcel, String status, String label) {
        parcel.put("status", status);
        parcel.put("status_label", label);
        for (Object item : parcel.getJSONArray("items")) {
            ((JSONObject) item).put("status", status);
            ((JSONObject) item).put("status_label", label);
        }
    }

    private static String text(ApiServer.Request r, String name) {
        return r.param(name) == null ? "" : r.param(name);
    }

    /** The user's parcel named by package_id. */
    private static JSONObject parcel(ApiServer.Request r) throws ApiServer.Fail {
        JSONObject parcel = ApiServer.find("packages", "daishou_package_id", r.need("package_id"));
        if (!parcel.getString("user_id").equals(r.user().getString("user_id"))) {
            throw new ApiServer.Fail("记录不存在: " + r.param("package_id"));
        }
        return parcel;
    }

    /** A parcel as the app reads it: the row plus what its status allows and what the user must pay. */
    private static JSONObject view(JSONObject parcel, JSONObject user) {
        JSONObject view = (JSONObject) parcel.clone();
        String status = parcel.getString("status");
        boolean waiting = "waiting_payment".equals(status);
        view.put("can_delete", "pending".equals(status));
        view.put("can_payment", waiting);
        view.put("waiting_pay_daifu", waiting);
        view.put("can_tune_to_pin_you", "signed".equals(status));
        view.put("waiting_payment_total", waiting ? parcel.getString("pay_daifu_amount") : "0.00");
        view.put("user_remain_cash", user.getString("remain_cash"));
        view.put("need_incharge", waiting && user.getDoubleValue("remain_cash") < parcel.getDoubleValue("pay_daifu_amount"));
        view.put("sub_qty", String.valueOf(((List<?>) parcel.get("items")).size()));
        return view;
    }
}
