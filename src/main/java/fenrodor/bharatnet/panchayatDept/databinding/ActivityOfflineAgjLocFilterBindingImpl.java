/*
 * Builds the location filter binding: mapBindings fills a 13-slot array, and the slots go by
 * position to the abstract parent. The root and the included bottom logo binding are kept here.
 * There are no variables and no observed fields, so the only state is mDirtyFlags with a single
 * bit, 0x1, which invalidateAll sets and executeBindings clears. Invalidation, pending checks,
 * lifecycle owner and execution are forwarded to the included logo binding, the only child.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fenrodor.bharatnet.panchayatDept.R;

public class ActivityOfflineAgjLocFilterBindingImpl extends ActivityOfflineAgjLocFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, the bottom logo include inside it gets slot 1, and sViewsWithIds
        // fills slots 2 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"bottom_odisha_text_logo"}, new int[]{1}, new int[]{R.layout.bottom_odisha_text_logo});
        // These slot numbers must agree with the indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackToLanding, 2);
        sViewsWithIds.put(R.id.logoutIv, 3);
        sViewsWithIds.put(R.id.spnDistrictList, 4);
        sViewsWithIds.put(R.id.spnBlockList, 5);
        sViewsWithIds.put(R.id.spnGPList, 6);
        sViewsWithIds.put(R.id.llVillage, 7);
        sViewsWithIds.put(R.id.spnVillage, 8);
        sViewsWithIds.put(R.id.llFinYearOffline, 9);
        sViewsWithIds.put(R.id.spnFinYearOffline, 10);
        sViewsWithIds.put(R.id.spnScheme, 11);
        sViewsWithIds.put(R.id.rlSubmitForOffline, 12);
    }

    // views
    @NonNull
    private final BottomOdishaTextLogoBinding mboundView0;
    /**
     * Here mboundView0 holds the include binding from slot 1, while mboundView01 holds the root
     * from slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView01;

    public ActivityOfflineAgjLocFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityOfflineAgjLocFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no local fields are observed, which matches
        // onFieldChange always returning false. Spinners arrive by slot; for example,
        // spnDistrictList comes from slot 4.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[12]
                , (Spinner) bindings[5]
                , (Spinner) bindings[4]
                , (Spinner) bindings[10]
                , (Spinner) bindings[6]
                , (Spinner) bindings[11]
                , (Spinner) bindings[8]
                );
        this.mboundView0 = (fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        // The root's tag is cleared once the root is held in a field.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; any non-zero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child also counts, since its bindings are executed from here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing; the layout has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before running the child means a later invalidateAll sets the bit again.
            // The field starts as all ones, so work is pending before invalidateAll runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
