/*
 * Adapts a list of order-detail item beans into rows showing each item's name, weight and creation
 * date, status label, express company and tracking number. Rows are recycled through the
 * view-holder pattern: a newly inflated row stores its ItemHolder as its tag, and a recycled row
 * reads it back. A nested listener interface lets the hosting screen receive clicks forwarded
 * through onClick.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.PinYouZhuanYunPinYuanOrderDetail;

import java.util.List;

public class PinYouZhuanYunPinYuanOrderDetailItemsBeanAdapter extends BaseAdapter implements View.OnClickListener {
    public List<PinYouZhuanYunPinYuanOrderDetail.ItemsBean> items;
    public Context context;
    /**
     * Holds the holder of the row bound most recently; it is overwritten on each getView call.
     */
    public ItemHolder holder;
    public InnerItemOnclickListener listener;

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of failing.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public PinYouZhuanYunPinYuanOrderDetailItemsBeanAdapter(List<PinYouZhuanYunPinYuanOrderDetail.ItemsBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            // A recycled row already carries its ItemHolder, so the findViewById lookups are not
            // repeated.
            holder = (ItemHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.part_pinyou_pinyuan_order_good, parent, false);
            holder = new ItemHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.package_icon);
            holder.name = (TextView) convertView.findViewById(R.id.item_name);
            holder.company = (TextView) convertView.findViewById(R.id.express_company_name);
            holder.expressNo = (TextView) convertView.findViewById(R.id.express_no);
            holder.desc = (TextView) convertView.findViewById(R.id.package_desc);
            holder.status = (TextView) convertView.findViewById(R.id.status_label);
            convertView.setTag(holder);
        }
        holder.name.setText(items.get(position).getItem_name());
        // Weight and creation date share one view on two lines, labelled in Chinese as weight and
        // creation date.
        holder.desc.setText("重量: " + items.get(position).getWeight() +
                "\n创建日期: " + items.get(position).getCreated_at());
        holder.status.setText(items.get(position).getStatus_label());
        holder.company.setText(items.get(position).getExpress_company_name());
        holder.expressNo.setText(items.get(position).getExpress_no());
        return convertView;
    }

    public class ItemHolder {
        public ImageView icon;
        public TextView expressNo;
        public TextView company;
        public TextView name;
        public TextView desc;
        public TextView status;
    }

    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to the registered listener; setOnInnerItemOnClickListener must have
        // been called before any click arrives.
        listener.itemClick(v);
    }
}
