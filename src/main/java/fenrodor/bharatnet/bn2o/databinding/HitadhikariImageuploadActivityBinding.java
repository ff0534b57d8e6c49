/*
 * Binds the hitadhikari_imageupload_activity layout, rooted in a LinearLayout, to twelve typed
 * view references: two spinners, each with a text label, three buttons, an image view, the latti,
 * longi and accuracy text views, and the remark edit field. bind looks up the IDs in the order the
 * fields are declared and stops at the first one that is absent. A layout missing several views
 * therefore reports only the first of them in that order. Once bind returns, every field is
 * non-null and stays fixed for the life of the object.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrodor.bharatnet.bn2o.R;

public final class HitadhikariImageuploadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final Spinner block;

  @NonNull
  public final TextView blocktxt;

  @NonNull
  public final Button buttonChoose;

  @NonNull
  public final Spinner district;

  @NonNull
  public final TextView districttxt;

  @NonNull
  public final Button draft;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView latti;

  @NonNull
  public final TextView longi;

  @NonNull
  public final EditText remark;

  @NonNull
  public final Button submit;

  private HitadhikariImageuploadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accuracy, @NonNull Spinner block, @NonNull TextView blocktxt,
      @NonNull Button buttonChoose, @NonNull Spinner district, @NonNull TextView districttxt,
      @NonNull Button draft, @NonNull ImageView imageView, @NonNull TextView latti,
      @NonNull TextView longi, @NonNull EditText remark, @NonNull Button submit) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.block = block;
    this.blocktxt = blocktxt;
    this.buttonChoose = buttonChoose;
    this.district = district;
    this.districttxt = districttxt;
    this.draft = draft;
    this.imageView = imageView;
    this.latti = latti;
    this.longi = longi;
    this.remark = remark;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HitadhikariImageuploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HitadhikariImageuploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.hitadhikari_imageupload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HitadhikariImageuploadActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, the error path reports the view
      // that failed; moving an assignment after its check would name the wrong view.
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.block;
      // findChildViewById returns its result typed as the receiving variable, so a view with this
      // ID but of another class throws ClassCastException here instead of taking the missing-view
      // path.
      Spinner block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.blocktxt;
      TextView blocktxt = ViewBindings.findChildViewById(rootView, id);
      if (blocktxt == null) {
        break missingId;
      }

      id = R.id.buttonChoose;
      Button buttonChoose = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoose == null) {
        break missingId;
      }

      id = R.id.district;
      Spinner district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.districttxt;
      TextView districttxt = ViewBindings.findChildViewById(rootView, id);
      if (districttxt == null) {
        break missingId;
      }

      id = R.id.draft;
      Button draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      // This ID is read from the fenrodor.bharatnet.panchayatDept R class, unlike its neighbours,
      // which use the imported R; the view with that ID must still sit under rootView.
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

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed; a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new HitadhikariImageuploadActivityBinding((LinearLayout) rootView, accuracy, block,
          blocktxt, buttonChoose, district, districttxt, draft, imageView, latti, longi, remark,
          submit);
    }
    // If draft is absent, id equals R.id.draft at the break, and the message is the fixed prefix
    // followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
