/*
 * Binds withdrawal history entries to list rows, one row per entry. Each row is inflated once and
 * its four text views are cached in a holder stored as the view tag. Each bind fills in the
 * amount, the optional note, the creation time and a status label from the entry at that position.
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
import com.draverel.suqibuyapp.bean.WithdrawListItem;

import java.util.List;

/**
 * Withdraw history list adapter
 */
public class UserWithdrawHistoryAdapter extends BaseAdapter {

    private List<WithdrawListItem> items;
    private Context context;

    /**
     * Reassigned on every getView call, so it refers only to the row currently being bound.
     */
    private UserWithdrawHistoryViewHolder holder;

    public UserWithdrawHistoryAdapter(List<WithdrawListItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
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

        if (convertView != null) {
            holder = (UserWithdrawHistoryViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.part_user_withdraw_history_list_item, parent, false);

            holder = new UserWithdrawHistoryViewHolder();

            holder.status = convertView.findViewById(R.id.t_status);
            holder.note = convertView.findViewById(R.id.t_note);
            holder.amount = convertView.findViewById(R.id.amount);
            holder.createdAt = convertView.findViewById(R.id.created_at);

            convertView.setTag(holder);
        }

        WithdrawListItem item = this.items.get(position);

        // Html.fromHtml turns markup or entities in the amount into text; concatenating it with
        // the label keeps only that text, not any styling.
        holder.amount.setText("提现金额：" + Html.fromHtml(item.getRefund_amount()));
        if (null != item.getNote()) {
            holder.note.setText("提现说明：" + item.getNote());
        } else {
            // Clearing the note matters for recycled rows, which would otherwise keep the previous
            // entry's note.
            holder.note.setText("");
        }
        holder.createdAt.setText("提现时间：" + item.getCreated_at());
        // The status text comes ready-made from the entry's label, with no mapping here.
        holder.status.setText(item.getStatus_label());

        return convertView;
    }

    /**
     * View holder for a list row
     */
    class UserWithdrawHistoryViewHolder {
        TextView status = null;
        TextView note = null;
        TextView amount = null;
        TextView createdAt = null;
    }
}
