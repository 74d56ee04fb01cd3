/*
 * Handles a tap on the bullet-list button of a rich text editor: it flips a shared selected flag,
 * recolours the button to show the new state and tells the editor to toggle bullets.
 */
package adapters;

import kotlin.jvm.internal.Ref;
import android.view.View;
import android.widget.ImageView;

import com.nortetra.androidfor9a.R;

import jp.wasabeef.richeditor.RichEditor;

public final class BulletListClickListener implements View.OnClickListener {
    public final Ref.BooleanRef bulletSelected;
    public final ImageView button;
    public final CardsAdapter owner;
    public final RichEditor editor;

    public BulletListClickListener(Ref.BooleanRef bulletSelected, ImageView button, CardsAdapter owner, RichEditor editor) {
        this.bulletSelected = bulletSelected;
        this.button = button;
        this.owner = owner;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef bulletSelected = this.bulletSelected;
        View button = this.button;
        CardsAdapter owner = this.owner;
        RichEditor editor = this.editor;
        // Toggle the bullet state and highlight the button to match
        if (bulletSelected.element ^= true) {
            // XOR with true flips the flag and yields the new value: false becomes true and paints
            // the button accent, true becomes false and paints it white.
            button.setBackgroundColor(owner.context.getResources().getColor(R.color.accent));
        } else {
            button.setBackgroundColor(owner.context.getResources().getColor(R.color.white));
        }
        editor.setBullets();
    }
}
