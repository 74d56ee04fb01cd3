/*
 * Iterator over a CachedIterable that first replays cached elements and then pulls new ones from
 * the pending source on demand. Pulled elements are appended to the shared cache, so other
 * iterators over the same source reuse them.
 */
package app.player;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {
    public final CachedIterable source;
    /**
     * Per-iterator index into the shared cache.
     */
    public int position;

    public ConcatIterator(CachedIterable cachedIterable) {
        this.source = cachedIterable;
        this.position = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int index = this.position;
        CachedIterable cachedIterable = this.source;
        if (index < cachedIterable.cached.size()) {
            return true;
        }
        return cachedIterable.pending.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        int index = this.position;
        CachedIterable cachedIterable = this.source;
        if (index < cachedIterable.cached.size()) {
            this.position = index + 1;
            return cachedIterable.cached.get(index);
        }
        CachedIterable target = this.source;
        // Pulls one element into the cache and then recurses; the recursive call finds position
        // below the cache size and returns that element.
        target.cached.add(target.pending.next());
        return next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
