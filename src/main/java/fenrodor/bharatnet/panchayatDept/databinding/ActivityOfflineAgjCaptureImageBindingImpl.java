/*
 * Builds the capture-image binding: one pass over the inflated tree fills a 22-slot array, and the
 * slots are handed by position to the abstract parent. The root, an inner LinearLayout and the
 * included bottom logo binding are kept here. The layout declares no variables, so the only state
 * is mDirtyFlags, a bitmask guarded by synchronizing on this: 0x1 marks a change reported by the
 * included button binding and 0x2 a full invalidate. Invalidation, pending checks, lifecycle owner
 * and binding execution are forwarded to both included bindings.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fenrodor.bharatnet.panchayatDept.R;

public class ActivityOfflineAgjCaptureImageBindingImpl extends ActivityOfflineAgjCaptureImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slot 1 the LinearLayout, and each hosts one include; the third
        // array names the slot that include's binding occupies, 3 for the bottom logo and 2 for
        // the yellow button.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"bottom_odisha_text_logo"}, new int[]{3}, new int[]{R.layout.bottom_odisha_text_logo});
        sIncludes.setIncludes(1, new String[]{"common_yellow_overlap_btn"}, new int[]{2}, new int[]{R.layout.common_yellow_overlap_btn});
        // Maps view ids to slots 4 to 21; these numbers must agree with the indexes read in the
        // private constructor, or a view lands in the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackToLanding, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.logoutIv, 6);
        sViewsWithIds.put(R.id.tvLatitude, 7);
        sViewsWithIds.put(R.id.ivLatitude, 8);
        sViewsWithIds.put(R.id.tvLati, 9);
        sViewsWithIds.put(R.id.tvLongitude, 10);
        sViewsWithIds.put(R.id.ivLongitude, 11);
        sViewsWithIds.put(R.id.tvLong, 12);
        sViewsWithIds.put(R.id.tvAccuracy, 13);
        sViewsWithIds.put(R.id.ivAccuracy, 14);
        sViewsWithIds.put(R.id.tvAccu, 15);
        sViewsWithIds.put(R.id.tvStatus, 16);
        sViewsWithIds.put(R.id.rlStatus, 17);
        sViewsWithIds.put(R.id.spnStatus, 18);
        sViewsWithIds.put(R.id.ivCaptureImg, 19);
        sViewsWithIds.put(R.id.tvSubmit, 20);
        sViewsWithIds.put(R.id.tvDraft, 21);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final BottomOdishaTextLogoBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityOfflineAgjCaptureImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityOfflineAgjCaptureImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0 is the included button binding,
        // handled in onFieldChange. Each view comes from its slot; for example, ivAccuracy comes
        // from slot 14 because R.id.ivAccuracy is mapped to 14.
        super(bindingComponent, root, 1
                , (ImageView) bindings[14]
                , (ImageView) bindings[4]
                , (ImageView) bindings[19]
                , (ImageView) bindings[8]
                , (ImageView) bindings[11]
                , (ImageView) bindings[6]
                , (fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding) bindings[2]
                , (android.widget.RelativeLayout) bindings[17]
                , (Spinner) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[21]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[5]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and the LinearLayout are reached through slots 0 and 1 rather than
        // sViewsWithIds, and their tags are cleared once they are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView01 = (fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) bindings[3];
        // Marking both included bindings as contained routes their rebind requests through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.offlineIncompleteCaptureLayout);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x2 means everything is stale, so a pending 0x1 is folded
            // into it.
            mDirtyFlags = 0x2L;
        }
        offlineIncompleteCaptureLayout.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's flags are non-zero or either child has pending
        // work; the child checks run outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offlineIncompleteCaptureLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        offlineIncompleteCaptureLayout.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included button binding, is observed; any other id returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeOfflineIncompleteCaptureLayout((fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfflineIncompleteCaptureLayout(fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBinding OfflineIncompleteCaptureLayout, int fieldId) {
        // fieldId 0 stands for a change to the whole child object; changes to single fields are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // meanwhile sets a fresh bit and is not lost. The field starts with all bits set, so
            // hasPendingBindings is true even before invalidateAll.
            mDirtyFlags = 0;
        }
        executeBindingsOn(offlineIncompleteCaptureLayout);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
