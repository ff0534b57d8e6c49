/*
 * Concrete data binding for the geotag capture screen. The public constructor has mapBindings walk
 * the inflated tree into a 21-slot array. The private constructor then hands the typed views to
 * the base class, keeps the root, the content layout and the logo include, registers both includes
 * as children and tags the root. The layout has no variables, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding's own flag
 * word and forward to both includes. Every read or write of mDirtyFlags is inside
 * synchronized(this).
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binds the capture screen: the capture button include sits in the content layout (slot 1), the
 * logo under the root.
 */
public class ActivityAgjGeoTagCaptureImageBindingImpl extends ActivityAgjGeoTagCaptureImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the LinearLayout holding the button include. Slots 2 and 3
        // are the two includes, and slots 4 to 20 the seventeen id'd views below, which makes 21
        // in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include inside the view at slot 1 is stored at slot 2. Its binding is the
        // CommonYellowOverlapBtnBinding that the private constructor passes to the base class
        // first.
        sIncludes.setIncludes(1, 
            new String[] {"common_yellow_overlap_btn"},
            new int[] {2},
            new int[] {R.layout.common_yellow_overlap_btn});
        // The logo include is a direct child of the root at slot 0, so it gets its own setIncludes
        // call. It is stored at slot 3 and read back as mboundView3.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_odisha_text_logo"},
            new int[] {3},
            new int[] {R.layout.bottom_odisha_text_logo});
        // Each id maps to the slot that the private constructor casts by number. Changing a number
        // here without changing the matching cast there puts the wrong view in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackToLanding, 4);
        sViewsWithIds.put(R.id.logoutIv, 5);
        sViewsWithIds.put(R.id.tvLatitude, 6);
        sViewsWithIds.put(R.id.ivLatitude, 7);
        sViewsWithIds.put(R.id.tvLati, 8);
        sViewsWithIds.put(R.id.tvLongitude, 9);
        sViewsWithIds.put(R.id.ivLongitude, 10);
        sViewsWithIds.put(R.id.tvLong, 11);
        sViewsWithIds.put(R.id.tvAccuracy, 12);
        sViewsWithIds.put(R.id.ivAccuracy, 13);
        sViewsWithIds.put(R.id.tvAccu, 14);
        sViewsWithIds.put(R.id.tvStatus, 15);
        sViewsWithIds.put(R.id.rlStatus, 16);
        sViewsWithIds.put(R.id.spnStatus, 17);
        sViewsWithIds.put(R.id.ivCaptureImg, 18);
        sViewsWithIds.put(R.id.tvSubmit, 19);
        sViewsWithIds.put(R.id.tvDraft, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding mboundView3;

    public ActivityAgjGeoTagCaptureImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 must match the IncludedLayouts size, or slots up to 20 would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAgjGeoTagCaptureImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, a single observed slot that onFieldChange sees as
        // localFieldId 0. The views follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the include as contained forwards its rebind requests to this binding.
        setContainedBinding(this.incompleteCaptureLayout);
        this.mboundView3 = (fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        // Runs last, so both include fields are set before invalidateAll reaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value during construction. Flag 0x2 has no
                // variable behind it, and any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        incompleteCaptureLayout.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include makes the whole binding pending even when this binding's own flags are
        // clear.
        if (incompleteCaptureLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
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
        incompleteCaptureLayout.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id returns false and marks nothing.
                return onChangeIncompleteCaptureLayout((fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncompleteCaptureLayout(fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding IncompleteCaptureLayout, int fieldId) {
        // Only a whole-object change (BR._all) dirties this binding; a change to a single property
        // returns false.
        if (fieldId == fenrodor.bharatnet.panchayatDept.BR._all) {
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
            // Flags are cleared before the includes run. An invalidation made while they run
            // therefore sets a bit again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incompleteCaptureLayout);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incompleteCaptureLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
