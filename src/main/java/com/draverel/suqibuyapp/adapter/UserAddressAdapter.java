/*
 * Adapts a list of UserAddress objects to rows inflated from part_user_address_list_item. Rows are
 * recycled through a holder kept in the view tag. Per address, getView shows or hides a country
 * header, marks the default address with an icon, and fills the receiver, phone, detail and id
 * text.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.UserAddress;

import java.util.List;

public class UserAddressAdapter extends BaseAdapter {
    public Context context;
    public List<UserAddress> addresses;
    /**
     * Reassigned on each getView call to the holder of the row being bound.
     */
    public UserAddressViewHolder holder;

    public UserAddressAdapter(List<UserAddress> addresses, Context context) {
        this.addresses = addresses;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return addresses.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows give back the holder stored at inflation, which skips the view lookups.
        if (convertView != null) {
            holder = (UserAddressViewHolder) convertView
                    .getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.part_user_address_list_item, parent, false);

            holder = new UserAddressViewHolder();

            holder.countryFromTitle = (LinearLayout) convertView
                    .findViewById(R.id.country_from_title);
            holder.countryFrom = (TextView) convertView
                    .findViewById(R.id.country_from);
            holder.defaultIcon = (ImageView) convertView
                    .findViewById(R.id.defatul_icon);
            holder.itemId = (TextView) convertView
                    .findViewById(R.id.item_id);
            holder.itemName = (TextView) convertView
                    .findViewById(R.id.item_name);
            holder.itemDetail = (TextView) convertView
                    .findViewById(R.id.item_detail);
            convertView.setTag(holder);
        }

        // Each visibility below is set in both branches, because a recycled row keeps whatever
        // state the previous address left.
        final UserAddress address = addresses.get(position);
        // With no country name the header is GONE, which also removes the space it takes up.
        if (address.getCountry_name() == null) {
            holder.countryFromTitle.setVisibility(View.GONE);
        } else {
            // Inside this branch the header text is just the country name.
            StringBuffer title = new StringBuffer();
            if (address.getCountry_name() != null)
                title.append(address.getCountry_name());
            holder.countryFrom.setText(title.toString());
            // VISIBLE is restored explicitly because this row may have had its header hidden by an
            // earlier address.
            holder.countryFromTitle.setVisibility(View.VISIBLE);
        }
        if (address.isIs_default()) {
            holder.defaultIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the text sits in the same
            // place whether or not the address is the default.
            holder.defaultIcon.setVisibility(View.INVISIBLE);
        }
        // The receiver and the telephone share one line, separated by three spaces.
        holder.itemName.setText(address.getReceiver() + "   " + address.getTelephone());
        holder.itemDetail.setText(address.getFull_detail_address());
        holder.itemId.setText(address.getId());
        return convertView;
    }

    /**
     * Cached views of one address row, including the header container whose visibility getView
     * toggles.
     */
    public class UserAddressViewHolder {
        public LinearLayout countryFromTitle;
        public TextView countryFrom;
        public ImageView defaultIcon;
        public TextView itemId;
        public TextView itemName;
        public TextView itemDetail;
    }
}
