/*
 * Validates a work-experience form in a bottom sheet and submits it as a JSON string through the
 * owning CardsAdapter. Country, city and years come from Ref holders shared with the form's
 * pickers and are read at click time; job title and company come from EditTexts. Checks stop at
 * the first missing value, flag it and show a toast, and leave the dialog open. A complete form is
 * sent as a new entry or as an edit, and the dialog is then dismissed.
 */
package adapters;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import util.ToastUtils;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.profile.models.Cards;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class WorkSaveListener implements View.OnClickListener {
    /**
     * Ref holders let the pickers change the selections after this listener is built.
     */
    public final Ref.ObjectRef<String> countryId;
    public final TextView countryView;
    public final CardsAdapter owner;
    public final Ref.ObjectRef<String> cityId;
    public final TextView cityView;
    public final Ref.IntRef fromYear;
    public final TextView fromYearView;
    public final Ref.IntRef toYear;
    public final TextView toYearView;
    public final EditText positionField;
    public final EditText companyField;
    public final boolean isEditing;
    public final Cards item;
    /**
     * Index into the item's data list, used only when editing.
     */
    public final int position;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        Context context = this.owner.context;
        if (this.countryId.element.length() == 0) {
            // Recoloring the label needs API 23; older versions get only the placeholder text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.countryView.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            this.countryView.setText(context.getString(R.string.fill_feild));
            ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else if (this.cityId.element.length() == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.cityView.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            this.cityView.setText(context.getString(R.string.fill_feild));
            ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else if (this.fromYear.element == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.fromYearView.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            this.fromYearView.setText(context.getString(R.string.fill_feild));
            ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else if (this.toYear.element == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.toYearView.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            this.toYearView.setText(context.getString(R.string.fill_feild));
            ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else if (this.positionField.getText().length() == 0) {
            this.positionField.setError(context.getString(R.string.fill_feild));
            ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else if (this.companyField.getText().length() == 0) {
            this.companyField.setError(context.getString(R.string.fill_feild));
            ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else {
            // Company name and title are escaped and quoted by JSONObject.quote, ids and years are
            // placed raw inside literal quotes, and description is always an empty string.
            // Example: cityId "7" and toYear 2020 give "city":"7" and "to":"2020".
            String work = "{\"company\":{\"name\":" + JSONObject.quote(this.companyField.getText().toString()) + ",\"country\":\"" + this.countryId.element + "\",\"city\":\"" + this.cityId.element + "\"},\"title\":" + JSONObject.quote(this.positionField.getText().toString()) + ",\"description\":\"\",\"from\":\"" + this.fromYear.element + "\",\"to\":\"" + this.toYear.element + "\"}";
            if (this.isEditing) {
                // Edits target the id of the data entry at position in the card, sent as text.
                this.owner.sendEdit("work", work, String.valueOf(this.item.getData().get(this.position).getId()));
                this.dialog.dismiss();
            } else {
                // The dialog closes only after a successful send or edit.
                this.owner.send("work", work);
                this.dialog.dismiss();
            }
        }
    }

    /**
     * Only stores references; no view or holder is read until the click.
     */
    public WorkSaveListener(Ref.ObjectRef<String> countryId, TextView countryView, CardsAdapter owner,
            Ref.ObjectRef<String> cityId, TextView cityView, Ref.IntRef fromYear, TextView fromYearView,
            Ref.IntRef toYear, TextView toYearView, EditText positionField, EditText companyField,
            boolean isEditing, Cards item, int position, BottomSheetDialog dialog) {
        this.countryId = countryId;
        this.countryView = countryView;
        this.owner = owner;
        this.cityId = cityId;
        this.cityView = cityView;
        this.fromYear = fromYear;
        this.fromYearView = fromYearView;
        this.toYear = toYear;
        this.toYearView = toYearView;
        this.positionField = positionField;
        this.companyField = companyField;
        this.isEditing = isEditing;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }
}
