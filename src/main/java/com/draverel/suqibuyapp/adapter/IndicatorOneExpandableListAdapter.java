/*
 * Feeds an expandable list from an array of group labels and a parallel array holding the child
 * labels of each group, showing every label as HTML-formatted text. Each time a group row is
 * bound, its arrow image and divider line are stored under its position in two sparse arrays, and
 * setIndicatorState then switches the arrow and hides or shows the line. Group expansion is passed
 * on to an optional listener registered with setOnGroupExpandedListener.
 */
package com.draverel.suqibuyapp.adapter;

import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public class IndicatorOneExpandableListAdapter extends BaseExpandableListAdapter {
    public String[] groups;
    /**
     * Indexed the same way as groups, so children[i] holds the children of group i; a group with
     * no children needs an empty array.
     */
    public String[][] children;

    /**
     * Filled only by getGroupView, so an entry for a position exists once that group row has been
     * bound.
     */
    public SparseArray<ImageView> indicators;
    public SparseArray<View> groupLines;

    public OnGroupExpandedListener groupExpandedListener;

    public IndicatorOneExpandableListAdapter(String[] groups, String[][] children) {
        this.groups = groups;
        this.children = children;
        indicators = new SparseArray<>();
        groupLines = new SparseArray<>();
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if children has fewer entries than groups.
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
        // Only the index within its group, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // A recycled row already carries its holder as its tag, which skips the inflate and
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_expand_group_indicator, parent, false);
            groupHolder = new GroupHolder();
            groupHolder.label = (TextView) convertView.findViewById(R.id.label_group_indicator);
            groupHolder.indicator = (ImageView) convertView.findViewById(R.id.iv_indicator);
            groupHolder.line = (View) convertView.findViewById(R.id.label_group_line);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        groupHolder.label.setText(Html.fromHtml(groups[groupPosition]));
        // A recycled row may still be registered under the position it showed before, so two
        // positions can share the same views. These puts must come before setIndicatorState, which
        // reads the arrays for this position.
        indicators.put(groupPosition, groupHolder.indicator);
        groupLines.put(groupPosition, groupHolder.line);
        // Applied on every bind because a recycled row may still show the previous group's state.
        setIndicatorState(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //转换view 的时候应将其中的控件一并转换，达到优化目的
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_expand_child, parent, false);
            childHolder = new ChildHolder();
            childHolder.label = (TextView) convertView.findViewById(R.id.label_expand_child);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        childHolder.label.setText( Html.fromHtml(children[groupPosition][childPosition]));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // With no listener registered, expansion goes unreported.
        if (groupExpandedListener != null) {
            groupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    /**
     * 设置指示器状态
     */
    public void setIndicatorState(int groupPosition, boolean isExpand) {
        if (isExpand) {
            indicators.get(groupPosition).setImageResource(R.drawable.ic_expand_less);
            groupLines.get(groupPosition).setVisibility(View.GONE);
        } else {
            indicators.get(groupPosition).setImageResource(R.drawable.ic_expand_more);
            groupLines.get(groupPosition).setVisibility(View.VISIBLE);
        }
    }

    public static class ChildHolder {
        public TextView label;
    }

    /**
     * Cached as the row's tag so rebinding a recycled group row reuses its three views.
     */
    public static class GroupHolder {
        public TextView label;
        public ImageView indicator;
        public View line;
    }

    public void setOnGroupExpandedListener(OnGroupExpandedListener groupExpandedListener) {
        this.groupExpandedListener = groupExpandedListener;
    }
}
