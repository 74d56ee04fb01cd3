/*
 * Handles pull-to-refresh on the blog list. It clears the shared search term and category filter,
 * returns to page 1, clears the filter selection and reloads blogs. As an item provider the same
 * object delegates to its owner, so the owner must be a BlogFragment for refresh and an ItemStore
 * for getItems.
 */
package app.screens;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortetra.androidfor9a.R;

import common.ItemSource;
import app.ui.selection.FilterAdapter;
import util.ItemStore;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ItemSource.Provider {
    public final Object owner;

    public SearchRefreshListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        BlogFragment fragment = (BlogFragment) owner;
        ((SwipeRefreshLayout) fragment.findCachedViewById(R.id.refresh_layout)).setRefreshing(true);
        fragment.getLoadingView().setVisibility(0);
        // These fields are static, so clearing them affects every BlogFragment.
        BlogFragment.searchTerm = "";
        BlogFragment.categoryFilter = "";
        fragment.currentPage = 1;
        FilterAdapter adapter = fragment.mFilterAdapter;
        // Clear the selected filter if it is one of the listed items.
        int size = adapter.getItems().size();
        for (int i = 0; i < size; i++) {
            // The comparison is by reference, so a selection that is not one of the listed items
            // is kept.
            if (adapter.selectedItem == adapter.getItems().get(i)) {
                adapter.selectedItem = null;
            }
        }
        // Redraws the filter list so a cleared selection stops showing.
        adapter.notifyDataSetChanged();
        fragment.loadBlogs("0", BlogFragment.categoryFilter, "", BlogFragment.searchTerm, String.valueOf(fragment.currentPage), true);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) fragment.findCachedViewById(R.id.refresh_layout);
        layout.setRefreshing(false);
    }

    @Override
    public final Object getItems() {
        return ((ItemStore) owner).getItems();
    }
}
