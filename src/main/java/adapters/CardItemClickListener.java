/*
 * Opens the work dialog for a card when its view is clicked, passing the card and work adapter
 * captured at construction on to the cards adapter.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.nortetra.androidfor9a.profile.models.Cards;


public final class CardItemClickListener implements View.OnClickListener {
    public final CardsAdapter adapter;
    public final Cards item;
    public final WorkAdapter workAdapter;

    public CardItemClickListener(CardsAdapter cardsAdapter, Cards cards, WorkAdapter workAdapter) {
        this.adapter = cardsAdapter;
        this.item = cards;
        this.workAdapter = workAdapter;
    }

    @Override
    public final void onClick(View view) {
        CardsAdapter cardsAdapter = this.adapter;
        Cards cards = this.item;
        WorkAdapter workAdapter = this.workAdapter;
        // Each captured value is checked before use, so a null one throws at once instead of
        // reaching showWorkDialog.
        Intrinsics.checkNotNullParameter(cardsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(cards, "$item");
        Intrinsics.checkNotNullParameter(workAdapter, "$mWorkAdapter");
        cardsAdapter.showWorkDialog(cards, false, 0, workAdapter);
    }
}
