/*
 * Adapts a list of UserCashHistory entries to rows inflated from part_user_cash_history_list_item.
 * It reuses rows through a holder stored in the view tag. Each bind shows the amount as rendered
 * HTML, the note and a labelled date. It then passes the entry's type to Utiles to colour the
 * amount view.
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
import com.draverel.suqibuyapp.bean.UserCashHistory;
import com.draverel.suqibuyapp.utils.Utiles;

import java.util.List;

public class UserCashHistoryAdapter extends BaseAdapter {
    public Context context;
    public List<UserCashHistory> history;
    /**
     * Overwritten by getView with the holder of the row being bound.
     */
    public UserCashHistoryViewHolder holder;

    public UserCashHistoryAdapter(List<UserCashHistory> history, Context context) {
        this.history = history;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Assumes a non-null list; size() is called without a check.
        return history.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row supplies its holder from the tag, so the findViewById calls run once per
        // inflated row.
        if (convertView != null) {
            holder = (UserCashHistoryViewHolder) convertView
                    .getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.part_user_cash_history_list_item, parent, false);

            holder = new UserCashHistoryViewHolder();

            holder.note = (TextView) convertView
                    .findViewById(R.id.t_note);
            holder.amount = (TextView) convertView
                    .findViewById(R.id.amount);
            holder.createdAt = (TextView) convertView
                    .findViewById(R.id.created_at);

            convertView.setTag(holder);
        }

        // The amount string is parsed as HTML, so any markup in it is rendered as styled text
        // rather than shown literally.
        holder.amount.setText(Html.fromHtml(history.get(position).getAmount()));
        holder.note.setText(history.get(position).getNote());
        // The date follows a fixed label, so a created_at value d is shown as 交易日期：d.
        holder.createdAt.setText("交易日期：" + history.get(position).getCreated_at());

        // The amount's colour is chosen from the entry type on every bind, after its text is set,
        // because a recycled row still has the colour of the entry it showed before.
        Utiles.setUserCashHistoryAmountTypeBgColor(history.get(position).getType(), holder.amount, context);

        return convertView;
    }

    /**
     * Cached text views of one cash history row.
     */
    public class UserCashHistoryViewHolder {
        public TextView note;
        public TextView amount;
        public TextView createdAt;
    }
}
