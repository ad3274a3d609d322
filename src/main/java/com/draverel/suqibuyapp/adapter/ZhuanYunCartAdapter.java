/*
 * Shows cart items as list rows. Each row has a radio button that mirrors the item's selected
 * status, plus a thumbnail, a courier line, the name, the description, the weight with category
 * and the cart id. getView recycles rows through a holder tag. For the thumbnail it either loads
 * the URL with the shared Universal Image Loader instance or restores the layout's own drawable
 * when the thumbnail is missing or is the default package icon. Selection is driven from outside:
 * callers change the items' selected status, then call setSelectedIndex to rebind all rows.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.ZhuanYunCartItem;

import java.util.List;

/**
 * Cart list adapter
 */
public class ZhuanYunCartAdapter extends BaseAdapter implements View.OnClickListener {

    private List<ZhuanYunCartItem> cartItems;

    /**
     * Receives clicks passed on by onClick; it must be set before any click arrives, since onClick
     * calls it without a null check.
     */
    private InnerItemOnclickListener listener;

    private ZhuanYunCartViewHolder holder;

    private Context context;


    public ZhuanYunCartAdapter(List<ZhuanYunCartItem> items, Context context) {
        cartItems = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return cartItems.size();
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
     * Callback that receives clicks; the clicked view itself is passed so the receiver can tell
     * which widget fired.
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView != null) {
            holder = (ZhuanYunCartViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.part_zhuan_yun_cart_list_item, parent, false);

            holder = new ZhuanYunCartViewHolder();

            holder.packageFromTitle = convertView.findViewById(R.id.package_from_title);
            holder.packageFrom = convertView.findViewById(R.id.package_from);
            holder.itemId = convertView.findViewById(R.id.item_id);
            holder.itemName = convertView.findViewById(R.id.item_name);
            holder.itemImage = convertView.findViewById(R.id.item_image);
            // The drawable the layout gives the image view is saved once at inflation, before any
            // image is loaded into it, so it can be restored as a placeholder for rows without a
            // real thumbnail.
            holder.defaultImage = holder.itemImage.getDrawable();
            holder.itemParams = convertView.findViewById(R.id.item_params);
            holder.weightAndCat = convertView.findViewById(R.id.weightAndCat);
            holder.selectOption = convertView.findViewById(R.id.select_op);

            convertView.setTag(holder);
        }

        ZhuanYunCartItem orderItem = cartItems.get(position);

        // The radio cannot be toggled by touch, so its checked state only ever changes through the
        // item's selected status on the next bind.
        holder.selectOption.setClickable(false);
        holder.selectOption.setChecked(orderItem.getSelectedStatus());

        // A null thumbnail, or one whose URL contains the default package icon path, counts as no
        // image and takes the placeholder branch.
        if (null != cartItems.get(position).getItem_thumb() && !cartItems.get(position).getItem_thumb().contains("default/package_icon.png")) {
            ImageLoader mImageLoader = ImageLoader.getInstance();
            if (!mImageLoader.isInited()) {
                // The loader is a shared singleton; it is set up with the default configuration
                // the first time any row needs it.
                mImageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
            }
            mImageLoader.displayImage(cartItems.get(position).getItem_thumb(), holder.itemImage);
        } else {
            ImageLoader mImageLoader = ImageLoader.getInstance();
            if (mImageLoader.isInited()) {
                // A recycled view may still have a load pending for the item it showed before;
                // cancelling it stops that image from later replacing the placeholder.
                mImageLoader.cancelDisplayTask(holder.itemImage);
            }
            holder.itemImage.setImageDrawable(holder.defaultImage);
        }

        StringBuffer packageFrom = new StringBuffer();
        if (null != orderItem.getExpresss_company_name()) {
            packageFrom.append(orderItem.getExpresss_company_name());
        }
        if (null != orderItem.getExpress_no()) {
            // Two spaces separate company and tracking number: company "SF" with number "123"
            // gives "SF  123", and a lone number gives "  123".
            packageFrom.append("  ").append(orderItem.getExpress_no());
        }

        holder.packageFrom.setText(packageFrom.toString());
        // Unlike the checkout and goods lists, this header is always shown, with empty text when
        // both fields are null.
        holder.packageFromTitle.setVisibility(View.VISIBLE);

        holder.itemName.setText(orderItem.getItem_name());
        holder.itemParams.setText(orderItem.getItem_description());
        // For weight 500 and category "Shoes" the line reads "500 克 | Shoes".
        holder.weightAndCat.setText(orderItem.getWeight() + " 克 | " + orderItem.getCat_name());
        holder.itemId.setText(orderItem.getCart_id());

        return convertView;
    }

    @Override
    public void onClick(View view) {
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
    class ZhuanYunCartViewHolder {
        LinearLayout packageFromTitle = null;
        TextView packageFrom = null;
        TextView itemName = null;
        TextView itemId = null;
        ImageView itemImage = null;
        Drawable defaultImage = null;
        TextView itemParams = null;
        TextView weightAndCat = null;
        RadioButton selectOption = null;
    }

    /**
     * Refreshes the list; the index itself is not used
     *
     * @param selected
     */
    public void setSelectedIndex(int selected) {
        // Rebinding redraws every visible row, so each radio picks up its item's current selected
        // status.
        notifyDataSetChanged();
    }
}
