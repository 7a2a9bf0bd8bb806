/*
 * Holds the security question dialog's title, answer field and next-step text, set once by the
 * constructor. The implementing class must supply them in the order etAnswer, tvNextStep, tvTitle.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the security question dialog.
 */
public abstract class DialogSecretProtectionBinding extends ViewDataBinding {
    /**
     * The binding never reads or writes this field's text after construction.
     */
    @NonNull
    public final EditText etAnswer;
    @NonNull
    public final TextView tvNextStep;
    @NonNull
    public final TextView tvTitle;

    public DialogSecretProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAnswer, TextView tvNextStep, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAnswer = etAnswer;
        this.tvNextStep = tvNextStep;
        this.tvTitle = tvTitle;
    }
}
