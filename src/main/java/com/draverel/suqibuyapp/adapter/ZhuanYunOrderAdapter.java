/*
 * Shows shipping orders as list rows with package number, id, coloured status, destination,
 * weight, total fee, shipping method and period, the latest tracking note and a thumbnail. Rows
 * are inflated once and their views cached in a holder stored as the view tag. The adapter itself
 * is the click listener of each row's history and detail buttons, and each button carries its row
 * position as its own tag. Every click is forwarded unchanged to the InnerItemOnclickListener set
 * through setOnInnerItemOnClickListener.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.ZhuanYunOrder;
import com.draverel.suqibuyapp.utils.Utiles;

import java.util.List;

/**
 * ZhuanYun order list adapter
 */
public class ZhuanYunOrderAdapter extends BaseAdapter implements View.OnClickListener {

    private List<ZhuanYunOrder> orders;

    /**
     * Receives every button click; onClick calls it without a null check, so it must be registered
     * before rows can be tapped.
     */
    private InnerItemOnclickListener listener;

    /**
     * Reassigned on each getView call, so it refers only to the row currently being bound.
     */
    private ZhuanYunOrderViewHolder holder;

    private Context context;


    public ZhuanYunOrderAdapter(List<ZhuanYunOrder> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.orders.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Callback for the row buttons; the receiver can tell the button by its id and the row by the
     * Integer position in its tag.
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView != null) {
            holder = (ZhuanYunOrderViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.part_zhuan_yun_order_list_item, parent, false);

            holder = new ZhuanYunOrderViewHolder();

            holder.orderNo = convertView.findViewById(R.id.order_no);
            holder.orderId = convertView.findViewById(R.id.order_id);
            holder.orderStatusLabel = convertView.findViewById(R.id.order_status_label);
            holder.dest = convertView.findViewById(R.id.dest);
            holder.weight = convertView.findViewById(R.id.weight);
            holder.shippingFee = convertView.findViewById(R.id.shippingFee);
            holder.shippingMethod = convertView.findViewById(R.id.shippingMethod);
            holder.periodTime = convertView.findViewById(R.id.periodTime);
            holder.lastHistory = convertView.findViewById(R.id.lastHistory);
            holder.historyAction = convertView.findViewById(R.id.historyAction);
            holder.daigouOrderDetailButton = convertView.findViewById(R.id.daigou_order_detail_btn);
            holder.itemImage = convertView.findViewById(R.id.item_image);
            // Kept from inflation, before any thumbnail loads, as the placeholder restored for
            // orders without a real thumbnail.
            holder.defaultImage = holder.itemImage.getDrawable();

            convertView.setTag(holder);
        }

        ZhuanYunOrder order = orders.get(position);

        // Method name and package number are joined by one space, e.g. "Air 12345".
        holder.orderNo.setText(order.getShipping_method_name() + " " + order.getPackage_no());
        holder.orderId.setText(order.getId());

        // The coloured status comes back as a string that is then parsed as HTML for display.
        String colorOrderStatusLabel = Utiles.generateZhunYunOrderStatusColor(order.getStatus(), order.getStatus_label(), true, this.context);
        holder.orderStatusLabel.setText(Html.fromHtml(colorOrderStatusLabel));
        holder.dest.setText(order.getShipping_address_country());
        holder.weight.setText(order.getWeight());

        // The grand total is also parsed as HTML, so markup in it shows as styled text.
        holder.shippingFee.setText(Html.fromHtml(order.getGrand_total()));
        holder.shippingMethod.setText(order.getShipping_method_name());
        holder.periodTime.setText(order.getShipping_method_description());

        // A null note, an empty one or the literal text "null" hides the line; any other text is
        // shown after an orange label.
        if (order.getLast_history() != null && !"null".equals(order.getLast_history()) && order.getLast_history().length() > 0) {
            holder.lastHistory.setText(Html.fromHtml("<font color='#ff7f02'>最新包裹状态：</font> " + order.getLast_history()));
            holder.lastHistory.setVisibility(View.VISIBLE);
        } else {
            holder.lastHistory.setVisibility(View.GONE);
        }

        // Null thumbnails, or ones containing the default package icon path, fall back to the
        // placeholder drawable.
        if (null != orders.get(position).getThumbnail() && !orders.get(position).getThumbnail().contains("default/package_icon.png")) {
            ImageLoader mImageLoader = ImageLoader.getInstance();
            if (!mImageLoader.isInited()) {
                mImageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
            }
            mImageLoader.displayImage(orders.get(position).getThumbnail(), holder.itemImage);
        } else {
            ImageLoader mImageLoader = ImageLoader.getInstance();
            if (mImageLoader.isInited()) {
                // Cancelling stops a load started for the recycled view's previous order from
                // later replacing the placeholder.
                mImageLoader.cancelDisplayTask(holder.itemImage);
            }
            holder.itemImage.setImageDrawable(holder.defaultImage);
        }

        // The same adapter instance handles both buttons for every row, so rows can only be told
        // apart through the tags set next.
        holder.historyAction.setOnClickListener(this);
        holder.daigouOrderDetailButton.setOnClickListener(this);

        // the row position is passed to the click listener through the tag
        holder.historyAction.setTag(position);
        // The tags go on the buttons, not on convertView, whose tag already holds the view holder;
        // the receiver reads them back as Integer.
        holder.daigouOrderDetailButton.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // The view is passed unchanged, so the receiver gets both the button id and its position
        // tag.
        listener.itemClick(view);
    }

    /**
     * set inner item onclick listener
     *
     * @param listener
     */
    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.listener = listener;
    }

    /**
     * View holder for a list row
     */
    class ZhuanYunOrderViewHolder {
        TextView orderNo = null;
        TextView orderId = null;
        TextView orderStatusLabel = null;
        TextView dest = null;
        TextView weight = null;
        TextView shippingFee = null;
        TextView shippingMethod = null;
        TextView periodTime = null;
        TextView lastHistory = null;
        TextView historyAction = null;
        TextView daigouOrderDetailButton = null;
        ImageView itemImage = null;
        Drawable defaultImage = null;
    }
}
