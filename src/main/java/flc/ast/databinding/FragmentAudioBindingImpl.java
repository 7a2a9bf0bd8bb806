/*
 * Maps the audio tab's root and twenty-six id-mapped views into a twenty-seven-slot array, then
 * casts each slot and passes it to the parent constructor. sViewsWithIds numbers the views in one
 * order while the parent takes them by type and name, so the two lists cross: etSearch is slot 2
 * but the first argument, and ivAudioPlay is slot 22 but the third. There are no variables or
 * expressions; the dirty flag only marks a pending rebind, set by invalidateAll and cleared by
 * executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAudioBindingImpl extends FragmentAudioBinding {

    /**
     * Static and shared by every instance, filled once when the class loads.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below has its own slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // statView1 takes slot 1 and statView5 slot 25; they reach the parent as the eighteenth
        // and nineteenth arguments.
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.statView1, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.etSearch, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivSearch, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivLayout, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivAddFolder, 5);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivSend, 6);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvPermissions, 7);
        // layoutContent is slot 8, and the four lists rvHistory, rvFolder, rvAudio and
        // rvSearchResult sit at 9, 11, 12 and 13, with tvHistoryEmpty between them at 10.
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.layoutContent, 8);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.rvHistory, 9);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvHistoryEmpty, 10);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.rvFolder, 11);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.rvAudio, 12);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.rvSearchResult, 13);
        // Slots 14 to 18 hold layoutSelect and the four texts after it; slots 19 to 24 hold
        // layoutPlay, tvPlayName and the play-bar images.
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.layoutSelect, 14);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvEncryption, 15);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvMove, 16);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvShare, 17);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvDelete, 18);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.layoutPlay, 19);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvPlayName, 20);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivPrevious, 21);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivAudioPlay, 22);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivNext, 23);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivTurnOffPlayback, 24);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.statView5, 25);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivPrivateSpace, 26);
    }

    public FragmentAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-seven slots, one past the highest mapped slot 26, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private FragmentAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with its slot's view class; a mismatch throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1, so hasPendingBindings reports true until the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, so after construction the flag is exactly
                // 0x1 until a rebind clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, whatever the id or value.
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
            // No view depends on a variable, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
