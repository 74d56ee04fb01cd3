/*
 * Flips a shared underline flag on click, shows the flag by painting the button accent or white,
 * then has the rich-text editor apply underline.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import com.nortetra.androidfor9a.R;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.jvm.internal.Ref;

public final class UnderlineToggleListener implements View.OnClickListener {
    /**
     * A shared mutable flag whose value carries over from one click to the next.
     */
    public final Ref.BooleanRef underlineSelected;
    public final ImageView underlineButton;
    public final CardsAdapter owner;
    public final RichEditor editor;

    @Override
    public final void onClick(View v) {
        // The assignment inside the condition stores the toggled value and tests it in one step.
        if (this.underlineSelected.element = !underlineSelected.element) {
            this.underlineButton.setBackgroundColor(this.owner.context.getResources().getColor(R.color.accent));
        } else {
            this.underlineButton.setBackgroundColor(this.owner.context.getResources().getColor(R.color.white));
        }
        this.editor.setUnderline();
    }

    public UnderlineToggleListener(Ref.BooleanRef underlineSelected, ImageView underlineButton, CardsAdapter owner, RichEditor editor) {
        this.underlineSelected = underlineSelected;
        this.underlineButton = underlineButton;
        this.owner = owner;
        this.editor = editor;
    }
}
