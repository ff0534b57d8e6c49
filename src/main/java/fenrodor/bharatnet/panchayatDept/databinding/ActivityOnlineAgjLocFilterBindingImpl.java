/*
 * Concrete binding for the online location-filter layout: it maps the view tree into fourteen
 * slots, passes twelve identified views to the parent constructor, and keeps the included bottom
 * logo binding as a private child. Slot 0 is the root RelativeLayout, slot 1 the logo binding, and
 * slots 2 to 13 the views in sViewsWithIds. With no variables and no observed fields, a rebind
 * clears dirty bit 0x1 and runs the child's pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also act on the child, so both stay in step.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOnlineAgjLocFilterBindingImpl extends ActivityOnlineAgjLocFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen entries equals the count passed to mapBindings: twelve id slots, plus the root
        // and the included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_odisha_text_logo"},
            new int[] {1},
            new int[] {fenrodor.bharatnet.panchayatDept.R.layout.bottom_odisha_text_logo});
        // Slot numbers here must agree with the casts in the private constructor; for example slot
        // 6 holds blocklistDropdownSymbol, which is passed first to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivBackToLanding, 2);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.logoutIv, 3);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnDistrictList, 4);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnBlockList, 5);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.blocklistDropdownSymbol, 6);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnGPList, 7);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnVillageList, 8);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.llFinYearOnline, 9);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnFinYearOnline, 10);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnScheme, 11);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvSubmitForOffline, 12);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvSubmit, 13);
    }
    // views
    @NonNull
    private final fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    public ActivityOnlineAgjLocFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineAgjLocFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: tvSubmit comes from slot
        // 13 yet precedes tvSubmitForOffline from slot 12. Local field count 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) bindings[1];
        // Links the child so its pending bindings run during this binding's rebind.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag the layout file set on the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; the field starts with every bit set, so bindings are
                // pending until the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's flag is set or the logo binding still has work; either one
            // is enough.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so both bindings share one owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so an invalidateAll during the child's
            // run leaves 0x1 set for another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables; any id is accepted, the value is ignored, and the call
        // returns true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
