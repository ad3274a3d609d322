/*
 * Holds typed references to the views of the activity_dai_shou_to_pin_you_form layout, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes its
 * root to bind, or a caller can pass an already inflated root straight to bind. bind looks up each
 * required id under that root in turn and wraps the included header in its own
 * PartTopheaderBinding. It builds the instance only after every lookup succeeds. The first id that
 * yields no view ends the search with an exception naming that id.
 */
package com.draverel.suqibuyapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityDaiShouToPinYouFormBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to RelativeLayout, so
   * a root of another view type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final LinearLayout expressLine;

  @NonNull
  public final TextView expressNo;

  @NonNull
  public final TextView expressNoLabel;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final EditText jid;

  @NonNull
  public final Spinner lastPinTuanNos;

  /**
   * Nested binding for the included header rather than a raw view; bind creates it from the view
   * with id part_top_header.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView text;

  /**
   * Stores the references as given, with no checks of its own; bind is the path that makes sure
   * each argument was found.
   */
  public ActivityDaiShouToPinYouFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyBtn, @NonNull TextView companyName, @NonNull TextView countryLabel,
      @NonNull TextView createdAt, @NonNull LinearLayout expressLine, @NonNull TextView expressNo,
      @NonNull TextView expressNoLabel, @NonNull TextView itemDetail, @NonNull TextView itemName,
      @NonNull EditText jid, @NonNull Spinner lastPinTuanNos,
      @NonNull PartTopheaderBinding partTopHeader, @NonNull ScrollView scrollView,
      @NonNull TextView statusLabel, @NonNull TextView text) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.companyName = companyName;
    this.countryLabel = countryLabel;
    this.createdAt = createdAt;
    this.expressLine = expressLine;
    this.expressNo = expressNo;
    this.expressNoLabel = expressNoLabel;
    this.itemDetail = itemDetail;
    this.itemName = itemName;
    this.jid = jid;
    this.lastPinTuanNos = lastPinTuanNos;
    this.partTopHeader = partTopHeader;
    this.scrollView = scrollView;
    this.statusLabel = statusLabel;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaiShouToPinYouFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the layout gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaiShouToPinYouFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // a parent, when given, still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_dai_shou_to_pin_you_form, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaiShouToPinYouFormBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, it holds the id that failed; e.g. if
    // applyBtn and company_name resolve but country_label does not, the message names
    // country_label and no later id is checked.
    missingId: {
      id = R.id.applyBtn;
      Button applyBtn = rootView.findViewById(R.id.applyBtn);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(R.id.company_name);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = rootView.findViewById(R.id.country_label);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(R.id.created_at);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.express_line;
      LinearLayout expressLine = rootView.findViewById(R.id.express_line);
      if (expressLine == null) {
        break missingId;
      }

      id = R.id.express_no;
      TextView expressNo = rootView.findViewById(R.id.express_no);
      if (expressNo == null) {
        break missingId;
      }

      id = R.id.express_no_label;
      TextView expressNoLabel = rootView.findViewById(R.id.express_no_label);
      if (expressNoLabel == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView itemDetail = rootView.findViewById(R.id.item_detail);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.jid;
      EditText jid = rootView.findViewById(R.id.jid);
      if (jid == null) {
        break missingId;
      }

      id = R.id.lastPinTuanNos;
      Spinner lastPinTuanNos = rootView.findViewById(R.id.lastPinTuanNos);
      if (lastPinTuanNos == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(R.id.part_top_header);
      if (partTopHeader == null) {
        break missingId;
      }
      // If the header's own bind throws, that exception propagates and the ids after it are never
      // looked up.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = rootView.findViewById(R.id.status_label);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      return new ActivityDaiShouToPinYouFormBinding((RelativeLayout) rootView, applyBtn,
          companyName, countryLabel, createdAt, expressLine, expressNo, expressNoLabel, itemDetail,
          itemName, jid, lastPinTuanNos, binding_partTopHeader, scrollView, statusLabel, text);
    }
    // getResourceName turns the integer id into its full resource name for the message; the
    // exception is a NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
