/*
 * Holds the transfer dialog's progress bar and title text, assigned once in the constructor. The
 * implementing class passes them as progressBar first, then tvTitle.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the transfer progress dialog.
 */
public abstract class DialogTransferReceiveBinding extends ViewDataBinding {
    /**
     * Final, so any progress updates must go through this one view for the binding's whole life.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvTitle;

    public DialogTransferReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }
}
