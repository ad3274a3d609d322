/*
 * Builds list rows from a list of DaiChongOrderDetail records, one row per record. getView
 * inflates a row layout only when no recycled view is passed in, caches its TextViews in a holder
 * stored as the view's tag, and reused rows take that holder back instead of looking the views up
 * again. Each row shows fixed Chinese labels before the fields, renders the total as HTML, and
 * lets Utiles color the status label by the order's status.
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
import com.draverel.suqibuyapp.bean.DaiChongOrderDetail;
import com.draverel.suqibuyapp.utils.Utiles;

import java.util.List;

public class UserDaiChongOrderDetailAdapter extends BaseAdapter {

    private List<DaiChongOrderDetail> orders;
    private Context context;
    /**
     * Reassigned on every getView call, so it only refers to the row currently being bound.
     */
    private UserDaiChongOrderDetailViewHolder holder;


    public UserDaiChongOrderDetailAdapter(List<DaiChongOrderDetail> detailList, Context context) {
        // The list is kept by reference, so items added to it later show up in getCount once the
        // adapter is notified of the change.
        orders = detailList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row already carries its holder in its tag, set below when the row was first
        // inflated.
        if (convertView != null) {
            holder = (UserDaiChongOrderDetailViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.part_dai_chong_order_list_item, parent, false);

            holder = new UserDaiChongOrderDetailViewHolder();
            holder.orderNo = convertView.findViewById(R.id.order_no);
            holder.statusLabel = convertView.findViewById(R.id.status_label);
            holder.typeName = convertView.findViewById(R.id.type_name);
            holder.account = convertView.findViewById(R.id.account);
            holder.accountName = convertView.findViewById(R.id.account_name);
            holder.createdAt = convertView.findViewById(R.id.created_at);
            holder.grandTotal = convertView.findViewById(R.id.grand_total);

            convertView.setTag(holder);
        }

        DaiChongOrderDetail order = this.orders.get(position);

        holder.orderNo.setText(order.getOrder_no());
        holder.statusLabel.setText(order.getStatus_label());
        holder.typeName.setText("充值平台：" + order.getType_name());
        holder.account.setText("充值账号：" + order.getAccount());
        holder.accountName.setText("充值账户名：" + order.getAccount_name());
        holder.createdAt.setText("充值时间：" + order.getCreated_at());
        // The total string may contain HTML markup, which fromHtml turns into styled text.
        holder.grandTotal.setText(Html.fromHtml(order.getGrand_total()));

        Utiles.setDaiChongStatusBgColor(order.getStatus(), holder.statusLabel, this.context);

        return convertView;
    }

    /**
     * View holder for a list row
     */
    class UserDaiChongOrderDetailViewHolder {
        TextView orderNo = null;
        TextView statusLabel = null;
        TextView typeName = null;
        TextView account = null;
        TextView accountName = null;
        TextView createdAt = null;
        TextView grandTotal = null;
    }
}
