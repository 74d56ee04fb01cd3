package app.opportunity;

import android.view.MenuItem;

import com.nortetra.androidfor9a.R;

import app.graphql.Pin_unPin_OpportunityMutation;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class for two posted tasks, chosen by kind. The meaning of first and second depends on kind.
 */
public final class PinIconOrQueueTask implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ PinIconOrQueueTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Pin_unPin_OpportunityMutation.Data bookmarkEntry = (Pin_unPin_OpportunityMutation.Data) this.first;
                MenuItem menuItem = (MenuItem) this.second;
                Intrinsics.checkNotNullParameter(menuItem, "$item");
                // Only the labels "Pinned" and "Un-pinned" change the icon, and any other label
                // leaves it as is. A null state throws.
                if (!Intrinsics.areEqual(bookmarkEntry.getPinOpportunity().getMessage(), "Pinned")) {
                    if (Intrinsics.areEqual(bookmarkEntry.getPinOpportunity().getMessage(), "Un-pinned")) {
                        menuItem.setIcon(R.drawable.bookmark_outline_white);
                        return;
                    }
                    return;
                } else {
                    menuItem.setIcon(R.drawable.bookmark_white);
                    return;
                }
        }
    }
}
