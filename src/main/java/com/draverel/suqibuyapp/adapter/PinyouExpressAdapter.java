/*
 * Lists express companies, one row per PinyouExpress bean with its name and an HTML-formatted
 * description.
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
import com.draverel.suqibuyapp.bean.PinyouExpress;

import java.util.List;

public class PinyouExpressAdapter extends BaseAdapter {
    public List<PinyouExpress> expresses;
    public Context context;

    public PinyouExpressAdapter(List<PinyouExpress> expresses, Context context) {
        this.expresses = expresses;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Row count tracks the current size of the held list, which must not be null.
        return expresses.size();
    }

    @Override
    public Object getItem(int i) {
        // No bean object is returned for a position; callers index expresses directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Each call inflates a new row; the passed-in view is not reused.
        View expressLayout = inflater.inflate(R.layout.pinyou_express_company_list_item,viewGroup,false);
        TextView name = (TextView) expressLayout.findViewById(R.id.name);
        TextView description = (TextView) expressLayout.findViewById(R.id.description);

        name.setText(expresses.get(i).getName());
        // The description is parsed as HTML so its markup renders as styled text.
        description.setText(Html.fromHtml(expresses.get(i).getDescripion()));

        return expressLayout;
    }
}
