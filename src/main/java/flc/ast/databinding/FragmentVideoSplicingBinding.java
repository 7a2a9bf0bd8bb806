/*
 * Holds the joining panel's clip list, its add button, and the layer with its delete and replace
 * actions, all as fixed non-null references. The subclass finds them by id and passes them in
 * once. addButton's view id is ivVideoSpliceAdd, not its field name.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the joining panel: the clip strip, the add button and the delete/replace layer.
 */
public abstract class FragmentVideoSplicingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final LinearLayout layer;
    @NonNull
    public final RecyclerView spliceList;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvReplace;

    /**
     * The subclass reads slots 2, 3, 1, 4, 5 to fill these parameters in order.
     */
    public FragmentVideoSplicingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addButton, LinearLayout layer, RecyclerView spliceList, TextView tvDelete, TextView tvReplace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.layer = layer;
        this.spliceList = spliceList;
        this.tvDelete = tvDelete;
        this.tvReplace = tvReplace;
    }
}
