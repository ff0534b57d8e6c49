/*
 * Binds the selection form layout, R.layout.common_spinner_selection, to typed references. Five
 * Spinner and TextView pairs, for block, district, panchayat, scheme and village, sit under a
 * RelativeLayout root, together with a MaterialButton. The inflate overloads build the tree and
 * call bind. bind resolves all eleven child views in a fixed order and either returns a binding
 * with every field set or throws a NullPointerException naming the first view it could not find.
 * Spinner contents and listeners are not set here; the caller fills them through the public
 * fields.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fenrodor.bharatnet.bn2o.R;

public final class CommonSpinnerSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each Spinner field has a TextView field with a matching prefix; bind looks them up as separate
   * ids, and nothing here links a spinner to its text view.
   */
  @NonNull
  public final Spinner blockSpinner;

  @NonNull
  public final TextView blockText;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final TextView districtText;

  @NonNull
  public final Spinner panchayatSpinner;

  @NonNull
  public final TextView panchayatText;

  @NonNull
  public final Spinner schemeSpinner;

  @NonNull
  public final TextView schemeText;

  /**
   * A MaterialButton; the click handler is attached by the caller, not by this class.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Spinner villageSpinner;

  @NonNull
  public final TextView villageText;

  /**
   * Several parameters share a type, such as Spinner, TextView, Spinner, so swapping two
   * same-typed arguments still compiles but stores the wrong view in a field. Keep the argument
   * order in bind and here in step.
   */
  private CommonSpinnerSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner blockSpinner, @NonNull TextView blockText, @NonNull Spinner districtSpinner,
      @NonNull TextView districtText, @NonNull Spinner panchayatSpinner,
      @NonNull TextView panchayatText, @NonNull Spinner schemeSpinner,
      @NonNull TextView schemeText, @NonNull MaterialButton submitButton,
      @NonNull Spinner villageSpinner, @NonNull TextView villageText) {
    this.rootView = rootView;
    this.blockSpinner = blockSpinner;
    this.blockText = blockText;
    this.districtSpinner = districtSpinner;
    this.districtText = districtText;
    this.panchayatSpinner = panchayatSpinner;
    this.panchayatText = panchayatText;
    this.schemeSpinner = schemeSpinner;
    this.schemeText = schemeText;
    this.submitButton = submitButton;
    this.villageSpinner = villageSpinner;
    this.villageText = villageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSpinnerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSpinnerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root is returned for bind; added to parent
    // afterwards only when asked, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_spinner_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSpinnerSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, from block_spinner through village_text, and id is set before
    // each one. If, say, district_text and village_spinner are both absent, the break happens at
    // district_text, and that is the id reported.
    missingId: {
      id = R.id.block_spinner;
      Spinner blockSpinner = ViewBindings.findChildViewById(rootView, id);
      if (blockSpinner == null) {
        break missingId;
      }

      id = R.id.block_text;
      TextView blockText = ViewBindings.findChildViewById(rootView, id);
      if (blockText == null) {
        break missingId;
      }

      id = R.id.district_spinner;
      Spinner districtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.district_text;
      TextView districtText = ViewBindings.findChildViewById(rootView, id);
      if (districtText == null) {
        break missingId;
      }

      id = R.id.panchayat_spinner;
      Spinner panchayatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (panchayatSpinner == null) {
        break missingId;
      }

      id = R.id.panchayat_text;
      TextView panchayatText = ViewBindings.findChildViewById(rootView, id);
      if (panchayatText == null) {
        break missingId;
      }

      id = R.id.scheme_spinner;
      Spinner schemeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (schemeSpinner == null) {
        break missingId;
      }

      id = R.id.scheme_text;
      TextView schemeText = ViewBindings.findChildViewById(rootView, id);
      if (schemeText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.village_spinner;
      Spinner villageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (villageSpinner == null) {
        break missingId;
      }

      id = R.id.village_text;
      TextView villageText = ViewBindings.findChildViewById(rootView, id);
      if (villageText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. The eleven
      // views are passed in the constructor's parameter order.
      return new CommonSpinnerSelectionBinding((RelativeLayout) rootView, blockSpinner, blockText,
          districtSpinner, districtText, panchayatSpinner, panchayatText, schemeSpinner,
          schemeText, submitButton, villageSpinner, villageText);
    }
    // getResourceName converts the stored id into package:type/name text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
