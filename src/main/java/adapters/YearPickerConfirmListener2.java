/*
 * Confirms the year chosen in a picker dialog. A year after the current one is refused with a
 * toast and the dialog stays open. Otherwise the year is shown in two text views, stored in a
 * shared int holder, and the dialog is dismissed.
 */
package adapters;

import kotlin.jvm.internal.Ref;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nortetra.androidfor9a.R;

import java.util.Calendar;

import util.ToastUtils;

public final class YearPickerConfirmListener2 implements View.OnClickListener {
    public final NumberPicker picker;
    public final CardsAdapter owner;
    public final TextView yearText;
    public final Ref.IntRef year;
    public final TextView summaryText;
    public final Dialog dialog;

    public YearPickerConfirmListener2(NumberPicker picker, CardsAdapter owner, TextView yearText, Ref.IntRef year, TextView summaryText, Dialog dialog) {
        this.picker = picker;
        this.owner = owner;
        this.yearText = yearText;
        this.year = year;
        this.summaryText = summaryText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NumberPicker picker = this.picker;
        CardsAdapter owner = this.owner;
        TextView yearText = this.yearText;
        Ref.IntRef year = this.year;
        TextView summaryText = this.summaryText;
        Dialog dialog = this.dialog;
        // Years in the future are rejected and the dialog stays open
        if (picker.getValue() > Calendar.getInstance().get(1)) {
            Context context = owner.context;
            ToastUtils.showToast(context, R.string.year_picker_error1, "context.getString(R.string.year_picker_error1)", context);
            return;
        }
        // The value is read from picker.getValue() at click time, not taken from any earlier
        // change event.
        yearText.setText(String.valueOf(picker.getValue()));
        // Ref.IntRef is a mutable box, so this write is visible to every holder of the same box.
        year.element = picker.getValue();
        summaryText.setText(String.valueOf(picker.getValue()));
        // Dismissal happens only on this branch, after all three updates.
        dialog.dismiss();
    }
}
