/*
 * All three entry points and the default-argument form end in isValid. A null call or response
 * throws IllegalStateException whose message names the argument. Otherwise the result is
 * Retrofit's isSuccessful, which is true only for status codes 200 to 299.
 */
package net

import retrofit2.Call
import retrofit2.Response

/**
 * Checks a Retrofit callback's arguments: both must be present, and the response must carry a
 * 2xx status.
 */
object ApiResponseValidator {

    /** Same as isValid, under the name some callbacks use. */
    @JvmStatic
    fun validate(call: Call<*>?, callName: String, response: Response<*>?): Boolean = isValid(call, callName, response)

    /**
     * Names the call argument "call" in the exception message.
     */
    @JvmStatic
    fun validate(call: Call<*>?, response: Response<*>?): Boolean = isValid(call, "call", response)

    /**
     * Throws on a null argument instead of returning false, like the others.
     */
    @JvmStatic
    fun isSuccessful(call: Call<*>?, callName: String, response: Response<*>?): Boolean = isValid(call, callName, response)

    @JvmStatic
    @JvmOverloads
    fun isValid(call: Call<*>?, callName: String, response: Response<*>?, responseName: String = "response"): Boolean {
        // checkNotNull builds the message only on failure, for example "Parameter specified as
        // non-null is null: call".
        checkNotNull(call) { "Parameter specified as non-null is null: $callName" }
        checkNotNull(response) { "Parameter specified as non-null is null: $responseName" }
        return response.isSuccessful
    }
}
