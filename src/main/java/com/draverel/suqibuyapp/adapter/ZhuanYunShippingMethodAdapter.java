/*
 * Supplies rows for a list widget of shipping methods. Each new row inflates a layout, stores its
 * seven text views in a holder kept as the view's tag, and then fills them from the method at that
 * position. The list given to the constructor is read directly on every call, so the count and
 * rows follow its current contents.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.ZhuanYunShippingMethod;

import java.util.List;

public class ZhuanYunShippingMethodAdapter extends BaseAdapter {

    public List<ZhuanYunShippingMethod> methods;
    public Context context;
    /**
     * Shared across calls and overwritten by each getView, so it only refers to the row bound most
     * recently.
     */
    public ShippingMethodViewHolder holder;

    public class ShippingMethodViewHolder{
        public TextView methodId;
        public TextView methodName;
        public TextView shippingFee;
        public TextView description;
        public TextView limitWeight;
        public TextView limitHeight;
        public TextView baseSizeWeight;
    }

    public ZhuanYunShippingMethodAdapter(List<ZhuanYunShippingMethod> methods, Context context) {
        this.methods = methods;
        this.context = context;
    }

    @Override
    public int getCount() {
        return methods.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A recycled row already carries the holder set below, which avoids repeating the
        // findViewById lookups.
        if(view != null){
            holder = (ShippingMethodViewHolder)view.getTag();
        }else{
            // Passing the parent with attachToRoot false applies its layout params but leaves
            // attaching to the list.
            view = LayoutInflater.from(context).inflate(R.layout.part_zhuan_yun_shipping_method_item, viewGroup, false);
            holder = new ShippingMethodViewHolder();
            holder.methodId = view.findViewById(R.id.shipping_method_id);
            holder.methodName = view.findViewById(R.id.shipping_method);
            holder.shippingFee = view.findViewById(R.id.calculate_shipping_fee);
            holder.description = view.findViewById(R.id.description);
            holder.limitWeight = view.findViewById(R.id.limit_weight);
            holder.limitHeight = view.findViewById(R.id.limit_height);
            holder.baseSizeWeight = view.findViewById(R.id.base_size_weight);
            view.setTag(holder);
        }

        ZhuanYunShippingMethod method = methods.get(i);

        holder.methodId.setText(method.getId());
        holder.methodName.setText(method.getShipping_method());
        // The fee is parsed as HTML, so any markup shows as styled text instead of raw tags.
        holder.shippingFee.setText(Html.fromHtml(method.getCalculate_shipping_fee()));
        holder.description.setText(method.getDescripion());
        holder.limitWeight.setText(method.getLimit_weight());
        holder.limitHeight.setText(method.getLimit_height());
        holder.baseSizeWeight.setText(method.getBase_size_weight());

        return view;
    }
}
