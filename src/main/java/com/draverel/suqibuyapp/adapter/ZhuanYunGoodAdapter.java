/*
 * Shows warehoused goods as list rows with a courier header, thumbnail, name, description, weight,
 * arrival date, status label and a view-more button. getView recycles rows through a holder stored
 * as the view tag, and falls back to the layout's own image when the thumbnail is missing or is
 * the default package icon. Each bind attaches a fresh PositionClickListener to the row's button,
 * so a tap carries the position of the good currently shown. That position is handed through
 * goToDetail to the ZhuanYunGoodsActivity given to the constructor.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.ZhuanYunGood;
import com.draverel.suqibuyapp.zhuanyun.ZhuanYunGoodsActivity;

import java.util.List;

/**
 * Goods list adapter
 */
public class ZhuanYunGoodAdapter extends BaseAdapter {

    private Context context;
    private List<ZhuanYunGood> goods;

    /**
     * Reassigned on each getView call; PositionClickListener also reads it, but only to get the
     * button's view id.
     */
    private ZhuanYunGoodViewHolder holder;

    /**
     * Target for detail requests; context is used separately, for inflation and image loader
     * setup.
     */
    private ZhuanYunGoodsActivity activity;


    public ZhuanYunGoodAdapter(List<ZhuanYunGood> goods, Context context, ZhuanYunGoodsActivity act) {
        this.goods = goods;
        this.context = context;
        this.activity = act;
    }

    @Override
    public int getCount() {
        return goods.size();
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
            holder = (ZhuanYunGoodViewHolder) convertView.getTag();
        } else {

            convertView = LayoutInflater.from(this.context).inflate(R.layout.part_zhuan_yun_good_list_item, parent, false);

            holder = new ZhuanYunGoodViewHolder();

            holder.packageFromTitle = convertView.findViewById(R.id.package_from_title);
            holder.packageFrom = convertView.findViewById(R.id.package_from);
            holder.itemId = convertView.findViewById(R.id.item_id);
            holder.itemName = convertView.findViewById(R.id.item_name);
            holder.itemParams = convertView.findViewById(R.id.item_params);
            holder.itemWeight = convertView.findViewById(R.id.item_weight);
            holder.signedAt = convertView.findViewById(R.id.signedAt);
            holder.statusLabel = convertView.findViewById(R.id.status_label);
            holder.viewMoreButton = convertView.findViewById(R.id.view_more_btn);
            holder.itemImage = convertView.findViewById(R.id.item_image);
            // Saved right after inflation, before any thumbnail is loaded, so it is the layout's
            // placeholder that later binds restore.
            holder.defaultImage = holder.itemImage.getDrawable();

            convertView.setTag(holder);
        }

        ZhuanYunGood good = goods.get(position);

        // The header is hidden when both courier name and tracking number are null; otherwise it
        // is shown with the two joined by two spaces, e.g. "SF  123".
        if (null == good.getExpresss_company_name() && null == good.getExpress_no()) {
            holder.packageFromTitle.setVisibility(View.GONE);
        } else {
            StringBuffer packageFrom = new StringBuffer();
            if (null != good.getExpresss_company_name()) {
                packageFrom.append(good.getExpresss_company_name());
            }
            if (null != good.getExpress_no()) {
                packageFrom.append("  ").append(good.getExpress_no());
            }

            holder.packageFrom.setText(packageFrom.toString());
            holder.packageFromTitle.setVisibility(View.VISIBLE);
        }

        // Null thumbnails, or ones containing the default package icon path, fall through to the
        // placeholder.
        if (null != goods.get(position).getItem_thumb() && !goods.get(position).getItem_thumb().contains("default/package_icon.png")) {
            ImageLoader mImageLoader = ImageLoader.getInstance();
            if (!mImageLoader.isInited()) {
                mImageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
            }
            mImageLoader.displayImage(goods.get(position).getItem_thumb(), holder.itemImage);
        } else {
            ImageLoader mImageLoader = ImageLoader.getInstance();
            if (mImageLoader.isInited()) {
                // Cancelling stops a pending load started for the recycled view's previous good
                // from overwriting the placeholder.
                mImageLoader.cancelDisplayTask(holder.itemImage);
            }
            holder.itemImage.setImageDrawable(holder.defaultImage);
        }

        // A new listener is attached on every bind because the button may be recycled, and the old
        // listener would still carry the position of the row it used to show.
        holder.viewMoreButton.setOnClickListener(new PositionClickListener(position));
        holder.itemName.setText(good.getItem_name());
        holder.signedAt.setText("入库日期：" + good.getSigned_at());
        holder.statusLabel.setText(good.getItem_status_label());
        holder.itemParams.setText(good.getItem_description());
        // Weight is labelled in grams: 300 gives "重量：300 克".
        holder.itemWeight.setText("重量：" + good.getWeight() + " 克");

        return convertView;
    }

    /**
     * Click listener that remembers the row position
     */
    class PositionClickListener implements View.OnClickListener {
        private int position;

        PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // All rows come from the same layout, so the shared holder's button id matches
            // whichever row's button was tapped.
            if (v.getId() == holder.viewMoreButton.getId()) {
                goToDetail(v, position);
            }
        }
    }

    /**
     * Lets the activity open the detail page for the given row
     *
     * @param v
     * @param position
     */
    public void goToDetail(View v, int position) {
        // Only the view and the row position are passed along; the good at that position is the
        // one in the list given to this adapter.
        activity.goToDetail(v, position);
    }

    /**
     * View holder for a list row
     */
    class ZhuanYunGoodViewHolder {
        LinearLayout packageFromTitle = null;
        TextView packageFrom = null;
        TextView itemName = null;
        TextView itemWeight = null;
        TextView itemId = null;
        ImageView itemImage = null;
        Drawable defaultImage = null;
        TextView itemParams = null;
        TextView viewMoreButton = null;
        TextView signedAt = null;
        TextView statusLabel = null;
    }
}
