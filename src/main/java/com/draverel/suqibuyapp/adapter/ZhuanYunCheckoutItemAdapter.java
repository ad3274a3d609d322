/*
 * Lists the cart items going into a checkout, one row per item. Each row shows the courier line,
 * thumbnail, name, description, weight, cart id and quantity. Rows are inflated once and their
 * views cached in a holder kept as the view tag, and each bind rewrites every field, so a recycled
 * row keeps nothing from the item it held before. Thumbnails load through the shared Universal
 * Image Loader instance, which is set up on first use.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.ZhuanYunCartItem;

import java.util.List;

/**
 * Checkout item list adapter
 */
public class ZhuanYunCheckoutItemAdapter extends BaseAdapter {

    private Context context;
    private List<ZhuanYunCartItem> items;

    /**
     * Reassigned at the start of each getView call, so it only refers to the row being bound.
     */
    private ZhuanYunCheckoutItemViewHolder holder;


    public ZhuanYunCheckoutItemAdapter(List<ZhuanYunCartItem> items, Context context) {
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
            holder = (ZhuanYunCheckoutItemViewHolder) convertView.getTag();
        } else {

            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_zhuan_yun_checkout_list, parent, false);

            holder = new ZhuanYunCheckoutItemViewHolder();

            holder.packageFromTitle = convertView.findViewById(R.id.package_from_title);
            holder.packageFrom = convertView.findViewById(R.id.package_from);
            holder.itemId = convertView.findViewById(R.id.item_id);
            holder.itemName = convertView.findViewById(R.id.item_name);
            holder.itemImage = convertView.findViewById(R.id.item_image);
            holder.itemParams = convertView.findViewById(R.id.item_params);

            holder.itemWeight = convertView.findViewById(R.id.item_weight);
            holder.itemQty = convertView.findViewById(R.id.item_qty);

            convertView.setTag(holder);
        }

        ZhuanYunCartItem orderItem = items.get(position);

        // With neither courier name nor tracking number the whole header is hidden; the else
        // branch makes it visible again when a recycled row is later bound to an item that has
        // them.
        if (null == orderItem.getExpresss_company_name() && null == orderItem.getExpress_no()) {
            holder.packageFromTitle.setVisibility(View.GONE);
        } else {
            StringBuffer packageFrom = new StringBuffer();
            if (null != orderItem.getExpresss_company_name()) {
                packageFrom.append(orderItem.getExpresss_company_name());
            }
            if (null != orderItem.getExpress_no()) {
                // Two spaces join the parts: company "SF" with number "123" gives "SF  123", and a
                // lone number gives "  123".
                packageFrom.append("  ").append(orderItem.getExpress_no());
            }

            holder.packageFrom.setText(packageFrom.toString());
            holder.packageFromTitle.setVisibility(View.VISIBLE);
        }

        // Null thumbnails and those pointing at the default package icon path get no image at all.
        if (null != items.get(position).getItem_thumb() && !items.get(position).getItem_thumb().contains("default/package_icon.png")) {
            ImageLoader mImageLoader = ImageLoader.getInstance();
            if (!mImageLoader.isInited()) {
                mImageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
            }
            mImageLoader.displayImage(items.get(position).getItem_thumb(), holder.itemImage);
        } else {
            ImageLoader mImageLoader = ImageLoader.getInstance();
            if (mImageLoader.isInited()) {
                // Cancelling a pending load keeps an image requested for the row's previous item
                // from appearing after the view is cleared.
                mImageLoader.cancelDisplayTask(holder.itemImage);
            }
            // No layout drawable is kept in this adapter, so the image view is simply left empty.
            holder.itemImage.setImageDrawable(null);
        }

        holder.itemName.setText(orderItem.getItem_name());
        holder.itemParams.setText(orderItem.getItem_description());

        // Weight is shown in grams, e.g. 250 becomes "重量：250 g".
        holder.itemWeight.setText("重量：" + orderItem.getWeight() + " g");
        holder.itemId.setText(orderItem.getCart_id());

        // A quantity of 3 is shown as "x3".
        holder.itemQty.setText("x" + orderItem.getQty());

        return convertView;
    }

    /**
     * View holder for a list row
     */
    class ZhuanYunCheckoutItemViewHolder {
        LinearLayout packageFromTitle = null;
        TextView packageFrom = null;
        TextView itemName = null;
        TextView itemWeight = null;
        TextView itemId = null;
        ImageView itemImage = null;
        TextView itemParams = null;
        TextView itemQty = null;
    }
}
