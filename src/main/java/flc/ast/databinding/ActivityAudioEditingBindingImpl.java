/*
 * Builds the concrete audio editing binding. It maps eight view ids to slots 1 to 8, lets
 * mapBindings fill a 9-slot array with the root at slot 0, and casts each slot into the superclass
 * constructor. With no layout variables, the binding keeps only a dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings tests.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAudioEditingBindingImpl extends ActivityAudioEditingBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Worked example: R.id.tvPlayLeft maps to 3, and the constructor passes bindings[3] as
        // tvPlayLeft. R.id.tvPlayRight maps to 4 and goes in as tvPlayRight.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.title, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.event1Container, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvPlayLeft, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvPlayRight, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivPlayStart, 5);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.sbProgress, 6);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.flAudioEdit, 7);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.event5Container, 8);
    }

    public ActivityAudioEditingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityAudioEditingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // event5Container comes from bindings[8] but is the second argument.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (flc.ast.view.MyTitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // setRootTag runs after the root's tag is cleared above, so the root ends up tagged with
        // this binding.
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
        // With no variables declared, every id returns true without storing anything.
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
            // Only resets the flags. No view is updated here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
