/*
 * Maps eight view ids to slots 1 to 8, reads the views from the array mapBindings returns and
 * passes them to the base class; with no variables, setVariable keeps nothing and executeBindings
 * only resets the dirty word, so the binding does no work after setup.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogAudioFormatBindingImpl extends DialogAudioFormatBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below has its own slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the table order, so the format labels take slots 5 (MP3), 6 (WAV), 7 (AAC)
        // and 8 (FLAC).
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.ivCover, 1);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvName, 2);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvSize, 3);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvDuration, 4);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvMusicFormatMp3, 5);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvMusicFormatWav, 6);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvMusicFormatAac, 7);
        sViewsWithIds.put(yueyin.bofang.qwe.R.id.tvMusicFormatFlac, 8);
    }

    public DialogAudioFormatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 9 sizes the array for slots 0 to 8; adding an id to the table means raising
        // the count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogAudioFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the slot-to-parameter mapping, tvMusicFormatAac is the third base
        // parameter but has slot 7, so it is passed bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this last, leaving 0x1 so that hasPendingBindings stays
                // true until executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
