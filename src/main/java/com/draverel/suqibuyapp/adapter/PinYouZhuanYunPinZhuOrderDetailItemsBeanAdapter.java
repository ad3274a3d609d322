/*
 * Binds order-detail item beans into rows showing item name, customer, contact details, pickup
 * code, status, weight, total, creation date and express info, plus a confirm button. Rows reuse
 * their views through an ItemHolder stored as each row's tag. The adapter itself is the confirm
 * button's click listener and passes each click on to an InnerItemOnclickListener set by the host,
 * which can read the row position from the button's tag.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.PinYouZhuanYunPinZhuOrderDetail;

import java.util.List;

public class PinYouZhuanYunPinZhuOrderDetailItemsBeanAdapter extends BaseAdapter implements View.OnClickListener {
    public List<PinYouZhuanYunPinZhuOrderDetail.ItemsBean> items;
    public Context context;
    /**
     * Points at the holder of the row bound last; each getView call replaces it.
     */
    public ItemHolder holder;
    public InnerItemOnclickListener listener;

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public PinYouZhuanYunPinZhuOrderDetailItemsBeanAdapter(List<PinYouZhuanYunPinZhuOrderDetail.ItemsBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            // Recycled rows keep their holder in the tag, so the ten view lookups run only when a
            // row is first inflated.
            holder = (ItemHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.part_pinyou_zhuanyuan_order_detail_item, parent, false);
            holder = new ItemHolder();
            holder.itemName = (TextView) convertView.findViewById(R.id.item_name);
            holder.customerName = (TextView) convertView.findViewById(R.id.customer_name);
            holder.customerContact = (TextView) convertView.findViewById(R.id.customer_contact);
            holder.pickupCode = (TextView) convertView.findViewById(R.id.qu_huo_ma);
            holder.statusLabel = (TextView) convertView.findViewById(R.id.status_label);
            holder.calculatedWeight = (TextView) convertView.findViewById(R.id.calculated_weight);
            holder.expressInfo = (TextView) convertView.findViewById(R.id.express_info);
            holder.grandTotal = (TextView) convertView.findViewById(R.id.grand_total);
            holder.createdAt = (TextView) convertView.findViewById(R.id.created_at);
            holder.confirmPickUp = (Button) convertView.findViewById(R.id.confirmPickUp);
            convertView.setTag(holder);
        }
        holder.itemName.setText(items.get(position).getItem_name());
        holder.customerName.setText(items.get(position).getCustomer_name());
        // Four contact fields are joined into one multi-line text with Chinese labels for email,
        // phone, recipient name and ID number.
        holder.customerContact.setText(
                "联系邮箱: " + items.get(position).getCustomer_email() +
                        "\n联系电话: " + items.get(position).getPin_you_mobile() +
                        "\n收件人姓名: " + items.get(position).getPin_you_name() +
                        "\n证件号码: " + items.get(position).getPin_you_verify_no()
        );
        holder.pickupCode.setText(items.get(position).getQu_huo_ma());
        holder.statusLabel.setText(items.get(position).getStatus_label());
        holder.calculatedWeight.setText(items.get(position).getCalculated_weight());
        // Grand total is parsed as HTML so its markup renders as styled text.
        holder.grandTotal.setText(Html.fromHtml(items.get(position).getGrand_total()));
        holder.createdAt.setText(items.get(position).getCreated_at());
        // Express info reads "company - number"; for example company "A" and number "123" give "A
        // - 123".
        holder.expressInfo.setText(
                items.get(position).getExpress_company_name() +
                        " - " +
                        items.get(position).getExpress_no()
        );
        // The confirm button shows only when the item can be confirmed as shipped; otherwise GONE
        // removes it from the layout.
        if(items.get(position).isCan_confirm_shipped()) {
            holder.confirmPickUp.setVisibility(View.VISIBLE);
        } else {
            holder.confirmPickUp.setVisibility(View.GONE);
        }
        holder.confirmPickUp.setOnClickListener(this);
        // The position is re-tagged on every bind because recycled rows move between positions;
        // the listener reads it from the clicked view as an Integer.
        holder.confirmPickUp.setTag(position);
        return convertView;
    }

    public class ItemHolder {
        public TextView customerName;
        public TextView customerContact;
        public TextView pickupCode;
        public TextView itemName;
        public TextView expressInfo;
        public TextView statusLabel;
        public TextView calculatedWeight;
        public TextView grandTotal;
        public TextView createdAt;
        public Button confirmPickUp;
    }

    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Passes the click on to the host listener, which must be registered before the first
        // click.
        listener.itemClick(v);
    }
}
