/*
 * Holds the move dialog's cancel image, folder list and confirm text. They are set once in the
 * constructor from views the implementing class finds, and no bindable variable is declared.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the move dialog: the folder list and its buttons.
 */
public abstract class DialogMoveBinding extends ViewDataBinding {
    /**
     * All three fields are final, so a binding keeps the same views for its whole life.
     */
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final RecyclerView rvFolder;
    @NonNull
    public final TextView tvConfirm;

    public DialogMoveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCancel, RecyclerView rvFolder, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCancel = ivCancel;
        this.rvFolder = rvFolder;
        this.tvConfirm = tvConfirm;
    }
}
