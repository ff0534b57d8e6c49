/*
 * Binds a list row laid out in a RelativeLayout, with a card, a checkbox and four text views. bind
 * looks up six children in field order. masonLayout is not looked up; it is the root view itself,
 * cast, so masonLayout and getRoot() return the same object. The first missing child produces a
 * NullPointerException naming its id. Otherwise every field is set and stays fixed for the
 * binding's life.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import fenrodor.bharatnet.bn2o.R;

public final class MasonListAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final MaterialCardView masonAdapterCard;

  /**
   * Checkbox inside the row. The binding only holds it; it keeps no checked state of its own.
   */
  @NonNull
  public final MaterialCheckBox masonCheckBox;

  /**
   * Same object as rootView. The root cannot be found by findChildViewById, which searches only
   * below the root, so it is bound by cast instead.
   */
  @NonNull
  public final RelativeLayout masonLayout;

  @NonNull
  public final TextView masonNumberText;

  @NonNull
  public final TextView mobileNumberText;

  @NonNull
  public final TextView traineeNameText;

  /**
   * Private; called only from bind with views already checked for null.
   */
  private MasonListAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView genderText,
      @NonNull MaterialCardView masonAdapterCard, @NonNull MaterialCheckBox masonCheckBox,
      @NonNull RelativeLayout masonLayout, @NonNull TextView masonNumberText,
      @NonNull TextView mobileNumberText, @NonNull TextView traineeNameText) {
    this.rootView = rootView;
    this.genderText = genderText;
    this.masonAdapterCard = masonAdapterCard;
    this.masonCheckBox = masonCheckBox;
    this.masonLayout = masonLayout;
    this.masonNumberText = masonNumberText;
    this.mobileNumberText = mobileNumberText;
    this.traineeNameText = traineeNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasonListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasonListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; a caller that lets its container attach the
    // row passes false here.
    View root = inflater.inflate(R.layout.mason_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasonListAdapterBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup for the error message after a break.
    int id;
    missingId: {
      id = fenrodor.bharatnet.panchayatDept.R.id.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.masonAdapterCard;
      MaterialCardView masonAdapterCard = ViewBindings.findChildViewById(rootView, id);
      if (masonAdapterCard == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.masonCheckBox;
      MaterialCheckBox masonCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (masonCheckBox == null) {
        break missingId;
      }

      // The cast runs after three lookups have succeeded; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout masonLayout = (RelativeLayout) rootView;

      id = fenrodor.bharatnet.panchayatDept.R.id.masonNumberText;
      TextView masonNumberText = ViewBindings.findChildViewById(rootView, id);
      if (masonNumberText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.mobileNumberText;
      TextView mobileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.traineeNameText;
      TextView traineeNameText = ViewBindings.findChildViewById(rootView, id);
      if (traineeNameText == null) {
        break missingId;
      }

      // rootView and masonLayout both receive the same reference.
      return new MasonListAdapterBinding((RelativeLayout) rootView, genderText, masonAdapterCard,
          masonCheckBox, masonLayout, masonNumberText, mobileNumberText, traineeNameText);
    }
    // Converts the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
