/*
 * Grid span lookup that makes every item of one view type span the whole row and otherwise defers
 * to a wrapped lookup, or uses one span if none is given.
 */
package app.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView.Adapter adapter;
    public final int viewType;
    public final GridLayoutManager layoutManager;
    public final GridLayoutManager.SpanSizeLookup fallbackLookup;

    public HeaderSpanSizeLookup(RecyclerView.Adapter adapter, int viewType, GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup fallbackLookup) {
        super();
        this.adapter = adapter;
        this.viewType = viewType;
        this.layoutManager = layoutManager;
        this.fallbackLookup = fallbackLookup;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.getItemViewType(position) == viewType) {
            // Read on each call, so with a span count of 3 a matching item returns 3, and a later
            // span count change is picked up.
            return layoutManager.getSpanCount();
        }
        if (fallbackLookup != null) {
            return fallbackLookup.getSpanSize(position);
        }
        return 1;
    }
}
