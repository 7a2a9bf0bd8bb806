package listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * An adapter row click listener (BaseRecyclerViewAdapterHelper's onItemClick).
 */
public interface ItemClickListener extends OnItemClickListener {
}
