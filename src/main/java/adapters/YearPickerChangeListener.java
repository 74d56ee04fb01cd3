/*
 * Reacts to a year NumberPicker scrolling. A year after the current one is refused with a toast.
 * Any other year is shown in two text views and written into a shared int holder.
 */
package adapters;

import kotlin.jvm.internal.Ref;
import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nortetra.androidfor9a.R;

import java.util.Calendar;

import util.ToastUtils;

public final class YearPickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final NumberPicker picker;
    public final CardsAdapter owner;
    public final TextView yearText;
    public final Ref.IntRef year;
    public final TextView summaryText;

    public YearPickerChangeListener(NumberPicker picker, CardsAdapter owner, TextView yearText, Ref.IntRef year, TextView summaryText) {
        this.picker = picker;
        this.owner = owner;
        this.yearText = yearText;
        this.year = year;
        this.summaryText = summaryText;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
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
        // Ref.IntRef is a mutable box, so this write is seen by every holder of the same box.
        year.element = picker.getValue();
        summaryText.setText(String.valueOf(picker.getValue()));
    }
}
