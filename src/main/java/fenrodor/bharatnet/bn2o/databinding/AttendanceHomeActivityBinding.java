/*
 * Holds typed references to every view of the attendance home layout, so callers don't have to
 * look views up by id. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind finds each required child by id and wraps the included toolbar in a
 * nested HeaderBinding. It calls the private constructor only after every lookup has succeeded. A
 * caller gets an instance from inflate or bind and then shows getRoot as the screen's content.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.wave.MultiWaveHeader;

import fenrodor.bharatnet.bn2o.R;

/**
 * Every view reference is final and set once by the constructor, so each newly inflated tree needs
 * a new binding.
 */
public final class AttendanceHomeActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final ImageView arrowButton2;

  @NonNull
  public final CardView baseCardview;

  @NonNull
  public final CardView baseCardview2;

  @NonNull
  public final Button checkin;

  @NonNull
  public final Button checkout;

  @NonNull
  public final ConstraintLayout fixedLayout;

  @NonNull
  public final ConstraintLayout fixedLayout2;

  @NonNull
  public final LinearLayout hiddenView;

  @NonNull
  public final LinearLayout hiddenView2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  /**
   * Holds a nested binding rather than a bare View, so the header's own child views are reached
   * through it.
   */
  @NonNull
  public final HeaderBinding includeToolbar;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llOtherLocation;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView onDutyHeading;

  @NonNull
  public final TextView onLeaveHeading;

  @NonNull
  public final RadioButton rbOffice;

  @NonNull
  public final RadioButton rbWFH;

  @NonNull
  public final RadioButton rbother;

  @NonNull
  public final RadioGroup rgOnDuty;

  @NonNull
  public final EditText tvOtherLocation;

  @NonNull
  public final MultiWaveHeader waveFooter;

  private AttendanceHomeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowButton, @NonNull ImageView arrowButton2,
      @NonNull CardView baseCardview, @NonNull CardView baseCardview2, @NonNull Button checkin,
      @NonNull Button checkout, @NonNull ConstraintLayout fixedLayout,
      @NonNull ConstraintLayout fixedLayout2, @NonNull LinearLayout hiddenView,
      @NonNull LinearLayout hiddenView2, @NonNull ImageView icon, @NonNull ImageView icon2,
      @NonNull HeaderBinding includeToolbar, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llOtherLocation, @NonNull TextView locationAddress,
      @NonNull TextView onDutyHeading, @NonNull TextView onLeaveHeading,
      @NonNull RadioButton rbOffice, @NonNull RadioButton rbWFH, @NonNull RadioButton rbother,
      @NonNull RadioGroup rgOnDuty, @NonNull EditText tvOtherLocation,
      @NonNull MultiWaveHeader waveFooter) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.arrowButton2 = arrowButton2;
    this.baseCardview = baseCardview;
    this.baseCardview2 = baseCardview2;
    this.checkin = checkin;
    this.checkout = checkout;
    this.fixedLayout = fixedLayout;
    this.fixedLayout2 = fixedLayout2;
    this.hiddenView = hiddenView;
    this.hiddenView2 = hiddenView2;
    this.icon = icon;
    this.icon2 = icon2;
    this.includeToolbar = includeToolbar;
    this.llLocation = llLocation;
    this.llOtherLocation = llOtherLocation;
    this.locationAddress = locationAddress;
    this.onDutyHeading = onDutyHeading;
    this.onLeaveHeading = onLeaveHeading;
    this.rbOffice = rbOffice;
    this.rbWFH = rbWFH;
    this.rbother = rbother;
    this.rgOnDuty = rgOnDuty;
    this.tvOtherLocation = tvOtherLocation;
    this.waveFooter = waveFooter;
  }

  /**
   * Returns the outermost view of the bound tree; this is the view to set as a screen's content or
   * to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static AttendanceHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static AttendanceHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so the new root, not the parent, comes back; a
    // given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.attendance_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from attendance_home_activity. The lookups run in a fixed order
   * and the first absent id ends the search, so only one missing view is reported even when
   * several are absent.
   */
  @NonNull
  public static AttendanceHomeActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.arrow_button;
      // Returns null when nothing beneath rootView has the id. The result is typed through
      // generics, so a view of the wrong class fails with ClassCastException at this assignment
      // rather than giving null.
      ImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.arrow_button2;
      ImageView arrowButton2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton2 == null) {
        break missingId;
      }

      id = R.id.base_cardview;
      CardView baseCardview = ViewBindings.findChildViewById(rootView, id);
      if (baseCardview == null) {
        break missingId;
      }

      id = R.id.base_cardview2;
      CardView baseCardview2 = ViewBindings.findChildViewById(rootView, id);
      if (baseCardview2 == null) {
        break missingId;
      }

      id = R.id.checkin;
      Button checkin = ViewBindings.findChildViewById(rootView, id);
      if (checkin == null) {
        break missingId;
      }

      id = R.id.checkout;
      Button checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.fixed_layout;
      ConstraintLayout fixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = R.id.fixed_layout2;
      ConstraintLayout fixedLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayout2 == null) {
        break missingId;
      }

      id = R.id.hidden_view;
      LinearLayout hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
        break missingId;
      }

      id = R.id.hidden_view2;
      LinearLayout hiddenView2 = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs only after the include's root has been found; the nested bind resolves the header's
      // views relative to that root.
      HeaderBinding binding_includeToolbar = HeaderBinding.bind(includeToolbar);

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llOtherLocation;
      LinearLayout llOtherLocation = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLocation == null) {
        break missingId;
      }

      id = R.id.locationAddress;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.onDutyHeading;
      TextView onDutyHeading = ViewBindings.findChildViewById(rootView, id);
      if (onDutyHeading == null) {
        break missingId;
      }

      id = R.id.onLeaveHeading;
      TextView onLeaveHeading = ViewBindings.findChildViewById(rootView, id);
      if (onLeaveHeading == null) {
        break missingId;
      }

      id = R.id.rbOffice;
      RadioButton rbOffice = ViewBindings.findChildViewById(rootView, id);
      if (rbOffice == null) {
        break missingId;
      }

      id = R.id.rbWFH;
      RadioButton rbWFH = ViewBindings.findChildViewById(rootView, id);
      if (rbWFH == null) {
        break missingId;
      }

      id = R.id.rbother;
      RadioButton rbother = ViewBindings.findChildViewById(rootView, id);
      if (rbother == null) {
        break missingId;
      }

      id = R.id.rgOnDuty;
      RadioGroup rgOnDuty = ViewBindings.findChildViewById(rootView, id);
      if (rgOnDuty == null) {
        break missingId;
      }

      id = R.id.tvOtherLocation;
      EditText tvOtherLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLocation == null) {
        break missingId;
      }

      id = R.id.waveFooter;
      MultiWaveHeader waveFooter = ViewBindings.findChildViewById(rootView, id);
      if (waveFooter == null) {
        break missingId;
      }

      // Reached only when all 24 lookups have succeeded; the cast requires the layout's root to be
      // a RelativeLayout.
      return new AttendanceHomeActivityBinding((RelativeLayout) rootView, arrowButton, arrowButton2,
          baseCardview, baseCardview2, checkin, checkout, fixedLayout, fixedLayout2, hiddenView,
          hiddenView2, icon, icon2, binding_includeToolbar, llLocation, llOtherLocation,
          locationAddress, onDutyHeading, onLeaveHeading, rbOffice, rbWFH, rbother, rgOnDuty,
          tvOtherLocation, waveFooter);
    }
    // getResourceName turns the numeric id into its "package:id/name" form; for R.id.checkin the
    // name ends in ":id/checkin".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, not as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
