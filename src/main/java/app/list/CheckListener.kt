/*
 * The adapter's two lists are parallel: the id at each index belongs to the title at the same
 * index. Both listener classes keep them aligned on every check change.
 */
package app.list

import android.widget.CompoundButton
import app.blog2.MultiSelectItem

/**
 * Keeps the adapter's selection lists in step with a row's checkbox: a checked row adds its id and
 * title, an unchecked row removes them.
 */
open class CheckListener(
    val adapter: MultiSelectAdapter,
    val item: MultiSelectItem,
    val holder: MultiSelectAdapter.MultiSelectViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // This check makes the add idempotent, so a repeated checked event for the same row
            // does not add its id and title twice.
            if (!adapter.selectedIds.contains(item.id)) {
                adapter.selectedIds.add(item.id)
                adapter.labels.add(item.title)
            }
        } else {
            // Removing at the id's own index keeps the lists aligned. With ids [3, 7] and labels
            // [A, B], unchecking 7 finds index 1 and removes it from both lists.
            val index = adapter.selectedIds.indexOf(item.id)
            if (index >= 0) {
                adapter.selectedIds.removeAt(index)
                if (index < adapter.labels.size) {
                    adapter.labels.removeAt(index)
                } else {
                    // When labels is shorter than the id list, the title is removed by value
                    // instead.
                    adapter.labels.remove(item.title)
                }
            }
        }
    }
}

/**
 * The listener used while the adapter's filter text is set; the selection is kept the same way.
 */
class FilteredCheckListener(
    adapter: MultiSelectAdapter,
    item: MultiSelectItem,
    holder: MultiSelectAdapter.MultiSelectViewHolder
) : CheckListener(adapter, item, holder)
