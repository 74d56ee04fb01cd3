/*
 * Handles a tap on the numbered-list button of a rich text editor: it flips a shared selected
 * flag, recolours the button to match and tells the editor to toggle numbering.
 */
package adapters;

import kotlin.jvm.internal.Ref;
import android.view.View;
import android.widget.ImageView;

import com.nortetra.androidfor9a.R;

import jp.wasabeef.richeditor.RichEditor;

public final class NumberedListClickListener implements View.OnClickListener {
    public final Ref.BooleanRef numberedSelected;
    public final ImageView button;
    public final CardsAdapter owner;
    public final RichEditor editor;

    public NumberedListClickListener(Ref.BooleanRef numberedSelected, ImageView button, CardsAdapter owner, RichEditor editor) {
        this.numberedSelected = numberedSelected;
        this.button = button;
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef numberedSelected = this.numberedSelected;
        View button = this.button;
        CardsAdapter owner = this.owner;
        RichEditor editor = this.editor;
        // Toggle the numbered list state and highlight the button to match
        if (numberedSelected.element ^= true) {
            button.setBackgroundColor(owner.context.getResources().getColor(R.color.accent));
        } else {
            button.setBackgroundColor(owner.context.getResources().getColor(R.color.white));
        }
        editor.setNumbers();
    }
}
