/*
 * Gives typed access to one economic draft card: the name and registration text views, an image
 * view, and buttons to delete the record and upload it. Either inflate method builds the card and
 * hands it to bind. bind looks up the five children in a fixed order and throws on the first one
 * missing.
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

public final class EconomicDraftAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView benename;

  @NonNull
  public final MaterialButton deleteRecord;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView regdno;

  @NonNull
  public final MaterialButton uploadToWeb;

  private EconomicDraftAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView benename, @NonNull MaterialButton deleteRecord,
      @NonNull ImageView imageView, @NonNull TextView regdno,
      @NonNull MaterialButton uploadToWeb) {
    this.rootView = rootView;
    this.benename = benename;
    this.deleteRecord = deleteRecord;
    this.imageView = imageView;
    this.regdno = regdno;
    this.uploadToWeb = uploadToWeb;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EconomicDraftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EconomicDraftAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attach set to false, the inflater
    // returns the card, and the manual addView below attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.economic_draft_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconomicDraftAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks from this labeled block with id still set to that lookup's ID, so
    // the error names the first absent view and the later lookups are skipped.
    missingId: {
      id = fenrodor.bharatnet.panchayatDept.R.id.benename;
      TextView benename = ViewBindings.findChildViewById(rootView, id);
      if (benename == null) {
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

      id = fenrodor.bharatnet.panchayatDept.R.id.regdno;
      TextView regdno = ViewBindings.findChildViewById(rootView, id);
      if (regdno == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.uploadToWeb;
      MaterialButton uploadToWeb = ViewBindings.findChildViewById(rootView, id);
      if (uploadToWeb == null) {
        break missingId;
      }

      // The binding is built only when all five lookups succeed. The root is cast to
      // MaterialCardView, which throws ClassCastException for any other root type.
      return new EconomicDraftAdapterBinding((MaterialCardView) rootView, benename, deleteRecord,
          imageView, regdno, uploadToWeb);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
