/*
 * Keeps an optional empty view in step with the adapter's item count. An observer registered on
 * whichever adapter is current calls updateEmptyView on changes, inserts and removes. setAdapter
 * and setEmptyView both recheck at once, so the order in which they are called does not matter.
 */
package btc.free.get.crane.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that shows an empty view while its adapter holds no items.
 */
public class AppRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Range changes and moves leave the item count as it is, so only these three callbacks can
     * flip the empty state.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Unregistering first stops the old adapter's later changes from toggling this view's
        // empty view.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Checking right away lets a new adapter that starts empty, or a null adapter, show the
        // empty view without waiting for a change.
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            // With no adapter at all, the list counts as empty.
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
