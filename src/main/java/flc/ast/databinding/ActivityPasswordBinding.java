/*
 * Binding base for the password layout. It holds the title bar, hint, password field, and the
 * confirm and forget buttons that PasswordActivity drives.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPasswordBinding extends ViewDataBinding {
    @NonNull
    public final flc.ast.view.MyTitleView titleView;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvForget;

    /**
     * The views arrive by position, so the parameter order must match the subclass's casts;
     * titleView is the layout's view with id title.
     */
    public ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, flc.ast.view.MyTitleView titleView, android.widget.TextView tvHint, android.widget.EditText etPassword, android.widget.TextView tvConfirm, android.widget.TextView tvForget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.tvHint = tvHint;
        this.etPassword = etPassword;
        this.tvConfirm = tvConfirm;
        this.tvForget = tvForget;
    }
}
