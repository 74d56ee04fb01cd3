/*
 * Checks and saves a project card from a bottom sheet that has a title field and an optional link
 * field. An empty title, or a non-empty link that URLUtil rejects, marks the field with an error
 * and shows a toast, and the sheet stays open. Valid input is built into a JSON object. It is then
 * sent either as an edit of an existing entry or as a new card, after which the sheet closes.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.profile.models.Cards;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONObject;

import util.ToastUtils;

public final class ProjectSaveListener implements View.OnClickListener {
    public final EditText titleField;
    public final CardsAdapter owner;
    public final EditText linkField;
    /**
     * When true, the save edits the entry at position in item's data instead of creating a new
     * card.
     */
    public final boolean isEdit;
    public final Cards item;
    public final int position;
    public final BottomSheetDialog bottomSheet;

    public ProjectSaveListener(EditText titleField, CardsAdapter owner, EditText linkField, boolean isEdit, Cards item, int position, BottomSheetDialog bottomSheet) {
        this.titleField = titleField;
        this.owner = owner;
        this.linkField = linkField;
        this.isEdit = isEdit;
        this.item = item;
        this.position = position;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        EditText projectField = this.titleField;
        CardsAdapter owner = this.owner;
        EditText projectLink = this.linkField;
        boolean isEdit = this.isEdit;
        Cards item = this.item;
        int position = this.position;
        BottomSheetDialog bottomSheetDialog = this.bottomSheet;
        if (projectField.getText().length() == 0) {
            projectField.setError(owner.context.getString(R.string.fill_feild));
            Context context = owner.context;
            ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
            return;
        }
        // The link is optional, but when given it has to be a valid URL
        if (projectLink.getText().length() == 0 || URLUtil.isValidUrl(projectLink.getText().toString())) {
            // Both strings go through JSONObject.quote; title Shop and an empty link give
            // {"title":"Shop","project_data":{"available":true,"url":""}}.
            String data = "{\"title\":" + JSONObject.quote(projectField.getText().toString()) + ",\"project_data\":{\"available\":true,\"url\":" + JSONObject.quote(projectLink.getText().toString()) + "}}";
            if (isEdit) {
                // The id of the edited entry comes from item's data list at position and is sent
                // as a string.
                owner.sendEditCard("project", data, String.valueOf(item.getData().get(position).getId()));
                bottomSheetDialog.dismiss();
                return;
            }
            owner.saveCard2("project", data);
            bottomSheetDialog.dismiss();
            return;
        }
        projectLink.setError(owner.context.getString(R.string.link_error));
        Context context = owner.context;
        ToastUtils.showToast(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
    }
}
