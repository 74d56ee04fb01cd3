/*
 * Confirms the end year of a range chosen in a number-picker dialog. The picked value is checked
 * first against the current year and then against the start year in the shared fromYear holder.
 * Each failure shows its own toast and keeps the dialog open. A passing value is written to both
 * text views and to the shared toYear holder before the dialog closes.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nortetra.androidfor9a.R;

import java.util.Calendar;

import app.base.BaseActivity;
import util.ToastUtils;

public final class YearRangePickerConfirmListener implements View.OnClickListener {
    public final NumberPicker picker;
    public final CardsAdapter adapter;
    /**
     * Read only here; it holds the start year stored by the start-year picker.
     */
    public final Ref.IntRef fromYear;
    public final TextView yearText;
    public final Ref.IntRef toYear;
    public final TextView yearLabel;
    public final Dialog dialog;

    public YearRangePickerConfirmListener(NumberPicker numberPicker, CardsAdapter cardsAdapter, Ref.IntRef yearHolder, TextView textView, Ref.IntRef yearHolder2, TextView textView2, Dialog dialog) {
        this.picker = numberPicker;
        this.adapter = cardsAdapter;
        this.fromYear = yearHolder;
        this.yearText = textView;
        this.toYear = yearHolder2;
        this.yearLabel = textView2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NumberPicker picker = this.picker;
        CardsAdapter adapter = this.adapter;
        Ref.IntRef fromYear = this.fromYear;
        TextView yearText = this.yearText;
        Ref.IntRef toYear = this.toYear;
        TextView yearLabel = this.yearLabel;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(picker, "$picker");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(fromYear, "$fYear");
        Intrinsics.checkNotNullParameter(yearText, "$yearTxt");
        Intrinsics.checkNotNullParameter(toYear, "$tYear");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Calendar field 1 is the year; the end year may be neither in the future nor before the start year.
        if (picker.getValue() > Calendar.getInstance().get(1)) {
            boolean loading = BaseActivity.loadingInProgress;
            Context context = adapter.context;
            ToastUtils.show(context, R.string.year_picker_error1, "context.getString(R.string.year_picker_error1)", context);
        } else if (fromYear.element > picker.getValue()) {
            boolean loading = BaseActivity.loadingInProgress;
            Context context2 = adapter.context;
            ToastUtils.show(context2, R.string.year_picker_error2, "context.getString(R.string.year_picker_error2)", context2);
        } else {
            // Nothing is written on either failure, so toYear keeps its previous value.
            yearText.setText(String.valueOf(picker.getValue()));
            toYear.element = picker.getValue();
            yearLabel.setText(String.valueOf(picker.getValue()));
            dialog.dismiss();
        }
    }
}
