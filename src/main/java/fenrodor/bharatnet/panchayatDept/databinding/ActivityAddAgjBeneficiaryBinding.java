/*
 * Holds direct references to every view with an id in the add-beneficiary layout, so callers avoid
 * repeated view lookups. A caller gets an instance in one of two ways. It can call one of the
 * inflate overloads, which inflate the layout and pass its root to bind. Or it can call bind
 * directly on a view already inflated from that layout. bind looks up each required child in a
 * fixed order, then either builds the holder or throws, naming the first id it could not find.
 * Fields are final and set once in the private constructor, so a holder stays tied to one view
 * tree.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * A view Binding object class corresponding to activity_add_agj_beneficiary.xml.
 */
@SuppressWarnings("unused")
public final class ActivityAddAgjBeneficiaryBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBenName;

  @NonNull
  public final EditText etFatherOrHusbandName;

  @NonNull
  public final ImageView ivBackToLanding;

  @NonNull
  public final LinearLayout llBenTypeCategory;

  @NonNull
  public final LinearLayout llNatureOfDamageNYearOfOcc;

  @NonNull
  public final ImageView logoutIv;

  @NonNull
  public final Spinner spnBenType;

  @NonNull
  public final Spinner spnBenTypeCategory;

  @NonNull
  public final Spinner spnCategory;

  @NonNull
  public final Spinner spnFinYear;

  @NonNull
  public final Spinner spnGender;

  @NonNull
  public final Spinner spnNatureOfDamage;

  @NonNull
  public final Spinner spnPanchayat;

  @NonNull
  public final Spinner spnScheme;

  @NonNull
  public final Spinner spnVillage;

  @NonNull
  public final Spinner spnYearOfOcc;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so the lookup in bind accepts any view type that carries this id; the
   * same holds for vBelowBenTypeCategory.
   */
  @NonNull
  public final View vAboveBenTypeCategory;

  @NonNull
  public final View vBelowBenTypeCategory;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; parameters
   * arrive in the same order bind finds the views.
   */
  private ActivityAddAgjBeneficiaryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBenName, @NonNull EditText etFatherOrHusbandName,
      @NonNull ImageView ivBackToLanding, @NonNull LinearLayout llBenTypeCategory,
      @NonNull LinearLayout llNatureOfDamageNYearOfOcc, @NonNull ImageView logoutIv,
      @NonNull Spinner spnBenType, @NonNull Spinner spnBenTypeCategory, @NonNull Spinner spnCategory,
      @NonNull Spinner spnFinYear, @NonNull Spinner spnGender, @NonNull Spinner spnNatureOfDamage,
      @NonNull Spinner spnPanchayat, @NonNull Spinner spnScheme, @NonNull Spinner spnVillage,
      @NonNull Spinner spnYearOfOcc, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull View vAboveBenTypeCategory, @NonNull View vBelowBenTypeCategory) {
    this.rootView = rootView;
    this.etBenName = etBenName;
    this.etFatherOrHusbandName = etFatherOrHusbandName;
    this.ivBackToLanding = ivBackToLanding;
    this.llBenTypeCategory = llBenTypeCategory;
    this.llNatureOfDamageNYearOfOcc = llNatureOfDamageNYearOfOcc;
    this.logoutIv = logoutIv;
    this.spnBenType = spnBenType;
    this.spnBenTypeCategory = spnBenTypeCategory;
    this.spnCategory = spnCategory;
    this.spnFinYear = spnFinYear;
    this.spnGender = spnGender;
    this.spnNatureOfDamage = spnNatureOfDamage;
    this.spnPanchayat = spnPanchayat;
    this.spnScheme = spnScheme;
    this.spnVillage = spnVillage;
    this.spnYearOfOcc = spnYearOfOcc;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vAboveBenTypeCategory = vAboveBenTypeCategory;
    this.vBelowBenTypeCategory = vBelowBenTypeCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAgjBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned binding's root is the layout's own
    // top-level view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAgjBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attaching is wanted, because LayoutInflater would
    // otherwise return the parent instead of the layout's root, and bind needs the root. When a
    // parent is given, it still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_add_agj_beneficiary, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAgjBeneficiaryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break out of the labeled block, it holds the id
    // of the first view that was not found.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception
    // below; reaching the return means all twenty views were found. Lookups run in this fixed
    // order, so if both etBenName and tvSubmit are missing, the error names etBenName.
    missingId: {
      id = R.id.etBenName;
      // findChildViewById searches the views below rootView for this id and returns null when none
      // carries it.
      EditText etBenName = ViewBindings.findChildViewById(rootView, id);
      if (etBenName == null) {
        break missingId;
      }

      id = R.id.etFatherOrHusbandName;
      EditText etFatherOrHusbandName = ViewBindings.findChildViewById(rootView, id);
      if (etFatherOrHusbandName == null) {
        break missingId;
      }

      id = R.id.ivBackToLanding;
      ImageView ivBackToLanding = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToLanding == null) {
        break missingId;
      }

      id = R.id.llBenTypeCategory;
      LinearLayout llBenTypeCategory = ViewBindings.findChildViewById(rootView, id);
      if (llBenTypeCategory == null) {
        break missingId;
      }

      id = R.id.llNatureOfDamageNYearOfOcc;
      LinearLayout llNatureOfDamageNYearOfOcc = ViewBindings.findChildViewById(rootView, id);
      if (llNatureOfDamageNYearOfOcc == null) {
        break missingId;
      }

      id = R.id.logoutIv;
      ImageView logoutIv = ViewBindings.findChildViewById(rootView, id);
      if (logoutIv == null) {
        break missingId;
      }

      id = R.id.spnBenType;
      Spinner spnBenType = ViewBindings.findChildViewById(rootView, id);
      if (spnBenType == null) {
        break missingId;
      }

      id = R.id.spnBenTypeCategory;
      Spinner spnBenTypeCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnBenTypeCategory == null) {
        break missingId;
      }

      id = R.id.spnCategory;
      Spinner spnCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnCategory == null) {
        break missingId;
      }

      id = R.id.spnFinYear;
      Spinner spnFinYear = ViewBindings.findChildViewById(rootView, id);
      if (spnFinYear == null) {
        break missingId;
      }

      id = R.id.spnGender;
      Spinner spnGender = ViewBindings.findChildViewById(rootView, id);
      if (spnGender == null) {
        break missingId;
      }

      id = R.id.spnNatureOfDamage;
      Spinner spnNatureOfDamage = ViewBindings.findChildViewById(rootView, id);
      if (spnNatureOfDamage == null) {
        break missingId;
      }

      id = R.id.spnPanchayat;
      Spinner spnPanchayat = ViewBindings.findChildViewById(rootView, id);
      if (spnPanchayat == null) {
        break missingId;
      }

      id = R.id.spnScheme;
      Spinner spnScheme = ViewBindings.findChildViewById(rootView, id);
      if (spnScheme == null) {
        break missingId;
      }

      id = R.id.spnVillage;
      Spinner spnVillage = ViewBindings.findChildViewById(rootView, id);
      if (spnVillage == null) {
        break missingId;
      }

      id = R.id.spnYearOfOcc;
      Spinner spnYearOfOcc = ViewBindings.findChildViewById(rootView, id);
      if (spnYearOfOcc == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vAboveBenTypeCategory;
      View vAboveBenTypeCategory = ViewBindings.findChildViewById(rootView, id);
      if (vAboveBenTypeCategory == null) {
        break missingId;
      }

      id = R.id.vBelowBenTypeCategory;
      View vBelowBenTypeCategory = ViewBindings.findChildViewById(rootView, id);
      if (vBelowBenTypeCategory == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type makes this throw
      // ClassCastException even when every child was found.
      return new ActivityAddAgjBeneficiaryBinding((LinearLayout) rootView, etBenName,
          etFatherOrHusbandName, ivBackToLanding, llBenTypeCategory, llNatureOfDamageNYearOfOcc,
          logoutIv, spnBenType, spnBenTypeCategory, spnCategory, spnFinYear, spnGender,
          spnNatureOfDamage, spnPanchayat, spnScheme, spnVillage, spnYearOfOcc, tvSubmit, tvTitle,
          vAboveBenTypeCategory, vBelowBenTypeCategory);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if etBenName
    // was found but the father or husband name field was not, it yields
    // package:id/etFatherOrHusbandName.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking a required view fails at bind time,
    // instead of producing a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
