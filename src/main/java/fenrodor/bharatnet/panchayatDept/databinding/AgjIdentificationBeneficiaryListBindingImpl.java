/*
 * Concrete binding for the identification beneficiary list item. A static table gives each of
 * seventeen view ids a slot in the array that mapBindings fills, with the root card in slot 0. The
 * private constructor then casts those slots into the parent's alphabetically ordered parameters.
 * No variables or fields are bound, so the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenrodor.bharatnet.panchayatDept.R;

public class AgjIdentificationBeneficiaryListBindingImpl extends AgjIdentificationBeneficiaryListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Ids take slots 1 to 17 in this table. A new view needs an entry here, a larger array size in
    // mapBindings and a new cast in the constructor, all kept in step.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvName, 1);
    sViewsWithIds.put(R.id.rlPanchayat, 2);
    sViewsWithIds.put(R.id.tvPanchayat, 3);
    sViewsWithIds.put(R.id.rlVillage, 4);
    sViewsWithIds.put(R.id.tvVillage, 5);
    sViewsWithIds.put(R.id.tvFatherOrHusbandName, 6);
    sViewsWithIds.put(R.id.tvRegdNo, 7);
    sViewsWithIds.put(R.id.rlFinYr, 8);
    sViewsWithIds.put(R.id.tvFinYr, 9);
    sViewsWithIds.put(R.id.rlMobileNo, 10);
    sViewsWithIds.put(R.id.tvCategory, 11);
    sViewsWithIds.put(R.id.rlHouseStatus, 12);
    sViewsWithIds.put(R.id.tvCalamityType, 13);
    sViewsWithIds.put(R.id.tvEligible, 14);
    sViewsWithIds.put(R.id.tvNotEligible, 15);
    sViewsWithIds.put(R.id.tvEdit, 16);
    sViewsWithIds.put(R.id.tvDelete, 17);
  }

  public AgjIdentificationBeneficiaryListBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: the root at 0 plus the seventeen table ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private AgjIdentificationBeneficiaryListBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cast order follows the parent constructor, not the slot numbers, e.g. rlFinYr reads slot 8,
    // rlHouseStatus slot 12 and tvCalamityType slot 13. A slot whose view type differs from its
    // cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    // Drops the root's layout tag so that setRootTag can attach this binding to the root view.
    this.listCard.setTag(null);
    setRootTag(root);
    // Schedules the first rebind, so a pending binding exists right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing distinguishes which part changed.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means executeBindings has not yet run since the last invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variableId and value and stores nothing, since this layout declares none.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was told 0 local fields, so no observable is ever registered and no change can
    // trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag completes the rebind; no view gets a bound value.
        mDirtyFlags = 0;
    }
  }
  /**
   * All bits set counts as pending until the constructor's invalidateAll replaces it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
