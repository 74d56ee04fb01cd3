/*
 * Builds a language choice screen only when a network connection is active; otherwise it swaps in
 * the empty_view layout with a reload button. When connected, it looks up the two language frames,
 * their check images and the next button. It then wires each clickable view to a listener object
 * that receives a numeric code and this activity.
 */
package com.nortetra.androidfor9a.language

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import app.base.ActionActivity
import app.jobs.ClickListener
import app.listeners.ActionClickListener
import app.comments.MultiActionClickListener

import com.nortetra.androidfor9a.R

class LanguageActivity : ActionActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var chooseArabic: FrameLayout
    lateinit var chooseEnglish: FrameLayout
    lateinit var nextButton: Button
    lateinit var checkArabic: ImageView
    lateinit var checkEnglish: ImageView

    fun findCachedView(id: Int): View? = findViewById(id)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.language_activity)

        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        // activeNetworkInfo is null when there is no default network, so the null test comes
        // first; a network that exists but is not connected also counts as offline.
        val isConnected = activeNetwork != null && activeNetwork.isConnected

        if (!isConnected) {
            // This replaces the layout set above, so on this path the lateinit view fields are
            // never assigned, and reading any of them would throw
            // UninitializedPropertyAccessException.
            setContentView(R.layout.empty_view)

            val retryButton = findViewById<Button>(R.id.reload_button)

            retryButton.setOnClickListener(app.ui.clicks.ActionClickListener(1,
                    this))

        } else {
            // Views
            chooseArabic = findViewById(R.id.choose_arabic)
            chooseEnglish = findViewById(R.id.choose_english)
            nextButton = findViewById(R.id.button_next)
            checkArabic = findViewById(R.id.check_ar)
            checkEnglish = findViewById(R.id.check_en)


            chooseArabic.setOnClickListener(MultiActionClickListener(2, this))
            chooseEnglish.setOnClickListener(ActionClickListener(DEFAULT_CODE, this))
            nextButton.setOnClickListener(ClickListener(1, this))
        }

    }
}
