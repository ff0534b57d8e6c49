/*
 * Concrete binding for the offline location-filter layout: it maps the inflated view tree into a
 * ten-slot array, hands the eight identified views to the parent constructor, and keeps the
 * included bottom logo binding as a private child. Slot 0 is the root RelativeLayout, slot 1 the
 * included logo binding, and slots 2 to 9 the views listed in sViewsWithIds. With no variables or
 * observed fields, a rebind only clears the dirty flag and runs the child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each act on the child too, keeping the
 * pair in step.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOfflineOldRecapLocFilterBindingImpl extends ActivityOfflineOldRecapLocFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten entries matches the slot count passed to mapBindings; root slot 0 includes
        // bottom_odisha_text_logo, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_odisha_text_logo"},
            new int[] {1},
            new int[] {fenrodor.bharatnet.panchayatDept.R.layout.bottom_odisha_text_logo});
        // Keys are view ids, values are array slots; changing a slot here without changing the
        // matching cast in the private constructor puts the wrong view into a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivBackToLanding, 2);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.logoutIv, 3);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnDistrictList, 4);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnBlockList, 5);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnGPList, 6);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.llVillage, 7);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnVillage, 8);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.rlSubmitForOffline, 9);
    }
    // views
    @NonNull
    private final fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    public ActivityOfflineOldRecapLocFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the filled ten-slot array, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineOldRecapLocFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: spnBlockList comes from
        // slot 5 while spnDistrictList comes from slot 4. Local field count 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[8]
            );
        this.mboundView0 = (fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) bindings[1];
        // Registers the logo binding as a child so its bindings run as part of this binding's
        // rebind.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag the layout file set on the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; the field starts with every bit set,
                // so bindings are pending even before this runs.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding's flag is set or while the child still has pending work;
            // either one is enough.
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
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the child runs, so an invalidateAll
            // arriving during the child's run leaves 0x1 set for another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables; the id and value are ignored and the call returns true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
