/*
 * Base binding keeping a close ImageView, the QR ImageView and two labels in final public fields;
 * DialogFileSendQrBindingImpl locates each view by id and passes them in alphabetical parameter
 * order (ivClose, ivQr, tvDevice, tvFileSize).
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the send dialog: the QR code of this device's address and the size to send.
 */
public abstract class DialogFileSendQrBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivQr;
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final TextView tvFileSize;

    /**
     * Stores the views as given; the subclass decides which array slot feeds each parameter.
     */
    public DialogFileSendQrBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivQr, TextView tvDevice, TextView tvFileSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivQr = ivQr;
        this.tvDevice = tvDevice;
        this.tvFileSize = tvFileSize;
    }
}
