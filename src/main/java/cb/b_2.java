/*
 * Tracks which child ids are checked in the set b and keeps each view's checked flag in step with
 * it. Method a checks a view after first unchecking the view that map a holds under c()'s id.
 * Method e unchecks a view but can refuse to drop the last held id. Method b lists held ids that
 * match current children.
 */
package cb;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.chip.ChipGroup$a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class b_2<T extends g_2<T>> {

    public final HashMap a = new HashMap<>();

    public final HashSet b = new HashSet<>();
    public a_2 c;
    /**
     * When false, c() returns -1, so a() normally finds no earlier view to uncheck and several ids
     * can be held together.
     */
    public boolean d;
    public boolean e;

    public final boolean a(g_2<T> chip) {
        int id = chip.getId();

        if (b.contains(id)) {
            return false;
        }

        g_2<T> previouslySelectedChip = (g_2<T>) a.get(c());

        if (previouslySelectedChip != null) {
            e(previouslySelectedChip, false);
        }

        // Returns true when the id was newly added, and the view is checked only if it is not
        // checked already.
        boolean needsAddition = b.add(id);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }

        return needsAddition;
    }

    public final ArrayList b(ViewGroup viewGroup) {
        // Children are visited in layout order, so the result follows child order rather than
        // selection order. Held ids with no matching g_2 child are dropped.
        HashSet<Integer> idsPendingList = new HashSet<>(b);
        ArrayList<Integer> checkedIds = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof g_2 && idsPendingList.contains(child.getId())) {
                checkedIds.add(child.getId());
            }
        }

        return checkedIds;
    }

    public final int c() {
        // When several ids are held, HashSet iteration order decides which one comes back.
        return d && !b.isEmpty()
                ? (int) b.iterator().next()
                : -1;
    }

    public final void d() {
        a_2 listener = c;
        if (listener != null) {
            new HashSet<>(b);
            ChipGroup chipGroup = ((com.google.android.material.chip.b_2) listener).a;
            final ChipGroup.d_2 cl = chipGroup.C;
            if (null != cl) {
                chipGroup.D.b(chipGroup);
                ChipGroup$a groupListener = (ChipGroup$a) cl;
                ChipGroup group = groupListener.this$0;
                if (group.D.d) {
                    groupListener.getClass();
                    group.getCheckedChipId();
                    throw null;
                }
            }
        }
    }

    public final boolean e(g_2<T> chip, boolean skipRequired) {
        int id = chip.getId();

        if (!b.contains(id)) {
            return false;
        }

        // For example, with b = {7} and skipRequired true, e on id 7 re-checks the view and
        // returns false.
        if (skipRequired && (b.size() == 1) && b.contains(id)) {
            // Can't deselect the only selected chip
            chip.setChecked(true);
            return false;
        }

        boolean needsRemoval = b.remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }

        return needsRemoval;
    }

    public interface a_2 {}
}
