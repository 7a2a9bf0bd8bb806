/*
 * Finds the home layout's views in a single pass and hands them to FragmentHomeBinding.
 * sViewsWithIds maps each view id to a slot number. mapBindings walks the inflated tree and fills
 * a 20-slot array: slot 0 is the root and slots 1 to 19 are the ids listed. The private
 * constructor then casts each slot to its view type. The layout binds no variables or expressions,
 * so the dirty-flag methods only record whether a rebind is pending, and executeBindings has
 * nothing to write.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Lookup table from view id to slot index. It is filled once in the static block and read only
     * by mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match the index the private constructor reads. If a view
        // moves to another slot on one side only, the constructor casts the wrong view and throws
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.statView1, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.etSearch, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivSearch, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvPrivateSpace, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivAddFolder, 5);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivLayout, 6);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvPermissions, 7);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.layoutContent, 8);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvHistoryEmpty, 9);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.rvHistory, 10);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.rvFolder, 11);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.rvVideo, 12);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.rvSearchResult, 13);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.layoutSelect, 14);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvEncryption, 15);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvMove, 16);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvShare, 17);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvDelete, 18);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.statView5, 19);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one root slot plus the 19 ids in the table, so this count must grow with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[19]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's own tag was cleared on the line above. setRootTag then stores this binding on
        // the root, so the view can be mapped back to its binding later.
        setRootTag(root);
        // Marks the binding dirty and schedules one first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this layout uses. Any non-zero value counts as a pending rebind
            // in hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id but stores nothing, because the layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The invalidateAll call in the constructor replaces this with 0x1,
     * and the first executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
