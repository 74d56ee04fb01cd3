/*
 * Opens a year-choosing dialog when the attached view is clicked, passing the host adapter and the
 * two shared IntRef holders for the from and to years to the dialog's listeners. The picker starts
 * at the current year; its value changes go to YearRangeValueListener and its done button to
 * YearRangePickerConfirmListener, which alone also receives the dialog itself.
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

class YearPickerClickListener(val headerText: TextView, val host: CardsAdapter, val fromYear: Ref.IntRef, val toYear: Ref.IntRef) : View.OnClickListener{
    override fun onClick(view: View) {


        val host = host
        val headerText = headerText
        val fromYear = fromYear
        val toYear = toYear

        val tempHeaderText = headerText

        val d = Dialog(host.context)
        d.setTitle("إختر السنة")
        // The header is tinted black only on API 23 and above; older devices keep whatever color
        // it already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            headerText.setTextColor(ContextCompat.getColor(host.context, R.color.black))
        }
        d.setContentView(R.layout.month_year_picker_dialog)
        val b1 = d.findViewById<View>(R.id.mDone_button) as Button
        val np = d.findViewById<View>(R.id.picker_year) as NumberPicker
        val yearTxt = d.findViewById<View>(R.id.yearTxt) as TextView
        yearTxt.setText(Calendar.getInstance().get(Calendar.YEAR).toString())
        np.setMaxValue(3000)
        np.setMinValue(1900)
        // Set after the range because NumberPicker clamps a value to its current min and max, so
        // the current year stays as is inside 1900..3000.
        np.setValue(Calendar.getInstance().get(Calendar.YEAR))
        np.setOnValueChangedListener(YearRangeValueListener(np, host, fromYear, yearTxt,
            toYear, tempHeaderText))
        b1.setOnClickListener(YearRangePickerConfirmListener(np, host, fromYear, yearTxt, toYear,
            headerText, d))
        d.show()

    }

}
