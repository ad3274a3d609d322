/*
 * Binds each ZhuanYunReviewItem in mData to a recycled list row showing order fields, a thumbnail,
 * three rating icons and an editable comment. getView either inflates a row and caches its views
 * in a ReviewOrderViewHolder stored as the view tag, or reuses the cached holder, then redraws
 * every field from the item at that position. The rating icons, detail button and comment box
 * carry their row position as a tag and forward clicks to one InnerItemOnclickListener. Each row
 * owns a CommentTextWatcher whose position is reset whenever the row is rebound.
 */
package com.draverel.suqibuyapp.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.ZhuanYunReviewItem;
import com.draverel.suqibuyapp.utils.Utiles;
import com.draverel.suqibuyapp.zhuanyun.ZhuanYunReviewActivity;

import java.util.List;


public class ZhuanYunReviewOrderAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The adapter reads this list by position on every bind and count, so it must hold every item
     * at the positions the list shows.
     */
    public List<ZhuanYunReviewItem> mData;
    public ZhuanYunReviewActivity activity;
    /**
     * Overwritten on each getView call, so it only holds the row that was bound last, not any
     * particular position.
     */
    public ReviewOrderViewHolder holder;
    public InnerItemOnclickListener itemClickListener;

    // 列表项控件持有类
    public class ReviewOrderViewHolder {
        public TextView orderNo;
        public TextView orderId;
        public TextView statusLabel;
        public TextView dest;
        public TextView weight;
        public TextView shippingFee;
        public TextView shippingMethod;
        public TextView periodTime;
        public TextView lastHistory;
        public TextView starFive;
        public TextView starThree;
        public TextView starOne;
        public TextView detailButton;
        public EditText comment;
        public ImageView image;
        public CommentTextWatcher textWatcher;
        public Drawable defaultImage;

        /**
         * Requires textWatcher to be set; the watcher is created once per inflated row and then
         * only moved to new positions.
         */
        public void updatePosition(int position){
            textWatcher.updatePosition(position);
        }
    }

    // 适配器构造函数，用于接收生成列表所需数据
    public ZhuanYunReviewOrderAdapter(List<ZhuanYunReviewItem> data, ZhuanYunReviewActivity activity) {
        this.mData = data;
        this.activity = activity;
    }

    @Override
    public int getCount(){return mData.size();}

    /**
     * Returns null, so item data is always read straight from mData by position.
     */
    @Override
    public Object getItem(int i){return null;}

    /**
     * The id is the position itself.
     */
    @Override
    public long getItemId(int i){return i;}

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        View view;
        if(convertView != null){
            view = convertView;
            holder = (ReviewOrderViewHolder) view.getTag();
            // The watcher is moved to the new position before the comment text is replaced below;
            // setText fires the row's TextWatcher, so the order matters.
            holder.updatePosition(position);
        }else{
            view = LayoutInflater.from(activity).inflate(R.layout.part_zhuan_yun_review_order_list_item, parent, false);
            //初始化
            holder = new ReviewOrderViewHolder();
            holder.orderNo = view.findViewById(R.id.order_no);
            holder.orderId = view.findViewById(R.id.order_id);
            holder.statusLabel = view.findViewById(R.id.order_status_label);
            holder.dest = view.findViewById(R.id.dest);
            holder.weight = view.findViewById(R.id.weight);
            holder.shippingFee = view.findViewById(R.id.shippingFee);
            holder.shippingMethod = view.findViewById(R.id.shippingMethod);
            holder.periodTime = view.findViewById(R.id.periodTime);
            holder.lastHistory = view.findViewById(R.id.lastHistory);
            holder.starFive = view.findViewById(R.id.starFive);
            holder.starThree = view.findViewById(R.id.starThree);
            holder.starOne = view.findViewById(R.id.starOne);
            holder.comment = view.findViewById(R.id.commentContent);
            holder.detailButton = view.findViewById(R.id.daigou_order_detail_btn);
            holder.image = view.findViewById(R.id.item_image);
            // Captures the layout's placeholder drawable before any image is loaded, so rows
            // without a real thumbnail can be restored to it after reuse.
            holder.defaultImage = holder.image.getDrawable();
            holder.comment = view.findViewById(R.id.commentContent);
            holder.textWatcher = new CommentTextWatcher(this);
            holder.comment.addTextChangedListener(holder.textWatcher);
            holder.updatePosition(position);
            view.setTag(holder);

        }
        // 为列表元素渲染数据
        ZhuanYunReviewItem item = mData.get(position);
        // Sets the text even when the item has none stored, so a recycled row does not keep the
        // previous item's comment.
        holder.comment.setText(item.getCommentVal());
        holder.orderNo.setText(item.getShipping_method_name() + " " + item.getPackage_no());
        holder.orderId.setText(item.getId());
        String status = Utiles.generateZhunYunOrderStatusColor(item.getStatus(),item.getStatus_label(),true,activity);
        holder.statusLabel.setText(Html.fromHtml(status));
        holder.dest.setText(item.getShipping_address_country());
        holder.weight.setText(item.getWeight());
        holder.shippingFee.setText(Html.fromHtml(item.getGrand_total()));
        holder.shippingMethod.setText(item.getShipping_method_name());
        holder.periodTime.setText(item.getShipping_method_description());
        holder.lastHistory.setText(Html.fromHtml("<font color='#ff7f02'>最新包裹状态：</font> " + item.getLast_history()));

        // A null thumbnail, or one whose URL contains the default package icon path, is treated as
        // having no image.
        if(mData.get(position).getThumbnail() != null && !mData.get(position).getThumbnail().contains("default/package_icon.png")){
            ImageLoader imageLoader = ImageLoader.getInstance();
            // ImageLoader is initialised lazily with a default configuration on the first real
            // thumbnail.
            if(!imageLoader.isInited()){
                ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(activity);
                imageLoader.init(configuration);
            }
            imageLoader.displayImage(mData.get(position).getThumbnail(),holder.image);
        }else{
            ImageLoader imageLoader = ImageLoader.getInstance();
            if(imageLoader.isInited()){
                // Cancels any pending load on this reused ImageView so an earlier item's image
                // cannot arrive after the placeholder is set.
                imageLoader.cancelDisplayTask(holder.image);
            }
            holder.image.setImageDrawable(holder.defaultImage);
        }
        // A missing rating defaults to "1" and is written back to the item, so later reads see the
        // same value.
        String val = mData.get(position).getStarVal();
        if(val == null){
            val = "1";
            mData.get(position).setStarVal("1");
        }
        Drawable starL1 = activity.getResources().getDrawable(R.drawable.rate_one);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is given
        // explicit bounds from 1 to 70 pixels.
        starL1.setBounds(1, 1, 70, 70);
        Drawable starL1R = activity.getResources().getDrawable(R.drawable.rate_one_selected);
        starL1R.setBounds(1, 1, 70, 70);
        Drawable starL2 = activity.getResources().getDrawable(R.drawable.rate_two);
        starL2.setBounds(1, 1, 70, 70);
        Drawable starL2R = activity.getResources().getDrawable(R.drawable.rate_two_selected);
        starL2R.setBounds(1, 1, 70, 70);
        Drawable starL3 = activity.getResources().getDrawable(R.drawable.rate_three);
        starL3.setBounds(1, 1, 70, 70);
        Drawable starL3R = activity.getResources().getDrawable(R.drawable.rate_three_selected);
        starL3R.setBounds(1, 1, 70, 70);
        // Exactly one icon is shown selected. "1" or any unrecognised value such as "4" selects
        // starFive's icon, "3" selects starThree's, and "5" selects starOne's.
        switch (val){
            case "1":
            default:
                // first rating icon selected
                holder.starFive.setCompoundDrawables(starL1R, null, null, null);
                holder.starThree.setCompoundDrawables(starL2, null, null, null);
                holder.starOne.setCompoundDrawables(starL3, null, null, null);
                break;
            case "3":
                // second rating icon selected
                holder.starFive.setCompoundDrawables(starL1, null, null, null);
                holder.starThree.setCompoundDrawables(starL2R, null, null, null);
                holder.starOne.setCompoundDrawables(starL3, null, null, null);
                break;
            case "5":
                // third rating icon selected
                holder.starFive.setCompoundDrawables(starL1, null, null, null);
                holder.starThree.setCompoundDrawables(starL2, null, null, null);
                holder.starOne.setCompoundDrawables(starL3R, null, null, null);
                break;
        }

        // 控件绑定事件
        holder.starFive.setOnClickListener(this);
        // Tags are rewritten on every bind because the same views are reused for other positions;
        // the click listener reads the position from them.
        holder.starFive.setTag(position);

        holder.starThree.setOnClickListener(this);
        holder.starThree.setTag(position);

        holder.starOne.setOnClickListener(this);
        holder.starOne.setTag(position);

        //评论框焦点
        holder.comment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((ViewGroup) v.getParent()).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                if (v.getId() == R.id.commentContent && isScrollable((EditText) v)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ( event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        holder.comment.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {

                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())){
                }
                // Returning false leaves every editor action, including Enter, to the default
                // handling.
                return false;
            }
        });

        holder.detailButton.setOnClickListener(this);
        holder.detailButton.setTag(position);

        holder.comment.setOnClickListener(this);
        // Taps on the comment box reach the same listener as the buttons, with the row position as
        // tag.
        holder.comment.setTag(position);
        return view;
    }

    @Override
    public void onClick(View view) {
        // setOnInnerItemOnClickListener must be called before any click arrives, since the field
        // is used here without a check.
        itemClickListener.itemClick(view);
    }

    /**
     * 按钮点击事件需要的方法
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    /**
     * 注意事项：EditText在ScrollView中，内容只滑动一屏幕，不能完全滑动完。
     */

    public final boolean isScrollable(EditText editText) {
        // Needs a laid-out EditText, because getLayout() is dereferenced. Compares the text's
        // laid-out height with the visible height inside the compound paddings. With text 300 and
        // visible 200, the difference is 100, so offset 0 gives 0 < 99 and returns true. With text
        // 100 and visible 200, the difference is -100, so offset 0 gives false.
        int offset = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int verticalScrollRange = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - verticalScrollRange;
        if (scrollDifference == 0) {
            return false;
        }
        return offset > 0 || offset < (scrollDifference -1);
    }

}
