/*
 * Base activity that routes a shared title bar's back icon to the normal back handling.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.base.BaseActivity;

/**
 * Base of the app's activities: a screen with a title bar returns it from getMyTitle(), and its
 * back icon then acts as the back key.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseActivity<DB> {

    public abstract MyTitleView getMyTitle();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses read their binding here, so it must exist once super.onCreate returns; a null
        // title means no title bar and nothing is wired.
        MyTitleView title = getMyTitle();
        if (title != null) {
            title.setClickIvBackListener(v -> onBackPressed());
        }
    }
}
