package adapters;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ErrorTextColor;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.profile.models.Cards;
import com.nortetra.androidfor9a.profile.models.ProfileData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.BaseActivity;
import helpers.Strings;
import helpers.ToastUtils;
import lang.ArgChecksKt;
import lang.MutableValue;
import text.StringBuilders;

/**
 * Validates the language and level choices, then adds a new language card or edits the one at
 * position.
 */
public final class LanguageSaveListener implements View.OnClickListener {
    public final MutableValue selectedLang;
    public final TextView langLabel;
    public final CardsAdapter adapter;
    public final MutableValue selectedLevel;
    public final TextView levelLabel;
    public final boolean isEdit;
    public final Cards item;
    public final int position;
    public final BottomSheetDialog bottomSheetDialog;

    public LanguageSaveListener(MutableValue mutableValue, TextView textView, CardsAdapter cardsAdapter, MutableValue mutableValue2, TextView textView2, boolean z, Cards cards, int position, BottomSheetDialog bottomSheetDialog) {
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
        MutableValue mutableValue = this.selectedLang;
        TextView textView = this.langLabel;
        CardsAdapter cardsAdapter = this.adapter;
        MutableValue mutableValue2 = this.selectedLevel;
        TextView textView2 = this.levelLabel;
        boolean z = this.isEdit;
        Cards cards = this.item;
        int position = this.position;
        BottomSheetDialog dialog = this.bottomSheetDialog;
        ArgChecksKt.checkParam(mutableValue, "$selectedLang");
        ArgChecksKt.checkParam(cardsAdapter, "this$0");
        ArgChecksKt.checkParam(mutableValue2, "$selectedLevel");
        ArgChecksKt.checkParam(cards, "$item");
        ArgChecksKt.checkParam(dialog, "$bottomSheerDialog");
        // The language is checked before the level, so only the first empty field is flagged per
        // click.
        if (((CharSequence) mutableValue.value).length() == 0) {
            // The error colour is applied only on API 23 and up. The hint text and toast appear on
            // all versions.
            if (Build.VERSION.SDK_INT >= 23) {
                ArgChecksKt.checkNotNull(textView);
                textView.setTextColor(ErrorTextColor.get(cardsAdapter.context));
            }
            ArgChecksKt.checkNotNull(textView);
            textView.setText(cardsAdapter.context.getString(R.string.fill_feild));
            boolean loading = BaseActivity.loadingInProgress;
            Context context = cardsAdapter.context;
            ToastUtils.show(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else if (((CharSequence) mutableValue2.value).length() == 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                ArgChecksKt.checkNotNull(textView2);
                textView2.setTextColor(ErrorTextColor.get(cardsAdapter.context));
            }
            ArgChecksKt.checkNotNull(textView2);
            textView2.setText(cardsAdapter.context.getString(R.string.fill_feild));
            boolean loading = BaseActivity.loadingInProgress;
            Context context = cardsAdapter.context;
            ToastUtils.show(context, R.string.fill_all_feild, "context.getString(R.string.fill_all_feild)", context);
        } else {
            // Builds the body as a title/level JSON object, inserting both values as they are.
            String json = Strings.finish(StringBuilders.start("{\"title\":\"").append((String) mutableValue.value).append("\",\"level\":\""),
                    (String) mutableValue2.value, "\"}");
            // In edit mode the entry at position supplies the id. That position must be within the
            // card's data list.
            if (z) {
                cardsAdapter.sendEditCard("languages", json, String.valueOf(((ProfileData) cards.getData().get(position)).getId()));
                // The sheet closes only after the request call is made, and only when both fields
                // are filled.
                dialog.dismiss();
            } else {
                cardsAdapter.saveCard2("languages", json);
                dialog.dismiss();
            }
        }
    }
}
