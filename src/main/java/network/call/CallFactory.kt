/*
 * Hands OkHttp the same EventListener instance for every call it creates.
 */
package network.call

import okhttp3.Call
import okhttp3.EventListener

class CallFactory(
        private val client: EventListener
) : EventListener.Factory {

    override fun create(call: Call): EventListener {
        return client
    }
}
