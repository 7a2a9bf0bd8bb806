/*
 * Binds the layout and sort popup. It finds thirteen views through mapBindings, then
 * executeBindings writes a LayoutDialog.Tag onto each option and mark and gives one click listener
 * to the six text options. mDirtyFlags, guarded by this object's lock, carries two bits: 0x2 from
 * invalidateAll asks for tags and listeners, and 0x1 from setClickListener asks only for
 * listeners. Calls go in this order: construct, then setClickListener or setVariable, then a
 * rebind that runs executeBindings and clears the flags.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogLayoutBindingImpl extends DialogLayoutBinding {

    /**
     * Maps a view id to its slot in the bindings array; slots 8 to 12 have no entry here and are
     * filled by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; views without an id are found by their "binding_N" tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.container, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvList, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvGrid, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvSortTime, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvSortTitle, 5);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvSortSize, 6);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvSelect, 7);
    }

    @NonNull
    private final android.widget.TextView tvList;
    @NonNull
    private final android.widget.TextView tvGrid;
    @NonNull
    private final android.widget.TextView tvSortTime;
    @NonNull
    private final android.widget.TextView tvSortTitle;
    @NonNull
    private final android.widget.TextView tvSortSize;
    @NonNull
    private final android.widget.TextView tvSelect;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivMarkList;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivMarkGrid;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivMarkTime;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivMarkTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivMarkSize;

    public DialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0, the seven id-mapped views at 1 to 7 and the five mark
        // images at 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.GridLayout) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // These indexes must match sViewsWithIds; a wrong index binds the wrong view or throws
        // ClassCastException while the binding is built.
        this.tvList = (android.widget.TextView) bindings[2];
        this.tvGrid = (android.widget.TextView) bindings[3];
        this.tvSortTime = (android.widget.TextView) bindings[4];
        this.tvSortTitle = (android.widget.TextView) bindings[5];
        this.tvSortSize = (android.widget.TextView) bindings[6];
        this.tvSelect = (android.widget.TextView) bindings[7];
        // The mark images come from the tag-found slots 8 to 12.
        this.ivMarkList = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.ivMarkGrid = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.ivMarkTime = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.ivMarkTitle = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.ivMarkSize = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        // Their lookup tags are cleared, which frees each tag for the LayoutDialog.Tag that
        // executeBindings sets.
        this.ivMarkList.setTag(null);
        this.ivMarkGrid.setTag(null);
        this.ivMarkTime.setTag(null);
        this.ivMarkTitle.setTag(null);
        this.ivMarkSize.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first rebind writes both tags and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits, including 0x1, and nothing is lost because the
                // 0x3 mask in executeBindings still sets the listeners when only 0x2 is on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a new listener or a full refresh, means
            // executeBindings still has work to do.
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
            // A value of another type throws ClassCastException here; null is accepted and later
            // removes the listeners.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the dirty bit is set, so a rebind that sees the bit reads
        // the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that the bindable property with id 2 has changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings; the tags are not rewritten, because only bit 0x1 was set.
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
            // Copying and clearing under the lock means a change made during binding sets fresh
            // bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every option in this pass gets the same listener.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Only a full refresh writes the tags. For example, after the constructor dirtyFlags is
        // 0x2, so tags and listeners are both set; a later setClickListener gives 0x1 and skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each option and its mark carry the LayoutDialog.Tag they stand for.
            this.tvList.setTag(flc.ast.dialog.LayoutDialog.Tag.list);
            this.tvGrid.setTag(flc.ast.dialog.LayoutDialog.Tag.grid);
            this.tvSortTime.setTag(flc.ast.dialog.LayoutDialog.Tag.time);
            this.tvSortTitle.setTag(flc.ast.dialog.LayoutDialog.Tag.title);
            this.tvSortSize.setTag(flc.ast.dialog.LayoutDialog.Tag.size);
            this.ivMarkList.setTag(flc.ast.dialog.LayoutDialog.Tag.list);
            this.ivMarkGrid.setTag(flc.ast.dialog.LayoutDialog.Tag.grid);
            this.ivMarkTime.setTag(flc.ast.dialog.LayoutDialog.Tag.time);
            this.ivMarkTitle.setTag(flc.ast.dialog.LayoutDialog.Tag.title);
            this.ivMarkSize.setTag(flc.ast.dialog.LayoutDialog.Tag.size);
        }
        // 0x3 matches either bit, so a new listener (0x1) and a full refresh (0x2) both reach the
        // options.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvList.setOnClickListener(clickListener);
            this.tvGrid.setOnClickListener(clickListener);
            this.tvSortTime.setOnClickListener(clickListener);
            this.tvSortTitle.setOnClickListener(clickListener);
            this.tvSortSize.setOnClickListener(clickListener);
            // tvSelect gets the listener but no LayoutDialog.Tag.
            this.tvSelect.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
