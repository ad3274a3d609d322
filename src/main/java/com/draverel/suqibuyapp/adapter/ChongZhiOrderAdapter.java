/*
 * BaseAdapter that draws one row per recharge order through the PartChongZhiOrderItemBinding
 * data-binding class. Each row keeps its binding as the root view's tag, so a recycled row reuses
 * the binding instead of inflating again. The list is held by reference, so a change to it shows
 * after the ListView is told to refresh.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.draverel.suqibuyapp.bean.ChongZhiOrderDetail;
import com.draverel.suqibuyapp.databinding.PartChongZhiOrderItemBinding;
import com.draverel.suqibuyapp.utils.Utiles;

import java.util.List;

public class ChongZhiOrderAdapter extends BaseAdapter {

    public List<ChongZhiOrderDetail> orders;
    public Context context;

    public ChongZhiOrderAdapter(List<ChongZhiOrderDetail> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PartChongZhiOrderItemBinding holder;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself.
            holder = PartChongZhiOrderItemBinding.inflate(LayoutInflater.from(context), parent, false);
            // Storing the binding in the root view's tag lets the recycled branch get it back with
            // a cast.
            holder.getRoot().setTag(holder);
        } else {
            holder = (PartChongZhiOrderItemBinding) convertView.getTag();
        }

        ChongZhiOrderDetail order = orders.get(position);
        holder.orderNo.setText(order.getTransaction_id());
        holder.statusLabel.setText(order.getStatus_label());
        // The status colour is set from the raw status code, while the text shows status_label.
        Utiles.setChongZhiStatusColor(order.getStatus(), holder.statusLabel, context);
        holder.paymentMethod.setText(order.getPayment_method());
        holder.rechargeAmount.setText(order.getRecharge_amount());
        // Only the transferred amount is read as HTML, so markup in it is rendered. The other
        // fields are shown as plain text.
        holder.transferedAmount.setText(Html.fromHtml(order.getTransfered_amount()));
        holder.createdAt.setText(order.getCreated_at());
        return holder.getRoot();
    }
}
