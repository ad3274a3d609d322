/*
 * Holds typed references to the views of the activity_zhuan_yun_review_list layout: a
 * LinearLayout, a pull-to-refresh list and a nested header binding. inflate builds the tree and
 * passes its root to bind. bind looks up the IDs in order and throws a NullPointerException naming
 * the first one it cannot find, so no binding exists with a missing view.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draverel.suqibuyapp.R;

@SuppressWarnings("unused")
public final class ActivityZhuanYunReviewListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout howToGetReturn;

    /**
     * This class comes from the com.handmark.pulltorefresh library, so the view under list_package
     * must be of that type, or bind fails on the cast.
     */
    @NonNull
    public final PullToRefreshListView listPackage;

    @NonNull
    public final PartTopheaderBinding partTopHeader;

    public ActivityZhuanYunReviewListBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout howToGetReturn,
            @NonNull PullToRefreshListView listPackage,
            @NonNull PartTopheaderBinding partTopHeader) {
        this.rootView = rootView;
        this.howToGetReturn = howToGetReturn;
        this.listPackage = listPackage;
        this.partTopHeader = partTopHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZhuanYunReviewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the new root rather than the parent. When
     * attachToParent is true, parent is dereferenced and must be non-null.
     */
    @NonNull
    public static ActivityZhuanYunReviewListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_zhuan_yun_review_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZhuanYunReviewListBinding bind(@NonNull View rootView) {
        // On a missing view the block is left with id set to the view that was not found.
        int id;
        // If howToGetReturn is absent, id still holds R.id.howToGetReturn when break leaves the
        // block, so the message names that ID; a later miss names the later ID.
        missingId: {
            id = R.id.howToGetReturn;
            LinearLayout howToGetReturn = rootView.findViewById(id);
            if (howToGetReturn == null) {
                break missingId;
            }

            id = R.id.list_package;
            PullToRefreshListView listPackage = rootView.findViewById(id);
            if (listPackage == null) {
                break missingId;
            }

            id = R.id.part_top_header;
            View partTopHeader = rootView.findViewById(id);
            if (partTopHeader == null) {
                break missingId;
            }
            // Only this nested binding, not the raw header view, is passed to the constructor.
            PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

            return new ActivityZhuanYunReviewListBinding((RelativeLayout) rootView, howToGetReturn,
                    listPackage, binding_partTopHeader);
        }
        // Reached only after a break; the root's resources turn the stored id into a readable
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
