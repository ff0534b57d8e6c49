/*
 * Binds a card-shaped row layout whose root is a MaterialCardView and exposes four text views plus
 * the card. bind checks the text children in field order and throws on the first one that is
 * missing. The card is not looked up. It is the root itself, cast, so beneficiaryAdapter and
 * getRoot() return the same object.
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

public final class MasonBeneficiaryAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView benNameText;

  /**
   * Same object as rootView, held under its own name so the card can be reached without calling
   * getRoot().
   */
  @NonNull
  public final MaterialCardView beneficiaryAdapter;

  @NonNull
  public final TextView constructionLevelText;

  @NonNull
  public final TextView fatherNameText;

  @NonNull
  public final TextView regdNoText;

  /**
   * Private. Only bind calls it, after every child lookup has succeeded.
   */
  private MasonBeneficiaryAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView benNameText, @NonNull MaterialCardView beneficiaryAdapter,
      @NonNull TextView constructionLevelText, @NonNull TextView fatherNameText,
      @NonNull TextView regdNoText) {
    this.rootView = rootView;
    this.benNameText = benNameText;
    this.beneficiaryAdapter = beneficiaryAdapter;
    this.constructionLevelText = constructionLevelText;
    this.fatherNameText = fatherNameText;
    this.regdNoText = regdNoText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MasonBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasonBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; callers that let a container attach the row themselves
    // pass false.
    View root = inflater.inflate(R.layout.mason_beneficiary_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasonBeneficiaryAdapterBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Lookup ids are read from the panchayatDept R class, while the layout is named through the
      // bn2o R class.
      id = fenrodor.bharatnet.panchayatDept.R.id.benNameText;
      TextView benNameText = ViewBindings.findChildViewById(rootView, id);
      if (benNameText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root card is taken by casting
      // instead. A root of another type throws ClassCastException here, after benNameText was
      // found but before the remaining lookups.
      MaterialCardView beneficiaryAdapter = (MaterialCardView) rootView;

      id = fenrodor.bharatnet.panchayatDept.R.id.constructionLevelText;
      TextView constructionLevelText = ViewBindings.findChildViewById(rootView, id);
      if (constructionLevelText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.fatherNameText;
      TextView fatherNameText = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.regdNoText;
      TextView regdNoText = ViewBindings.findChildViewById(rootView, id);
      if (regdNoText == null) {
        break missingId;
      }

      // The same rootView reference fills both rootView and beneficiaryAdapter.
      return new MasonBeneficiaryAdapterBinding((MaterialCardView) rootView, benNameText,
          beneficiaryAdapter, constructionLevelText, fatherNameText, regdNoText);
    }
    // Reached only through a break. It converts the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
