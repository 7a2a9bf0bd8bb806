/*
 * Base binding holding the send and receive TextViews of a two-choice layout in final public
 * fields, which DialogFileTransferBindingImpl fills after finding the views by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the send or receive popup.
 */
public abstract class DialogFileTransferBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvReceive;
    @NonNull
    public final TextView tvSend;

    public DialogFileTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvReceive, TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvReceive = tvReceive;
        this.tvSend = tvSend;
    }
}
