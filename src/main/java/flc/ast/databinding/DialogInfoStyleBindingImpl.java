/*
 * Reads ten views from the array mapBindings builds from the id table and passes them to the base
 * class by slot, keeping a dirty word as its only state; with no variables or observed fields,
 * executeBindings just clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogInfoStyleBindingImpl extends DialogInfoStyleBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below has its own slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in table order from ivCover at 1 to tvModifyTime at 10; the constructor relies
        // on these exact numbers.
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivCover, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.viewAudio, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvTitle, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvSize, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvDuration, 5);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvName, 6);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvFileSize, 7);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvPath, 8);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvCreateTime, 9);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvModifyTime, 10);
    }

    public DialogInfoStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root and ids 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DialogInfoStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: tvCreateTime is the second base parameter and slot 9, tvModifyTime is
        // the fifth and slot 10, and viewAudio is the last and slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so that later lookups from that view return it, then
        // marks the binding dirty.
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
        // There is no variable to match; nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
