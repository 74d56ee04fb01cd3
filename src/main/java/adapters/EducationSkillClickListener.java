/*
 * One click listener class serves two buttons, and the constructor used sets type to pick the
 * behaviour. Type 0 opens the education dialog for a card through the owning adapter. Type 1
 * checks a skill text field, saves it as a skills card and closes its bottom sheet, or shows a
 * toast when the field is empty. target and extra hold different object types in each mode and are
 * cast back in onClick.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.profile.models.Cards;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONObject;

import util.ToastUtils;

public final class EducationSkillClickListener implements View.OnClickListener {
    /**
     * 0 for the education constructor and 1 for the skill one; selects the branch in onClick.
     */
    public final int type;
    public final Object target;
    public final CardsAdapter owner;
    public final Object extra;

    public EducationSkillClickListener(EditText skillField, CardsAdapter owner, BottomSheetDialog bottomSheet) {
        this.type = 1;
        this.target = skillField;
        this.owner = owner;
        this.extra = bottomSheet;
    }

    public EducationSkillClickListener(CardsAdapter owner, Cards item, EducationAdapter educationAdapter) {
        this.type = 0;
        this.owner = owner;
        this.target = item;
        this.extra = educationAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 opens the education dialog, any other type saves a skill
        switch (this.type) {
            case 0: {
                CardsAdapter owner = this.owner;
                Cards item = (Cards) this.target;
                EducationAdapter educationAdapter = (EducationAdapter) this.extra;
                owner.showEducationDialog(item, false, 0, educationAdapter);
                return;
            }
            default: {
                EditText skillField = (EditText) this.target;
                CardsAdapter owner = this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.extra;
                if (skillField.getText().toString().length() > 0) {
                    // JSONObject.quote escapes and wraps the text, so input such as a"b is stored
                    // as {"title":"a\"b"}.
                    owner.saveCard2("skills", "{\"title\":" + JSONObject.quote(skillField.getText().toString()) + "}");
                    skillField.setText("");
                    bottomSheetDialog.dismiss();
                    return;
                }
                Context context = owner.context;
                ToastUtils.showToast(context, R.string.choose_skill, "context.getString(R.string.choose_skill)", context);
                return;
            }
        }
    }
}
