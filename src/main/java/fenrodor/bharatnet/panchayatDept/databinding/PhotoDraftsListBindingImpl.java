/*
 * Fills PhotoDraftsListBinding's view fields for one CardView row. sViewsWithIds assigns tvName,
 * tvRegdNo, ivCapturedImg, tvUpload and tvDelete to slots 1 to 5, and mapBindings places the views
 * in those slots with the root at 0. The private constructor then casts the views and passes them
 * up. No data is bound, so later passes only clear the dirty flag.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binds one draft row; no variables. The adapter keeps row positions in the views' tags.
 */
public class PhotoDraftsListBindingImpl extends PhotoDraftsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvRegdNo, 2);
        sViewsWithIds.put(R.id.ivCapturedImg, 3);
        sViewsWithIds.put(R.id.tvUpload, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public PhotoDraftsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the CardView root plus the five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PhotoDraftsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters, matching each view to the field of the
        // same id: ivCapturedImg (3), tvDelete (5), tvName (1), tvRegdNo (2), tvUpload (4).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // This clears the mapping tag the layout put on the CardView. setRootTag then records this
        // binding on the root, so a later bind call on the same view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variables.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
