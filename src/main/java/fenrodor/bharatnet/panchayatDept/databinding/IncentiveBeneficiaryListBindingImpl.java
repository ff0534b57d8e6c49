/*
 * Concrete binding for incentive_beneficiary_list that resolves its sixteen views once at
 * construction and then has nothing to bind. A static table maps fifteen view ids to slots 1 to
 * 15. mapBindings fills a sixteen-slot array with the root in slot 0, and the private constructor
 * casts each slot to the field type the parent expects. The dirty flag only records whether a
 * rebind is pending: invalidateAll sets it, executeBindings clears it, and neither setVariable nor
 * onFieldChange touches it.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public class IncentiveBeneficiaryListBindingImpl extends IncentiveBeneficiaryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indexes read in the private constructor. For
        // example, tvName is put at 1, and bindings[1] is what the constructor passes as tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvFatherOrHusbandName, 2);
        sViewsWithIds.put(R.id.tvRegdNo, 3);
        sViewsWithIds.put(R.id.rlScheme, 4);
        sViewsWithIds.put(R.id.tvScheme, 5);
        sViewsWithIds.put(R.id.rlFinYr, 6);
        sViewsWithIds.put(R.id.tvFinYr, 7);
        sViewsWithIds.put(R.id.rlMobileNo, 8);
        sViewsWithIds.put(R.id.tvMobileNo, 9);
        sViewsWithIds.put(R.id.ivEditMob, 10);
        sViewsWithIds.put(R.id.rlHouseStatus, 11);
        sViewsWithIds.put(R.id.tvHouseStatus, 12);
        sViewsWithIds.put(R.id.rlCapturedate, 13);
        sViewsWithIds.put(R.id.tvCapturedate, 14);
        sViewsWithIds.put(R.id.ivCamera, 15);
    }

    public IncentiveBeneficiaryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root plus the fifteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncentiveBeneficiaryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root's plain tag is cleared, then setRootTag records this binding on the root view.
        this.listCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work; 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no binding variables, so every id gets true back and the value is ignored.
        boolean variableSet = true;
        return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
