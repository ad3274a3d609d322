/*
 * Binds a list of PinyouPackage records to list rows, one row per package. getView reuses a
 * recycled row by taking the view holder stored in its tag, or inflates a new row and caches its
 * child views in a fresh holder. It then loads the package thumbnail through the shared Universal
 * Image Loader instance, fills the text fields, and turns the item status string into a number
 * that picks the status label's colours. The holder field is overwritten on every getView call, so
 * it only refers to the row being bound at that moment.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.PinyouPackage;

import java.util.List;

public class PinyouJoinedGoodAdapter extends BaseAdapter {
    public Context context;
    /**
     * Backing list, read by position inside getView; getCount calls size() on it, so it must be
     * non-null before the list asks for rows.
     */
    public List<PinyouPackage> packages;
    public PinyouJoinedGoodViewHolder holder;

    public PinyouJoinedGoodAdapter(List<PinyouPackage> packages,Context context) {
       this.packages=packages;
       this.context=context;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; row data is read straight from packages inside getView
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView was inflated by this method earlier and tagged with its holder,
        // so its child views are reused without another findViewById pass.
        if (convertView != null) {
            holder = (PinyouJoinedGoodViewHolder) convertView
                    .getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.part_pinyou_joined_good_list_item, parent, false);

            holder = new PinyouJoinedGoodViewHolder();

            holder.expressName = (TextView) convertView
                    .findViewById(R.id.package_express_name);
            holder.expressNo = (TextView) convertView
                    .findViewById(R.id.package_express_no);
            holder.expressId = (TextView) convertView
                    .findViewById(R.id.package_express_id);

            holder.itemImage = (ImageView) convertView
                    .findViewById(R.id.package_item_item_image);
            // Captures the drawable the layout gives the image view before any loaded image
            // replaces it, so a recycled row without a real thumbnail can be put back to it.
            holder.defaultImage = holder.itemImage.getDrawable();
            holder.itemName = (TextView) convertView
                    .findViewById(R.id.package_item_item_name);
            holder.desc = (TextView) convertView
                    .findViewById(R.id.package_desc);
            holder.status = (TextView) convertView
                    .findViewById(R.id.package_item_item_status);
            convertView.setTag(holder);
        }

        // A thumbnail is loaded only when the URL is present and does not contain
        // default/package_icon.png; a URL containing that path takes the else branch and shows the
        // captured layout drawable instead.
        if ((packages.get(position).getItem_thumb() != null)
                && !packages.get(position).getItem_thumb().contains(
                "default/package_icon.png")) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The loader is a process-wide singleton that has to be initialised before
            // displayImage, so the first row to need it builds the default configuration from this
            // adapter's context.
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration
                        .createDefault(context));
            }
            imageLoader.displayImage(packages.get(position).getItem_thumb(),
                    holder.itemImage);
        } else {
            // Cancels any load still pending for this recycled image view, so an image requested
            // for the row's earlier position cannot land after the default is set; if the loader
            // was never initialised, no request has been made through it.
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().cancelDisplayTask(holder.itemImage);
            }
            holder.itemImage.setImageDrawable(holder.defaultImage);
        }

        holder.expressName
                .setText(packages.get(position).getCompany_name());
        holder.expressNo.setText(packages.get(position).getExpress_no());
        holder.itemName.setText(packages.get(position).getItem_name());
        holder.desc.setText(packages.get(position).getItem_detail());
        holder.status.setText(packages.get(position).getItem_status_label());

        // Maps the status string to a number, leaving -1 for any string not listed; -1 matches no
        // colour case below.
        String itemStatus = packages.get(position).getItem_status();
        int status=-1;

        switch (itemStatus) {
            case "signed":
                status = 0;
                break;
            case "handing":
                status = 1;
                break;
            case "returned":
                status = 2;
                break;
            case "exchanged":
                status = 3;
                break;
            case "sent":
                status = 4;
                break;
            case "canceled":
                status = 5;
                break;
        }

        // Statuses 0 to 3 share the signed background, 4 uses the sent background and 5 the
        // canceled one, all with white text; for example handing maps to 1 and falls through to
        // the signed colours.
        switch (status) {
            case 0:
            case 1:
            case 2:
            case 3:
                holder.status.setTextColor(context.getResources().getColor(
                        R.color.text_white));
                holder.status.setBackgroundColor(context.getResources()
                        .getColor(R.color.item_text_status_signed_color));
                break;
            case 4:
                holder.status.setTextColor(context.getResources().getColor(
                        R.color.text_white));
                holder.status.setBackgroundColor(context.getResources()
                        .getColor(R.color.item_text_status_sent_color));
                break;
            case 5:
                holder.status.setTextColor(context.getResources().getColor(
                        R.color.text_white));
                holder.status.setBackgroundColor(context.getResources()
                        .getColor(R.color.item_text_status_canceled_color));
                break;
            // Unlisted statuses leave the label's current colours as they are.
            default:
                break;

        }

        return convertView;
    }

    /**
     * Caches one row's child views so rebinding a recycled row needs no lookups; defaultImage
     * holds the image view's drawable as inflated from the layout.
     */
    public class PinyouJoinedGoodViewHolder {
        public TextView expressName;
        public TextView expressNo;
        public TextView expressId;
        public ImageView itemImage;
        public Drawable defaultImage;
        public TextView itemName;
        public TextView desc;
        public TextView status;
    }
}
