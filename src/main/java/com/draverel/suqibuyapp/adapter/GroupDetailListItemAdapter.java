/*
 * Binds group post entries, one per row, onto a recycled row layout for an Android list. getView
 * takes a row's cached holder from its tag or inflates the layout and caches the child views. It
 * then fills the author icon, name, location, time and floor, the HTML body, an optional quoted
 * reply, a membership badge beside the name and up to ten post images. The universal image loader
 * singleton is initialized the first time a row needs it. Each post image goes through loadImage,
 * whose completion callback stretches the view to the screen width and scales its height to keep
 * the bitmap's aspect ratio.
 */
package com.draverel.suqibuyapp.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.GroupDetailItem;
import com.draverel.suqibuyapp.model.Displayer;

import java.util.List;

public class GroupDetailListItemAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Backing list read by position; it may be null, in which case getCount reports zero rows.
     */
    public List<GroupDetailItem> items;
    /**
     * Holder of the row being bound; every getView call overwrites it, so it only has meaning
     * during that call.
     */
    public GroupDetailViewHolder viewHolder;
    /**
     * Row view returned by the latest getView call.
     */
    public View currentView;
    public Activity activity;
    /**
     * Display width in pixels, read once at construction and used by setMaxWidthAndHeight; the
     * load callback in loadImage reads the width again itself.
     */
    public int screenWidth;
    public InnerItemOnclickListener innerItemOnClickListener;

    public GroupDetailListItemAdapter(List<GroupDetailItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;

        // The activity must already have a window manager here, because the display width is read
        // through it.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers read entries from items by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids only stay stable while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries the holder stored by setTag below, so findViewById runs only once
        // per inflated row.
        if(convertView != null) {
            viewHolder = (GroupDetailViewHolder)convertView.getTag();
        }else {
            // Inflated with attachToRoot false so that the list view itself attaches the row.
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.list_group_detail_list_item, parent, false);

            viewHolder = new GroupDetailViewHolder();
            viewHolder.authorIconView = (ImageView)convertView.findViewById(R.id.authorIcon);
            viewHolder.authorNameView = (TextView)convertView.findViewById(R.id.authorName);
            viewHolder.authorLocationView = (TextView)convertView.findViewById(R.id.authorLocation);
            viewHolder.createdAtView = (TextView)convertView.findViewById(R.id.created_at);
            viewHolder.contentView = (TextView)convertView.findViewById(R.id.content);
            viewHolder.addCommentView = (TextView)convertView.findViewById(R.id.addComment);
            viewHolder.addStarView = (TextView)convertView.findViewById(R.id.addStar);
            viewHolder.floorView = (TextView)convertView.findViewById(R.id.floor);
            viewHolder.repliedContentView = (TextView)convertView.findViewById(R.id.repliedContent);
            viewHolder.imageOneView = (ImageView)convertView.findViewById(R.id.imageOne);
            viewHolder.imageTwoView = (ImageView)convertView.findViewById(R.id.imageTwo);
            viewHolder.imageThreeView = (ImageView)convertView.findViewById(R.id.imageThree);
            viewHolder.imageFourView = (ImageView)convertView.findViewById(R.id.imageFour);
            viewHolder.imageFiveView = (ImageView)convertView.findViewById(R.id.imageFive);
            viewHolder.imageSixView = (ImageView)convertView.findViewById(R.id.imageSix);
            viewHolder.imageSevenView = (ImageView)convertView.findViewById(R.id.imageSeven);
            viewHolder.imageEightView = (ImageView)convertView.findViewById(R.id.imageEight);
            viewHolder.imageNineView = (ImageView)convertView.findViewById(R.id.imageNine);
            viewHolder.imageTenView = (ImageView)convertView.findViewById(R.id.imageTen);
            convertView.setTag(viewHolder);
        }

        currentView = convertView;

        GroupDetailItem item = items.get(position);

        // A null icon URL clears the view instead of starting a load.
        if(item.getAuthorIcon() != null) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // Initializes the shared singleton with default settings the first time any row needs
            // it; later calls skip this.
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
            }

            // The avatar is drawn through the app's Displayer with argument 2.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .displayer(new Displayer(2)).build();

            imageLoader.displayImage(item.getAuthorIcon(), viewHolder.authorIconView, options);
        } else {
            // A recycled row may still have a load in flight for a previous author's icon;
            // cancelling it stops that bitmap from landing on this row after the drawable is
            // cleared. The isInited check keeps a loader that was never initialized from being
            // touched.
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.authorIconView);
            }
            viewHolder.authorIconView.setImageDrawable(null);
        }

        viewHolder.authorNameView.setText(item.getAuthorName());
        viewHolder.authorLocationView.setText(item.getAuthorLocation());
        viewHolder.createdAtView.setText(item.getCreated_at());
        viewHolder.floorView.setText(item.getFloor());

        // 楼主内容有可能是空
        if (item.getContent() != "" && item.getContent() != null && item.getContent().length() > 0) {
            // Parsed as HTML, so markup in the post body renders as styled text.
            viewHolder.contentView.setText(Html.fromHtml(item.getContent()));
            viewHolder.contentView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a post without body text leaves no blank gap.
            viewHolder.contentView.setVisibility(View.GONE);
        }

        // The quoted reply is shown as author, then " : ", then content, with the whole string
        // parsed as HTML; for example, author x and content <b>ok</b> render as "x : " followed by
        // a bold ok.
        if (item.isHasReplyComment()) {
            viewHolder.repliedContentView.setText(Html.fromHtml(item.getReplyCommentAuthor() + " : " +  item.getReplyCommentContent()));
            viewHolder.repliedContentView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.repliedContentView.setVisibility(View.GONE);
        }

        // 根据会员等级显示徽章，未知等级显示 vip1
        Drawable drawable;

        // Lowercased so that codes such as VIP3 still match; any other code, for example vip10,
        // falls through to the vip1 badge. The code must not be null here.
        switch(item.getAuthorVipCode().toLowerCase()) {
            case "vip2":
                drawable = activity.getResources().getDrawable(R.drawable.vip2);
                break;
            case "vip3":
                drawable = activity.getResources().getDrawable(R.drawable.vip3);
                break;
            case "vip4":
                drawable = activity.getResources().getDrawable(R.drawable.vip4);
                break;
            case "vip5":
                drawable = activity.getResources().getDrawable(R.drawable.vip5);
                break;
            case "vip6":
                drawable = activity.getResources().getDrawable(R.drawable.vip6);
                break;
            case "vip7":
                drawable = activity.getResources().getDrawable(R.drawable.vip7);
                break;
            case "vip8":
                drawable = activity.getResources().getDrawable(R.drawable.vip8);
                break;
            case "vip9":
                drawable = activity.getResources().getDrawable(R.drawable.vip9);
                break;
            case "vip1":
            default:
                drawable = activity.getResources().getDrawable(R.drawable.vip1);
                break;
        }

        // setCompoundDrawables draws with the bounds already on the drawable, so they are set
        // first to its minimum size to keep the badge at its own size next to the name.
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewHolder.authorNameView.setCompoundDrawables(null, null, drawable , null);


        // All ten image views start hidden because a recycled row may still show a previous post's
        // images; the loop below reveals only as many as this post has.
        viewHolder.imageOneView.setVisibility(View.GONE);
        viewHolder.imageTwoView.setVisibility(View.GONE);
        viewHolder.imageThreeView.setVisibility(View.GONE);
        viewHolder.imageFourView.setVisibility(View.GONE);
        viewHolder.imageFiveView.setVisibility(View.GONE);
        viewHolder.imageSixView.setVisibility(View.GONE);
        viewHolder.imageSevenView.setVisibility(View.GONE);
        viewHolder.imageEightView.setVisibility(View.GONE);
        viewHolder.imageNineView.setVisibility(View.GONE);
        viewHolder.imageTenView.setVisibility(View.GONE);

        // Load image, decode it to Bitmap and display Bitmap in ImageView (or any other view
        //  which implements ImageAware interface)
        if(item.isHasImage() == true) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
            }

            // resetViewBeforeLoading(false) leaves a recycled view's old bitmap in place until the
            // new one arrives. Images are not cached on disk, EXIF orientation is ignored and
            // decoding targets the view's exact size. A corner radius of 0 gives square corners.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(false)
                    .cacheOnDisk(false)
                    .considerExifParams(false)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .displayer(new RoundedBitmapDisplayer(0))
                    .build();

            // Only indices 0 to 9 have a view; an eleventh image or any later one reaches default
            // and is skipped. getImages must be non-null whenever isHasImage is true.
            for(int i=0; i < item.getImages().size(); i++) {
                String url = item.getImages().get(i).getUrl();
                switch(i) {
                    case 0:
                        // The first image is not made visible here; it stays hidden until the
                        // completion callback in loadImage sizes and shows it, so it never appears
                        // if its load fails.
                        loadImage(imageLoader, url, viewHolder.imageOneView, options);
                        break;
                    case 1:
                        loadImage(imageLoader, url, viewHolder.imageTwoView, options);
                        // From the second image on, the view is shown at once and is resized again
                        // when its bitmap arrives.
                        viewHolder.imageTwoView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        loadImage(imageLoader, url, viewHolder.imageThreeView, options);
                        viewHolder.imageThreeView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        loadImage(imageLoader, url, viewHolder.imageFourView, options);
                        viewHolder.imageFourView.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        loadImage(imageLoader, url, viewHolder.imageFiveView, options);
                        viewHolder.imageFiveView.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        loadImage(imageLoader, url, viewHolder.imageSixView, options);
                        viewHolder.imageSixView.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        loadImage(imageLoader, url, viewHolder.imageSevenView, options);
                        viewHolder.imageSevenView.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        loadImage(imageLoader, url, viewHolder.imageEightView, options);
                        viewHolder.imageEightView.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        loadImage(imageLoader, url, viewHolder.imageNineView, options);
                        viewHolder.imageNineView.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        loadImage(imageLoader, url, viewHolder.imageTenView, options);
                        viewHolder.imageTenView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }

        return convertView;
    }

    /**
     * Starts an asynchronous load into imageView. Only completion has any behaviour; start,
     * failure and cancellation leave the view as it is, so a first image that fails to load stays
     * hidden.
     */
    public final void loadImage(ImageLoader imageLoader, final String url, final ImageView imageView, DisplayImageOptions options) {

        ImageLoadingListener imageLoadListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Bitmap bitmap = loadedImage;
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

                // Width is read again when the bitmap arrives rather than taken from the field, so
                // it reflects the display at completion time.
                int screenWidth = dm.widthPixels;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                // 按屏幕宽度等比缩放图片高度
                float scale = ((float) screenWidth / width);
                // Height keeps the bitmap's aspect ratio: a 540×300 bitmap on a 1080-pixel-wide
                // screen gives scale 2.0 and height 600, and the int cast drops any fraction.
                float p = height * scale;
                // The view's existing layout params are reused, so the view must already sit in a
                // parent that gave it params.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = (int) p;
                view.setLayoutParams(layoutParams);
                // Showing the view here is what reveals the first image, which getView leaves
                // hidden.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        };

        imageLoader.displayImage(url, imageView, options, imageLoadListener);
    }

    /**
     * 设置ItemView中各个子View的最大宽高
     */
    public void setMaxWidthAndHeight(ImageView iv) {
        // Width is the screen width stored by the constructor, and max height is fifteen times it;
        // for example, 1080 pixels wide allows up to 16200 pixels high. The height itself stays
        // wrap_content.
        int width = screenWidth;
        int heigth = width;

        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        iv.setLayoutParams(layoutParams);
        iv.setMaxWidth(width);
        iv.setMaxHeight(15 * heigth);
    }

    /**
     * 声明内部接口
     */
    public interface InnerItemOnclickListener {
        /**
         * Receives the child view that was clicked.
         */
        void itemClick(View v);
    }

    /**
     * 设置内部类点击接口的方法
     */
    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener){
        // Must be set before any view using this adapter as its click listener is tapped, because
        // onClick calls it without a null check.
        this.innerItemOnClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        innerItemOnClickListener.itemClick(v);   //调用接口中的方法，在实现该接口的使用处重写该方法
    }

    /**
     * Caches a row's child views so that a recycled row is rebound without repeated lookups; it is
     * stored in the row's tag.
     */
    public class GroupDetailViewHolder {
        public ImageView authorIconView;

        public TextView authorNameView;
        public TextView authorLocationView;
        public TextView createdAtView;
        public TextView contentView;
        public TextView addCommentView;
        public TextView addStarView;
        public TextView repliedContentView;
        public TextView floorView;

        public ImageView imageOneView;
        public ImageView imageTwoView;
        public ImageView imageThreeView;
        public ImageView imageFourView;
        public ImageView imageFiveView;
        public ImageView imageSixView;
        public ImageView imageSevenView;
        public ImageView imageEightView;
        public ImageView imageNineView;
        public ImageView imageTenView;
    }
}
