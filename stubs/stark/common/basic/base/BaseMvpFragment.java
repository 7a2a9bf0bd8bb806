// Stand-in for the stark basic library's MVP fragment (not served by any registry): creates the
// presenter and attaches the fragment's view to it before the layout is built.
package stark.common.basic.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMvpFragment<P extends APresenter<?>, DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView(getIView());
    }

    protected abstract P createPresenter();

    protected abstract IView getIView();
}
