/*
 * Base binding exposing an EditText for the folder name and two TextViews for cancel and confirm;
 * DialogAddFolderBindingImpl finds them in the inflated layout and passes them in, and the fields
 * are final once set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the new folder dialog.
 */
public abstract class DialogAddFolderBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final EditText etFolderName;

    public DialogAddFolderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, EditText etFolderName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etFolderName = etFolderName;
    }
}
