/*
 * Fills the online old-house / recapture filter binding and drives its bottom logo include, held
 * privately in mboundView1. The constructor maps 11 slots in one walk, passes nine of them to the
 * base fields, keeps the root and the include and schedules a first pass. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle the single dirty bit here
 * and then relay to the include. With no variables or observed fields, a rebind only runs the
 * include's pending bindings.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binds the online old-house / recapture filter; the logo is included under the root.
 */
public class ActivityOnlineOldRecapLocFilterBindingImpl extends ActivityOnlineOldRecapLocFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 11 covers root 0, the include 1 and nine views with ids in slots 2 to 10. The
        // same 11 goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The logo include is inside the view at slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_odisha_text_logo"},
            new int[] {1},
            new int[] {R.layout.bottom_odisha_text_logo});
        // tvSubmit takes slot 10, the highest, which sets the count at 11. The layout has no
        // finance-year or scheme spinner, so the slots run two shorter than the incentive
        // filter's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackToLanding, 2);
        sViewsWithIds.put(R.id.logoutIv, 3);
        sViewsWithIds.put(R.id.spnDistrictList, 4);
        sViewsWithIds.put(R.id.spnBlockList, 5);
        sViewsWithIds.put(R.id.blocklistDropdownSymbol, 6);
        sViewsWithIds.put(R.id.spnGPList, 7);
        sViewsWithIds.put(R.id.spnVillageList, 8);
        sViewsWithIds.put(R.id.tvSubmitForOffline, 9);
        sViewsWithIds.put(R.id.tvSubmit, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding mboundView1;

    public ActivityOnlineOldRecapLocFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineOldRecapLocFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical base order. blocklistDropdownSymbol is first but slot
        // 6; spnDistrictList is fifth and slot 4; tvSubmitForOffline is last and slot 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has consumed it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) bindings[1];
        // Makes the logo binding a child, so its rebinds are run from this binding's pass.
        setContainedBinding(this.mboundView1);
        // Records this binding on the root so bind() on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, because resetting only this bit would leave it as it
        // was.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding can be clean while the include still has work, so its state is checked as
        // well.
        if (mboundView1.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner as the screen.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // The include's pending bindings run in this same pass, after this binding's flag is
        // cleared.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
