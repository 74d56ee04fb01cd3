package app.listeners2;

import com.nortetra.androidfor9a.R;

import app.blog2.Blog;
import app.graphql.BookmarkModel;

public final class BookmarkIconUpdater
        implements Runnable {
    public final BookmarkModel.BookmarkEntry response;
    public final Blog opportunity;
    public final OpportunityAdapter.OpportunityViewHolder holder;
    public final OpportunityAdapter adapter;

    @Override
    public final void run() {

        Blog opp = opportunity;
        jf.h_2.f(opp, "$opp");
        jf.h_2.f(holder, "$holder");
        jf.h_2.f(adapter, "this$0");
        // Only the exact strings "Pinned" and "Un-pinned" change anything; any other status leaves
        // both the flag and the icon unchanged.
        if (jf.h_2.a(response.bookmark.status, "Pinned")) {

            // The featured flag is kept in step with the icon, so the model matches what the
            // button shows.
            opp.featured = true;

            holder.pinButton.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.bookmark_white));
        }
        else if (jf.h_2.a(response.bookmark.status, "Un-pinned")) {
            opp.featured = false;
            holder.pinButton.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.bookmark_outline_white));
        }
    }

    public BookmarkIconUpdater(BookmarkModel.BookmarkEntry response, Blog opp, OpportunityAdapter.OpportunityViewHolder holder, OpportunityAdapter adapter) {

        this.response = response;
        this.opportunity = opp;
        this.holder = holder;
        this.adapter = adapter;
    }
}
