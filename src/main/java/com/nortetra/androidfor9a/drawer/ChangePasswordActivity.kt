/*
 * Offers one form that changes either the account e-mail or the password, chosen by the boolean
 * "isEmail" intent extra. Connectivity is checked once in onCreate. When a network is connected,
 * the mode decides whether the old-password field shows, and which input types, hints, button
 * label and end-side icons the fields get. It then logs a page view and attaches the submit
 * listener. With no connection, the whole content is replaced by an empty view with a visible
 * reload button. A later change in connectivity does not reconfigure the screen.
 */
package com.nortetra.androidfor9a.drawer

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.base.ActionActivity
import app.base.AppAnalytics
import app.screens.ClickHandler
import app.screens.DispatchClickListener

import com.nortetra.androidfor9a.R

import androidx.core.content.ContextCompat

class ChangePasswordActivity : ActionActivity() {

    /**
     * Stays false when the extra is missing or the offline branch runs, so every other read sees
     * password mode by default.
     */
    var isEmail: Boolean = false

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        setContentView(R.layout.activity_change_password)
        updateLayoutDirection()
        // The toolbar lookup only works after setContentView, and configureActionBar runs once the
        // support toolbar is set.
        setSupportToolbar(findViewById<Toolbar>(R.id.toolbar))
        configureActionBar()
        // activeNetworkInfo is null when there is no default network, so both "no network" and
        // "not connected" lead to the offline branch.
        var cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var activeNetwork = cm!!.activeNetworkInfo
        if (activeNetwork != null && activeNetwork!!.isConnected) {
            // The same form changes either the e-mail or the password
            isEmail = getIntent().getBooleanExtra("isEmail", false)
            if (isEmail) {
                val mainLabel = findViewById<TextView>(R.id.main_title)
                mainLabel.setText(getString(R.string.enter_email))
                // GONE removes the old-password field from layout, leaving only the new value and
                // its confirmation in e-mail mode.
                findViewById<EditText>(R.id.et_old_password).setVisibility(View.GONE)
                findViewById<EditText>(R.id.et_password).setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                findViewById<EditText>(R.id.et_password_again).setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                findViewById<EditText>(R.id.et_password).setHint(getResources().getString(R.string.new_email))
                findViewById<EditText>(R.id.et_password_again).setHint(getResources().getString(R.string.email_again))
                findViewById<Button>(R.id.button_change_password).setText(getResources().getString(R.string.change_email))
                findViewById<EditText>(R.id.et_password).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@ChangePasswordActivity, R.drawable.email), null)
                findViewById<EditText>(R.id.et_password_again).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@ChangePasswordActivity, R.drawable.email), null)
                // setCompoundDrawableTintList exists only from API 23, so older devices show the
                // e-mail icons untinted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById<EditText>(R.id.et_password).setCompoundDrawableTintList(ContextCompat.getColorStateList(this@ChangePasswordActivity, R.color.dark_gray_text))
                    findViewById<EditText>(R.id.et_password_again).setCompoundDrawableTintList(ContextCompat.getColorStateList(this@ChangePasswordActivity, R.color.dark_gray_text))
                }
            } else {
                // Visibility is set explicitly in password mode, so the field shows whatever the
                // layout's default is.
                findViewById<EditText>(R.id.et_old_password).setVisibility(View.VISIBLE)
                // All three fields get the password variation, so their input is masked; unlike
                // e-mail mode, no tint is applied to the lock icons.
                findViewById<EditText>(R.id.et_password).setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                findViewById<EditText>(R.id.et_password_again).setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                findViewById<EditText>(R.id.et_old_password).setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                val mainLabel = findViewById<TextView>(R.id.main_title)
                mainLabel.setText(getString(R.string.enter_password))
                findViewById<EditText>(R.id.et_old_password).setHint(getResources().getString(R.string.old_password))
                findViewById<EditText>(R.id.et_password).setHint(getResources().getString(R.string.new_password))
                findViewById<EditText>(R.id.et_password_again).setHint(getResources().getString(R.string.password_again))
                findViewById<Button>(R.id.button_change_password).setText(getResources().getString(R.string.change_password))
                findViewById<EditText>(R.id.et_password).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@ChangePasswordActivity, R.drawable.lock_question), null)
                findViewById<EditText>(R.id.et_password_again).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@ChangePasswordActivity, R.drawable.lock_question), null)
                findViewById<EditText>(R.id.et_old_password).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@ChangePasswordActivity, R.drawable.lock_question), null)
            }
            // The page view is logged as "Change Password" in both modes.
            AppAnalytics.logPageView("Change Password")
            findViewById<Button>(R.id.button_change_password).setOnClickListener(
                    ClickHandler(
                        2, this
                    )
            )
        } else {
            // Inflate the  Layout Views
            setContentView(R.layout.empty_view)
            // get the button view
            val mButtonView = findViewById<Button>(R.id.reload_button)
            // Made visible explicitly, so the reload button shows regardless of its layout
            // default.
            mButtonView.setVisibility(View.VISIBLE)
            // get the button view
            val mReloadButtonView = findViewById<Button>(R.id.reload_button)
            // Assign the click listener - When user click on Reload page.
            mReloadButtonView.setOnClickListener(
                    DispatchClickListener(
                        2, this
                    )
            )

        }
    }

    /**
     * The home item goes back and then hides the keyboard. Every item returns true, so the
     * superclass handler is never reached.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                hideKeyboard()
            }
        }

        return true
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
