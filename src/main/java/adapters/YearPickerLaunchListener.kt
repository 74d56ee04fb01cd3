/*
 * Shows a year-picking dialog on click, with its title taken from a string resource and its picker
 * bounded to 1900..3000 and starting at the current year. Picker changes go to
 * YearRangeChangeListener and the done button to YearRangeConfirmListener. Both get the host
 * adapter, the label and the same from and to IntRef holders, so any update they make lands in
 * values shared with the caller.
 */
package adapters

import android.app.Dialog
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import com.nortetra.androidfor9a.R
import java.util.Calendar
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat

class YearPickerLaunchListener(val label: TextView, val host: CardsAdapter, val fromYear: Ref.IntRef, val toYear: Ref.IntRef) :
    View.OnClickListener {
    override fun onClick(view: View) {

        val label = label
        val host = host
        val fromYear = fromYear
        val toYear = toYear

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            label.setTextColor(ContextCompat.getColor(host.context, R.color.black))
        }

        val d = Dialog(host.context)
        d.setTitle(host.context.getString(R.string.choose_year))
        d.setContentView(R.layout.month_year_picker_dialog)
        val b1 = d.findViewById<View>(R.id.mDone_button) as Button
        val np = d.findViewById<View>(R.id.picker_year) as NumberPicker
        val yearTxt = d.findViewById<View>(R.id.yearTxt) as TextView
        yearTxt.setText(Calendar.getInstance().get(Calendar.YEAR).toString())
        np.setMaxValue(3000)
        np.setMinValue(1900)
        np.setValue(Calendar.getInstance().get(Calendar.YEAR))
        // With wrapping off, scrolling stops at 1900 and 3000 instead of looping from one end to
        // the other.
        np.setWrapSelectorWheel(false)
        np.setOnValueChangedListener(
            YearRangeChangeListener(np, host, fromYear, yearTxt, toYear, label))
        b1.setOnClickListener(
            YearRangeConfirmListener(np, host, fromYear, yearTxt,
                toYear, label, d))
        d.show()

    }

}
