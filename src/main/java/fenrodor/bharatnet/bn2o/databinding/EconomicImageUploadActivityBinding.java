/*
 * Binds the economic image upload screen. Its views are the accuracy, latitude and longitude text
 * pairs, the beneficiary name, capture buttons and preview images for the house and toilet photos,
 * and a draft button. Either inflate method creates the ConstraintLayout from its layout and
 * passes it to bind, which resolves all twelve children by ID in the order the fields are
 * declared. Any missing child stops the lookups at once and raises an exception naming that ID, so
 * a binding that is returned has every field non-null. The fields are final and fixed once the
 * private constructor runs.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class EconomicImageUploadActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView accuracyText;

  @NonNull
  public final MaterialTextView accuracyValue;

  @NonNull
  public final MaterialTextView beneficiaryNameText;

  @NonNull
  public final MaterialButton draftButton;

  @NonNull
  public final MaterialButton houseCaptureButton;

  @NonNull
  public final ShapeableImageView houseImageView;

  @NonNull
  public final MaterialTextView latitudeText;

  @NonNull
  public final MaterialTextView latitudeValue;

  @NonNull
  public final MaterialTextView longitudeText;

  @NonNull
  public final MaterialTextView longitudeValue;

  @NonNull
  public final MaterialButton toiletCaptureButton;

  @NonNull
  public final ShapeableImageView toiletImageView;

  private EconomicImageUploadActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView accuracyText, @NonNull MaterialTextView accuracyValue,
      @NonNull MaterialTextView beneficiaryNameText, @NonNull MaterialButton draftButton,
      @NonNull MaterialButton houseCaptureButton, @NonNull ShapeableImageView houseImageView,
      @NonNull MaterialTextView latitudeText, @NonNull MaterialTextView latitudeValue,
      @NonNull MaterialTextView longitudeText, @NonNull MaterialTextView longitudeValue,
      @NonNull MaterialButton toiletCaptureButton,
      @NonNull ShapeableImageView toiletImageView) {
    this.rootView = rootView;
    this.accuracyText = accuracyText;
    this.accuracyValue = accuracyValue;
    this.beneficiaryNameText = beneficiaryNameText;
    this.draftButton = draftButton;
    this.houseCaptureButton = houseCaptureButton;
    this.houseImageView = houseImageView;
    this.latitudeText = latitudeText;
    this.latitudeValue = latitudeValue;
    this.longitudeText = longitudeText;
    this.longitudeValue = longitudeValue;
    this.toiletCaptureButton = toiletCaptureButton;
    this.toiletImageView = toiletImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EconomicImageUploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EconomicImageUploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Attaching is a separate addView,
    // so the returned view is always this screen's root, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.economic_image_upload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconomicImageUploadActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run one by one. The first null breaks out with id set to that view's ID, so the
    // later views are not searched and the message below names only the first gap.
    missingId: {
      // The IDs here come from the bn2o R class, the same one that supplied the layout to inflate.
      id = R.id.accuracyText;
      // findChildViewById searches the root's child views, not the root itself, and returns null
      // rather than throwing when nothing matches; that null drives each break check.
      MaterialTextView accuracyText = ViewBindings.findChildViewById(rootView, id);
      if (accuracyText == null) {
        break missingId;
      }

      id = R.id.accuracyValue;
      MaterialTextView accuracyValue = ViewBindings.findChildViewById(rootView, id);
      if (accuracyValue == null) {
        break missingId;
      }

      id = R.id.beneficiaryNameText;
      MaterialTextView beneficiaryNameText = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNameText == null) {
        break missingId;
      }

      // From here the ID names switch to underscore style, such as draft_button and
      // house_capture_button, while the field names stay camelCase; the lookup uses the ID exactly
      // as written.
      id = R.id.draft_button;
      MaterialButton draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.house_capture_button;
      MaterialButton houseCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (houseCaptureButton == null) {
        break missingId;
      }

      id = R.id.house_imageView;
      ShapeableImageView houseImageView = ViewBindings.findChildViewById(rootView, id);
      if (houseImageView == null) {
        break missingId;
      }

      id = R.id.latitudeText;
      MaterialTextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = R.id.latitudeValue;
      MaterialTextView latitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (latitudeValue == null) {
        break missingId;
      }

      id = R.id.longitudeText;
      MaterialTextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      id = R.id.longitudeValue;
      MaterialTextView longitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (longitudeValue == null) {
        break missingId;
      }

      id = R.id.toilet_capture_button;
      MaterialButton toiletCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (toiletCaptureButton == null) {
        break missingId;
      }

      id = R.id.toilet_imageView;
      ShapeableImageView toiletImageView = ViewBindings.findChildViewById(rootView, id);
      if (toiletImageView == null) {
        break missingId;
      }

      // All twelve views were found. The root is cast to ConstraintLayout, so a different
      // top-level view type throws ClassCastException here.
      return new EconomicImageUploadActivityBinding((ConstraintLayout) rootView, accuracyText,
          accuracyValue, beneficiaryNameText, draftButton, houseCaptureButton, houseImageView,
          latitudeText, latitudeValue, longitudeText, longitudeValue, toiletCaptureButton,
          toiletImageView);
    }
    // For example, if house_imageView were absent, id would hold that ID and the message would end
    // with its full resource name, of the form package:id/house_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
