/*
 * Binds the views of the application_profile_activity layout, which has a ScrollView root. Three
 * LinearLayout rows are exposed alongside nine text views, so callers get both the containers and
 * their texts. Both inflate overloads build the tree and pass its root to bind. bind looks up all
 * twelve children in declaration order and builds the holder only when none is missing. Otherwise
 * it throws a NullPointerException with the first missing view's resource name.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrodor.bharatnet.bn2o.R;

public final class ApplicationProfileActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each LinearLayout field is found by its own ID, apart from the similarly named text field such
   * as blocktxt; bind does not check that one contains the other.
   */
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final TextView blocktxt;

  @NonNull
  public final TextView designation;

  @NonNull
  public final LinearLayout dist;

  @NonNull
  public final TextView disttxt;

  @NonNull
  public final LinearLayout gp;

  @NonNull
  public final TextView gptxt;

  @NonNull
  public final TextView internetStatus;

  @NonNull
  public final TextView mobno;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView regidt;

  @NonNull
  public final TextView versiontv;

  private ApplicationProfileActivityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout block, @NonNull TextView blocktxt, @NonNull TextView designation,
      @NonNull LinearLayout dist, @NonNull TextView disttxt, @NonNull LinearLayout gp,
      @NonNull TextView gptxt, @NonNull TextView internetStatus, @NonNull TextView mobno,
      @NonNull TextView name, @NonNull TextView regidt, @NonNull TextView versiontv) {
    this.rootView = rootView;
    this.block = block;
    this.blocktxt = blocktxt;
    this.designation = designation;
    this.dist = dist;
    this.disttxt = disttxt;
    this.gp = gp;
    this.gptxt = gptxt;
    this.internetStatus = internetStatus;
    this.mobno = mobno;
    this.name = name;
    this.regidt = regidt;
    this.versiontv = versiontv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.application_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, a layout lacking only versiontv passes eleven lookups and then reports versiontv in
    // the exception.
    missingId: {
      // Every ID in this lookup sequence comes from the imported R class.
      id = R.id.block;
      LinearLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.blocktxt;
      TextView blocktxt = ViewBindings.findChildViewById(rootView, id);
      if (blocktxt == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.dist;
      LinearLayout dist = ViewBindings.findChildViewById(rootView, id);
      if (dist == null) {
        break missingId;
      }

      id = R.id.disttxt;
      TextView disttxt = ViewBindings.findChildViewById(rootView, id);
      if (disttxt == null) {
        break missingId;
      }

      id = R.id.gp;
      LinearLayout gp = ViewBindings.findChildViewById(rootView, id);
      if (gp == null) {
        break missingId;
      }

      id = R.id.gptxt;
      TextView gptxt = ViewBindings.findChildViewById(rootView, id);
      if (gptxt == null) {
        break missingId;
      }

      id = R.id.internet_status;
      TextView internetStatus = ViewBindings.findChildViewById(rootView, id);
      if (internetStatus == null) {
        break missingId;
      }

      id = R.id.mobno;
      TextView mobno = ViewBindings.findChildViewById(rootView, id);
      if (mobno == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.regidt;
      TextView regidt = ViewBindings.findChildViewById(rootView, id);
      if (regidt == null) {
        break missingId;
      }

      id = R.id.versiontv;
      TextView versiontv = ViewBindings.findChildViewById(rootView, id);
      if (versiontv == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all twelve lookups succeed, and it throws
      // ClassCastException if the root is another view type.
      return new ApplicationProfileActivityBinding((ScrollView) rootView, block, blocktxt,
          designation, dist, disttxt, gp, gptxt, internetStatus, mobno, name, regidt, versiontv);
    }
    // Reached only by a break, and getResourceName gives the missing ID as package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
