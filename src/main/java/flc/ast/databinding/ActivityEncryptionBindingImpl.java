/*
 * Builds the concrete binding for the encryption screen. Seventeen view ids map to slots 1 to 17,
 * mapBindings fills an 18-slot array with the root at slot 0, and the constructor casts each slot
 * into the superclass constructor. Unlike the other bindings, this one accepts one variable, id 2,
 * which it stores as a click listener. invalidateAll uses bit 0x2 as its dirty flag, and
 * executeBindings only clears the flags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEncryptionBindingImpl extends ActivityEncryptionBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Worked example: R.id.ivAudioPlay maps to 14, and bindings[14] is cast to
        // AppCompatImageView as the fifth view argument. R.id.navigation maps to 6 and becomes the
        // Flow helper.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.title, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.event1Container, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.etSearch, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivSearch, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.rvEncryptionList, 5);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.navigation, 6);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvMove, 7);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvShare, 8);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvDelete, 9);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.constraintLayout, 10);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvPlayTitle, 11);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.appCompatImageView6, 12);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivPrevious, 13);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivAudioPlay, 14);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivNext, 15);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivTurnOffPlayback, 16);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.playGroup, 17);
    }

    public ActivityEncryptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityEncryptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. That is why
        // bindings[12] comes first and bindings[10] second.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            , (flc.ast.view.MyTitleView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        ((stark.common.basic.view.container.StkConstraintLayout) bindings[0]).setTag(null);
        // The root here is a StkConstraintLayout rather than a LinearLayout. Its tag is cleared
        // before setRootTag attaches this binding.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's invalidate bit is 0x2, not 0x1. hasPendingBindings treats any
                // non-zero value alike.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 2 is accepted. The cast means any object that is not a
        // View.OnClickListener throws ClassCastException, while null is stored as null.
        if (2 == variableId) {
            mClickListener = (android.view.View.OnClickListener) variable;
        }
        else {
            // Other ids return false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset. No view is touched here, including the stored click
            // listener.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
