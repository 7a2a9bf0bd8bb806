/*
 * Locates twelve views by id, passes five of them to the base class, keeps the seven action views
 * privately and routes one click listener to all seven. setClickListener, or setVariable with id
 * 2, stores the listener, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits under the lock, then sets the listener on each
 * action view if either bit was set.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogDetailsBindingImpl extends DialogDetailsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below has its own slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivCover, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivAudioCover, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivPlay, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvName, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvSize, 5);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvDuration, 6);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvRename, 7);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvDelete, 8);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvAddPrivateVideo, 9);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvMove, 10);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvShare, 11);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvInfo, 12);
    }

    /**
     * Held privately so executeBindings can attach the click listener; callers get no field for
     * these seven views.
     */
    @NonNull
    private final android.widget.ImageView ivPlay;
    @NonNull
    private final android.widget.TextView tvRename;
    @NonNull
    private final android.widget.TextView tvDelete;
    @NonNull
    private final android.widget.TextView tvAddPrivateVideo;
    @NonNull
    private final android.widget.TextView tvMove;
    @NonNull
    private final android.widget.TextView tvShare;
    @NonNull
    private final android.widget.TextView tvInfo;

    public DialogDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root at 0 plus ids 1 to 12; the count must stay above the
        // highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DialogDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives only the five public views; for example, ivAudioCover is its
        // first parameter but has slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The remaining slots, 3 and 7 to 12, fill the private action-view fields.
        this.ivPlay = (android.widget.ImageView) bindings[3];
        this.tvRename = (android.widget.TextView) bindings[7];
        this.tvDelete = (android.widget.TextView) bindings[8];
        this.tvAddPrivateVideo = (android.widget.TextView) bindings[9];
        this.tvMove = (android.widget.TextView) bindings[10];
        this.tvShare = (android.widget.TextView) bindings[11];
        this.tvInfo = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing, so any 0x1 already set is replaced; because the
                // 0x3 mask covers 0x2, the next executeBindings still applies the listener.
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
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps 0x2 if a full invalidation is pending, so after construction this makes the
            // word 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Field id 2 matches the id setVariable accepts, so observers of the binding see the
        // listener change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and resetting the flags inside the lock means a setClickListener that arrives
        // during the view updates sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a listener set in between is still picked up here,
        // and its bit schedules one more pass that sets the same listener again.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both bits: a word of 0x2 from invalidateAll alone or 0x1 from a listener
        // change both pass, while 0 skips the updates.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is passed through unchanged to all seven views.
            this.ivPlay.setOnClickListener(clickListener);
            this.tvRename.setOnClickListener(clickListener);
            this.tvDelete.setOnClickListener(clickListener);
            this.tvAddPrivateVideo.setOnClickListener(clickListener);
            this.tvMove.setOnClickListener(clickListener);
            this.tvShare.setOnClickListener(clickListener);
            this.tvInfo.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
