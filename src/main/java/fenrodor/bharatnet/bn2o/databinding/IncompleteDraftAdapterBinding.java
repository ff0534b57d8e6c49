/*
 * Binds one draft card layout, R.layout.incomplete_draft_adapter, to typed fields for four text
 * views, an image view and two buttons. inflate creates the tree and passes it to bind, and bind
 * may also be called on a tree inflated elsewhere. bind checks the seven children one after
 * another and stops at the first missing one, so a binding is built only when the whole set is
 * present.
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

public final class IncompleteDraftAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The field names benename and regdno match the lookup IDs used in bind, so renaming an ID in
   * the layout means renaming the field as well.
   */
  @NonNull
  public final TextView benename;

  @NonNull
  public final TextView constructionLevel;

  @NonNull
  public final MaterialButton deleteRecord;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView regdno;

  @NonNull
  public final TextView schemeName;

  @NonNull
  public final MaterialButton uploadToWeb;

  private IncompleteDraftAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView benename, @NonNull TextView constructionLevel,
      @NonNull MaterialButton deleteRecord, @NonNull ImageView imageView, @NonNull TextView regdno,
      @NonNull TextView schemeName, @NonNull MaterialButton uploadToWeb) {
    this.rootView = rootView;
    this.benename = benename;
    this.constructionLevel = constructionLevel;
    this.deleteRecord = deleteRecord;
    this.imageView = imageView;
    this.regdno = regdno;
    this.schemeName = schemeName;
    this.uploadToWeb = uploadToWeb;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncompleteDraftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncompleteDraftAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that layout params fit it, while attach is false. The manual addView
    // below is the only place the view gets attached.
    View root = inflater.inflate(R.layout.incomplete_draft_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncompleteDraftAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Steps run in field order. Reordering them changes only which ID is reported when several are
    // missing, not the result on success.
    missingId: {
      id = fenrodor.bharatnet.panchayatDept.R.id.benename;
      TextView benename = ViewBindings.findChildViewById(rootView, id);
      if (benename == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.constructionLevel;
      TextView constructionLevel = ViewBindings.findChildViewById(rootView, id);
      if (constructionLevel == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.deleteRecord;
      // The type is fixed by the variable: a view with this ID that is not a MaterialButton throws
      // ClassCastException here, not the missing-view exception.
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

      id = fenrodor.bharatnet.panchayatDept.R.id.schemeName;
      TextView schemeName = ViewBindings.findChildViewById(rootView, id);
      if (schemeName == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.uploadToWeb;
      MaterialButton uploadToWeb = ViewBindings.findChildViewById(rootView, id);
      if (uploadToWeb == null) {
        break missingId;
      }

      // The root cast happens last, after all seven lookups have returned non-null.
      return new IncompleteDraftAdapterBinding((MaterialCardView) rootView, benename,
          constructionLevel, deleteRecord, imageView, regdno, schemeName, uploadToWeb);
    }
    // The message takes the resource name of whichever ID was stored just before the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
