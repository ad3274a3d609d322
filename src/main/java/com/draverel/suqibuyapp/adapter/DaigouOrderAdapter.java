/*
 * BaseAdapter that draws one card per order. Each card has its status, number, date, an HTML
 * summary of quantity and total, a nested list of goods and a pay button. The adapter is also the
 * pay button's click listener. It passes each click to the InnerItemOnclickListener set by the
 * host, and the button's tag holds the row position.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.DaigouOrder;
import com.draverel.suqibuyapp.utils.Utiles;

import java.util.List;

/**
 * 代购订单列表
 */
public class DaigouOrderAdapter extends BaseAdapter implements View.OnClickListener {
    private List<DaigouOrder> orders;
    private Context context;
    /**
     * Stays null until setOnInnerItemOnClickListener is called.
     */
    private InnerItemOnclickListener listener;

    public DaigouOrderAdapter(List<DaigouOrder> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    /**
     * Callback for taps inside a row. The host reads the position from the view's tag.
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.listener = listener;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.part_daigou_order_list_order, parent, false);
        }
        DaigouOrder order = orders.get(position);
        TextView status = (TextView) convertView.findViewById(R.id.order_status_label);
        status.setText(order.getStatus_label());
        // The colour is set from the raw status while the text shows status_label.
        Utiles.setOrderStatusColor(order.getStatus(), status, context);
        ((TextView) convertView.findViewById(R.id.order_no)).setText(order.getDaigou_order_no());
        ((TextView) convertView.findViewById(R.id.package_from_label)).setText(order.getCreated_at());
        ((TextView) convertView.findViewById(R.id.priceIntro)).setText(Html.fromHtml("共 " + order.getTotal_qty()
                + " 件商品，合计：" + order.getGrand_total()));
        ((ListView) convertView.findViewById(R.id.goods_list)).setAdapter(new DaigouOrderItemAdapter(order.getGoods(), context));
        View pay = convertView.findViewById(R.id.daigouPay);
        // The pay button shows only when the order is waiting for payment, and otherwise it is
        // GONE.
        pay.setVisibility(order.isIs_waiting_payment() ? View.VISIBLE : View.GONE);
        // The tag is set on every bind, so a recycled row reports its current position and not the
        // one it was made for.
        pay.setTag(position);
        pay.setOnClickListener(this);
        return convertView;
    }

    /**
     * setOnInnerItemOnClickListener must be called before a pay button can be tapped, since this
     * calls the listener without a null check.
     */
    @Override
    public void onClick(View v) {
        listener.itemClick(v);
    }
}
