/*
 * Validates the course bottom-sheet form and, when it passes, saves the course through the cards
 * adapter as a JSON string. The course name and academy fields are required and are checked in
 * that order; the first empty one gets an error and a toast, and nothing after it is checked. The
 * link may be empty, but if filled it must pass URLUtil.isValidUrl. Valid input is either sent as
 * an edit of the entry at the captured position or saved as a new card, and then the dialog is
 * dismissed.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.profile.models.Cards;
import com.nortetra.androidfor9a.profile.models.ProfileData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONObject;

import app.base.BaseActivity;
import util.ToastUtils;
import text.StringBuilders;

public final class CourseSaveListener implements View.OnClickListener {
    public final EditText courseField;
    public final CardsAdapter adapter;
    public final EditText academyField;
    public final EditText linkField;
    /**
     * Chooses between editing the entry at position and adding a new card.
     */
    public final boolean isEdit;
    public final Cards item;
    /**
     * Index into the item's data list, read only when isEdit is true.
     */
    public final int position;
    public final BottomSheetDialog bottomSheetDialog;

    public CourseSaveListener(EditText editText, CardsAdapter cardsAdapter, EditText editText2, EditText editText3, boolean z, Cards cards, int i, BottomSheetDialog bottomSheetDialog) {
        this.courseField = editText;
        this.adapter = cardsAdapter;
        this.academyField = editText2;
        this.linkField = editText3;
        this.isEdit = z;
        this.item = cards;
        this.position = i;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        EditText courseField = this.courseField;
        CardsAdapter cardsAdapter = this.adapter;
        EditText editText = this.academyField;
        EditText editText2 = this.linkField;
        boolean z = this.isEdit;
        Cards cards = this.item;
        int i = this.position;
        BottomSheetDialog dialog = this.bottomSheetDialog;
        Intrinsics.checkNotNullParameter(cardsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(cards, "$item");
        Intrinsics.checkNotNullParameter(dialog, "$bottomSheerDialog");
        Intrinsics.checkNotNull(courseField);
        CharSequence courseText = courseField.getText();
        Intrinsics.checkNotNullExpressionValue(courseText, "courseField!!.text");
        // Field text is read at click time, so the checks see whatever the user typed last.
        if (courseText.length() == 0) {
            courseField.setError(cardsAdapter.context.getString(R.string.fill_feild));
            boolean loading = BaseActivity.loadingInProgress;
            Context context = cardsAdapter.context;
            ToastUtils.show(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else {
            Intrinsics.checkNotNull(editText);
            CharSequence academyText = editText.getText();
            Intrinsics.checkNotNullExpressionValue(academyText, "academy!!.text");
            if (academyText.length() == 0) {
                editText.setError(cardsAdapter.context.getString(R.string.fill_feild));
                boolean loading = BaseActivity.loadingInProgress;
                Context context = cardsAdapter.context;
                ToastUtils.show(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
            } else {
                Intrinsics.checkNotNull(editText2);
                CharSequence linkText = editText2.getText();
                Intrinsics.checkNotNullExpressionValue(linkText, "courseLink!!.text");
                // The link is optional, but when given it has to be a valid URL.
                if (linkText.length() > 0 && !URLUtil.isValidUrl(editText2.getText().toString())) {
                    editText2.setError(cardsAdapter.context.getString(R.string.error_link));
                } else {
                    // certificate.available is always written as true, even when the url is empty.
                    // Example: course Java, academy X and an empty link give
                    // {"title":"Java","entity":"X","certificate":{"available":true,"url":""}}.
                    String json = StringBuilders.of("{\"title\":\"").append(escapeJson(courseField.getText())).append("\",\"entity\":\"")
                            .append(escapeJson(editText.getText())).append("\",\"certificate\":{\"available\":true,\"url\":\"")
                            .append(escapeJson(editText2.getText())).append("\"}}").toString();
                    if (z) {
                        // The edit is keyed by the server id of the entry at position, not by the
                        // position itself; a position outside the data list makes the lookup
                        // throw.
                        cardsAdapter.sendEditCard("course", json, String.valueOf(((ProfileData) cards.getData().get(i)).getId()));
                        dialog.dismiss();
                    } else {
                        cardsAdapter.saveCard2("course", json);
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    // Escapes user text for use inside a JSON string literal.
    private static String escapeJson(CharSequence text) {
        // JSONObject.quote escapes quotes, backslashes and control characters and wraps the result
        // in double quotes, which the substring then strips. Example: a"b becomes "a\"b" and then
        // a\"b, ready to place between the template's own quotes.
        String quoted = JSONObject.quote(String.valueOf(text));
        return quoted.substring(1, quoted.length() - 1);
    }
}
