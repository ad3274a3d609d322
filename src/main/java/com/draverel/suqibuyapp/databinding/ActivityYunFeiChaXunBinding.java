/*
 * Gives typed, non-null access to the twenty-nine child views of the activity_yun_fei_cha_xun
 * layout, plus its RelativeLayout root. inflate builds the tree from that layout and passes it to
 * bind, and bind can also be called on a tree built elsewhere. bind finds each view by id in
 * field-name order, wraps the header in a PartTopheaderBinding and stops at the first absent id
 * with a NullPointerException naming it. Only a fully resolved set of views reaches the
 * constructor, so a returned object has no null fields.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public final class ActivityYunFeiChaXunBinding implements ViewBinding {
  /**
   * Same object passed to bind; getRoot returns it, and it is what a caller sets as the screen
   * content.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button calculate;

  @NonNull
  public final TextView confirmPasswordLabel;

  /**
   * Despite its name this is an EditText, so its value is read as text. The field holds the widget
   * itself, not any parsed id.
   */
  @NonNull
  public final EditText countryId;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final LinearLayout countryLine;

  @NonNull
  public final LinearLayout daiGouRow;

  /**
   * Six EditText fields take typed input: countryId, daigouFee, sizeHighFee, sizeLengthFee,
   * sizeWidthFee and weight. Each is an EditText as bound here, so reading it gives text that
   * callers must parse themselves.
   */
  @NonNull
  public final EditText daigouFee;

  /**
   * Ten fields are RadioButtons. Whether they share a group, and so exclude one another, is set in
   * the layout and not by this class.
   */
  @NonNull
  public final RadioButton eightCat;

  @NonNull
  public final RadioButton erjifelei;

  @NonNull
  public final TextView fieldFilled;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Holds a nested binding for the shared header rather than a view, built in bind from the view
   * with id part_top_header.
   */
  @NonNull
  public final PartTopheaderBinding partTopHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button selectCountryId;

  @NonNull
  public final RadioButton sevenCat;

  @NonNull
  public final RadioButton shanjifelei;

  @NonNull
  public final RadioButton sijifelei;

  @NonNull
  public final RadioButton sixCat;

  @NonNull
  public final LinearLayout sizeAll;

  @NonNull
  public final EditText sizeHighFee;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final EditText sizeLengthFee;

  @NonNull
  public final EditText sizeWidthFee;

  @NonNull
  public final TextView viewHowToCat;

  @NonNull
  public final EditText weight;

  @NonNull
  public final LinearLayout weightAll;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final RadioButton wujifenlei;

  @NonNull
  public final RadioButton yijifelei;

  /**
   * The thirty parameters are stored in the order given, with no checks. Because all but
   * partTopHeader are plain views, swapping two arguments of the same type would compile and bind
   * the wrong widget.
   */
  public ActivityYunFeiChaXunBinding(@NonNull RelativeLayout rootView, @NonNull Button calculate,
      @NonNull TextView confirmPasswordLabel, @NonNull EditText countryId,
      @NonNull TextView countryLabel, @NonNull LinearLayout countryLine,
      @NonNull LinearLayout daiGouRow, @NonNull EditText daigouFee, @NonNull RadioButton eightCat,
      @NonNull RadioButton erjifelei, @NonNull TextView fieldFilled,
      @NonNull LinearLayout linearLayout, @NonNull PartTopheaderBinding partTopHeader,
      @NonNull ScrollView scrollView, @NonNull Button selectCountryId,
      @NonNull RadioButton sevenCat, @NonNull RadioButton shanjifelei,
      @NonNull RadioButton sijifelei, @NonNull RadioButton sixCat, @NonNull LinearLayout sizeAll,
      @NonNull EditText sizeHighFee, @NonNull TextView sizeLabel,
      @NonNull EditText sizeLengthFee, @NonNull EditText sizeWidthFee,
      @NonNull TextView viewHowToCat, @NonNull EditText weight, @NonNull LinearLayout weightAll,
      @NonNull TextView weightLabel, @NonNull RadioButton wujifenlei,
      @NonNull RadioButton yijifelei) {
    this.rootView = rootView;
    this.calculate = calculate;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.countryId = countryId;
    this.countryLabel = countryLabel;
    this.countryLine = countryLine;
    this.daiGouRow = daiGouRow;
    this.daigouFee = daigouFee;
    this.eightCat = eightCat;
    this.erjifelei = erjifelei;
    this.fieldFilled = fieldFilled;
    this.linearLayout = linearLayout;
    this.partTopHeader = partTopHeader;
    this.scrollView = scrollView;
    this.selectCountryId = selectCountryId;
    this.sevenCat = sevenCat;
    this.shanjifelei = shanjifelei;
    this.sijifelei = sijifelei;
    this.sixCat = sixCat;
    this.sizeAll = sizeAll;
    this.sizeHighFee = sizeHighFee;
    this.sizeLabel = sizeLabel;
    this.sizeLengthFee = sizeLengthFee;
    this.sizeWidthFee = sizeWidthFee;
    this.viewHowToCat = viewHowToCat;
    this.weight = weight;
    this.weightAll = weightAll;
    this.weightLabel = weightLabel;
    this.wujifenlei = wujifenlei;
    this.yijifelei = yijifelei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYunFeiChaXunBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params for the root are not taken from any container and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunFeiChaXunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach. Attaching happens
    // by hand below, so attachToParent true with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_yun_fei_cha_xun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the layout surfaces here as the NullPointerException thrown by bind,
    // after the tree has already been inflated and, if requested, attached.
    return bind(root);
  }

  @NonNull
  public static ActivityYunFeiChaXunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block is left by the first failed lookup, and because checks follow field-name order the
    // reported id is the alphabetically first missing one. If both weight and calculate are
    // absent, calculate is reported and weight is never looked up.
    missingId: {
      id = R.id.calculate;
      // findViewById searches the root and its whole subtree. If two views share this id, it
      // returns whichever it reaches first, and a view of a class other than Button throws
      // ClassCastException rather than reaching the null check.
      Button calculate = rootView.findViewById(id);
      if (calculate == null) {
        break missingId;
      }

      id = R.id.confirm_password_label;
      TextView confirmPasswordLabel = rootView.findViewById(id);
      if (confirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.country_id;
      EditText countryId = rootView.findViewById(id);
      if (countryId == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = rootView.findViewById(id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.country_line;
      LinearLayout countryLine = rootView.findViewById(id);
      if (countryLine == null) {
        break missingId;
      }

      id = R.id.daiGouRow;
      LinearLayout daiGouRow = rootView.findViewById(id);
      if (daiGouRow == null) {
        break missingId;
      }

      id = R.id.daigou_fee;
      EditText daigouFee = rootView.findViewById(id);
      if (daigouFee == null) {
        break missingId;
      }

      id = R.id.eight_cat;
      RadioButton eightCat = rootView.findViewById(id);
      if (eightCat == null) {
        break missingId;
      }

      id = R.id.erjifelei;
      RadioButton erjifelei = rootView.findViewById(id);
      if (erjifelei == null) {
        break missingId;
      }

      id = R.id.fieldFilled;
      TextView fieldFilled = rootView.findViewById(id);
      if (fieldFilled == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.part_top_header;
      View partTopHeader = rootView.findViewById(id);
      if (partTopHeader == null) {
        break missingId;
      }
      // Built only after the header view is known to exist; PartTopheaderBinding.bind applies its
      // own lookups to that subtree.
      PartTopheaderBinding binding_partTopHeader = PartTopheaderBinding.bind(partTopHeader);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_country_id;
      Button selectCountryId = rootView.findViewById(id);
      if (selectCountryId == null) {
        break missingId;
      }

      id = R.id.seven_cat;
      RadioButton sevenCat = rootView.findViewById(id);
      if (sevenCat == null) {
        break missingId;
      }

      id = R.id.shanjifelei;
      RadioButton shanjifelei = rootView.findViewById(id);
      if (shanjifelei == null) {
        break missingId;
      }

      id = R.id.sijifelei;
      RadioButton sijifelei = rootView.findViewById(id);
      if (sijifelei == null) {
        break missingId;
      }

      id = R.id.six_cat;
      RadioButton sixCat = rootView.findViewById(id);
      if (sixCat == null) {
        break missingId;
      }

      // sizeAll and weightAll are containers bound separately from the EditText fields inside
      // them. Hiding a container leaves its inner fields bound and readable.
      id = R.id.size_all;
      LinearLayout sizeAll = rootView.findViewById(id);
      if (sizeAll == null) {
        break missingId;
      }

      id = R.id.size_high_fee;
      EditText sizeHighFee = rootView.findViewById(id);
      if (sizeHighFee == null) {
        break missingId;
      }

      id = R.id.size_label;
      TextView sizeLabel = rootView.findViewById(id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.size_length_fee;
      EditText sizeLengthFee = rootView.findViewById(id);
      if (sizeLengthFee == null) {
        break missingId;
      }

      id = R.id.size_width_fee;
      EditText sizeWidthFee = rootView.findViewById(id);
      if (sizeWidthFee == null) {
        break missingId;
      }

      id = R.id.view_how_to_cat;
      TextView viewHowToCat = rootView.findViewById(id);
      if (viewHowToCat == null) {
        break missingId;
      }

      id = R.id.weight;
      EditText weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_all;
      LinearLayout weightAll = rootView.findViewById(id);
      if (weightAll == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = rootView.findViewById(id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.wujifenlei;
      RadioButton wujifenlei = rootView.findViewById(id);
      if (wujifenlei == null) {
        break missingId;
      }

      id = R.id.yijifelei;
      RadioButton yijifelei = rootView.findViewById(id);
      if (yijifelei == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout throws ClassCastException
      // only when every child id was found.
      return new ActivityYunFeiChaXunBinding((RelativeLayout) rootView, calculate,
          confirmPasswordLabel, countryId, countryLabel, countryLine, daiGouRow, daigouFee,
          eightCat, erjifelei, fieldFilled, linearLayout, binding_partTopHeader, scrollView,
          selectCountryId, sevenCat, shanjifelei, sijifelei, sixCat, sizeAll, sizeHighFee,
          sizeLabel, sizeLengthFee, sizeWidthFee, viewHowToCat, weight, weightAll, weightLabel,
          wujifenlei, yijifelei);
    }
    // Builds the message from the id left by the last assignment before the break. For a missing
    // yijifelei the text ends with ":id/yijifelei".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
