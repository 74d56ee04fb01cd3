/*
 * Gives every activity a shared set of UI helpers: a loading overlay reset, keyboard hiding,
 * action bar setup, CSS injection into a page already loaded in a WebView, Glide image loads, and
 * alert and signup dialogs. The companion holds process-wide flags as @JvmField statics. It also
 * forwards some calls to the nested ViewHelpers object, so those helpers also work from a plain
 * Context. ViewHelpers does not touch activity state. It can open an installed app or a web URL,
 * and it can load either a URL or an HTML fragment wrapped in a styled RTL page.
 */
package app.base

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController

open class BaseActivity : AppAnalytics() {
    companion object{
        @JvmField
        var loadingInProgress = false
        @JvmField
        var retryCount = 0
        @JvmField
        var pendingCount = 0
        @JvmField
        var lastState = 0

        // The view helpers also under BaseActivity itself, as some callers write them.
        fun showToast(context: Context, message: String) = ViewHelpers.showToast(context, message)
        /**
         * Both names show the same long toast through ViewHelpers.
         */
        fun showMessage(context: Context, message: String) = ViewHelpers.showToast(context, message)

        /**
         * Forwards to ViewHelpers, which hides progressLayout once Glide has delivered the image.
         */
        fun loadImageWithLoader(context: Context, image: String, imageView: ImageView, progressLayout: FrameLayout) =
            ViewHelpers.loadImageWithLoader(context, image, imageView, progressLayout)

        fun loadImageCircular(context: Context, image: String, imageView: ImageView) =
            ViewHelpers.loadImageCircular(context, image, imageView)

        fun loadHtml(webview: WebView, html: String) = ViewHelpers.loadHtml(webview, html)
    }


    /**
     * Undoes the loading state: it restores full opacity and input on the list, clears the shared
     * loadingInProgress flag and hides the overlay. Each step sets a fixed value, so a call when
     * nothing was loading leaves the views as they were.
     */
    fun resetLoadingView(mRecyclerView: RecyclerView, loadingLayout: FrameLayout) {
        mRecyclerView.alpha = 1F
        mRecyclerView.isEnabled = true
        loadingInProgress = false
        loadingLayout.visibility = View.GONE
    }

    /**
     * Another name for resetLoadingView, with the same effect.
     */
    fun moduleLoader(mRecyclerView: RecyclerView, loadingLayout: FrameLayout) = resetLoadingView(mRecyclerView, loadingLayout)

    /**
     * currentFocus is null when no view has focus. The !! then throws, and the empty catch turns
     * the call into a no-op, as it does for any other failure here.
     */
    fun hideKeyboard() {
        try {
            val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        } catch (ex: Exception) {
        }

    }

    fun setSupportToolbar(toolbar: androidx.appcompat.widget.Toolbar?) = setSupportActionBar(toolbar)

    /**
     * Needs an action bar already attached, for instance through setSupportToolbar. With none, the
     * !! throws and nothing catches it.
     */
    fun configureActionBar() {
        val actionBar = this.supportActionBar!!
        actionBar.setDisplayShowHomeEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
    }

    /**
     * injectStyle appends to the page's head element, so it is meant to run after the page has
     * loaded. This name only forwards to it.
     */
    fun onWebViewLoaded(mWebView: WebView) = injectStyle(mWebView)

    fun injectStyle(mWebView:WebView){
        try {

            // Reads style.css from the app assets. If the file is missing, open throws and the
            // catch leaves the page unstyled.
            val stream = assets.open("style.css")




            val size = stream.available()

            val buffer = ByteArray(size)

            stream.read(buffer)

            stream.close()

            // NO_WRAP Base64 yields a single line with no quotes, so whatever quotes or newlines
            // the CSS holds, it cannot end the JavaScript string literal below. window.atob
            // decodes it again inside the page.
            val base64 = Base64.encodeToString(buffer, Base64.NO_WRAP)

            // Runs a javascript: URL in the current page. It creates a style element, fills it
            // with the decoded CSS and appends it to the first head element, and each call adds
            // one more style element.
            mWebView.loadUrl("javascript:(function() {" + "var parent = document.getElementsByTagName('head').item(0);"
                    + "var style = document.createElement('style');" + "style.type = 'text/css';"
                    + "style.innerHTML = window.atob('" + base64 + "');" + "parent.appendChild(style)" + "})()")

        }catch (ex:Exception){

        }

    }

    /**
     * DiskCacheStrategy.ALL caches both the source and the transformed image on disk, so repeated
     * loads of the same URL can skip the network.
     */
    fun loadImage(image:String,imageView:ImageView){

        Glide.with(applicationContext).load(image).apply(RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView)
    }

    /**
     * Shows the bundled default picture with the same disk caching as loadImage.
     */
    fun loadDefaultImage(imageView:ImageView){
        Glide.with(applicationContext).load(R.drawable.ic_defult_pic).apply(RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView)
    }

    /**
     * R.id.image_progress is looked up in this activity's own layout, not next to imageView, so
     * this suits screens with one image and that one progress view.
     */
    fun loadImageWithProgress(image:String, imageView: ImageView){

        val glideRequest = Glide.with(applicationContext).load(image)


        glideRequest.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

                // Returning false lets Glide go on with its usual failure handling. The progress
                // view stays visible.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // Hides the progress view on success. Returning false still lets Glide put the
                // drawable into imageView.
                findViewById<View>(R.id.image_progress).visibility = View.GONE
                return false
            }

        })

        glideRequest.into(imageView)

    }

    /**
     * Shows a non-cancelable alert whose only button dismisses it. An empty message returns at
     * once. Nothing is shown once the activity is finishing, which keeps the dialog off a window
     * that is being torn down.
     */
    fun showMessageDialog(context: Context, message: String) {
        if (message.isEmpty()) {
            return
        }
        if (!isFinishing) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(message)
            builder.setPositiveButton(context.resources.getString(R.string.done_btn)) { dialog, _ -> dialog.dismiss() }
            builder.create()
            builder.setCancelable(false)
            builder.show()
        }
    }

    fun promptLogin(context: Context) = showSignupDialog(context)

    /**
     * Inflates signup_dialog and shows it non-cancelable, so back presses and outside taps do not
     * close it. The layout must contain signup_button and dismissText, or the non-null casts
     * throw. The dismiss text closes the dialog, and the signup button is handed the dialog and
     * the context through DialogClickListener.
     */
    fun showSignupDialog(context: Context) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        val view = layoutInflater.inflate(R.layout.signup_dialog, null)
        builder.setView(view)
        builder.setCancelable(false)
        builder.setOnCancelListener { it.dismiss() }
        val signupButton = view.findViewById<View>(R.id.signup_button) as Button
        val dismissText = view.findViewById<View>(R.id.dismissText) as TextView
        val dialog: Dialog = builder.create()
        signupButton.setOnClickListener(DialogClickListener(dialog, context, 0))
        dismissText.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    object ViewHelpers {
        @JvmStatic
        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        fun showMessage(context: Context, message: String) = showToast(context, message)

        fun loadImageCached(context:Context,image:String,imageView: ImageView){

            Glide.with(context).load(image).apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView)
        }

        fun loadImageCircular(context:Context,image:String,imageView: ImageView){

            Glide.with(context).load(image).apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView)
        }

        /**
         * Center-crops the image and hides the overlay given by the caller once the image arrives,
         * so each list row can hide its own overlay. On failure the listener returns false and the
         * overlay stays visible.
         */
        fun loadImageWithLoader(context:Context,image:String,imageView: ImageView,progressLayout: FrameLayout){

            val glideRequest = Glide.with(context).load(image).apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop())

            glideRequest.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    progressLayout.visibility = View.GONE
                    return false
                }

            })

            glideRequest.into(imageView)
        }

       /**
        * Reports whether the fixed package name below is installed. getPackageInfo throws
        * NameNotFoundException when the package is absent, and that maps to false.
        */
       fun  isAppInstalled(context: Context):Boolean{
           return try {
               context.getPackageManager().getPackageInfo("com.personality_test", 0)
               true
           } catch (e: PackageManager.NameNotFoundException) {
               false
           }
       }

        /**
         * If isAppInstalled is true, starts the launch intent for appUri; otherwise opens appUrl
         * with ACTION_VIEW. Any exception from either branch, such as no activity able to take the
         * intent, opens fallbackUrl instead. An exception from that last start is not caught here.
         */
        fun openAppOrUrl(context: Context, appUri:String,appUrl:String,fallbackUrl:String){

            try {
               if(isAppInstalled(context)) {
                   val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage(appUri)
                   context.startActivity(launchIntent)
               }else {
                   context. startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
               }

            }catch (e:Exception){
               context. startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)))
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        fun loadHtml(webview: WebView,html:String){
            webview.settings.defaultTextEncodingName = "utf-8"
            webview.settings.javaScriptEnabled = true
            webview.settings.domStorageEnabled = true
            webview.webViewClient = WebViewClient()
            // Force dark is set only where the WebView supports it. AppController.nightMode 0
            // turns it on and any other value turns it off.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                if (AppController.nightMode == 0) {
                    WebSettingsCompat.setForceDark(webview.settings, WebSettingsCompat.FORCE_DARK_ON);
                } else {
                    WebSettingsCompat.setForceDark(webview.settings, WebSettingsCompat.FORCE_DARK_OFF);
                }
            }

            // This is only a prefix test: any value starting with http, https included, loads as a
            // URL. Everything else is treated as body markup.
            if (html.startsWith("http")) {
                webview.loadUrl(html)
            } else {
                // Inline CSS that imports the Cairo web font from Google Fonts and right-aligns
                // body text. It also caps images and iframes at full width, so content does not
                // scroll sideways.
                val headerStyle = "<style>\n@import url('https://fonts.googleapis.com/css?family=Cairo');\n\n*{\n\tfont-family: 'Cairo', sans-serif;\n}\n\nbody{\n    color: #252525;\n   font-size: 0.87em;\n    background: #ffffff;\n  text-align: right;\npadding:12px;\nmax-width: 100%;\n\n}\n\nh2{\n   color: #f18052;\n   font-size: 13px;\n   margin-top: 15px;\n   margin-bottom: 10px;\n   line-height: 30px;\n  text-align: right;\nmaxHeight: 10px;\n}\n\t\nimg{\n\tdisplay: inline; height: auto; max-width: 100%;\n}\na {\n\tcolor:#eb5b1d; text-decoration:none;\n}\niframe {\n        display: block;\n        max-width:100%;\n        margin-top:10px;\n        margin-bottom:10px;\n}\n</style>"
                // The fragment goes into the body unescaped, inside an RTL html page that carries
                // the style in its head.
                val htmlData ="<html dir=\"rtl\" lang=\"\"> <head> $headerStyle" +
                        "</head> <body>\n$html</body></html>"
                webview.loadDataWithBaseURL(null, htmlData, "text/html; charset=utf-8", "utf-8", null)
            }
        }

    }


}
