/*
 * Gives typed access to the views of the common image upload layout. These are text views for
 * accuracy, beneficiary name, construction level, latitude and longitude; a construction card and
 * spinner; an image view; and capture, draft and submit buttons. inflate builds the view tree and
 * passes its root to bind. bind looks up the eleven children in alphabetical ID order and returns
 * a binding over the LinearLayout root, or it throws naming the first ID not found. The views are
 * held as final references and nothing here reads or changes their content.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fenrodor.bharatnet.bn2o.R;

public final class CommonImageuploadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accuracyText;

  @NonNull
  public final TextView beneficiaryNameText;

  @NonNull
  public final MaterialButton captureImageButton;

  /**
   * constructionCard, constructionLevelText and constructionSpinner are checked separately. bind
   * only requires each ID to exist somewhere under the root, not that one view sits inside
   * another.
   */
  @NonNull
  public final CardView constructionCard;

  @NonNull
  public final TextView constructionLevelText;

  @NonNull
  public final Spinner constructionSpinner;

  @NonNull
  public final MaterialButton draftButton;

  /**
   * imageView is a plain ImageView reference; nothing in this class loads content into it.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private, so instances come only from bind, which passes all eleven references only after
   * checking each for null.
   */
  private CommonImageuploadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accuracyText, @NonNull TextView beneficiaryNameText,
      @NonNull MaterialButton captureImageButton, @NonNull CardView constructionCard,
      @NonNull TextView constructionLevelText, @NonNull Spinner constructionSpinner,
      @NonNull MaterialButton draftButton, @NonNull ImageView imageView,
      @NonNull TextView latitudeText, @NonNull TextView longitudeText,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.accuracyText = accuracyText;
    this.beneficiaryNameText = beneficiaryNameText;
    this.captureImageButton = captureImageButton;
    this.constructionCard = constructionCard;
    this.constructionLevelText = constructionLevelText;
    this.constructionSpinner = constructionSpinner;
    this.draftButton = draftButton;
    this.imageView = imageView;
    this.latitudeText = latitudeText;
    this.longitudeText = longitudeText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImageuploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes in the XML
    // are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageuploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields layout params from that parent.
    // The explicit addView below then runs only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_imageupload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageuploadActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.accuracyText;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no descendant carries the ID.
      TextView accuracyText = ViewBindings.findChildViewById(rootView, id);
      if (accuracyText == null) {
        break missingId;
      }

      id = R.id.beneficiaryNameText;
      TextView beneficiaryNameText = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNameText == null) {
        break missingId;
      }

      id = R.id.captureImageButton;
      MaterialButton captureImageButton = ViewBindings.findChildViewById(rootView, id);
      if (captureImageButton == null) {
        break missingId;
      }

      id = R.id.constructionCard;
      CardView constructionCard = ViewBindings.findChildViewById(rootView, id);
      if (constructionCard == null) {
        break missingId;
      }

      // constructionLevelText and imageView are resolved through the fenrodor.bharatnet.panchayatDept
      // R class; the rest use bn2o R.
      id = fenrodor.bharatnet.panchayatDept.R.id.constructionLevelText;
      TextView constructionLevelText = ViewBindings.findChildViewById(rootView, id);
      if (constructionLevelText == null) {
        break missingId;
      }

      id = R.id.constructionSpinner;
      Spinner constructionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (constructionSpinner == null) {
        break missingId;
      }

      id = R.id.draftButton;
      MaterialButton draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.latitudeText;
      TextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = R.id.longitudeText;
      TextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. The argument order must
      // match the constructor, since several arguments share the TextView or MaterialButton type
      // and a swap would still compile.
      return new CommonImageuploadActivityBinding((LinearLayout) rootView, accuracyText,
          beneficiaryNameText, captureImageButton, constructionCard, constructionLevelText,
          constructionSpinner, draftButton, imageView, latitudeText, longitudeText, submitButton);
    }
    // id is the ID whose lookup failed. For example, if draftButton and submitButton are both
    // absent, the message names draftButton, because it is checked seventh and the block exits
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
