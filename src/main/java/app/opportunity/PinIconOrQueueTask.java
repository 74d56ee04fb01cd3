package app.opportunity;

import android.view.MenuItem;

import app.components.TaskQueue;

import com.nortetra.androidfor9a.R;

import app.graphql.BookmarkModel;
import kotlin.jvm.internal.Intrinsics;
import app.inject.DeferredValue;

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
                BookmarkModel.BookmarkEntry bookmarkEntry = (BookmarkModel.BookmarkEntry) this.first;
                MenuItem menuItem = (MenuItem) this.second;
                Intrinsics.checkNotNullParameter(menuItem, "$item");
                // Only the labels "Pinned" and "Un-pinned" change the icon, and any other label
                // leaves it as is. A null state throws.
                if (!Intrinsics.areEqual(bookmarkEntry.state.label, "Pinned")) {
                    if (Intrinsics.areEqual(bookmarkEntry.state.label, "Un-pinned")) {
                        menuItem.setIcon(R.drawable.bookmark_outline_white);
                        return;
                    }
                    return;
                } else {
                    menuItem.setIcon(R.drawable.bookmark_white);
                    return;
                }
            // Every kind other than 0 is treated as a TaskQueue plus a DeferredValue.
            default:
                TaskQueue taskQueue = (TaskQueue) this.first;
                DeferredValue deferredValue = (DeferredValue) this.second;
                // The lock on the queue makes the choice between buffering and delivering atomic.
                // While pending is null, the unresolved value is stored. Otherwise its result is
                // fetched from get() and added to pending, while the lock is still held.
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
