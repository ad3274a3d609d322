/*
 * Binds shipping-order records to list rows and forwards clicks on each row's pay, confirm and
 * detail buttons to a single listener. getView reuses a recycled row through the holder in its tag
 * or inflates and caches a new one, then loads the thumbnail through the shared Universal Image
 * Loader, fills the text, shows or hides buttons from the order's flags and colours the status
 * label from its status string. Before returning it tags each button with the row position, and
 * onClick hands the clicked view to the listener registered through setOnInnerItemOnClickListener,
 * which can read that position back from the view's tag. That listener has to be set before any
 * button is clicked.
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
import com.draverel.suqibuyapp.bean.PinYouZhuanYunOrderListData;

import java.util.List;

/**
 * Implements the click listener itself so one adapter instance serves every button in every row.
 */
public class PinyouZhuanYunOrderListAdapter extends BaseAdapter implements
        View.OnClickListener {
    public Context context;
    public List<PinYouZhuanYunOrderListData> orders;
    /**
     * Overwritten on every getView call; it refers only to the row currently being bound.
     */
    public PinyouZhuanYunViewHolder holder;

    public PinyouZhuanYunOrderListAdapter(List<PinYouZhuanYunOrderListData> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; callers reach an order through the orders list and the
        // position tag on a clicked button.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView already carries its holder as its tag, so its child views are
        // reused instead of being looked up again.
        if (convertView != null) {
            holder = (PinyouZhuanYunViewHolder) convertView
                    .getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.part_pinyou_zhuan_yun_order_list_item, parent, false);

            holder = new PinyouZhuanYunViewHolder();

            holder.expressName = (TextView) convertView
                    .findViewById(R.id.package_express_name);
            holder.expressNo = (TextView) convertView
                    .findViewById(R.id.package_express_no);
            holder.expressId = (TextView) convertView
                    .findViewById(R.id.package_express_id);

            holder.itemImage = (ImageView) convertView
                    .findViewById(R.id.package_item_item_image);
            // Keeps the layout's original image so rows without a real thumbnail can be reset to
            // it after recycling.
            holder.defaultImage = holder.itemImage.getDrawable();
            holder.itemName = (TextView) convertView
                    .findViewById(R.id.package_item_item_name);
            holder.desc = (TextView) convertView
                    .findViewById(R.id.package_desc);
            holder.statusLabel = (TextView) convertView
                    .findViewById(R.id.package_item_item_status);

            holder.createdAt = (TextView) convertView
                    .findViewById(R.id.created_at);

            holder.payBtn = (TextView) convertView.findViewById(R.id.payBtn);
            holder.confirmBtn = (TextView) convertView.findViewById(R.id.confirmBtn);
            holder.detailBtn = (TextView) convertView.findViewById(R.id.detailBtn);

            holder.grandTotal = (TextView) convertView.findViewById(R.id.grand_total);

            convertView.setTag(holder);
        }

        // Loads only a present thumbnail URL that does not contain default/package_icon.png;
        // anything else falls back to the captured layout drawable.
        if ((orders.get(position).getItem_thumb() != null)
                && !orders.get(position).getItem_thumb().contains(
                "default/package_icon.png")) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The shared loader must be initialised once before displayImage, so the first row
            // that needs it initialises it with the default configuration.
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration
                        .createDefault(context));
            }
            imageLoader.displayImage(orders.get(position).getItem_thumb(),
                    holder.itemImage);
        } else {
            // Cancels a load still pending for this recycled view so an older row's image cannot
            // replace the default after it is set.
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().cancelDisplayTask(holder.itemImage);
            }
            holder.itemImage.setImageDrawable(holder.defaultImage);
        }

        holder.expressName
                .setText(orders.get(position).getCompany_name());
        holder.expressNo.setText(orders.get(position).getExpress_no());
        holder.itemName.setText(orders.get(position).getItem_name());
        holder.desc.setText(orders.get(position).getItem_detail());
        holder.statusLabel.setText(orders.get(position).getStatus_label());
        holder.createdAt.setText(orders.get(position).getCreated_at());

        // Visibility is set in both branches because a recycled row keeps whatever the previous
        // order left; GONE also removes the button's space from the layout.
        if(orders.get(position).isNeed_pay()){
            holder.payBtn.setVisibility(View.VISIBLE);
        }else {
            holder.payBtn.setVisibility(View.GONE);
        }

        if(orders.get(position).isNeed_confirm_shipped()){
            holder.confirmBtn.setVisibility(View.VISIBLE);
        }else {
            holder.confirmBtn.setVisibility(View.GONE);
        }

        // The grand total is shown only for orders flagged is_pin_zhu, parsed as HTML so any
        // markup in the string renders as styled text; other orders get an empty string so a
        // recycled row drops an earlier total.
        if(orders.get(position).isIs_pin_zhu()){
            holder.grandTotal.setText(Html.fromHtml(orders.get(position).getGrand_total()));
        }else{
            holder.grandTotal.setText("");
        }

        String status = orders.get(position).getStatus();
        // Stays -1 for any status string not listed, which matches no colour case below.
        int s = -1;

        switch (status) {
            case "signed":
                s = 0;
                break;
            case "handing":
                s = 1;
                break;
            case "returned":
                s = 2;
                break;
            case "exchanged":
                s = 3;
                break;
            case "sent":
                s = 4;
                break;
            case "canceled":
                s = 5;
                break;
        }

        // Statuses 0 to 3 share the signed background, 4 the sent one and 5 the canceled one, each
        // with white text; for example sent maps to 4 and gets the sent background.
        switch (s) {
            case 0:
            case 1:
            case 2:
            case 3:
                holder.statusLabel.setTextColor(context.getResources().getColor(
                        R.color.text_white));
                holder.statusLabel.setBackgroundColor(context.getResources()
                        .getColor(R.color.item_text_status_signed_color));
                break;
            case 4:
                holder.statusLabel.setTextColor(context.getResources().getColor(
                        R.color.text_white));
                holder.statusLabel.setBackgroundColor(context.getResources()
                        .getColor(R.color.item_text_status_sent_color));
                break;
            case 5:
                holder.statusLabel.setTextColor(context.getResources().getColor(
                        R.color.text_white));
                holder.statusLabel.setBackgroundColor(context.getResources()
                        .getColor(R.color.item_text_status_canceled_color));
                break;
            default:
                break;

        }

        // The same adapter object is set on every bind, so a recycled row ends up with the same
        // listener it had.
        holder.payBtn.setOnClickListener(this);
        holder.confirmBtn.setOnClickListener(this);
        holder.detailBtn.setOnClickListener(this);

        // Stores the current position on each button, replacing the one from the row's previous
        // use; tapping payBtn in row 3, for example, delivers a view whose tag is the Integer 3.
        holder.payBtn.setTag(position);
        holder.confirmBtn.setTag(position);
        holder.detailBtn.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Forwards every button click unchanged; the receiver tells the buttons apart from the
        // view, for example by its id, and finds the row from its tag.
        itemClickListener.itemClick(v);
    }

    /**
     * Null until setOnInnerItemOnClickListener is called.
     */
    public PinyouZhuanYunOrderListAdapter.InnerItemOnclickListener itemClickListener;

    public void setOnInnerItemOnClickListener(PinyouZhuanYunOrderListAdapter.InnerItemOnclickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for clicks on a row's pay, confirm and detail buttons, receiving the clicked view.
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    /**
     * Caches one row's child views, including the three buttons and the grand total, so a recycled
     * row is rebound without lookups.
     */
    public class PinyouZhuanYunViewHolder {
        public TextView expressName;
        public TextView expressNo;
        public TextView expressId;
        public ImageView itemImage;
        public Drawable defaultImage;
        public TextView itemName;
        public TextView desc;
        public TextView createdAt;
        public TextView statusLabel;
        public TextView payBtn;
        public TextView confirmBtn;
        public TextView detailBtn;
        public TextView grandTotal;

    }
}
