/*
 * Connects the offline incentive beneficiary list layout to its binding. The static tables tell
 * mapBindings which array slot each view with an id, and the included bottom logo layout, falls
 * into. The private constructor then hands those slots to the superclass fields. The layout has no
 * variables of its own, so invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also pass their work on to the included logo binding. mDirtyFlags, guarded
 * by synchronizing on this object, only records that a rebind is owed; executeBindings clears it
 * and then runs the logo binding.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.BR;

public class ActivityOfflineIncentiveBeneficiaryListBindingImpl extends ActivityOfflineIncentiveBeneficiaryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root RelativeLayout, 1 the included logo layout, and 2 to 7 the id
        // views below; setIncludes places the include under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_odisha_text_logo"},
            new int[] {1},
            new int[] {fenrodor.bharatnet.panchayatDept.R.layout.bottom_odisha_text_logo});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot mapBindings fills, and that slot must match the casts in the
        // private constructor; for example rvCommonList lands in slot 7 and is cast to
        // RecyclerView.
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivBack, 2);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvTitle, 3);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivLanding, 4);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.searchCard, 5);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.searchName, 6);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.rvCommonList, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityOfflineIncentiveBeneficiaryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the array the private constructor
        // reads; its count of 8 must equal the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineIncentiveBeneficiaryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, which onFieldChange treats as the logo binding.
        // Arguments follow the superclass parameter order, not slot order, so ivLanding in slot 4
        // is passed second.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that let mapBindings find this view, so it is not read as a binding tag
        // again.
        this.rootLayout.setTag(null);
        // Makes the logo binding route its rebind requests through this binding.
        setContainedBinding(this.odishaLogoFrame);
        // Tags the root view with this binding, so a later bind on the same view returns it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with flag 1 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both rerun on the next pass.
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
        // Own flags are checked first; the child is asked only when this binding has nothing
        // pending.
        if (odishaLogoFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: any id is accepted, nothing is stored, and true comes
        // back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the child so its observation follows the same lifecycle.
        odishaLogoFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOdishaLogoFrame((fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOdishaLogoFrame(fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding OdishaLogoFrame, int fieldId) {
        // Only a change to the whole child (BR._all) sets flag 0 and returns true, which makes the
        // base class request a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during that run marks
            // the binding dirty again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(odishaLogoFrame);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): odishaLogoFrame
        flag 1 (0x2L): null
    flag mapping end*/
}
