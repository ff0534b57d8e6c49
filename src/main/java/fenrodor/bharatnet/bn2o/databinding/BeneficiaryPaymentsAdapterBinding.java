/*
 * Gives typed access to the views of one beneficiary payment card. These are an installment
 * number, amount, date and status label/value text views, and the two LinearLayouts named
 * dateLayout and statusLayout. inflate builds the view tree and passes its root to bind. bind
 * looks up the nine required children in a fixed order and returns a binding wrapped around the
 * MaterialCardView root, or it throws naming the first ID it could not find. The binding keeps no
 * state beyond the view references captured at construction.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class BeneficiaryPaymentsAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView amountTextView;

  @NonNull
  public final MaterialTextView amountValue;

  /**
   * dateLayout and statusLayout are required in their own right: bind fails if either is absent,
   * even when the date and status text views are found.
   */
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final MaterialTextView dateTextView;

  @NonNull
  public final MaterialTextView dateValue;

  @NonNull
  public final MaterialTextView installmentNumber;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final MaterialTextView statusTextView;

  @NonNull
  public final MaterialTextView statusValue;

  /**
   * Private, so instances come only from bind, which guarantees that all nine fields are non-null.
   */
  private BeneficiaryPaymentsAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView amountTextView, @NonNull MaterialTextView amountValue,
      @NonNull LinearLayout dateLayout, @NonNull MaterialTextView dateTextView,
      @NonNull MaterialTextView dateValue, @NonNull MaterialTextView installmentNumber,
      @NonNull LinearLayout statusLayout, @NonNull MaterialTextView statusTextView,
      @NonNull MaterialTextView statusValue) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.amountValue = amountValue;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.dateValue = dateValue;
    this.installmentNumber = installmentNumber;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryPaymentsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes from
    // the XML are not turned into layout params, and the card is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaryPaymentsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce layout params; the view is attached below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.beneficiary_payments_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryPaymentsAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.amountTextView;
      MaterialTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      // Several IDs in this method come from the fenrodor.bharatnet.panchayatDept R class while
      // others come from bn2o R; a change to either resource set affects which views are found.
      id = fenrodor.bharatnet.panchayatDept.R.id.amountValue;
      MaterialTextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      // Order of checks decides what is reported. For example, if both dateLayout and statusValue
      // are missing, the block exits at dateLayout, third in line, and statusValue is never looked
      // up.
      id = fenrodor.bharatnet.panchayatDept.R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      MaterialTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.dateValue;
      MaterialTextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.installmentNumber;
      MaterialTextView installmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (installmentNumber == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      MaterialTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.statusValue;
      MaterialTextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView. The arguments must follow the
      // constructor's parameter order, because seven of them share the MaterialTextView type and a
      // swap between them would still compile.
      return new BeneficiaryPaymentsAdapterBinding((MaterialCardView) rootView, amountTextView,
          amountValue, dateLayout, dateTextView, dateValue, installmentNumber, statusLayout,
          statusTextView, statusValue);
    }
    // id holds the last ID tried, which is the one that came back null. For example, a layout
    // lacking statusTextView yields a message naming statusTextView even if statusValue is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
