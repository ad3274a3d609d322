/*
 * BaseAdapter for cart items with two layouts: the normal cart row with a selection button, and a
 * checkout row. setIsInCheckoutPage picks the checkout layout. Each row shows the name, store,
 * attribute, quantity, row total and image. The image is loaded through the shared Universal Image
 * Loader instance, which is set up on first use.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.DaigouCartItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

/**
 * 代购购物车 / 确认订单中的商品行
 */
public class DaigouCartAdapter extends BaseAdapter {
    private List<DaigouCartItem> items;
    private Context context;
    /**
     * The flag starts false and can only be turned on.
     */
    private boolean inCheckoutPage = false;

    public DaigouCartAdapter(List<DaigouCartItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Call this before the list first draws. The layout is chosen when a row is inflated, so rows
     * made earlier keep the cart layout.
     */
    public void setIsInCheckoutPage() {
        this.inCheckoutPage = true;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // When the flag is true the checkout layout is inflated, and otherwise the cart layout
            // with select_op.
            convertView = LayoutInflater.from(context).inflate(inCheckoutPage ? R.layout.daigou_cart_list_item_in_checkout
                    : R.layout.daigou_cart_list_item, parent, false);
        }
        DaigouCartItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getItem_name());
        ((TextView) convertView.findViewById(R.id.item_store)).setText(item.getItem_store());
        ((TextView) convertView.findViewById(R.id.item_attr)).setText(item.getAttr());
        ((TextView) convertView.findViewById(R.id.item_qty)).setText("×" + item.getItem_qty());
        ((TextView) convertView.findViewById(R.id.item_row_total)).setText(item.getItem_row_total());
        // ImageLoader is a process-wide singleton. It is set up with the default configuration the
        // first time any row needs it.
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context));
        }
        loader.displayImage(item.getItem_image(), (ImageView) convertView.findViewById(R.id.item_image));
        // select_op is looked up only for the cart layout. It is set on every bind so a recycled
        // row does not keep another item's selection.
        if (!inCheckoutPage) {
            ((RadioButton) convertView.findViewById(R.id.select_op)).setChecked(item.getSelectedStatus());
        }
        return convertView;
    }
}
