/*
 * Shows TranOrder records in list rows, each with a thumbnail, weight, cost, shipping method,
 * period, destination, note and comments. getView reuses a recycled row through the holder in its
 * tag or inflates a new row and caches its child views. It then loads the thumbnail with rounded
 * corners through the shared Universal Image Loader, shows the view-more label only for orders
 * that have a group, and fills the text fields. A null order list is reported as zero rows.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.TranOrder;

import java.util.List;

public class TranOrderAdapter extends BaseAdapter {
    public String tag = "TranOrderAdapter";

    /**
     * Overwritten on every getView call, so it refers only to the row being bound.
     */
    public TranOrderViewHolder holder;
    public List<TranOrder> orders;
    public Context context;

    public TranOrderAdapter(List<TranOrder> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any orders exist,
        // and no position is requested from getView.
        return orders != null ? orders.size() : 0;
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
        // A recycled row already holds its cached child views in its tag.
        if (convertView != null) {
            holder = (TranOrderViewHolder) convertView
                    .getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_tran_review_item, parent, false);

            holder = new TranOrderViewHolder();

            holder.thumb = (ImageView) convertView.findViewById(R.id.thumb);
            holder.weight = (TextView) convertView.findViewById(R.id.weight);
            holder.cost = (TextView) convertView.findViewById(R.id.cost);
            holder.shippingMethod = (TextView) convertView
                    .findViewById(R.id.shipping_method);
            holder.period = (TextView) convertView.findViewById(R.id.period);
            holder.destination = (TextView) convertView
                    .findViewById(R.id.destination);
            holder.note = (TextView) convertView.findViewById(R.id.note);
            holder.comments = (TextView) convertView
                    .findViewById(R.id.comments);

            holder.viewMore = (TextView) convertView.findViewById(R.id.viewMore);

            convertView.setTag(holder);
        }

        // Reads the order once and uses it for every field below.
        TranOrder order = orders.get(position);

        // Any non-null thumb is handed to the loader; a null thumb clears the image instead.
        if (order.getThumb() != null) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The shared loader has to be initialised before displayImage, so the first row that
            // needs it sets it up with the default configuration.
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration
                        .createDefault(context));
            }

            // New options are built on each bind; RoundedBitmapDisplayer(20) draws the loaded
            // bitmap with corners rounded to a 20-pixel radius.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .displayer(new RoundedBitmapDisplayer(20))
                    .build();

            imageLoader.displayImage(order.getThumb(), holder.thumb, options);
        } else {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // Cancels a pending load for this recycled view, then clears the image, so a row
            // without a thumb shows nothing rather than the previous order's picture.
            if (imageLoader.isInited()) {
                imageLoader.cancelDisplayTask(holder.thumb);
            }
            holder.thumb.setImageDrawable(null);
        }

        // Set in both branches so a recycled row does not keep the view-more state of the order it
        // showed before.
        if(order.isHasGroup()){
            holder.viewMore.setVisibility(View.VISIBLE);
        }else{
            holder.viewMore.setVisibility(View.GONE);
        }

        holder.weight.setText(order.getWeight());
        holder.cost.setText(order.getCost());
        holder.shippingMethod.setText(order.getShipping_method());
        holder.period.setText(order.getPeriod());
        holder.destination.setText(order.getDestination());
        holder.note.setText(order.getNote());
        holder.comments.setText(order.getComments());

        return convertView;
    }

    /**
     * Caches one row's child views so rebinding a recycled row needs no findViewById calls.
     */
    public class TranOrderViewHolder {
        public ImageView thumb;
        public TextView weight;
        public TextView cost;
        public TextView shippingMethod;
        public TextView period;
        public TextView destination;
        public TextView note;
        public TextView comments;
        public TextView viewMore;
    }
}
