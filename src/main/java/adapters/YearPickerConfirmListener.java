/*
 * Confirms a single year chosen in a number-picker dialog. A year above the current calendar year
 * is rejected with a toast and the dialog stays open. Otherwise the value is written to both text
 * views and to the shared fromYear holder, and the dialog is dismissed.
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

public final class YearPickerConfirmListener implements View.OnClickListener {
    public final NumberPicker picker;
    public final CardsAdapter adapter;
    public final TextView yearText;
    /**
     * Shared holder for the start year; the range listeners compare their end year against it, so
     * it should be set here before the end year is picked.
     */
    public final Ref.IntRef fromYear;
    public final TextView yearLabel;
    public final Dialog dialog;

    public YearPickerConfirmListener(NumberPicker numberPicker, CardsAdapter cardsAdapter, TextView textView, Ref.IntRef yearHolder, TextView textView2, Dialog dialog) {
        this.picker = numberPicker;
        this.adapter = cardsAdapter;
        this.yearText = textView;
        this.fromYear = yearHolder;
        this.yearLabel = textView2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NumberPicker picker = this.picker;
        CardsAdapter adapter = this.adapter;
        TextView yearText = this.yearText;
        Ref.IntRef fromYear = this.fromYear;
        TextView yearLabel = this.yearLabel;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(picker, "$picker");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(yearText, "$yearTxt");
        Intrinsics.checkNotNullParameter(fromYear, "$fYear");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Calendar field 1 is the year; years in the future are rejected.
        if (picker.getValue() > Calendar.getInstance().get(1)) {
            boolean loading = BaseActivity.loadingInProgress;
            Context context = adapter.context;
            ToastUtils.show(context, R.string.year_picker_error1, "context.getString(R.string.year_picker_error1)", context);
            return;
        }
        // The current year itself is accepted; only a value above it is refused. All writes come
        // after the check, so a rejected pick leaves the text views and the holder unchanged.
        yearText.setText(String.valueOf(picker.getValue()));
        fromYear.element = picker.getValue();
        yearLabel.setText(String.valueOf(picker.getValue()));
        dialog.dismiss();
    }
}
