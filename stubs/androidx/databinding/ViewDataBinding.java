// Stand-in for the androidx.databinding runtime (not served by any registry here): the base of the
// generated binding classes. Bindings run synchronously on the calling (main) thread.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    /**
     * bindingComponent and localFieldCount are ignored here; the real base class keeps the
     * component and sets up that many field observers.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * The real requestRebind posts the rebind to the next frame; this one executes pending
     * bindings at once.
     */
    protected void requestRebind() {
        executePendingBindings();
    }

    /**
     * No property observers are ever registered in this app, so there is no one to notify.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Keeps this binding as the root's tag, where {@link DataBindingUtil#getBinding} finds it.
     */
    protected void setRootTag(View view) {
        // The real runtime stores the binding under a dedicated tag key. This stub uses the plain
        // tag instead, so it replaces the root's layout/NAME_0 tag, and a later bind(root) finds
        // the binding rather than the layout name.
        view.setTag(this);
    }

    static ViewDataBinding getBinding(View root) {
        Object tag = root.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * Slot 0 holds the root; a view tagged "binding_K" goes to slot K, and a view whose id is a
     * key of viewsWithIds goes to the slot mapped to that id.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
                                          int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // The includes table is ignored here; the real runtime uses it to create bindings for
        // included layouts.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
