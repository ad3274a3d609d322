/*
 * Builds one row per package, showing its express company, tracking number and package id, with
 * the package's items listed in a nested ListView inside the row. Each row creates its own
 * PackageListItemAdapter over that package's items, so item rendering and status colouring happen
 * there. The packages list is held by reference and read on every getView call.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.PackageItem;
import com.draverel.suqibuyapp.utils.Utiles;

import java.util.List;

public class PackageListAdapter extends BaseAdapter {

    public List<com.draverel.suqibuyapp.bean.Package> packages;
    public Context context;

    public PackageListAdapter(List<com.draverel.suqibuyapp.bean.Package> packages, Context context) {
        this.packages = packages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return packages.size();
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

        LayoutInflater inflater = LayoutInflater.from(context);
        View packageListItemLayout = inflater.inflate(R.layout.package_list_item,viewGroup,false);
        TextView companyName = (TextView) packageListItemLayout.findViewById(R.id.package_express_name);
        TextView expressNo = (TextView) packageListItemLayout.findViewById(R.id.package_express_no);
        TextView expressId = (TextView) packageListItemLayout.findViewById(R.id.package_express_id);
        ListView package_item_list = (ListView) packageListItemLayout.findViewById(R.id.package_item_list);
        List<PackageItem> packageItem = packages.get(i).getItems();
        // A new item adapter is created for each bind, wrapping the items list of the package at
        // position i.
        PackageListItemAdapter packageListItemAdapter = new PackageListItemAdapter(packageItem, context);
        package_item_list.setAdapter(packageListItemAdapter);
        // A 1-pixel divider in border_color separates item rows, and a transparent selector hides
        // the press highlight on nested rows.
        package_item_list.setDivider(new ColorDrawable(context.getResources().getColor(R.color.border_color)));
        package_item_list.setDividerHeight(1);
        package_item_list.setSelector(android.R.color.transparent);
        // Called after the adapter and divider settings are applied, so the helper works on the
        // fully configured nested list.
        Utiles.setListViewHeightBasedOnChildren(package_item_list);
        expressNo.setText(packages.get(i).getPackage_express_no());
        companyName.setText(packages.get(i).getCompany_name());
        expressId.setText(packages.get(i).getDaishou_package_id());
        return packageListItemLayout;
    }
}
