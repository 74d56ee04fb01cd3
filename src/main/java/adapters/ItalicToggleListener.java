/*
 * Toggles a shared italic flag on each click, recolors the italic button to show the new state,
 * and asks the rich-text editor to apply italic.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import com.nortetra.androidfor9a.R;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.jvm.internal.Ref;

public final class ItalicToggleListener implements View.OnClickListener {
    /**
     * Kept in a Ref so the state persists across clicks and is shared with the code that built the
     * listener.
     */
    public final Ref.BooleanRef italicSelected;
    public final ImageView italicButton;
    public final CardsAdapter owner;
    public final RichEditor editor;

    @Override
    public final void onClick(View v) {
        // Flips the flag and branches on its new value: accent when italic is now on, white when
        // it is off.
        if (this.italicSelected.element = !italicSelected.element) {
            this.italicButton.setBackgroundColor(this.owner.context.getResources().getColor(R.color.accent));
        } else {
            this.italicButton.setBackgroundColor(this.owner.context.getResources().getColor(R.color.white));
        }
        this.editor.setItalic();
    }

    public ItalicToggleListener(Ref.BooleanRef italicSelected, ImageView italicButton, CardsAdapter owner, RichEditor editor) {
        this.italicSelected = italicSelected;
        this.italicButton = italicButton;
        this.owner = owner;
        this.editor = editor;
    }
}
