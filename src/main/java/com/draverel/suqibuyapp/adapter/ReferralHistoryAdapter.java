/*
 * Adapts a list of ReferralHistoryItem objects to rows inflated from part_referral_history_item.
 * It uses the same holder-in-tag recycling as the other adapters. getView writes each item's
 * fields into the row's text views, most of them after a fixed Chinese label.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.ReferralHistoryItem;

import java.util.List;

public class ReferralHistoryAdapter extends BaseAdapter {
    public Context context;
    public List<ReferralHistoryItem> items;
    /**
     * Holder of the row last bound; getView reassigns it on each call.
     */
    public ReferralHistoryViewHolder holder;

    public ReferralHistoryAdapter(List<ReferralHistoryItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must not be null, since size() is called on it directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so it carries no link to the item itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row reuses the holder stored in its tag instead of searching its views again.
        if (convertView != null) {
            holder = (ReferralHistoryViewHolder) convertView
                    .getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.part_referral_history_item, parent, false);

            holder = new ReferralHistoryViewHolder();

            holder.createdAt = (TextView) convertView
                    .findViewById(R.id.createdAt);
            holder.statusLabel = (TextView) convertView
                    .findViewById(R.id.statusLabel);
            holder.referralCustomer = (TextView) convertView
                    .findViewById(R.id.referralCustomer);
            holder.orderPaidTotal = (TextView) convertView
                    .findViewById(R.id.orderPaidTotal);
            holder.referralCreditAmount = (TextView) convertView
                    .findViewById(R.id.referralCreditAmount);
            holder.note = (TextView) convertView
                    .findViewById(R.id.note);
            // Without this tag a recycled row would give getView a null holder.
            convertView.setTag(holder);
        }

        // All six fields are rewritten on each bind so that no value from an earlier item stays on
        // a recycled row.
        final ReferralHistoryItem item = items.get(position);
        holder.createdAt.setText(item.getCreatedAt());
        // Each line is a label plus the raw value; by string concatenation a null value shows as
        // the text null, for example 订单状态：null.
        holder.statusLabel.setText("订单状态：" + item.getStatusLabel());
        holder.referralCustomer.setText("介绍好友：" + item.getReferralCustomer());
        holder.orderPaidTotal.setText("支付运费：" + item.getOrderPaidTotal());
        holder.referralCreditAmount.setText("返点积分：" + item.getReferralCreditAmount());
        holder.note.setText("是否已经返点到积分: " + item.getNote());

        return convertView;
    }

    /**
     * Cached text views of one referral row.
     */
    public class ReferralHistoryViewHolder {
        public TextView createdAt;
        public TextView statusLabel;
        public TextView referralCustomer;
        public TextView orderPaidTotal;
        public TextView referralCreditAmount;
        public TextView note;
    }
}
