/*
 * Wraps an ApolloCall so that callers receive results through BaseCallback. The Apollo callback
 * may run off the main thread, so it posts each outcome to a Handler on the main looper. A
 * response that carries GraphQL errors still counts as success; only an ApolloException reaches
 * onError.
 */
package app.network

import android.os.Handler
import android.os.Looper
import app.errors.AppException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

/**
 * Runs one Apollo call (a query or mutation prepared on the client from
 * AppAnalytics.ServiceHelper.buildApiClient) and hands its outcome to a BaseCallback on the main
 * thread, so callbacks may touch views directly.
 */
class ApiCall<T>(private val call: ApolloCall<T>) {

    fun enqueue(callback: BaseCallback<T>) {
        call.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                mainHandler.post { callback.onSuccess(response) }
            }

            override fun onFailure(e: ApolloException) {
                // A null message falls back to the exception's toString, so the error text is
                // never null.
                val error = AppException(e.message ?: e.toString(), e)
                mainHandler.post { callback.onError(error) }
            }
        })
    }

    /**
     * Receives the parsed response (data and GraphQL errors) or the failure of the call.
     */
    abstract class BaseCallback<T> {
        abstract fun onSuccess(response: Response<T>)
        abstract fun onError(e: AppException)
    }

    companion object {
        /**
         * Shared by every ApiCall and bound to the main looper once per process.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
