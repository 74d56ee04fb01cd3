/*
 * Confirms the end year of a from–to range chosen in a picker dialog. A value after the current
 * year, or before the start year in fromYear, shows the matching toast. Otherwise the value is
 * stored in toYear and shown in both text views. Unlike the single-year confirm listener, this one
 * dismisses the dialog in every case.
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

public final class YearRangeConfirmListener implements View.OnClickListener {
    public final NumberPicker picker;
    public final CardsAdapter owner;
    public final Ref.IntRef fromYear;
    public final TextView fromYearText;
    public final Ref.IntRef toYear;
    public final TextView toYearText;
    public final Dialog dialog;

    public YearRangeConfirmListener(NumberPicker picker, CardsAdapter owner, Ref.IntRef fromYear, TextView fromYearText, Ref.IntRef toYear, TextView toYearText, Dialog dialog) {
        this.picker = picker;
        this.owner = owner;
        this.fromYear = fromYear;
        this.fromYearText = fromYearText;
        this.toYear = toYear;
        this.toYearText = toYearText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NumberPicker picker = this.picker;
        CardsAdapter owner = this.owner;
        Ref.IntRef fromYear = this.fromYear;
        TextView yearText = this.fromYearText;
        Ref.IntRef toYear = this.toYear;
        TextView toYearText = this.toYearText;
        Dialog dialog = this.dialog;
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
        // Reached after either error toast as well as after a successful update, so an invalid
        // pick closes the dialog without changing toYear.
        dialog.dismiss();
    }
}
