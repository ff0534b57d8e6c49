/*
 * Concrete binding for the bottom_odisha_text_logo layout, whose only tracked view is its root
 * FrameLayout. Construction maps that root, clears its layout tag, registers this binding on it
 * and schedules a first rebind. Because nothing is bound, rebinding only clears the dirty flag.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomOdishaTextLogoBindingImpl extends BottomOdishaTextLogoBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No id table is needed. With an array size of 1, mapBindings fills only slot 0, the root.
    sViewsWithIds = null;
  }
  /**
   * The root, kept so its layout tag can be cleared in the constructor.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public BottomOdishaTextLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 1 covers just the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private BottomOdishaTextLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // The layout's root must be a FrameLayout, otherwise this cast throws ClassCastException.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the layout tag before setRootTag lets the root hold this binding instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Every bit set means pending, and the constructor's invalidateAll then replaces it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
