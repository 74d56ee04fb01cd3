/*
 * Checks the end year of a from–to range as its NumberPicker changes. The value must not be after
 * the current year and must not be earlier than the start year held in fromYear. Each failure
 * shows its own toast and changes nothing. A valid value is written to toYear and shown in both
 * text views passed in.
 */
package adapters;

import kotlin.jvm.internal.Ref;
import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nortetra.androidfor9a.R;

import java.util.Calendar;

import util.ToastUtils;

public final class YearRangeChangeListener implements NumberPicker.OnValueChangeListener {
    public final NumberPicker picker;
    public final CardsAdapter owner;
    public final Ref.IntRef fromYear;
    public final TextView fromYearText;
    public final Ref.IntRef toYear;
    public final TextView toYearText;

    public YearRangeChangeListener(NumberPicker picker, CardsAdapter owner, Ref.IntRef fromYear, TextView fromYearText, Ref.IntRef toYear, TextView toYearText) {
        this.picker = picker;
        this.owner = owner;
        this.fromYear = fromYear;
        this.fromYearText = fromYearText;
        this.toYear = toYear;
        this.toYearText = toYearText;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        NumberPicker picker = this.picker;
        CardsAdapter owner = this.owner;
        Ref.IntRef fromYear = this.fromYear;
        // The local named yearText is the fromYearText field, so on success it also receives the
        // picked end year.
        TextView yearText = this.fromYearText;
        Ref.IntRef toYear = this.toYear;
        TextView toYearText = this.toYearText;
        // The end year may be neither in the future nor before the start year
        if (picker.getValue() > Calendar.getInstance().get(1)) {
            Context context = owner.context;
            ToastUtils.showToast(context, R.string.year_picker_error1, "context.getString(R.string.year_picker_error1)", context);
        } else if (fromYear.element > picker.getValue()) {
            Context context = owner.context;
            ToastUtils.showToast(context, R.string.year_picker_error2, "context.getString(R.string.year_picker_error2)", context);
        } else {
            yearText.setText(String.valueOf(picker.getValue()));
            toYear.element = picker.getValue();
            toYearText.setText(String.valueOf(picker.getValue()));
        }
    }
}
