/*
 * Builds the concrete file transfer binding. Nine view ids map to slots 1 to 9, mapBindings fills
 * a 10-slot array with the root at slot 0, and the constructor casts each slot into the superclass
 * constructor. The layout has no variables, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test a dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFileTransferBindingImpl extends ActivityFileTransferBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Worked example: R.id.rvVideo maps to 6 and R.id.rvAudio to 7. The constructor passes
        // bindings[7] as rvAudio before bindings[6] as rvVideo, following the superclass order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.title, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.event1Container, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.llBg, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvVideo, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvAudio, 5);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.rvVideo, 6);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.rvAudio, 7);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.event5Container, 8);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvConfirm, 9);
    }

    public ActivityFileTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityFileTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvAudio, tvConfirm and tvVideo come from slots 5, 9 and 4, in that order, to match the
        // superclass parameters.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (flc.ast.view.MyTitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared above, then setRootTag attaches this binding to it.
        setRootTag(root);
        // Moves the flags from all ones to 0x1 and requests the first rebind.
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
        // Every id returns true and nothing is stored, since no variables are declared.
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
            // Resetting the flags is the whole effect, so the next hasPendingBindings call returns
            // false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
