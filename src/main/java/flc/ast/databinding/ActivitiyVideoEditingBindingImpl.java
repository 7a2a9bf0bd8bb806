/*
 * Builds the concrete video editing binding. A static table gives each view id a slot, mapBindings
 * fills a 10-slot array from the root, and the private constructor casts each slot to its view
 * type and passes it up. The layout declares no variables, so rebinding only manages a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitiyVideoEditingBindingImpl extends ActivitiyVideoEditingBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and ids take slots 1 to 9, which makes the 10 slots passed to
        // mapBindings. For example, R.id.videoView maps to 3, so bindings[3] becomes the
        // VideoView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.title, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.event1Container, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.videoView, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvDuration, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvPlayRight, 5);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivPlayFull, 6);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivPlayStart, 7);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.sbProgress, 8);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.flVideoEditing, 9);
    }

    public ActivitiyVideoEditingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must cover every slot used in sViewsWithIds plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivitiyVideoEditingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (flc.ast.view.MyTitleView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.VideoView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above, and setRootTag then attaches this binding to the
        // root so the view can be mapped back to it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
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
            // Any non-zero value counts as pending, including the all-ones value set at field
            // initialisation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to any view. Clearing the flags is the whole effect, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
