/*
 * Binds the report_recorddata_activity layout to typed fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds nine child views by id: four spinners, three text
 * views and two buttons. It hands them, with the root, to the private constructor. All fields are
 * final and set once, so each binding refers to the views of exactly one inflation, and getRoot
 * returns that inflation's top LinearLayout.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fenrodor.bharatnet.bn2o.R;

public final class ReportRecorddataActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton activitySubmit;

  @NonNull
  public final Spinner block;

  @NonNull
  public final TextView blocktxt;

  @NonNull
  public final MaterialButton clearSpinner;

  @NonNull
  public final Spinner district;

  @NonNull
  public final TextView districttxt;

  @NonNull
  public final Spinner gp;

  @NonNull
  public final TextView gptxt;

  @NonNull
  public final Spinner village;

  private ReportRecorddataActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton activitySubmit, @NonNull Spinner block, @NonNull TextView blocktxt,
      @NonNull MaterialButton clearSpinner, @NonNull Spinner district,
      @NonNull TextView districttxt, @NonNull Spinner gp, @NonNull TextView gptxt,
      @NonNull Spinner village) {
    this.rootView = rootView;
    this.activitySubmit = activitySubmit;
    this.block = block;
    this.blocktxt = blocktxt;
    this.clearSpinner = clearSpinner;
    this.district = district;
    this.districttxt = districttxt;
    this.gp = gp;
    this.gptxt = gptxt;
    this.village = village;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportRecorddataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportRecorddataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. This way the
    // value stays the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.report_recorddata_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportRecorddataActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that was not
      // found. For example, if gp is absent, id equals R.id.gp when the block exits.
      id = R.id.activity_submit;
      MaterialButton activitySubmit = ViewBindings.findChildViewById(rootView, id);
      if (activitySubmit == null) {
        break missingId;
      }

      id = R.id.block;
      Spinner block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.blocktxt;
      TextView blocktxt = ViewBindings.findChildViewById(rootView, id);
      if (blocktxt == null) {
        break missingId;
      }

      id = R.id.clear_spinner;
      MaterialButton clearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (clearSpinner == null) {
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

      id = R.id.gp;
      Spinner gp = ViewBindings.findChildViewById(rootView, id);
      if (gp == null) {
        break missingId;
      }

      id = R.id.gptxt;
      TextView gptxt = ViewBindings.findChildViewById(rootView, id);
      if (gptxt == null) {
        break missingId;
      }

      id = R.id.village;
      Spinner village = ViewBindings.findChildViewById(rootView, id);
      if (village == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ReportRecorddataActivityBinding((LinearLayout) rootView, activitySubmit, block,
          blocktxt, clearSpinner, district, districttxt, gp, gptxt, village);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
