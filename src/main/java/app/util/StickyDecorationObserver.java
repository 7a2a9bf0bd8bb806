/*
 * Adapter data observer that forwards every kind of change notification to
 * StickyItemDecoration.onDataChanged for the held decoration. Full changes, range changes with or
 * without payload, inserts, moves and removals all trigger the same refresh, and the positions,
 * counts and payloads passed in are ignored.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.utils.StickyItemDecoration;

public class StickyDecorationObserver extends RecyclerView.AdapterDataObserver {

    public final StickyItemDecoration decoration;

    public StickyDecorationObserver(StickyItemDecoration decoration) {
        super();
        this.decoration = decoration;
    }

    @Override
    public void onChanged() {
        // The decoration is passed to a static method rather than called directly.
        StickyItemDecoration.onDataChanged(decoration);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        StickyItemDecoration.onDataChanged(decoration);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        StickyItemDecoration.onDataChanged(decoration);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        StickyItemDecoration.onDataChanged(decoration);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        StickyItemDecoration.onDataChanged(decoration);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        StickyItemDecoration.onDataChanged(decoration);
    }
}
