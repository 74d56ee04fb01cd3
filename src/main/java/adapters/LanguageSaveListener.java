/*
 * Validates the language bottom-sheet selection and saves it through the cards adapter as a JSON
 * string with a title and a level. The chosen language and level live in shared Ref.ObjectRef
 * holders that are read at click time, so other code must have stored String values in them before
 * the click. The language is checked before the level; the first empty one has its label replaced
 * by an error message and a toast is shown. Valid input edits the entry at the captured position
 * or adds a new card, and then the dialog is dismissed.
 */
package adapters;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;


import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.profile.models.Cards;
import com.nortetra.androidfor9a.profile.models.ProfileData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.BaseActivity;
import util.ToastUtils;
import text.StringBuilders;

public final class LanguageSaveListener implements View.OnClickListener {
    /**
     * Holder whose element must be a non-null String; an empty string means no language was
     * chosen.
     */
    public final Ref.ObjectRef selectedLang;
    public final TextView langLabel;
    public final CardsAdapter adapter;
    /**
     * Same rule as selectedLang, applied to the level.
     */
    public final Ref.ObjectRef selectedLevel;
    public final TextView levelLabel;
    public final boolean isEdit;
    public final Cards item;
    public final int position;
    public final BottomSheetDialog bottomSheetDialog;

    public LanguageSaveListener(Ref.ObjectRef mutableValue, TextView textView, CardsAdapter cardsAdapter, Ref.ObjectRef mutableValue2, TextView textView2, boolean z, Cards cards, int position, BottomSheetDialog bottomSheetDialog) {
        this.selectedLang = mutableValue;
        this.langLabel = textView;
        this.adapter = cardsAdapter;
        this.selectedLevel = mutableValue2;
        this.levelLabel = textView2;
        this.isEdit = z;
        this.item = cards;
        this.position = position;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef mutableValue = this.selectedLang;
        TextView textView = this.langLabel;
        CardsAdapter cardsAdapter = this.adapter;
        Ref.ObjectRef mutableValue2 = this.selectedLevel;
        TextView textView2 = this.levelLabel;
        boolean z = this.isEdit;
        Cards cards = this.item;
        int position = this.position;
        BottomSheetDialog dialog = this.bottomSheetDialog;
        Intrinsics.checkNotNullParameter(mutableValue, "$selectedLang");
        Intrinsics.checkNotNullParameter(cardsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(mutableValue2, "$selectedLevel");
        Intrinsics.checkNotNullParameter(cards, "$item");
        Intrinsics.checkNotNullParameter(dialog, "$bottomSheerDialog");
        // The element is cast and measured with no null check, so a null element throws here.
        if (((CharSequence) mutableValue.element).length() == 0) {
            // The red error colour is set only on API 23 and up; older devices still get the error
            // text and the toast.
            if (Build.VERSION.SDK_INT >= 23) {
                Intrinsics.checkNotNull(textView);
                textView.setTextColor(ContextCompat.getColor(cardsAdapter.context, R.color.red));
            }
            Intrinsics.checkNotNull(textView);
            textView.setText(cardsAdapter.context.getString(R.string.fill_feild));
            boolean loading = BaseActivity.loadingInProgress;
            Context context = cardsAdapter.context;
            ToastUtils.show(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else if (((CharSequence) mutableValue2.element).length() == 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                Intrinsics.checkNotNull(textView2);
                textView2.setTextColor(ContextCompat.getColor(cardsAdapter.context, R.color.red));
            }
            Intrinsics.checkNotNull(textView2);
            textView2.setText(cardsAdapter.context.getString(R.string.fill_feild));
            boolean loading = BaseActivity.loadingInProgress;
            Context context = cardsAdapter.context;
            ToastUtils.show(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else {
            // Example: language English with level B2 gives {"title":"English","level":"B2"}.
            String json = StringBuilders.finish(StringBuilders.of("{\"title\":\"").append((String) mutableValue.element).append("\",\"level\":\""),
                    (String) mutableValue2.element, "\"}");
            if (z) {
                // The edit is keyed by the id of the entry at position within the card's data
                // list.
                cardsAdapter.sendEditCard("languages", json, String.valueOf(((ProfileData) cards.getData().get(position)).getId()));
                dialog.dismiss();
            } else {
                cardsAdapter.saveCard2("languages", json);
                dialog.dismiss();
            }
        }
    }
}
