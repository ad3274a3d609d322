/*
 * An EditText that shows a delete icon on its right side while it holds text, and clears the text
 * when a touch is released over its rightmost 100 pixels. Each constructor stores the context and
 * then calls initView. initView loads the icon, registers a watcher whose afterTextChanged calls
 * refreshDeleteIcon and so updateDeleteIcon, and sets the starting icon state. onTouchEvent checks
 * where the touch was released and then still passes the event to the superclass.
 */
package com.draverel.suqibuyapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.draverel.suqibuyapp.R;

public class EditTextWithDel extends EditText {
    /**
     * Loaded once in initView; onTouchEvent clears the text only while this is non-null.
     */
    public Drawable deleteIcon;
    public Context context;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
        initView();
    }

    public EditTextWithDel(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        initView();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
    public final void initView(){
        // Each constructor assigns context before calling initView, so it is non-null here.
        this.deleteIcon =context.getResources().getDrawable(R.drawable.delete_icon);
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshDeleteIcon(EditTextWithDel.this);
            }
        });
        // Sets the icon for any text already present, since the watcher fires only on later
        // changes.
        updateDeleteIcon();
    }
    public static void refreshDeleteIcon(EditTextWithDel e){
        e.updateDeleteIcon();
    }
    // 有内容时显示删除图标，否则隐藏
    public final void updateDeleteIcon(){
        // For example, "ab" has length 2, so the icon goes in the right slot at its intrinsic
        // size.
        if(this.length() < 1){
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, deleteIcon, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(deleteIcon!=null){
            if(event.getAction() == MotionEvent.ACTION_UP){
                // Raw coordinates are screen-based, which matches getGlobalVisibleRect below.
                int raw_x = (int) event.getRawX();
                int raw_y = (int) event.getRawY();

                // 点击右侧100像素区域时清空内容
                Rect rect = new Rect();
                this.getGlobalVisibleRect(rect);
                // Narrows the visible rect to its rightmost 100 pixels; for example, right 700
                // gives left 600.
                rect.left = (rect.right - 100);
                if(rect.contains(raw_x, raw_y)){
                    this.setText("");
                }
            }
        }
        // The call is unconditional, so the default EditText touch handling still runs.
        return super.onTouchEvent(event);
    }
}
