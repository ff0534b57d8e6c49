/*
 * Maps the offline incomplete capture image layout onto its abstract binding. Two layouts are
 * included: the yellow button inside the content LinearLayout, and the bottom logo directly under
 * the root. Neither is exposed through a variable, since the layout has none. The binding's only
 * state is mDirtyFlags: flag 1 marks a full invalidation, and flag 0 marks a whole-object change
 * of the button binding, which is its one observed field. Invalidation, pending checks, lifecycle
 * and execution go first to the button binding and then to the logo binding.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.BR;

public class ActivityOfflineIncompleteCaptureImageBindingImpl extends ActivityOfflineIncompleteCaptureImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots: 0 is the root RelativeLayout, 1 the content LinearLayout, 2 the
        // included button, 3 the included logo, and 4 to 21 the id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The logo sits directly under the root (parent slot 0) and fills slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_odisha_text_logo"},
            new int[] {3},
            new int[] {fenrodor.bharatnet.panchayatDept.R.layout.bottom_odisha_text_logo});
        // The button layout sits under the content LinearLayout (parent slot 1) and fills slot 2,
        // so it is placed inside the content, not beside it.
        sIncludes.setIncludes(1, 
            new String[] {"common_yellow_overlap_btn"},
            new int[] {2},
            new int[] {fenrodor.bharatnet.panchayatDept.R.layout.common_yellow_overlap_btn});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order; for example ivAccuracy is slot 14, yet it is the first
        // constructor argument because the superclass lists it first.
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivBackToLanding, 4);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvTitle, 5);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.logoutIv, 6);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvLatitude, 7);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivLatitude, 8);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvLati, 9);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvLongitude, 10);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivLongitude, 11);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvLong, 12);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvAccuracy, 13);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivAccuracy, 14);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvAccu, 15);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvStatus, 16);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.rlStatus, 17);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.spnStatus, 18);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.ivCaptureImg, 19);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvSubmit, 20);
        sViewsWithIds.put(fenrodor.bharatnet.panchayatDept.R.id.tvDraft, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The logo binding is kept only here; the button binding is reached through the superclass
     * field.
     */
    @NonNull
    private final fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding odishaLogoFrame;
    /**
     * Kept so its tag can be cleared; it has no public field.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivityOfflineIncompleteCaptureImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 must match the IncludedLayouts size so that every slot up to 21 exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineIncompleteCaptureImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: slot 0 is the button binding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            );
        this.odishaLogoFrame = (fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) bindings[3];
        // Routes the logo's rebind requests through this binding.
        setContainedBinding(this.odishaLogoFrame);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // Slot 1 held a mapping tag because it is the parent of an include; clearing it stops it
        // from being read as a binding tag again.
        this.contentLayout.setTag(null);
        // The button binding comes from the superclass field, so it is registered only after the
        // super call has stored it.
        setContainedBinding(this.offlineIncompleteCaptureLayout);
        setRootTag(root);
        // Replaces the all-ones start value with flag 1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set; flag 0 is left for button changes reported through
                // onFieldChange.
                mDirtyFlags = 0x2L;
        }
        // Button first, then logo, the same order executeBindings uses.
        offlineIncompleteCaptureLayout.invalidateAll();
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
        // Each check returns at the first pending source, so the logo is asked only when the
        // others have nothing pending.
        if (offlineIncompleteCaptureLayout.hasPendingBindings()) {
            return true;
        }
        if (odishaLogoFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes follow the same lifecycle owner as this binding.
        offlineIncompleteCaptureLayout.setLifecycleOwner(lifecycleOwner);
        odishaLogoFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other id falls through to false.
                return onChangeOfflineIncompleteCaptureLayout((fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfflineIncompleteCaptureLayout(fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding OfflineIncompleteCaptureLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0 and returns true, which makes the base
        // class request a rebind.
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
            // Cleared before the children run, so a change raised while they run marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // Runs the button binding's pending work before the logo's.
        executeBindingsOn(offlineIncompleteCaptureLayout);
        executeBindingsOn(odishaLogoFrame);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offlineIncompleteCaptureLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
