/*
 * Builds the concrete QR scan binding. Five view ids map to slots 1 to 5, mapBindings fills a
 * 6-slot array with the root at slot 0, and the constructor casts each slot to its type for the
 * superclass. With no variables, rebinding just sets and clears a dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFileScanQrBindingImpl extends ActivityFileScanQrBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.previewView maps to 4, so bindings[4] is cast to PreviewView and
        // stored as previewView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.title, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.event1Container, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.flSweepCode, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.previewView, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.viewfinderView, 5);
    }

    public ActivityFileScanQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityFileScanQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (stark.common.basic.view.container.StkFrameLayout) bindings[3]
            , (androidx.camera.view.PreviewView) bindings[4]
            , (flc.ast.view.MyTitleView) bindings[1]
            , (com.king.zxing.ViewfinderView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root tag is cleared just above, then set to this binding.
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first rebind.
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
        // No variables exist, so any id is reported as set.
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
            // Clearing the flags is the only work done.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
