/*
 * Acts as a coroutine context element built from an OkHttp Response and registered under its
 * companion Key, so lookups and removals by that key find or drop it. stripBody copies a response
 * with its body removed and repeats the copy for any cached and network responses it carries.
 */
package app.network.response

import okhttp3.Response
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ResponseContext(response: Response) : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ResponseContext> {
        fun stripBody(response: Response): Response {
            val builder = response.newBuilder()
            if (response.body != null) builder.body(null)

            response.cacheResponse?.let { builder.cacheResponse(stripBody(it)) }
            response.networkResponse?.let { builder.networkResponse(stripBody(it)) }
            return builder.build()
        }
    }

    init { stripBody(response) }
    override val key: CoroutineContext.Key<*> = Key

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>) : E? {
        // Returns this element only for its own Key, and null for any other key.
        return if(key == Key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if(key == Key) EmptyCoroutineContext else this
    }

    override fun plus(context: CoroutineContext) : CoroutineContext {
        if(context === EmptyCoroutineContext) return this

        // Each fold step removes this Key from the accumulator and falls back to this element when
        // that leaves the context empty.
        return context.fold(this as CoroutineContext) { acc, _ ->
            acc.minusKey(Key).let {
                when (it) {
                    EmptyCoroutineContext -> this
                    else -> it + this
                }
            }
        }
    }
}
