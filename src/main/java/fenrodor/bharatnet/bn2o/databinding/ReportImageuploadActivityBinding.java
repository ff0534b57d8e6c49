/*
 * Binds the report_imageupload_activity layout: three text views, two spinners, a card, three
 * buttons and an image view, under a LinearLayout root. The inflate methods create the layout and
 * pass its root to bind. bind resolves the ten children in field order and throws a
 * NullPointerException naming the first id that has no matching child.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrodor.bharatnet.bn2o.R;

public final class ReportImageuploadActivityBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout; bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final Spinner activityType;

  @NonNull
  public final Spinner activityTypeList;

  @NonNull
  public final CardView activityTypeListCard;

  @NonNull
  public final Button buttonChoose;

  @NonNull
  public final Button draft;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView latti;

  @NonNull
  public final TextView longi;

  @NonNull
  public final Button submit;

  private ReportImageuploadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accuracy, @NonNull Spinner activityType, @NonNull Spinner activityTypeList,
      @NonNull CardView activityTypeListCard, @NonNull Button buttonChoose, @NonNull Button draft,
      @NonNull ImageView imageView, @NonNull TextView latti, @NonNull TextView longi,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.activityType = activityType;
    this.activityTypeList = activityTypeList;
    this.activityTypeListCard = activityTypeListCard;
    this.buttonChoose = buttonChoose;
    this.draft = draft;
    this.imageView = imageView;
    this.latti = latti;
    this.longi = longi;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportImageuploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportImageuploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout itself for bind; a true flag then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.report_imageupload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportImageuploadActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      // The generic lookup result is cast to Spinner on assignment, so a child with this id that
      // is a different widget throws ClassCastException here rather than being reported as
      // missing.
      id = R.id.activity_type;
      Spinner activityType = ViewBindings.findChildViewById(rootView, id);
      if (activityType == null) {
        break missingId;
      }

      id = R.id.activity_type_list;
      Spinner activityTypeList = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeList == null) {
        break missingId;
      }

      id = R.id.activity_type_list_card;
      CardView activityTypeListCard = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeListCard == null) {
        break missingId;
      }

      id = R.id.buttonChoose;
      Button buttonChoose = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoose == null) {
        break missingId;
      }

      id = R.id.draft;
      Button draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      // imageView is the only id here read from fenrodor.bharatnet.panchayatDept.R; every other
      // lookup uses the imported R.
      id = fenrodor.bharatnet.panchayatDept.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.latti;
      TextView latti = ViewBindings.findChildViewById(rootView, id);
      if (latti == null) {
        break missingId;
      }

      id = R.id.longi;
      TextView longi = ViewBindings.findChildViewById(rootView, id);
      if (longi == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All ten children were found by this point; the root cast throws ClassCastException unless
      // it is a LinearLayout.
      return new ReportImageuploadActivityBinding((LinearLayout) rootView, accuracy, activityType,
          activityTypeList, activityTypeListCard, buttonChoose, draft, imageView, latti, longi,
          submit);
    }
    // id holds the last lookup tried, so if both latti and longi are absent, only latti is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
