/*
 * After every change, writes the edit field's full text into the comment value of the adapter item
 * at the watcher's position.
 */
package com.draverel.suqibuyapp.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class CommentTextWatcher implements TextWatcher {

    public ZhuanYunReviewOrderAdapter adapter;
    public int position;

    public CommentTextWatcher(ZhuanYunReviewOrderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Position starts at 0. Rebind it whenever the watcher serves another row, or edits land on
     * the previous item.
     */
    public void updatePosition(int position) {
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.mData.get(position).setCommentVal(s.toString());
    }
}
