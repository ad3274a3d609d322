/*
 * Binds group list entries to recycled rows that show the author icon, name, location and time,
 * plain-text content, comment and like counts, a membership badge and up to nine images. getView
 * takes the holder cached in a recycled row's tag or inflates the layout and caches its views,
 * then fills them from the entry at that position. The comment and like views use the adapter as
 * their click listener and carry the row position in their tag. onClick passes the tapped view to
 * the listener set with setOnInnerItemOnClickListener, which can read the position back from that
 * tag. Images go through the shared universal image loader, which is initialized the first time a
 * row needs it.
 */
package com.draverel.suqibuyapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.GroupListItem;
import com.draverel.suqibuyapp.model.Displayer;

import java.util.List;

public class GroupListAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * May be null; getCount then returns zero.
     */
    public List<GroupListItem> items;
    /**
     * Overwritten on each getView call with the holder of the row being bound.
     */
    public GroupListViewHolder viewHolder;

    public InnerItemOnclickListener innerItemOnClickListener;

    public Context context;

    public GroupListAdapter(List<GroupListItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Entries are read from items directly; no object is returned here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tag holds the holder that was stored when this row was first inflated.
        if(convertView != null) {
            viewHolder = (GroupListViewHolder)convertView.getTag();
        }else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_group_list_item, parent, false);

            viewHolder = new GroupListViewHolder();
            viewHolder.authorIconView = (ImageView)convertView.findViewById(R.id.authorIcon);
            viewHolder.authorNameView = (TextView)convertView.findViewById(R.id.authorName);
            viewHolder.authorLocationView = (TextView)convertView.findViewById(R.id.authorLocation);
            viewHolder.createdAtView = (TextView)convertView.findViewById(R.id.created_at);
            viewHolder.contentView = (TextView)convertView.findViewById(R.id.content);
            viewHolder.addCommentView = (TextView)convertView.findViewById(R.id.addComment);
            viewHolder.addStarView = (TextView)convertView.findViewById(R.id.addStar);
            viewHolder.imageOneView = (ImageView)convertView.findViewById(R.id.imageOne);
            viewHolder.imageTwoView = (ImageView)convertView.findViewById(R.id.imageTwo);
            viewHolder.imageThreeView = (ImageView)convertView.findViewById(R.id.imageThree);
            viewHolder.imageFourView = (ImageView)convertView.findViewById(R.id.imageFour);
            viewHolder.imageFiveView = (ImageView)convertView.findViewById(R.id.imageFive);
            viewHolder.imageSixView = (ImageView)convertView.findViewById(R.id.imageSix);
            viewHolder.imageSevenView = (ImageView)convertView.findViewById(R.id.imageSeven);
            viewHolder.imageEightView = (ImageView)convertView.findViewById(R.id.imageEight);
            viewHolder.imageNineView = (ImageView)convertView.findViewById(R.id.imageNine);
            convertView.setTag(viewHolder);
        }

        // Listeners and position tags are set on every bind, not only at inflation, because a
        // recycled row now stands for a different position; the click listener reads this Integer
        // tag to learn which entry was tapped.
        viewHolder.addStarView.setOnClickListener(this);
        viewHolder.addCommentView.setOnClickListener(this);
        viewHolder.addStarView.setTag(position);
        viewHolder.addCommentView.setTag(position);

        GroupListItem item = items.get(position);

        // A null icon URL clears the view instead of starting a load.
        if(item.getAuthorIcon() != null) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            }

            // The avatar is drawn through the app's Displayer with argument 2, as in the detail
            // adapter.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .displayer(new Displayer(2)).build();

            imageLoader.displayImage(item.getAuthorIcon(), viewHolder.authorIconView, options);
        } else {
            // Cancels a load left pending from the row's previous entry, so its icon cannot arrive
            // after the view is cleared; skipped when the loader was never initialized.
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.authorIconView);
            }
            viewHolder.authorIconView.setImageDrawable(null);
        }

        viewHolder.authorNameView.setText(item.getAuthorName());
        viewHolder.authorLocationView.setText(item.getAuthorLocation());
        viewHolder.createdAtView.setText(item.getCreated_at());

        // 楼主内容有可能是空
        if (item.getContent() != "" && item.getContent() != null && item.getContent().length() > 0) {
            // Shown as plain text; unlike the detail adapter, no HTML is parsed here.
            viewHolder.contentView.setText(item.getContent());
            viewHolder.contentView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.contentView.setVisibility(View.GONE);
        }

        if(item.getRepliedCount() != "0") {
            // For a count text of 12, the label becomes 评论 (12).
            viewHolder.addCommentView.setText("评论 (" + item.getRepliedCount() + ")");
        }

        if(item.getStarCount() != "0") {
            viewHolder.addStarView.setText("点赞 (" + item.getStarCount() + ")");
        }

        // 根据会员等级显示徽章，未知等级显示 vip1
        Drawable drawable;

        // Lowercased before matching; any code other than vip2 to vip9 shows the vip1 badge. A
        // null code would throw here.
        switch(item.getAuthorVipCode().toLowerCase()) {
            case "vip2":
                drawable = context.getResources().getDrawable(R.drawable.vip2);
                break;
            case "vip3":
                drawable = context.getResources().getDrawable(R.drawable.vip3);
                break;
            case "vip4":
                drawable = context.getResources().getDrawable(R.drawable.vip4);
                break;
            case "vip5":
                drawable = context.getResources().getDrawable(R.drawable.vip5);
                break;
            case "vip6":
                drawable = context.getResources().getDrawable(R.drawable.vip6);
                break;
            case "vip7":
                drawable = context.getResources().getDrawable(R.drawable.vip7);
                break;
            case "vip8":
                drawable = context.getResources().getDrawable(R.drawable.vip8);
                break;
            case "vip9":
                drawable = context.getResources().getDrawable(R.drawable.vip9);
                break;
            case "vip1":
            default:
                drawable = context.getResources().getDrawable(R.drawable.vip1);
                break;
        }

        // setCompoundDrawables draws with the bounds already set, so they are fixed first to the
        // drawable's minimum size.
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewHolder.authorNameView.setCompoundDrawables(null, null, drawable , null);

        // Clearing both the drawable and the visibility of all nine views stops a recycled row
        // from showing images from its previous entry in place of this entry's.
        ImageView[] imageViews = { viewHolder.imageOneView, viewHolder.imageTwoView,
                viewHolder.imageThreeView, viewHolder.imageFourView, viewHolder.imageFiveView,
                viewHolder.imageSixView, viewHolder.imageSevenView, viewHolder.imageEightView,
                viewHolder.imageNineView };
        for (ImageView imageView : imageViews) {
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
        }

        // An entry with more than nine images shows only the first nine; index 9 and above reach
        // default. getImages must not be null, even for an entry with no images.
        for(int i=0; i < item.getImages().size(); i++) {
            String url = item.getImages().get(i).getUrl();

            ImageLoader imageLoader = ImageLoader.getInstance();
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            }

            // Built once per image, using a 20-pixel corner radius and default settings otherwise.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .displayer(new RoundedBitmapDisplayer(20))
                    .build();

            switch(i) {
                case 0:
                    imageLoader.displayImage(url, viewHolder.imageOneView, options);
                    viewHolder.imageOneView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    imageLoader.displayImage(url, viewHolder.imageTwoView, options);
                    viewHolder.imageTwoView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    imageLoader.displayImage(url, viewHolder.imageThreeView, options);
                    viewHolder.imageThreeView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    imageLoader.displayImage(url, viewHolder.imageFourView, options);
                    viewHolder.imageFourView.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    imageLoader.displayImage(url, viewHolder.imageFiveView, options);
                    viewHolder.imageFiveView.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    imageLoader.displayImage(url, viewHolder.imageSixView, options);
                    viewHolder.imageSixView.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    imageLoader.displayImage(url, viewHolder.imageSevenView, options);
                    viewHolder.imageSevenView.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    imageLoader.displayImage(url, viewHolder.imageEightView, options);
                    viewHolder.imageEightView.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    imageLoader.displayImage(url, viewHolder.imageNineView, options);
                    viewHolder.imageNineView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        return convertView;
    }

    /**
     * 声明内部接口
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    /**
     * 设置内部类点击接口的方法
     */
    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener){
        // Must be set before the first tap on a comment or like view, as onClick calls it without
        // a null check.
        this.innerItemOnClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        innerItemOnClickListener.itemClick(v);   //调用接口中的方法，在实现该接口的使用处重写该方法
    }

    /**
     * Holds the child views found at inflation and is stored in the row's tag.
     */
    public class GroupListViewHolder {
        public ImageView authorIconView;
        public TextView authorNameView;
        public TextView authorLocationView;
        public TextView createdAtView;
        public TextView contentView;
        public TextView addCommentView;
        public TextView addStarView;

        public ImageView imageOneView;
        public ImageView imageTwoView;
        public ImageView imageThreeView;
        public ImageView imageFourView;
        public ImageView imageFiveView;
        public ImageView imageSixView;
        public ImageView imageSevenView;
        public ImageView imageEightView;
        public ImageView imageNineView;
    }
}
