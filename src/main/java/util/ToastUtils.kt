/*
 * Every named method ends in show. The text comes from textContext's resources, while the toast
 * itself is made with context, so the two contexts may differ. The duration is always short.
 */
package util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows a short toast with the text of a string resource.
 */
object ToastUtils {

    /**
     * [description] names the expression the text came from; it is not shown.
     */
    @JvmStatic
    fun show(context: Context, @StringRes resId: Int, description: String, textContext: Context) {
        // getString throws Resources.NotFoundException if resId is not a string in textContext's
        // resources.
        Toast.makeText(context, textContext.getString(resId), Toast.LENGTH_SHORT).show()
    }

    /** Same as show, under the names most callers use. */
    @JvmStatic
    fun showToast(context: Context, @StringRes resId: Int, description: String, textContext: Context) =
        show(context, resId, description, textContext)

    /**
     * Behaves exactly as show.
     */
    @JvmStatic
    fun showStringRes(context: Context, @StringRes resId: Int, description: String, textContext: Context) =
        show(context, resId, description, textContext)

    /**
     * Shows the same plain short toast as show, with no styling for errors.
     */
    @JvmStatic
    fun showError(context: Context, @StringRes resId: Int, description: String, textContext: Context) =
        show(context, resId, description, textContext)

    /**
     * Behaves exactly as show.
     */
    @JvmStatic
    fun showMessage(context: Context, @StringRes resId: Int, description: String, textContext: Context) =
        show(context, resId, description, textContext)
}
