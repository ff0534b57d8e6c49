/*
 * Binds one batch card, R.layout.mason_batches_adapter, exposing the root card and six text views.
 * inflate creates the tree and passes it to bind, which reuses the root as batchAdapter and then
 * looks up each text view in order. The first missing view ends the lookups with a
 * NullPointerException naming its ID, so no partly filled binding is ever returned.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fenrodor.bharatnet.bn2o.R;

public final class MasonBatchesAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same card as getRoot(). It is not a nested view, so changes made through either
   * reference apply to one object.
   */
  @NonNull
  public final MaterialCardView batchAdapter;

  @NonNull
  public final TextView batchStatusText;

  @NonNull
  public final TextView contactNumberText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView nodalOfficerText;

  @NonNull
  public final TextView skillIndiaText;

  @NonNull
  public final TextView startDateText;

  private MasonBatchesAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView batchAdapter, @NonNull TextView batchStatusText,
      @NonNull TextView contactNumberText, @NonNull TextView endDateText,
      @NonNull TextView nodalOfficerText, @NonNull TextView skillIndiaText,
      @NonNull TextView startDateText) {
    this.rootView = rootView;
    this.batchAdapter = batchAdapter;
    this.batchStatusText = batchStatusText;
    this.contactNumberText = contactNumberText;
    this.endDateText = endDateText;
    this.nodalOfficerText = nodalOfficerText;
    this.skillIndiaText = skillIndiaText;
    this.startDateText = startDateText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MasonBatchesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasonBatchesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachment is a separate call. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.mason_batches_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasonBatchesAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup takes place, so this step never breaks out of the block. A root that is not a
      // MaterialCardView throws ClassCastException here, before any child is checked.
      MaterialCardView batchAdapter = (MaterialCardView) rootView;

      // id is set only from this line on. The batchAdapter step above cannot fail through the
      // break, so id is always assigned before the error path can read it.
      id = fenrodor.bharatnet.panchayatDept.R.id.batchStatusText;
      TextView batchStatusText = ViewBindings.findChildViewById(rootView, id);
      if (batchStatusText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.contactNumberText;
      TextView contactNumberText = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.endDateText;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.nodalOfficerText;
      TextView nodalOfficerText = ViewBindings.findChildViewById(rootView, id);
      if (nodalOfficerText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.skillIndiaText;
      TextView skillIndiaText = ViewBindings.findChildViewById(rootView, id);
      if (skillIndiaText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.startDateText;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as batchAdapter, and each time it is cast to
      // MaterialCardView.
      return new MasonBatchesAdapterBinding((MaterialCardView) rootView, batchAdapter,
          batchStatusText, contactNumberText, endDateText, nodalOfficerText, skillIndiaText,
          startDateText);
    }
    // It is reached only through a break, so id names the text view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
