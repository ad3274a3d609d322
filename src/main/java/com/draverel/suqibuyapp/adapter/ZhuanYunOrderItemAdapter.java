/*
 * Binds a list of order items to rows that each show a thumbnail, a name, parameters and a
 * quantity. getView reuses a recycled row's holder from its tag, or inflates a new row and stores
 * a holder on it. Either way it then fills that holder from the item at the requested position.
 * The shared holder field always points at the row most recently bound.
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
import com.draverel.suqibuyapp.bean.ZhuanYunOrderItem;

import java.util.List;

public class ZhuanYunOrderItemAdapter extends BaseAdapter {

    /**
     * Read directly by getView, which only runs for positions below getCount, so a null list
     * simply yields an empty list.
     */
    public List<ZhuanYunOrderItem> items;
    public Context context;
    public OrderItemViewHolder holder;

    public class OrderItemViewHolder{
        public ImageView image;
        public TextView name;
        public TextView qty;
        public TextView params;
    }

    public ZhuanYunOrderItemAdapter(List<ZhuanYunOrderItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        if(items != null){
            return items.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row already carries its holder as a tag, so lookups are skipped; a fresh row
        // is inflated without attaching it to the parent, which the list does itself.
        if(view != null){
            holder = (OrderItemViewHolder)view.getTag();
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.part_zhuan_yun_order_list_order_good, viewGroup,false);
            holder = new OrderItemViewHolder();
            holder.image = view.findViewById(R.id.item_image);
            holder.name = view.findViewById(R.id.item_name);
            holder.qty = view.findViewById(R.id.item_qty);
            holder.params = view.findViewById(R.id.item_params);
            view.setTag(holder);
        }

        // A missing thumbnail or the package placeholder path counts as no image. The image loader
        // is initialised with a default configuration on first use only.
        if(items.get(i).getThumbnail() != null && !items.get(i).getThumbnail().contains("default/package_icon.png")){
            ImageLoader imageLoader = ImageLoader.getInstance();
            if(!imageLoader.isInited()){
                ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(context);
                imageLoader.init(configuration);
            }
            imageLoader.displayImage(items.get(i).getThumbnail(), holder.image);
        }else{
            // Cancelling any pending load and clearing the drawable keeps a recycled row from
            // showing the previous row's picture.
            if(ImageLoader.getInstance().isInited()){
                ImageLoader.getInstance().cancelDisplayTask(holder.image);
            }
            holder.image.setImageDrawable(null);
        }

        holder.name.setText(items.get(i).getItem_name());
        holder.params.setText(items.get(i).getItem_params());
        // Quantity is shown with an x prefix, for example a qty of 3 becomes "x3".
        String qtyText = "x" + items.get(i).getQty();
        holder.qty.setText(qtyText);
        return view;
    }

}
