/*
 * Binds the activity_daishou_pending layout: one pull-to-refresh list plus two included parts, a
 * top header and a search header. inflate builds the tree and passes its root to bind. bind
 * resolves the list and then hands each included part's root to that part's own binding class. It
 * returns a new instance only when all three are found, and otherwise throws naming the first
 * missing ID.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draverel.suqibuyapp.R;

/**
 * Of its fields, only listPackage is a direct widget; the two headers are nested bindings whose
 * inner views are reached through them.
 */
public final class ActivityDaishouPendingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView listPackage;

  @NonNull
  public final PartTopheaderBinding partTopHeader;

  /**
   * A HeaderSearchPartBinding, so search views are reached as partTopSearch.field rather than
   * directly from this class.
   */
  @NonNull
  public final HeaderSearchPartBinding partTopSearch;

  public ActivityDaishouPendingBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView listPackage, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull HeaderSearchPartBinding partTopSearch) {
    this.rootView = rootView;
    this.listPackage = listPackage;
    this.partTopHeader = partTopHeader;
    this.partTopSearch = partTopSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaishouPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaishouPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; inflating
    // with false keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.activity_daishou_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaishouPendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing: list_package
      // first, then the two headers.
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
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.part_top_search;
      View partTopSearch = rootView.findViewById(id);
      if (partTopSearch == null) {
        break missingId;
      }
      // Built only after the null check above, so HeaderSearchPartBinding.bind never receives
      // null.
      HeaderSearchPartBinding binding_partTopSearch = HeaderSearchPartBinding.bind(partTopSearch);

      // The root is cast to RelativeLayout here, at the end, so a wrong root type is only detected
      // after all three lookups succeed.
      return new ActivityDaishouPendingBinding((RelativeLayout) rootView, listPackage,
          binding_partTopHeader, binding_partTopSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failing ID by its resource name, taken from the id variable left over after the
    // break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
