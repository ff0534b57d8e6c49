/*
 * Holds typed references to the views of the beneficiary draft card: a name, a registration
 * number, a construction level, an image and two buttons. inflate builds the tree from
 * beneficiary_draft_adapter and passes its root to bind. bind looks up all six children in a fixed
 * order and constructs the binding only when every one is found; otherwise it throws, naming the
 * first missing id.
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

/**
 * All fields are final and non-null once construction succeeds, so a binding stays tied to the one
 * card it was built from.
 */
public final class BeneficiaryDraftAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView benName;

  @NonNull
  public final TextView constructionLevel;

  @NonNull
  public final MaterialButton deleteRecord;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView regdNumber;

  @NonNull
  public final MaterialButton uploadToWeb;

  /**
   * Private, so only bind can create an instance, and it does so only after every view has been
   * found.
   */
  private BeneficiaryDraftAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView benName, @NonNull TextView constructionLevel,
      @NonNull MaterialButton deleteRecord, @NonNull ImageView imageView,
      @NonNull TextView regdNumber, @NonNull MaterialButton uploadToWeb) {
    this.rootView = rootView;
    this.benName = benName;
    this.constructionLevel = constructionLevel;
    this.deleteRecord = deleteRecord;
    this.imageView = imageView;
    this.regdNumber = regdNumber;
    this.uploadToWeb = uploadToWeb;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the card gets no layout params from a container.
   */
  @NonNull
  public static BeneficiaryDraftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static BeneficiaryDraftAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card itself; attaching, if asked for, is done
    // afterwards by hand.
    View root = inflater.inflate(R.layout.beneficiary_draft_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Most ids here come from fenrodor.bharatnet.panchayatDept.R and regdNumber from this package's R;
   * each one must resolve to an id that is actually present in the inflated layout.
   */
  @NonNull
  public static BeneficiaryDraftAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = fenrodor.bharatnet.panchayatDept.R.id.benName;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.constructionLevel;
      TextView constructionLevel = ViewBindings.findChildViewById(rootView, id);
      if (constructionLevel == null) {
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

      id = R.id.regdNumber;
      TextView regdNumber = ViewBindings.findChildViewById(rootView, id);
      if (regdNumber == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.uploadToWeb;
      MaterialButton uploadToWeb = ViewBindings.findChildViewById(rootView, id);
      if (uploadToWeb == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // MaterialCardView.
      return new BeneficiaryDraftAdapterBinding((MaterialCardView) rootView, benName,
          constructionLevel, deleteRecord, imageView, regdNumber, uploadToWeb);
    }
    // Converts the numeric id into its "package:id/name" string for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
