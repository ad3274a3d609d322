/*
 * Callback receiving the position of a group that has just expanded.
 */
package com.draverel.suqibuyapp.adapter;

public interface OnGroupExpandedListener {
    void onGroupExpanded(int groupPosition);
}
