/*
 * Fills the online / offline hub binding and keeps its two includes, the roof-top binding and the
 * bottom-card binding, in step with it. Unlike the single-include screens, both includes go
 * straight into public base-class fields. Each include also has a local field slot: a change to
 * either sets its own dirty bit, 0x1 or 0x2, while invalidateAll sets the whole-layout bit 0x4.
 * Every lifecycle call is relayed to both includes, roof top first and bottom card second.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binds the online / offline hub; both includes sit directly under the root.
 */
public class ActivityOnlineOfflineGeotagBindingImpl extends ActivityOnlineOfflineGeotagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 6 covers root 0, roof top 1, bottom card 2 and three views with ids in slots
        // 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit inside the view at slot 0. The names, slots and layout ids are
        // parallel arrays, so element 0 of each belongs to the roof top and element 1 to the
        // bottom card.
        sIncludes.setIncludes(0, 
            new String[] {"common_home_roof_top", "common_home_bottom_card"},
            new int[] {1, 2},
            new int[] {R.layout.common_home_roof_top, R.layout.common_home_bottom_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackToLanding, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.logoutIv, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOnlineOfflineGeotagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineOfflineGeotagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, one per include. Arguments are alphabetical: the
        // bottom card (slot 2) comes before the roof top (slot 1).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (fenrodor.bharatnet.panchayatDept.databinding.CommonHomeBottomCardBinding) bindings[2]
            , (fenrodor.bharatnet.panchayatDept.databinding.CommonHomeRoofTopBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both children are registered here because they have no private field. Their rebinds are
        // then driven from this binding.
        setContainedBinding(this.onlineOfflineGeoTagRoofTop);
        setContainedBinding(this.onlineOfflineGeoTagHomeBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-layout bit 0x4; executeBindings clears every bit regardless
                // of which is set.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated as well, since resetting this binding alone leaves their
        // flags untouched.
        onlineOfflineGeoTagRoofTop.invalidateAll();
        onlineOfflineGeoTagHomeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding can be clean while either child still waits, so each child is asked in
        // turn.
        if (onlineOfflineGeoTagRoofTop.hasPendingBindings()) {
            return true;
        }
        if (onlineOfflineGeoTagHomeBottom.hasPendingBindings()) {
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
        // Each child receives the same lifecycle owner as the screen.
        super.setLifecycleOwner(lifecycleOwner);
        onlineOfflineGeoTagRoofTop.setLifecycleOwner(lifecycleOwner);
        onlineOfflineGeoTagHomeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is always treated as the roof-top binding and 1 as the bottom card. A true
        // result tells the base class to schedule a rebind. Any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeOnlineOfflineGeoTagRoofTop((fenrodor.bharatnet.panchayatDept.databinding.CommonHomeRoofTopBinding) object, fieldId);
            case 1 :
                return onChangeOnlineOfflineGeoTagHomeBottom((fenrodor.bharatnet.panchayatDept.databinding.CommonHomeBottomCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnlineOfflineGeoTagRoofTop(fenrodor.bharatnet.panchayatDept.databinding.CommonHomeRoofTopBinding OnlineOfflineGeoTagRoofTop, int fieldId) {
        // Only a whole-object change (BR._all) counts. It ORs in 0x1 so earlier bits survive. A
        // specific property id returns false and leaves the flags alone.
        if (fieldId == fenrodor.bharatnet.panchayatDept.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnlineOfflineGeoTagHomeBottom(fenrodor.bharatnet.panchayatDept.databinding.CommonHomeBottomCardBinding OnlineOfflineGeoTagHomeBottom, int fieldId) {
        // The same rule for the bottom card, using bit 0x2. For example, flags of 0x1 become 0x3
        // after both children report.
        if (fieldId == fenrodor.bharatnet.panchayatDept.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all three bits at once, so later changes set them afresh. Both children then
            // run their pending bindings in this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(onlineOfflineGeoTagRoofTop);
        executeBindingsOn(onlineOfflineGeoTagHomeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onlineOfflineGeoTagRoofTop
        flag 1 (0x2L): onlineOfflineGeoTagHomeBottom
        flag 2 (0x4L): null
    flag mapping end*/
}
