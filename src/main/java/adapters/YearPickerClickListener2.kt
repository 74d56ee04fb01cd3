/*
 * Opens a year-picking dialog when its view is clicked, starting at the current year within the
 * range 1900 to 3000. The picker, its year label, the shared fYear holder and yearView are passed
 * to YearPickerValueListener for value changes. The same values, plus the dialog, go to
 * YearPickerConfirmListener for the done button.
 */
package adapters

import android.app.Dialog
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import com.nortetra.androidfor9a.R
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat
import java.util.Calendar

class YearPickerClickListener2(val host : CardsAdapter, val yearView : TextView, val fYear : Ref.IntRef) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A new dialog is built on each click, using the host adapter's context.
        val picker = Dialog(host.context)
        picker.setTitle("إختر السنة")

        // The color lookup is run only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            yearView.setTextColor(ContextCompat.getColor(host.context, R.color.black))
        }

        picker.setContentView(R.layout.month_year_picker_dialog)
        val done = picker.findViewById<View>(R.id.mDone_button) as Button
        val monthPicker = picker.findViewById<View>(R.id.picker_year) as NumberPicker
        val yearTxt = picker.findViewById<View>(R.id.yearTxt) as TextView

        val calendar = Calendar.getInstance()
        yearTxt.text = calendar[Calendar.YEAR].toString()
        monthPicker.maxValue = 3000
        monthPicker.minValue = 1900

        monthPicker.value = calendar[Calendar.YEAR]

        monthPicker.setOnValueChangedListener(YearPickerValueListener(monthPicker, host, yearTxt, fYear, yearView))

        done.setOnClickListener(YearPickerConfirmListener(monthPicker, host, yearTxt, fYear, yearView, picker))

        picker.show()

    }

}
