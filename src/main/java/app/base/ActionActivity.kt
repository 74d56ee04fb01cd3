/*
 * Gives screens shared actions: setting the window's text direction from the stored language,
 * asking for the call permission before opening the dialer, sharing text, opening links, and
 * pinning or unpinning blog posts on the server. Many methods are alternate names that forward to
 * one implementation, so a change belongs in the target method. Pinning goes through BlogActions.
 * The service from ServiceLocator is cast to ApiRetrofit and the request is queued. A nested
 * callback later flips the model's pinned flag and shows a toast. Companion functions expose the
 * same blog actions without an activity instance.
 */
package app.base

import android.Manifest
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.models.BlogModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.ToastUtils
import com.nortetra.androidfor9a.R
import app.util2.ServiceLocator

open class ActionActivity : BaseActivity() {

    /**
     * Returns true when p is already granted. Otherwise p is appended to missing, and the result
     * is whether the system advises showing a rationale. A false result therefore means a missing
     * permission with no rationale advised.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun collectMissingPermission(p: String, missing: ArrayList<String>): Boolean {
        if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
            missing.add(p)
            return shouldShowRequestPermissionRationale(p)
        }
        return true
    }

    /**
     * The direction is set on the decor view so it covers the whole window. Only the exact value
     * "ar" gives right-to-left; any other value, including "AR", gives left-to-right.
     */
    fun updateLayoutDirection() {
        if (AppController.preferences.checkInstance() == "ar") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    // The same set-up steps under the names some screens call.
    fun setupScreen() = updateLayoutDirection()
    fun setupWindow() = updateLayoutDirection()
    fun setupViews() = updateLayoutDirection()
    fun initBaseLayout() = updateLayoutDirection()
    fun setupActionBar() = configureActionBar()
    fun setupToolbar() = configureActionBar()
    fun openLink(url: String?) = openUrl(url)

    /**
     * Request code passed to requestPermissions by callPhone; the permission result for that
     * request comes back under this value.
     */
    val CALL_PERMISSION_REQUEST_CODE = 123

    companion object {
        const val NO_REQUEST = 0

        // The blog actions also under ActionActivity itself, as some callers write them.
        fun shareViaChooser(context: Context, url: String) = BlogActions.shareViaChooser(context, url)

        fun favourite(context: Context, model: BlogModel) = BlogActions.favourite(context, model)

        fun unfavourite(context: Context, model: BlogModel) = BlogActions.unfavourite(context, model)
    }

    @TargetApi(23)
    fun callPhone(phone_num: String) {
        if (Build.VERSION.SDK_INT >= 23) {
            val missing: ArrayList<String> = ArrayList()
            val wantedPermission = ArrayList<String>()
            // wantedPermission gets the prompt phrase only when CALL_PHONE is missing and no
            // rationale is advised. When the permission is granted, missing stays empty.
            if (!collectMissingPermission(Manifest.permission.CALL_PHONE, missing)) {
                wantedPermission.add("باستخدام خاصية الاتصال بالهاتف")
            }
            // When a permission is missing, this call ends after the request and does not open the
            // dialer, even if the user then grants the permission.
            if (!missing.isEmpty()) {

                if (wantedPermission.isNotEmpty()) {
                    // The message is built but not shown; the permissions are requested directly.
                    var msg = "يجب ان تسمح لنا ${wantedPermission[0]}"
                    for (i in 1 until wantedPermission.size) {
                        msg += ", ${wantedPermission[i]}"
                    }
                    requestPermissions(missing.toTypedArray(), CALL_PERMISSION_REQUEST_CODE)
                } else {
                    requestPermissions(missing.toTypedArray(), CALL_PERMISSION_REQUEST_CODE)
                }
            } else {
                // ACTION_DIAL opens the dialer with the number filled in and leaves the call to
                // the user; for example, "0123" becomes tel:0123.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone_num")
                startActivity(intent)
            }
        }
    }

    fun ShareText(url: String) = shareText(url)

    fun shareText(url: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(share, getString(R.string.share_by)))
    }

    fun openUrl(url: String?) {
        val openUrl = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // If no app can view the URI, the same view intent is started once more. An exception from
        // that second start is printed and not rethrown, so the caller never sees
        // ActivityNotFoundException.
        try {
            startActivity(openUrl);
        } catch (e: ActivityNotFoundException) {
            try {
                val safeApp = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(safeApp);
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Actions that need only a Context. favourite and unfavourite return at once; the request is
     * queued, and its result is handled later by the nested callbacks.
     */
    object BlogActions {
        @JvmStatic
        fun shareViaChooser(context: Context, url: String) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, url)
            // The chooser title here is a fixed string, not the share_by resource that shareText
            // uses.
            context.startActivity(Intent.createChooser(shareIntent, "مشاركة عبر"))
        }

        fun favourite(context: Context, model: BlogModel) {
            // The current service must be an ApiRetrofit, or the cast throws. The blog id is sent
            // as its decimal string.
            val call = (ServiceLocator.getInstance().current() as ApiRetrofit)
                .favouriteBlog(model.id.toString())
            call.enqueue(FavouriteCallback(context, model))
        }

        fun unfavourite(context: Context, model: BlogModel) {
            val call = (ServiceLocator.getInstance().current() as ApiRetrofit)
                .deleteFavouriteBlog(model.id.toString())
            call.enqueue(UnfavouriteCallback(context, model))
        }

        class FavouriteCallback(val context: Context, val model: BlogModel) : Callback<Void> {
            /**
             * Retrofit calls onResponse for every HTTP reply, including error statuses, and the
             * status is not read here. The model is therefore marked pinned and the event logged
             * whenever any reply arrives.
             */
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                model.pinned = true
                AppAnalytics.ServiceHelper.logAddToFavourite(
                    model.id.toString(),
                    model.title,
                    model.category.title
                )
            }

            /**
             * Only transport or conversion failures land here, and the model's flag is left
             * unchanged.
             */
            override fun onFailure(call: Call<Void>, t: Throwable) {
                ToastUtils.show(context, R.string.system_error, "context.getString(R.string.system_error)", context)
            }
        }

        class UnfavouriteCallback(val context: Context, val model: BlogModel) : Callback<Void> {
            /**
             * As in FavouriteCallback, any HTTP reply counts: pinned becomes false and the removal
             * toast is shown.
             */
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                model.pinned = false
                ToastUtils.show(context, R.string.removed_pinned_alert, "context.getString(R.string.removed_pinned_alert)", context)
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                ToastUtils.show(context, R.string.system_error, "context.getString(R.string.system_error)", context)
            }
        }

    }
}
