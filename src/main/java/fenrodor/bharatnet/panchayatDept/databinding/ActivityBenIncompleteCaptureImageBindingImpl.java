/*
 * Builds the concrete binding for activity_ben_incomplete_capture_image: mapBindings fills a
 * 32-slot array from the view tree. Slots 0 and 1 are the root RelativeLayout and a LinearLayout,
 * slots 2 and 3 are the included button and logo bindings, and slots 4 to 31 are the views listed
 * in sViewsWithIds. The two included bindings are observed as local fields 0 and 1, and a change
 * in either sets its own bit in mDirtyFlags through onFieldChange. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both included
 * bindings. mDirtyFlags is only read or written while holding this object's lock.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public class ActivityBenIncompleteCaptureImageBindingImpl extends ActivityBenIncompleteCaptureImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) places the logo include inside slot 0, the root, with its binding in
        // slot 3. setIncludes(1, ...) places the button include inside slot 1 with its binding in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_odisha_text_logo"},
            new int[] {3},
            new int[] {R.layout.bottom_odisha_text_logo});
        sIncludes.setIncludes(1, 
            new String[] {"common_yellow_overlap_btn"},
            new int[] {2},
            new int[] {R.layout.common_yellow_overlap_btn});
        // Slot numbers must match the casts in the constructor. For example, R.id.spnStatus maps
        // to 28, and bindings[28] is passed as spnStatus.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.listCard, 15);
        sViewsWithIds.put(R.id.tvName, 16);
        sViewsWithIds.put(R.id.tvFatherOrHusbandName, 17);
        sViewsWithIds.put(R.id.tvRegdNo, 18);
        sViewsWithIds.put(R.id.rlScheme, 19);
        sViewsWithIds.put(R.id.tvScheme, 20);
        sViewsWithIds.put(R.id.rlMobileNo, 21);
        sViewsWithIds.put(R.id.tvMobileNo, 22);
        sViewsWithIds.put(R.id.ivEditMob, 23);
        sViewsWithIds.put(R.id.rlHouseStatus, 24);
        sViewsWithIds.put(R.id.tvHouseStatus, 25);
        sViewsWithIds.put(R.id.tvStatus, 26);
        sViewsWithIds.put(R.id.rlStatus, 27);
        sViewsWithIds.put(R.id.spnStatus, 28);
        sViewsWithIds.put(R.id.ivCaptureImg, 29);
        sViewsWithIds.put(R.id.tvDraft, 30);
        sViewsWithIds.put(R.id.tvSubmit, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBenIncompleteCaptureImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityBenIncompleteCaptureImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the two included bindings that onFieldChange
        // routes by id 0 and 1.
        super(bindingComponent, root, 2
            , (fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.Spinner) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            );
        // Links the included button binding to this one, so a rebind it requests is passed up to
        // this binding.
        setContainedBinding(this.benIncompleteCaptureLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view; slot 1's LinearLayout is
        // treated the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the logo binding the same way as the button binding.
        setContainedBinding(this.odishaLogoFrame);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x4, leaving 0x1 and 0x2 for changes in the
                // included bindings. After construction the flags are 0x4, not the initial all
                // ones.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated too, so the next executeBindings reruns them in
        // full.
        benIncompleteCaptureLayout.invalidateAll();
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
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (benIncompleteCaptureLayout.hasPendingBindings()) {
            return true;
        }
        if (odishaLogoFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner as this binding.
        benIncompleteCaptureLayout.setLifecycleOwner(lifecycleOwner);
        odishaLogoFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is benIncompleteCaptureLayout and 1 is odishaLogoFrame, matching the
        // count of 2 given to the parent. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBenIncompleteCaptureLayout((fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding) object, fieldId);
            case 1 :
                return onChangeOdishaLogoFrame((fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBenIncompleteCaptureLayout(fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding BenIncompleteCaptureLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty. For example, a change with fieldId 0 ORs in 0x1
        // and returns true, so hasPendingBindings then reports true. Any other fieldId sets
        // nothing and returns false.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOdishaLogoFrame(fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding OdishaLogoFrame, int fieldId) {
        // Works the same way as the button handler but uses bit 0x2, so the two changes stay
        // distinguishable in mDirtyFlags.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the included bindings run, so a change
            // during their run sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        // The button binding runs before the logo binding. This binding sets nothing of its own
        // here.
        executeBindingsOn(benIncompleteCaptureLayout);
        executeBindingsOn(odishaLogoFrame);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): benIncompleteCaptureLayout
        flag 1 (0x2L): OdishaLogoFrame
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
