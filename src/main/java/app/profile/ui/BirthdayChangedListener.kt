/*
 * Copies each date change into string fields on the edit screen.
 */
package app.profile.ui

import android.widget.DatePicker
import com.nortetra.androidfor9a.profile.EditProfileActivity

/**
 * The birthday picker of the basic-data form: keeps the picked date on the screen (the month as
 * the picker gives it, zero-based) and marks the birthday as edited, so the save sends it.
 */
class BirthdayChangedListener(private val activity: EditProfileActivity) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        activity.birthYear = year.toString()
        // The month stays zero-based: picking 5 March 1990 stores "1990", "2" and "5".
        activity.birthMonth = monthOfYear.toString()
        activity.birthDay = dayOfMonth.toString()
        activity.birthdayEdited = true
    }
}
