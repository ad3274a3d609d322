/*
 * Binds MyCoupon beans to list rows, one daigou_checkout_mycoupon layout per coupon showing code,
 * discount, status, name and validity text. The list is held by reference and read again on each
 * call.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.MyCoupon;

import java.util.List;

public class MyCouponAdapter extends BaseAdapter {

    public List<MyCoupon> coupons;
    public Context context;

    public MyCouponAdapter(List<MyCoupon> coupons, Context context) {
        this.coupons = coupons;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Row count follows the size of the coupons list, which must not be null.
        return coupons.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed; rows are looked up by position in coupons instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call; the passed-in view is not reused.
        View mycouponLayout = inflater.inflate(R.layout.daigou_checkout_mycoupon,viewGroup,false);
        TextView codeView = (TextView) mycouponLayout.findViewById(R.id.code);
        TextView discountAmountView = (TextView) mycouponLayout.findViewById(R.id.discount_amount);
        TextView statusView = (TextView) mycouponLayout.findViewById(R.id.status);
        TextView nameView = (TextView) mycouponLayout.findViewById(R.id.name);
        TextView validateDescView = (TextView) mycouponLayout.findViewById(R.id.validate_desc);

        codeView.setText(coupons.get(i).getCode());
        // Discount amount and validity description are parsed as HTML, so markup in them renders
        // as styled text.
        discountAmountView.setText(Html.fromHtml(coupons.get(i).getDiscount_amount()));
        statusView.setText(coupons.get(i).getStatus());
        nameView.setText(coupons.get(i).getName());
        validateDescView.setText(Html.fromHtml(coupons.get(i).getValidate_desc()));
        return mycouponLayout;
    }
}
