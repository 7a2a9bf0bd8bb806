// Stand-in for the stark basic library's MVP presenter base (not served by any registry): holds the
// view it reports to.
package stark.common.basic.base;

public abstract class APresenter<V extends IView> {
    public V view;

    @SuppressWarnings("unchecked")
    public void attachView(IView view) {
        this.view = (V) view;
    }
}
