/*
 * Concrete binding for the geo-tag beneficiary list item. A static table assigns each view id a
 * slot in the Object array that mapBindings fills, and the private constructor casts those slots
 * into the parent's view parameters. The layout binds no variables and observes no fields. As a
 * result, setVariable only reports success, onFieldChange never asks for a rebind, and
 * executeBindings merely clears the dirty flag that invalidateAll raised.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenrodor.bharatnet.panchayatDept.R;

public class AgjGeoTagBeneficiaryListBindingImpl extends AgjGeoTagBeneficiaryListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root CardView, which mapBindings fills without an entry here, and the ids take
    // slots 1 to 8. Adding a view means adding an id entry, raising the array size passed below
    // and adding a matching cast.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.tvFatherOrHusbandName, 2);
    sViewsWithIds.put(R.id.tvRegdNo, 3);
    sViewsWithIds.put(R.id.rlScheme, 4);
    sViewsWithIds.put(R.id.tvScheme, 5);
    sViewsWithIds.put(R.id.rlFinYr, 6);
    sViewsWithIds.put(R.id.tvFinYr, 7);
    sViewsWithIds.put(R.id.ivCamera, 8);
  }

  public AgjGeoTagBeneficiaryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 array slots: the root at 0 plus the eight ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AgjGeoTagBeneficiaryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot the table gave that id, e.g. ivCamera is 8 and listCard is 0. If
    // the table and these casts disagree, the wrong view lands in a field or a ClassCastException
    // is thrown.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tag the root carried for mapBindings before setRootTag records this binding on
    // the root view.
    this.listCard.setTag(null);
    setRootTag(root);
    // Raises the dirty flag and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId without storing anything, because there is no variable to
    // hold.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole rebind, since no view here receives a bound value.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, which already counts as pending. The constructor's invalidateAll
   * then narrows it to 0x1, and only zero versus nonzero is ever tested.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
