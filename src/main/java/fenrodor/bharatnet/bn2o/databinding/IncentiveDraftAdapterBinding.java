/*
 * Wraps the card layout for one draft row and gives typed access to two text views, an image view
 * and two buttons. An instance comes either from inflate, which builds the view tree from
 * R.layout.incentive_draft_adapter and passes it to bind, or from bind on a tree that already
 * exists. bind looks up each child by ID in a fixed order and throws on the first one it cannot
 * find, so any binding it returns has every field set.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fenrodor.bharatnet.bn2o.R;

public final class IncentiveDraftAdapterBinding implements ViewBinding {
  /**
   * The card returned by getRoot. bind casts the supplied root to MaterialCardView only after
   * every child lookup succeeds, so a root of another type throws ClassCastException at that
   * point.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView benName;

  @NonNull
  public final MaterialButton deleteRecord;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView regdNo;

  @NonNull
  public final MaterialButton uploadToWeb;

  private IncentiveDraftAdapterBinding(@NonNull MaterialCardView rootView, @NonNull TextView benName,
      @NonNull MaterialButton deleteRecord, @NonNull ImageView imageView, @NonNull TextView regdNo,
      @NonNull MaterialButton uploadToWeb) {
    this.rootView = rootView;
    this.benName = benName;
    this.deleteRecord = deleteRecord;
    this.imageView = imageView;
    this.regdNo = regdNo;
    this.uploadToWeb = uploadToWeb;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveDraftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveDraftAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The attach happens separately below, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.incentive_draft_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveDraftAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before it searches, so a break leaves id naming the first
    // missing view. For example, if regdNo is absent, id holds the regdNo constant and the
    // uploadToWeb lookup never runs.
    missingId: {
      id = fenrodor.bharatnet.panchayatDept.R.id.benName;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.deleteRecord;
      MaterialButton deleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.regdNo;
      TextView regdNo = ViewBindings.findChildViewById(rootView, id);
      if (regdNo == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.uploadToWeb;
      MaterialButton uploadToWeb = ViewBindings.findChildViewById(rootView, id);
      if (uploadToWeb == null) {
        break missingId;
      }

      return new IncentiveDraftAdapterBinding((MaterialCardView) rootView, benName, deleteRecord,
          imageView, regdNo, uploadToWeb);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message, and it
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
