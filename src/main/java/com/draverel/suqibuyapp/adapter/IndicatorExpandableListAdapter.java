/*
 * BaseExpandableListAdapter built on three parallel string arrays: group titles, child names per
 * group and child intro lines per group. While binding a group row, it keeps that row's indicator
 * ImageView in a sparse array keyed by group position. setIndicatorState can then switch the arrow
 * icon later without waiting for a rebind.
 */
package com.draverel.suqibuyapp.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

/** Groups with an expand indicator; each child shows a name and an intro line. */
public class IndicatorExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * One title per group, and its length is the group count.
     */
    public String[] groups;
    /**
     * children[i] holds the child names of group i, so it needs one entry per group.
     */
    public String[][] children;
    /**
     * Must have the same shape as children. intros[i][j] is the second line of the child
     * children[i][j].
     */
    public String[][] intros;
    /**
     * Holds the ImageView of the last bound row for each group position. It is replaced each time
     * that group's row is bound again.
     */
    public SparseArray<ImageView> indicators = new SparseArray<>();

    public IndicatorExpandableListAdapter(String[] groups, String[][] children, String[][] intros) {
        this.groups = groups;
        this.children = children;
        this.intros = intros;
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Gives the child position within its group, so children in different groups share the
        // same id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_group_indicator, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.label_group_indicator)).setText(groups[groupPosition]);
        // Stores the indicator before setting its state, because setIndicatorState looks it up
        // through the array.
        indicators.put(groupPosition, (ImageView) convertView.findViewById(R.id.iv_indicator));
        // Sets the arrow from the expand state the list passes in, so a recycled row gets the
        // right icon.
        setIndicatorState(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.label_expand_child)).setText(children[groupPosition][childPosition]);
        ((TextView) convertView.findViewById(R.id.label_expand_child_intro)).setText(intros[groupPosition][childPosition]);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A group's row must have been bound at least once before this is called, or the lookup gives
     * null. For example, group 1 expanded gets ic_expand_less, and collapsed gets ic_expand_more.
     */
    public void setIndicatorState(int groupPosition, boolean isExpand) {
        indicators.get(groupPosition).setImageResource(isExpand ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
    }
}
