/*
 * Binds a card layout for one draft row: four text views, plus three image views carrying the ids
 * delete, sync and viewww. The inflate methods build report_draft_adapter and pass its root to
 * bind. bind looks up all seven children in field order, and the first one missing ends the
 * process with a NullPointerException naming its id.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrodor.bharatnet.bn2o.R;

public final class ReportDraftAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView activityType;

  @NonNull
  public final TextView blockName;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView gpName;

  @NonNull
  public final ImageView sync;

  @NonNull
  public final ImageView viewww;

  @NonNull
  public final TextView villname;

  private ReportDraftAdapterBinding(@NonNull CardView rootView, @NonNull TextView activityType,
      @NonNull TextView blockName, @NonNull ImageView delete, @NonNull TextView gpName,
      @NonNull ImageView sync, @NonNull ImageView viewww, @NonNull TextView villname) {
    this.rootView = rootView;
    this.activityType = activityType;
    this.blockName = blockName;
    this.delete = delete;
    this.gpName = gpName;
    this.sync = sync;
    this.viewww = viewww;
    this.villname = villname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDraftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDraftAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself for bind; a true flag then adds it to parent,
    // which must not be null.
    View root = inflater.inflate(R.layout.report_draft_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDraftAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Every id in this method comes from the imported R. The same activity_type id is bound as a
      // Spinner in the image-upload binding, so the view type depends on which layout was
      // inflated.
      id = R.id.activity_type;
      TextView activityType = ViewBindings.findChildViewById(rootView, id);
      if (activityType == null) {
        // Each break leaves id set to the lookup that failed. For example, a layout missing both
        // gp_name and villname reports gp_name, because it is checked first.
        break missingId;
      }

      id = R.id.block_name;
      TextView blockName = ViewBindings.findChildViewById(rootView, id);
      if (blockName == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gp_name;
      TextView gpName = ViewBindings.findChildViewById(rootView, id);
      if (gpName == null) {
        break missingId;
      }

      id = R.id.sync;
      ImageView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.viewww;
      ImageView viewww = ViewBindings.findChildViewById(rootView, id);
      if (viewww == null) {
        break missingId;
      }

      id = R.id.villname;
      TextView villname = ViewBindings.findChildViewById(rootView, id);
      if (villname == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root given to bind is a CardView.
      return new ReportDraftAdapterBinding((CardView) rootView, activityType, blockName, delete,
          gpName, sync, viewww, villname);
    }
    // getResourceName rebuilds the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
