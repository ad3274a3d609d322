/*
 * BaseAdapter that shows the goods inside one order, used as the nested list of each order card.
 * Each row has the item name, its parameters, an HTML price and an image. The image is loaded
 * through the shared Universal Image Loader, which is set up on first use.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.DaigouOrder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

/**
 * 代购订单中的商品行
 */
public class DaigouOrderItemAdapter extends BaseAdapter {
    /**
     * May be null, since getCount checks for that.
     */
    private List<DaigouOrder.GoodsBean> goods;
    private Context context;

    public DaigouOrderItemAdapter(List<DaigouOrder.GoodsBean> goods, Context context) {
        this.goods = goods;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null goods list gives zero rows, so getItem and getView are never called for it.
        return goods != null ? goods.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row already has this layout, so only its contents are filled again.
            convertView = LayoutInflater.from(context).inflate(R.layout.part_daigou_order_list_order_good, parent, false);
        }
        DaigouOrder.GoodsBean good = goods.get(position);
        ((TextView) convertView.findViewById(R.id.item_name)).setText(good.getItem_name());
        ((TextView) convertView.findViewById(R.id.item_params)).setText(good.getItem_params());
        ((TextView) convertView.findViewById(R.id.item_price)).setText(Html.fromHtml(good.getItem_price()));
        // The image loader is a process-wide singleton. The first adapter to bind a row sets it up
        // with the default configuration.
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context));
        }
        // Sets the image on every bind, so a recycled row shows this good's image and not the last
        // one.
        loader.displayImage(good.getItem_image(), (ImageView) convertView.findViewById(R.id.item_image));
        return convertView;
    }
}
