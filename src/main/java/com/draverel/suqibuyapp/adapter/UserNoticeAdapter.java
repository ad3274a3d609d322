/*
 * Binds a list of user notices to list rows, one row per notice. getView inflates a row only when
 * no recycled view is offered, and caches its three text views in a holder stored as the row's
 * tag. It then fills in the subject, the message rendered from HTML and a labelled creation date,
 * and sets bold text on all three when the notice is flagged as new.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.UserNotice;

import java.util.List;

public class UserNoticeAdapter extends BaseAdapter {

    private List<UserNotice> notices;
    private Context context;
    /**
     * Reassigned at the start of each getView call, so it only refers to the row being bound at
     * that moment.
     */
    private UserNoticeViewHolder holder;


    public UserNoticeAdapter(List<UserNotice> notices, Context context) {
        this.notices = notices;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reads the list given to the constructor on every call, so the count follows that list
        // whenever the host refreshes the view.
        return this.notices.size();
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
            // A recycled row already carries its holder as its tag from the inflate branch, so its
            // views need not be looked up again.
            holder = (UserNoticeViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.part_user_notice_list_item, parent, false);

            holder = new UserNoticeViewHolder();
            holder.subject = convertView.findViewById(R.id.subject);
            holder.message = convertView.findViewById(R.id.message);
            holder.createdAt = convertView.findViewById(R.id.created_at);

            convertView.setTag(holder);
        }

        holder.subject.setText(this.notices.get(position).getSubject());
        // The message is parsed as HTML, so markup in it shows as styled text rather than
        // literally.
        holder.message.setText(Html.fromHtml(this.notices.get(position).getMessage()));
        holder.createdAt.setText("发布日期: " + this.notices.get(position).getCreated_at());

        TextPaint titlePaint = holder.subject.getPaint(); // Subject
        TextPaint messagePaint = holder.message.getPaint(); // Message
        TextPaint timePaint = holder.createdAt.getPaint(); // Time

        // new notices are shown in bold
        if (this.notices.get(position).isIs_new()) {
            // Both branches set all three paints because a recycled row keeps the boldness of the
            // notice it showed before.
            titlePaint.setFakeBoldText(true);
            messagePaint.setFakeBoldText(true);
            timePaint.setFakeBoldText(true);
        } else {
            titlePaint.setFakeBoldText(false);
            messagePaint.setFakeBoldText(false);
            timePaint.setFakeBoldText(false);
        }

        return convertView;
    }

    /**
     * View holder for a list row
     */
    class UserNoticeViewHolder {
        TextView subject = null;
        TextView message = null;
        TextView createdAt = null;
    }
}
