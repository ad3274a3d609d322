/*
 * BaseAdapter that shows each Country in country_list_item as its fletter, id and name. Rows are
 * inflated only when the ListView has no view to recycle, and otherwise the recycled view is
 * filled again.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.Country;

import java.util.List;

public class CountryAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, not copied. When PickCountryActivity refills its list, this
     * adapter sees the change.
     */
    private final List<Country> countries;
    private final Context context;

    public CountryAdapter(List<Country> countries, Context context) {
        this.countries = countries;
        this.context = context;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the layout, so only its text needs resetting.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.country_list_item, parent, false);
        }
        // Each row looks its three TextViews up again with findViewById, since no holder is
        // cached.
        Country country = countries.get(position);
        ((TextView) convertView.findViewById(R.id.fletter)).setText(country.getFletter());
        ((TextView) convertView.findViewById(R.id.country_id)).setText(country.getId());
        ((TextView) convertView.findViewById(R.id.country_name)).setText(country.getName());
        return convertView;
    }
}
