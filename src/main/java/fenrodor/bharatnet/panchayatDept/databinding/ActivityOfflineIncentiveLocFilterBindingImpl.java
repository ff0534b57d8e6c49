/*
 * Maps the offline incentive location filter layout onto its abstract binding. The static tables
 * give each id view a slot, and the bottom logo layout gets slot 1 under the root. The constructor
 * passes the spinners, rows and buttons to the superclass and keeps the logo binding privately.
 * With no variables and no observed fields, the binding's own state is a one-bit dirty flag.
 * Invalidation, pending checks, lifecycle and execution are each passed on to the logo binding.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOfflineIncentiveLocFilterBindingImpl extends ActivityOfflineIncentiveLocFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the included bottom logo, and 2 to 12 the id views
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_odisha_text_logo"},
            new int[] {1},
            new int[] {fenrodor.bharatnet.panchayatDept.R.layout.bottom_odisha_text_logo});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order, while the constructor passes views in superclass parameter
        // order; for example spnDistrictList is slot 4, but bindings[5] (spnBlockList) is passed
        // before it.
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivBackToLanding, 2);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.logoutIv, 3);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnDistrictList, 4);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnBlockList, 5);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnGPList, 6);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.llVillage, 7);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnVillage, 8);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.llFinYearOffline, 9);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnFinYearOffline, 10);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnScheme, 11);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.rlSubmitForOffline, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Kept only in this class; no public field exposes the logo binding.
     */
    @NonNull
    private final fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding odishaLogoFrame;

    public ActivityOfflineIncentiveLocFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must equal the IncludedLayouts size, or slots 0 to 12 would not all be filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineIncentiveLocFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots: nothing here is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[8]
            );
        this.odishaLogoFrame = (fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) bindings[1];
        // Registered right after the cast, so the child routes its rebind requests through this
        // binding.
        setContainedBinding(this.odishaLogoFrame);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that let mapBindings find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single flag in place of the all-ones start value and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated with this one so both rerun together.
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
        // Reached only when this binding's own flag is clear.
        if (odishaLogoFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; any id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        odishaLogoFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notice is declined and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a request raised during its run is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(odishaLogoFrame);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
