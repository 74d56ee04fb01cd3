/*
 * Keeps a bold button's highlight in step with a shared on/off flag, and asks the rich-text editor
 * to apply bold on every click.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import com.nortetra.androidfor9a.R;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.jvm.internal.Ref;

public final class BoldToggleListener implements View.OnClickListener {
    /**
     * A shared holder, so the flag survives from one click to the next and is seen by the code
     * that built this listener.
     */
    public final Ref.BooleanRef boldSelected;
    public final ImageView boldButton;
    public final CardsAdapter owner;
    public final RichEditor editor;

    @Override
    public final void onClick(View v) {
        // Stores the negated flag and tests the new value: a flag that was false becomes true and
        // the button turns accent.
        if (this.boldSelected.element = !boldSelected.element) {
            this.boldButton.setBackgroundColor(this.owner.context.getResources().getColor(R.color.accent));
        } else {
            this.boldButton.setBackgroundColor(this.owner.context.getResources().getColor(R.color.white));
        }
        this.editor.setBold();
    }

    public BoldToggleListener(Ref.BooleanRef boldSelected, ImageView boldButton, CardsAdapter owner, RichEditor editor) {
        this.boldSelected = boldSelected;
        this.boldButton = boldButton;
        this.owner = owner;
        this.editor = editor;
    }
}
