/*
 * Holds typed references to the views of one completed-draft card: two text views, an image, and
 * the delete and upload buttons. The inflate overloads build the card from its layout and pass the
 * root to bind. bind checks five child IDs in turn and either builds the binding or throws, naming
 * the first ID it could not find.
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

public final class CompletedDraftAdapterBinding implements ViewBinding {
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

  private CompletedDraftAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView benName, @NonNull MaterialButton deleteRecord,
      @NonNull ImageView imageView, @NonNull TextView regdNo,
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
  public static CompletedDraftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedDraftAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters but
    // returns the card itself. The optional attach happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.completed_draft_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedDraftAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block and leaves id set to the failing ID;
    // only a full run of all five lookups reaches the return.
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

      // The root is cast to MaterialCardView, so a layout with another top view fails here with a
      // ClassCastException.
      return new CompletedDraftAdapterBinding((MaterialCardView) rootView, benName, deleteRecord,
          imageView, regdNo, uploadToWeb);
    }
    // This is reached only after a break; the resource name gives the message the ID's readable
    // name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
