/*
 * Updates year fields live as a NumberPicker value changes. A year later than the current one only
 * produces a toast. Any other year is written to two text views and a shared int holder.
 */
package adapters;

import kotlin.jvm.internal.Ref;
import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nortetra.androidfor9a.R;

import java.util.Calendar;

import util.ToastUtils;

public final class YearPickerValueListener implements NumberPicker.OnValueChangeListener {
    public final NumberPicker picker;
    public final CardsAdapter owner;
    public final TextView yearText;
    public final Ref.IntRef year;
    public final TextView summaryText;

    public YearPickerValueListener(NumberPicker picker, CardsAdapter owner, TextView yearText, Ref.IntRef year, TextView summaryText) {
        this.picker = picker;
        this.owner = owner;
        this.yearText = yearText;
        this.year = year;
        this.summaryText = summaryText;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // The fields are copied to locals, and the listener keeps no state of its own beyond these
        // references.
        NumberPicker picker = this.picker;
        CardsAdapter owner = this.owner;
        TextView yearText = this.yearText;
        Ref.IntRef year = this.year;
        TextView summaryText = this.summaryText;
        // Years in the future are rejected
        if (picker.getValue() > Calendar.getInstance().get(1)) {
            Context context = owner.context;
            ToastUtils.showToast(context, R.string.year_picker_error1, "context.getString(R.string.year_picker_error1)", context);
            return;
        }
        yearText.setText(String.valueOf(picker.getValue()));
        year.element = picker.getValue();
        summaryText.setText(String.valueOf(picker.getValue()));
    }
}
