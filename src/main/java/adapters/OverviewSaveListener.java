/*
 * Saves the rich text editor's HTML as the profile overview card through the owning adapter, then
 * closes the bottom sheet.
 */
package adapters;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import jp.wasabeef.richeditor.RichEditor;

public final class OverviewSaveListener implements View.OnClickListener {
    public final RichEditor editor;
    public final CardsAdapter owner;
    public final BottomSheetDialog bottomSheet;

    public OverviewSaveListener(RichEditor editor, CardsAdapter owner, BottomSheetDialog bottomSheet) {
        this.editor = editor;
        this.owner = owner;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        RichEditor editor = this.editor;
        CardsAdapter owner = this.owner;
        BottomSheetDialog bottomSheetDialog = this.bottomSheet;
        String s = editor.getHtml();
        // Double quotes would break the JSON payload, so they are stripped
        if (s.contains("\"")) {
            s = editor.getHtml().toString().replace("\"", "");
        } else {
            s = editor.getHtml();
        }
        // The HTML is placed between quotes, unescaped, inside a one-element JSON array, so with
        // quotes removed <p class="a">x</p> goes in as <p class=a>x</p>.
        owner.saveCard2("overview", "[{\"description\":\"" + s + "\"}]");
        bottomSheetDialog.dismiss();
    }
}
