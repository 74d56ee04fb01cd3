/*
 * Validates an education entry from a bottom-sheet form and submits it as a JSON string through
 * the owning CardsAdapter. Picker choices arrive through shared Ref holders that are read at click
 * time, and free text comes from two EditTexts. Checks run in a fixed order and stop at the first
 * missing field, which is marked with a message and a toast while the dialog stays open. Only a
 * complete form is serialized and sent, as a new entry or as an edit of an existing one, after
 * which the dialog is dismissed.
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

public final class EducationSaveListener implements View.OnClickListener {
    /**
     * Selected ids and years sit in Ref holders shared with the form's pickers, so each click sees
     * the current choice, not the value at construction.
     */
    public final Ref.ObjectRef<String> educationId;
    public final TextView educationView;
    public final CardsAdapter owner;
    public final Ref.ObjectRef<String> specialityId;
    public final TextView specialityView;
    public final Ref.ObjectRef<String> countryId;
    public final TextView countryView;
    public final Ref.ObjectRef<String> cityId;
    public final TextView cityView;
    public final Ref.IntRef fromYear;
    public final TextView fromYearView;
    public final Ref.IntRef toYear;
    public final TextView toYearView;
    public final EditText universityField;
    public final EditText gradeField;
    /**
     * True when the sheet edits an existing entry; item and position then locate that entry's id.
     */
    public final boolean isEditing;
    public final Cards item;
    public final int position;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View v) {
        Context context = this.owner.context;
        // The education id is checked first, so every later branch can assume it is non-empty.
        if (this.educationId.element.length() == 0) {
            // The red label color is applied only on API 23 and later; the placeholder text is set
            // on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.educationView.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            this.educationView.setText(context.getString(R.string.fill_feild));
            ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else if ((this.specialityId.element.length() != 0 && Integer.parseInt(this.specialityId.element) != 0)
                || this.educationId.element.length() == 0 || Integer.parseInt(this.educationId.element) <= 10) {
            // Reaching here means the speciality is set to a non-zero id or the education level is
            // at most 10; the empty-education test in the condition is always false after the
            // first branch. Example: education "12" with speciality "" falls to the speciality
            // error at the end, while "8" with "" continues here. A non-numeric id makes
            // Integer.parseInt throw.
            if (this.countryId.element.length() == 0) {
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
            } else if (this.universityField.getText().length() == 0) {
                this.universityField.setError(context.getString(R.string.fill_feild));
                ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
            } else if (this.gradeField.getText().length() == 0) {
                this.gradeField.setError(context.getString(R.string.fill_feild));
                ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
            } else {
                String edu;
                // Speciality is left out of the JSON when it is empty or 0, which the condition
                // above allows only for education levels up to 10.
                if(this.specialityId.element.length() == 0 || Integer.parseInt(this.specialityId.element) == 0){
                    // Built by string concatenation: university name and grade go through
                    // JSONObject.quote, which adds the quotes and escapes the text, while ids and
                    // years are inserted raw between literal quotes, e.g. fromYear 2010 gives
                    // "from":"2010".
                    edu = "{\"university\":{\"name\":" + JSONObject.quote(this.universityField.getText().toString()) + ",\"country\":\"" + this.countryId.element + "\",\"city\":\"" + this.cityId.element + "\"},\"education\":\"" + this.educationId.element + "\",\"grade\":" + JSONObject.quote(this.gradeField.getText().toString()) + ",\"from\":\"" + this.fromYear.element + "\",\"to\":\"" + this.toYear.element + "\"}";
                }else{
                    // Here speciality is written without quotes, as a JSON number.
                    edu = "{\"university\":{\"name\":" + JSONObject.quote(this.universityField.getText().toString()) + ",\"country\":\"" + this.countryId.element + "\",\"city\":\"" + this.cityId.element + "\"},\"education\":\"" + this.educationId.element + "\",\"speciality\": " + this.specialityId.element + ",\"grade\":" + JSONObject.quote(this.gradeField.getText().toString()) + ",\"from\":\"" + this.fromYear.element + "\",\"to\":\"" + this.toYear.element + "\"}";
                }
                if (this.isEditing) {
                    // The id sent is that of the data entry at position in the card, converted to
                    // text.
                    this.owner.sendEdit("education", edu, String.valueOf(this.item.getData().get(this.position).getId()));
                    this.dialog.dismiss();
                } else {
                    // New entries go through send; the dialog is dismissed only on this successful
                    // path.
                    this.owner.send("education", edu);
                    this.dialog.dismiss();
                }
            }

        } else {
            // education levels above 10 need a speciality
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.specialityView.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            this.specialityView.setText(context.getString(R.string.fill_feild));
            ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        }
    }

    /**
     * Only stores references; no view or holder is read until the click.
     */
    public EducationSaveListener(Ref.ObjectRef<String> educationId, TextView educationView, CardsAdapter owner,
            Ref.ObjectRef<String> specialityId, TextView specialityView, Ref.ObjectRef<String> countryId,
            TextView countryView, Ref.ObjectRef<String> cityId, TextView cityView, Ref.IntRef fromYear,
            TextView fromYearView, Ref.IntRef toYear, TextView toYearView, EditText universityField,
            EditText gradeField, boolean isEditing, Cards item, int position, BottomSheetDialog dialog) {
        this.educationId = educationId;
        this.educationView = educationView;
        this.owner = owner;
        this.specialityId = specialityId;
        this.specialityView = specialityView;
        this.countryId = countryId;
        this.countryView = countryView;
        this.cityId = cityId;
        this.cityView = cityView;
        this.fromYear = fromYear;
        this.fromYearView = fromYearView;
        this.toYear = toYear;
        this.toYearView = toYearView;
        this.universityField = universityField;
        this.gradeField = gradeField;
        this.isEditing = isEditing;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }
}
