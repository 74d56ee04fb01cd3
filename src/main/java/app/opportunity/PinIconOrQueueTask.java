/*
 * A Runnable that does one of two jobs chosen by kind, with first and second cast to different
 * types for each job. Kind 0 sets a menu item's bookmark icon from a pin mutation result message.
 * Any other kind hands a Provider to a LazySet, either queued unresolved or resolved at once.
 */
package app.opportunity;

import android.view.MenuItem;

import com.google.firebase.components.LazySet;

import com.nortetra.androidfor9a.R;

import app.graphql.Pin_unPin_OpportunityMutation;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.inject.Provider;

public final class PinIconOrQueueTask implements Runnable {
    /**
     * Kind 0 needs first to be pin mutation Data and second a MenuItem. Other kinds need a LazySet
     * and a Provider, or the casts throw ClassCastException.
     */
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
                // Only the exact messages "Pinned" and "Un-pinned" change the icon. Any other
                // message leaves it as it is.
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
            default:
                LazySet taskQueue = (LazySet) this.first;
                Provider deferredValue = (Provider) this.second;
                // Holding the set's lock keeps the pending check and the add together. While
                // pending is null the provider is stored unresolved in values. Once pending
                // exists, get() is called now and its result is added.
                synchronized (taskQueue) {
                    if (taskQueue.pending == null) {
                        taskQueue.values.add(deferredValue);
                    } else {
                        taskQueue.pending.add(deferredValue.get());
                    }
                }
                return;
        }
    }
}
