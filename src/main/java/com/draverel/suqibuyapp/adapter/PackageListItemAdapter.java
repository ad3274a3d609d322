/*
 * Renders the items of one package, each row showing a thumbnail, name, description, quantity and
 * a status label whose colours depend on the item's status string. Status is first mapped to a
 * small integer code, and the code then picks the label colours, so several statuses can share one
 * colour scheme. Thumbnails load through the shared Universal Image Loader singleton.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.PackageItem;

import java.util.List;

public class PackageListItemAdapter extends BaseAdapter {
    public List<PackageItem> items;
    public Context context;

    public PackageListItemAdapter(List<PackageItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View packageItemItemLayout = inflater.inflate(R.layout.package_list_item_list_item, viewGroup, false);
        ImageView imageView = (ImageView) packageItemItemLayout.findViewById(R.id.package_item_item_image);
        TextView itemName = (TextView) packageItemItemLayout.findViewById(R.id.package_item_item_name);
        TextView itemDescription = (TextView) packageItemItemLayout.findViewById(R.id.package_desc);
        TextView status_label = (TextView) packageItemItemLayout.findViewById(R.id.package_item_item_status);
        TextView qty = (TextView) packageItemItemLayout.findViewById(R.id.item_qty);

        // 显示图片
        if (!(items.get(i).getItem_thumb() == null || items.get(i).getItem_thumb().contains("default/package_icon.png"))) {
            // Only reached when the thumbnail URL is non-null and is not the default package icon;
            // otherwise the ImageView keeps whatever the layout supplies.
            ImageLoader imageLoader = ImageLoader.getInstance();

            // The loader is initialised with the default configuration on first use, since
            // displayImage requires an initialised loader.
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            }
            imageLoader.displayImage(items.get(i).getItem_thumb(), imageView);
        }
        itemName.setText(items.get(i).getName());
        itemDescription.setText(items.get(i).getDesc());
        status_label.setText(items.get(i).getStatus_label());
        // Quantity is shown with a leading " x", so a quantity of 3 displays as " x3".
        qty.setText(" x" + items.get(i).getItem_qty());
        // Status strings map to codes: signed 0, handing 1, returned 2, exchanged 3, sent 4,
        // canceled 5; any other string gives -1.
        int status_label_color = 0;
        switch (items.get(i).getStatus()) {
            case "returned":
                status_label_color = 2;
                break;
            case "sent":
                status_label_color = 4;
                break;
            case "exchanged":
                status_label_color = 3;
                break;
            case "canceled":
                status_label_color = 5;
                break;
            case "signed":
                status_label_color = 0;
                break;
            case "handing":
                status_label_color = 1;
                break;
            default:
                // -1 matches no colour case below, so unknown statuses keep the label's layout
                // colours.
                status_label_color = -1;

        }
        //根据类型设置标签颜色
        switch (status_label_color) {
            //已签收、已接单、已退货、已换货
            case 0:
            case 1:
            case 2:
            case 3:
                // Codes 0 to 3 share white text on the signed colour; for example "returned" gives
                // 2 and lands here.
                status_label.setTextColor(context.getResources().getColor(R.color.text_white));
                status_label.setBackgroundColor(context.getResources().getColor(R.color.item_text_status_signed_color));
                break;
            //已发货
            case 4:
                // "sent" (code 4) gets white text on the sent colour.
                status_label.setTextColor(context.getResources().getColor(R.color.text_white));
                status_label.setBackgroundColor(context.getResources().getColor(R.color.item_text_status_sent_color));
                break;
            //已取消
            case 5:
                // "canceled" (code 5) gets white text on the canceled colour.
                status_label.setTextColor(context.getResources().getColor(R.color.text_white));
                status_label.setBackgroundColor(context.getResources().getColor(R.color.item_text_status_canceled_color));
                break;
            default:
                break;
        }
        return packageItemItemLayout;
    }

}
