/*
 * Shows a placeholder counseling screen with a back text and a website button. If wiring their
 * listeners throws, it shows a system-error toast instead, and logs a page view in either case.
 */
package com.nortetra.androidfor9a.drawer

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import app.base.ActionActivity
import app.base.AppAnalytics
import app.career.ActionClickListener2
import app.career.FormAndRetryClickListener

import com.nortetra.androidfor9a.R

class CounselingSoon : ActionActivity() {

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        setContentView(R.layout.counseling_soon)
        updateLayoutDirection()
        // A missing view makes its call throw; the catch then skips any listener after the failing
        // one and only shows the toast.
        try {
            findViewById<TextView>(R.id.back).setOnClickListener(FormAndRetryClickListener(1, this))
            findViewById<Button>(R.id.goWebsite).setOnClickListener(ActionClickListener2(1, this))
        } catch (e: Exception) {
            val retryMessage = getString(R.string.system_error)
            Toast.makeText(this@CounselingSoon, retryMessage, Toast.LENGTH_LONG).show()
        }
        AppAnalytics.logPageView("Counseling soon")
    }

}
