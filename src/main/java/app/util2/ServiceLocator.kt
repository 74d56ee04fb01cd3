package app.util2

import android.os.Handler
import android.os.Looper
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every call builds a new OkHttp client and Retrofit instance. Nothing is shared between callers.
 */
object ServiceLocator {

    @JvmStatic
    fun getInstance(): ServiceLocator = this

    @JvmStatic
    fun instance(): ServiceLocator = this

    @JvmStatic
    fun get(): ServiceLocator = this

    /**
     * The REST service on a newly built Retrofit instance.
     */
    fun getApi(): ApiRetrofit = createRetrofit().create(ApiRetrofit::class.java)

    fun getService(): ApiRetrofit = getApi()

    fun api(): ApiRetrofit = getApi()

    fun current(): ApiRetrofit = getApi()

    fun service(): ApiRetrofit = getApi()

    fun apiService(): ApiRetrofit = getApi()

    fun getApiService(): ApiRetrofit = getApi()

    fun retrofit(): ApiRetrofit = getApi()

    fun apiRetrofit(): ApiRetrofit = getApi()

    val jobsApi: ApiRetrofit get() = getApi()

    val retrofit: ApiRetrofit get() = getApi()

    // The same service as a property; its JVM getter is renamed so it does not clash with getService().
    @get:JvmName("serviceProperty")
    val service: ApiRetrofit get() = getApi()

    @JvmStatic
    fun createRetrofit(): Retrofit {

        val httpClient = OkHttpClient.Builder()

        // Adds the common API headers to every outgoing request
        httpClient.interceptors().add(Interceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
            // Header values are read each time a request is sent, not when the client is built, so
            // later changes to the AppController values still apply.
            builder.addHeader("token" , AppController.token)
            builder.addHeader("authentication" , AppController.savedSetting)
            builder.addHeader("For9a-Device-Os", "Android")
            builder.addHeader("device", "2")
            builder.addHeader("app-Name", "SampleApp")
            builder.addHeader("version", AppController.appVersion)
            builder.addHeader("lang", AppController.language)

            // Rebuilding with the original method and body changes only the headers.
            val requestBuilder = builder.method(request.method, request.body)
            chain.proceed(requestBuilder.build())
        })

        val client = httpClient.build()

        return Retrofit.Builder()
            // The system property backend.url, when set, points the client at another server.
            .baseUrl(System.getProperty("backend.url") ?: "https://api.sample.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            // Callbacks run on the main thread, as Retrofit does on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }
}
