/*
 * Concrete data binding for the beneficiary landing screen. mapBindings fills eleven slots from
 * the id table. The private constructor passes slots 1 to 10 to the base class in the base class's
 * parameter order and tags the root. With no includes, variables or observed fields, the only
 * state is one dirty bit. invalidateAll sets that bit, and executeBindings clears it without
 * touching any view.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binds the beneficiary landing screen; no includes, no variables.
 */
public class ActivityBenLandingBindingImpl extends ActivityBenLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null includes table tells mapBindings there are no included layouts to create.
        sIncludes = null;
        // The ids take slots 1 to 10, and slot 0 is the root, which gives the 11 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoimg, 1);
        sViewsWithIds.put(R.id.langSwitch, 2);
        sViewsWithIds.put(R.id.logoutIv, 3);
        sViewsWithIds.put(R.id.ivIncompleteHouse, 4);
        sViewsWithIds.put(R.id.tvIncompleteHouse, 5);
        sViewsWithIds.put(R.id.ivInstallment, 6);
        sViewsWithIds.put(R.id.tvInstallment, 7);
        sViewsWithIds.put(R.id.llWorkorder, 8);
        sViewsWithIds.put(R.id.tvWorkorder, 9);
        sViewsWithIds.put(R.id.ivprofile, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBenLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBenLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 4 comes
        // first and the logo at slot 1 comes sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value during construction. The single flag
                // has nothing behind it; it only makes hasPendingBindings report true until
                // executeBindings runs.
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
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view in the layout is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
