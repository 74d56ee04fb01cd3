/*
 * Shows the birthday step of registration and inflates choose_birthday. It caps the date picker at
 * the current time and gives the next button its disabled drawable. It then wires a
 * BirthdayDateChangedListener to the picker and a ButtonClickListener with code 2 to the button.
 * Any exception while wiring the views shows a system-error toast instead of crashing.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import app.base.AppAnalytics
import app.base.ListFragment
import app.home.ButtonClickListener
import com.nortetra.androidfor9a.R

class BirthdayFragment : ListFragment() {
    /** The view with this id in the fragment's view; throws when the view is gone. */
    fun findCachedView(id: Int): View? = requireView().findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.choose_birthday, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppAnalytics.logPageView("Birthday_Registration")
        try {
            val datePicker = requireView()
                .findViewById<View>(R.id.date_picker) as DatePicker
            // maxDate is in epoch milliseconds, so no date later than now can be picked.
            datePicker.maxDate = System.currentTimeMillis()
            val button = requireView()
                .findViewById<View>(R.id.button_next) as Button
            // Only the background changes here, and the click listener below is still attached.
            button.background = resources.getDrawable(R.drawable.disable_rounded_btn)
            val date = requireView()
                .findViewById<View>(R.id.date_picker) as DatePicker
            // DatePicker months count from zero, so 1980, 1, 1 opens on 1 February 1980. The
            // listener receives each later date change.
            date.init(
                1980, 1, 1,
                BirthdayDateChangedListener(this)
            )
            val textView = requireView()
                .findViewById<View>(R.id.number_of_page) as TextView
            // The page counter for step 4 of 7, joined around the localized page_of string.
            textView.text = "4" + requireContext().getString(R.string.page_of) + "7"
            val button1 = requireView()
                .findViewById<View>(R.id.button_next) as Button
            button1.setOnClickListener(ButtonClickListener(this, 2))
        } catch (e: Exception) {
            // Any failed view lookup or cast above ends up here, and views wired before the
            // failure keep their listeners.
            Toast.makeText(requireContext(), requireContext().getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
