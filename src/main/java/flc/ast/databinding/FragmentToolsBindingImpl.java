/*
 * Binds the tools layout. It finds twelve slotted views, keeps the eight tool TextViews to itself,
 * and copies the single click-listener variable onto all eight. Changes travel through
 * mDirtyFlags: setClickListener sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * takes and clears the flags under the lock. If either bit was set, it then reapplies the
 * listener. setClickListener gives the same result whether it is called before or after the first
 * frame, because executeBindings reads mClickListener when it runs.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentToolsBindingImpl extends FragmentToolsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below has its own slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tabAudio, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvAudioConversion, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvAudioClipping, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvAudioStitching, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvAudioExtraction, 5);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tabVideo, 6);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvVideoUpsideDown, 7);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvVideoVariableSpeed, 8);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvVideoCropping, 9);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvVideoStitching, 10);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tabOther, 11);
    }

    /**
     * The eight tool views. executeBindings is the only place that writes to them, and only to set
     * their click listener.
     */
    @NonNull
    private final android.widget.TextView tvAudioConversion;
    @NonNull
    private final android.widget.TextView tvAudioClipping;
    @NonNull
    private final android.widget.TextView tvAudioStitching;
    @NonNull
    private final android.widget.TextView tvAudioExtraction;
    @NonNull
    private final android.widget.TextView tvVideoUpsideDown;
    @NonNull
    private final android.widget.TextView tvVideoVariableSpeed;
    @NonNull
    private final android.widget.TextView tvVideoCropping;
    @NonNull
    private final android.widget.TextView tvVideoStitching;

    public FragmentToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 1, 11, 6 to fit the superclass's parameter order tabAudio,
        // tabOther, tabVideo. Any change to the table must be mirrored here.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[11]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[6]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Tool views are kept only in this class. Slots 6 and 11 are skipped here because they
        // hold the containers.
        this.tvAudioConversion = (android.widget.TextView) bindings[2];
        this.tvAudioClipping = (android.widget.TextView) bindings[3];
        this.tvAudioStitching = (android.widget.TextView) bindings[4];
        this.tvAudioExtraction = (android.widget.TextView) bindings[5];
        this.tvVideoUpsideDown = (android.widget.TextView) bindings[7];
        this.tvVideoVariableSpeed = (android.widget.TextView) bindings[8];
        this.tvVideoCropping = (android.widget.TextView) bindings[9];
        this.tvVideoStitching = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is overwritten. executeBindings
                // still reacts, because 0x2 also passes its 0x3 test.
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
        // Id 2 is the click listener; this layout has no other variable.
        if (2 == variableId) {
            // A value that is not an OnClickListener fails at this cast with ClassCastException
            // rather than making the method return false.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is stored before the flag is raised. executeBindings reads this field, not the
        // argument, when it runs.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Uses OR so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers that variable 2 changed. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setClickListener arriving
            // during the pass sets a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x3 covers both the listener bit and the invalidateAll bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the current listener is applied
        // even if setClickListener was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAudioConversion.setOnClickListener(clickListener);
            this.tvAudioClipping.setOnClickListener(clickListener);
            this.tvAudioStitching.setOnClickListener(clickListener);
            this.tvAudioExtraction.setOnClickListener(clickListener);
            this.tvVideoUpsideDown.setOnClickListener(clickListener);
            this.tvVideoVariableSpeed.setOnClickListener(clickListener);
            this.tvVideoCropping.setOnClickListener(clickListener);
            this.tvVideoStitching.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
