/*
 * Applies the same end-year checks as the range confirm button, but on every value change of the
 * picker instead of on confirm. Each scroll step is checked against the current year and then
 * against the start year in fromYear. A failing step shows a toast, and a passing one updates both
 * text views and toYear. No dialog is involved here, so nothing is dismissed.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nortetra.androidfor9a.R;

import java.util.Calendar;

import app.base.BaseActivity;
import util.ToastUtils;

public final class YearRangeValueListener implements NumberPicker.OnValueChangeListener {
    public final NumberPicker picker;
    public final CardsAdapter adapter;
    public final Ref.IntRef fromYear;
    public final TextView yearText;
    public final Ref.IntRef toYear;
    public final TextView yearLabel;

    public YearRangeValueListener(NumberPicker numberPicker, CardsAdapter cardsAdapter, Ref.IntRef yearHolder, TextView textView, Ref.IntRef yearHolder2, TextView textView2) {
        this.picker = numberPicker;
        this.adapter = cardsAdapter;
        this.fromYear = yearHolder;
        this.yearText = textView;
        this.toYear = yearHolder2;
        this.yearLabel = textView2;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        NumberPicker picker = this.picker;
        CardsAdapter adapter = this.adapter;
        Ref.IntRef fromYear = this.fromYear;
        TextView yearText = this.yearText;
        Ref.IntRef toYear = this.toYear;
        TextView yearLabel = this.yearLabel;
        Intrinsics.checkNotNullParameter(picker, "$picker");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(fromYear, "$fYear");
        Intrinsics.checkNotNullParameter(yearText, "$yearTxt");
        Intrinsics.checkNotNullParameter(toYear, "$tYear");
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
            // Because this runs on every step, scrolling through invalid years can show a toast
            // for each one, while toYear keeps the last valid value.
            yearText.setText(String.valueOf(picker.getValue()));
            toYear.element = picker.getValue();
            yearLabel.setText(String.valueOf(picker.getValue()));
        }
    }
}
