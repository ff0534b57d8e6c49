/*
 * Concrete binding for the photo draft list layout: it maps the view tree into five slots, passes
 * the two image views, the RecyclerView and the included logo binding to the parent, and observes
 * that included binding as local field 0. A change reported by the logo binding sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings clears both before running the child's
 * bindings. Slot 0 is the root RelativeLayout, slot 1 the included logo binding, and slots 2 to 4
 * the views from sViewsWithIds.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOfflinePhotoDraftListBindingImpl extends ActivityOfflinePhotoDraftListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five entries match the slot count given to mapBindings; the root includes
        // bottom_odisha_text_logo, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_odisha_text_logo"},
            new int[] {1},
            new int[] {fenrodor.bharatnet.panchayatDept.R.layout.bottom_odisha_text_logo});
        // Slot numbers here must agree with the casts in the private constructor; for example slot
        // 4 is cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivBack, 2);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivLanding, 3);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.rvCommonList, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOfflinePhotoDraftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOfflinePhotoDraftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the logo binding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Uses the parent's field, already set by the super call above, so it is non-null here;
        // this makes the logo binding's work run from this binding's rebind.
        setContainedBinding(this.odishaLogoFrame);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-binding flag; bit 0x1 is left for changes reported by the
                // logo binding.
                mDirtyFlags = 0x2L;
        }
        odishaLogoFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either flag is set or while the logo binding still has work of its own.
        if (odishaLogoFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so both bindings share one owner.
        odishaLogoFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the logo binding, exists; any other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeOdishaLogoFrame((fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOdishaLogoFrame(fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding OdishaLogoFrame, int fieldId) {
        // Example: with the flags at 0 after a rebind, a fieldId 0 change from the logo binding
        // makes them 0x1, so hasPendingBindings returns true; any other fieldId returns false and
        // leaves the flags as they are.
        switch (fieldId) {
            // 0 stands for a change of all fields
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so a change reported during that run
            // leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the rebind only runs the logo binding's
        // pending work.
        executeBindingsOn(odishaLogoFrame);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables; the value is not stored and the call returns true for any
        // id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OdishaLogoFrame
        flag 1 (0x2L): null
    flag mapping end*/
}
