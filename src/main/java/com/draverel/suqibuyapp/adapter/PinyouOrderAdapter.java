/*
 * Adapts a list of PinyouOrder objects to list rows inflated from list_pinyou_order_item. getView
 * reuses recycled rows through a view holder kept in each row's tag, then fills the text fields
 * from the order at that position. Each row has two buttons that all share the adapter as their
 * click listener. The adapter stores the row position in each button's tag and forwards every
 * click to the one InnerItemOnclickListener set through setOnInnerItemOnClickListener. That
 * listener should be set before any row button can be tapped.
 */
package com.draverel.suqibuyapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.PinyouOrder;

import java.util.List;

public class PinyouOrderAdapter extends BaseAdapter implements
        View.OnClickListener {
    public String tag = "PinyouOrderAdapter";

    /**
     * Holder of the row most recently bound by getView; it is overwritten on every call, so it
     * refers to the current row only during that call.
     */
    public PinyouOrderViewHolder holder;
    public List<PinyouOrder> orders;
    public Context context;

    public PinyouOrderAdapter(List<PinyouOrder> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows and getView is never asked for
        // one.
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift whenever the list contents change.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag from when it was inflated, so the
        // findViewById lookups are skipped.
        if (convertView != null) {
            holder = (PinyouOrderViewHolder) convertView
                    .getTag();
        } else {
            // Passing parent with attachToRoot false applies the parent's layout params while
            // leaving it to the list to add the row.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_pinyou_order_item, parent, false);

            holder = new PinyouOrderViewHolder();

            holder.shipMethod = (TextView) convertView
                    .findViewById(R.id.ship_method);
            holder.shipNo = (TextView) convertView
                    .findViewById(R.id.ship_no);
            holder.pickupAddress = (TextView) convertView
                    .findViewById(R.id.pickup_address);
            holder.shipMethodIntro = (TextView) convertView
                    .findViewById(R.id.ship_method_intro);
            holder.maxLength = (TextView) convertView
                    .findViewById(R.id.max_length);
            holder.maxWeight = (TextView) convertView
                    .findViewById(R.id.max_weight);
            holder.description = (TextView) convertView
                    .findViewById(R.id.description);
            holder.joinedPerson = (TextView) convertView
                    .findViewById(R.id.joined_person);
            holder.joinedWeight = (TextView) convertView
                    .findViewById(R.id.joined_weight);
            holder.notice = (TextView) convertView
                    .findViewById(R.id.notice);
            holder.catLimit = (TextView) convertView
                    .findViewById(R.id.cat_limit);
            holder.weixinCustomerService = (Button) convertView
                    .findViewById(R.id.weixin_customer_service);
            holder.joinPinyou = (Button) convertView
                    .findViewById(R.id.join_this_pinyou);

            // Storing the holder on the row lets later calls that get this view as convertView
            // reuse the lookups.
            convertView.setTag(holder);
        }

        // Every field is set on every bind, because a recycled row still shows the values of the
        // order it held before.
        final PinyouOrder order = orders.get(position);
        holder.shipMethod.setText(order.getShip_method());
        // A fixed label goes before the ship number; for example, ship number A7 is shown as 拼邮计划
        // - 拼邮代码：A7.
        holder.shipNo.setText("拼邮计划" + " - 拼邮代码：" + order.getShip_no());

        holder.pickupAddress.setText(order.getPickup_address());
        holder.shipMethodIntro.setText(order.getShip_method_intro());
        holder.maxLength.setText(order.getMax_length());
        holder.maxWeight.setText(order.getMax_weight());
        holder.description.setText(order.getDescription());
        holder.joinedPerson.setText(order.getJoined_person());
        holder.joinedWeight.setText(order.getJoined_weight());

        holder.catLimit.setText(order.getCat_limit());
        holder.notice.setText(order.getNotice());

        // Both buttons in every row share this adapter as their listener, so no listener object is
        // created per row.
        holder.weixinCustomerService.setOnClickListener(this);
        holder.joinPinyou.setOnClickListener(this);

        // The receiver reads the position back with (Integer) v.getTag() to find the order. It is
        // rewritten on each bind because recycled buttons keep the old position.
        holder.weixinCustomerService.setTag(position);
        holder.joinPinyou.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The clicked button is passed on unchanged; the button's id tells which of the two was
        // pressed.
        itemClickListener.itemClick(v);
    }

    /**
     * Only one listener is held for the buttons of all rows; a new call replaces the previous one.
     */
    public PinyouOrderAdapter.InnerItemOnclickListener itemClickListener;

    public void setOnInnerItemOnClickListener(PinyouOrderAdapter.InnerItemOnclickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for row buttons, where v is the clicked Button and its tag holds the row position.
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    /**
     * Child views of one row, looked up once when the row is inflated and reused while the row is
     * recycled.
     */
    public class PinyouOrderViewHolder {
        public TextView shipMethod;
        public TextView shipNo;
        public TextView pickupAddress;
        public TextView shipMethodIntro;
        public TextView maxLength;
        public TextView maxWeight;
        public TextView description;
        public TextView joinedPerson;
        public TextView joinedWeight;
        public TextView catLimit;
        public TextView notice;
        public Button weixinCustomerService;
        public Button joinPinyou;
    }
}
