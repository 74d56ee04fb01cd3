/*
 * Maps an integer code to one action on a target: 0 opens an email composer from ContactUs, 1
 * dismisses a bottom sheet, 2 opens blog search from PinnedBlogFragment, 3 marks the female option
 * on GenderFragment, 4 opens a speciality multi-select dialog, and any other code dismisses an
 * AlertDialog. The target's declared type is only the shared View.OnCreateContextMenuListener
 * interface, so each branch casts it. A code that does not match the target's real class throws
 * ClassCastException.
 */
package app.ui.clicks

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.BlogSearchActivity
import com.nortetra.androidfor9a.drawer.ContactUs

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.base.ListFragment
import app.list.MultiSelectAdapter
import app.pinned.PinnedBlogFragment
import app.registration.GenderFragment
import app.screens.MultiClickListener
import app.speciality.BackKeyListener
import app.speciality.SpecialityFragment
import app.speciality.TypeSelectConfirmListener

class DismissClickListener(private val target: View.OnCreateContextMenuListener, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> contactUs((target as ContactUs))
            1 -> dismissDialog(target as BottomSheetDialog)
            2 -> openBlogSearch(target as PinnedBlogFragment)
            3 -> setGrilDefaultUi((target as GenderFragment))

            4 -> chooseSpecialityType((target as SpecialityFragment))

            else -> dismiss((target as AlertDialog))
        }
    }

    private fun contactUs(contactUs: ContactUs?) {
        contactUs?.let {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps. If no such app is
            // installed, startActivity throws ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:info@mail.example")
            it.startActivity(intent)
        }
    }

    private fun dismissDialog(dialog: BottomSheetDialog?) {
        dialog?.dismiss()
    }

    private fun dismiss(alertDialog: AlertDialog?) {
        alertDialog?.dismiss()
    }

    private fun openBlogSearch(fragment: PinnedBlogFragment?) {
        fragment?.let {
            // Resets the static search text shared with BlogSearchActivity before launching it.
            BlogSearchActivity.searchText = ""
            val context = it.context
            it.startActivity(Intent(context, BlogSearchActivity::class.java))
        }
    }

    /**
     * Builds a dialog that lists SpecialityFragment.blogList in a multi-select list laid out right
     * to left. The back key goes to BackKeyListener, the close icon goes to MultiClickListener
     * with code 6, and the confirm button goes to TypeSelectConfirmListener, which receives the
     * adapter, the fragment and the dialog.
     */
    private fun chooseSpecialityType(fragment: SpecialityFragment?) {
        fragment?.let {
            // Empties the static selectedIds set, so each opening of the dialog starts with no
            // stored selection.
            SpecialityFragment.selectedIds.clear()

            val location: Context = it.requireContext()
            val builder = AlertDialog.Builder(location)
            val alertDialog: LayoutInflater = it.layoutInflater
            val dialogView = alertDialog.inflate(R.layout.multi_select_dialog, null)
            builder.setView(dialogView)
            // setCancelable(false) is applied to both the builder and the created dialog, so an
            // outside touch does not close it and closing is left to the listeners attached below.
            builder.setCancelable(false)
            builder.setOnKeyListener(BackKeyListener())
            val confirmButton = dialogView.findViewById<Button>(R.id.button)
            val close = dialogView.findViewById<ImageView>(R.id.close_icon)
            val title = dialogView.findViewById<TextView>(R.id.toolbar_title)
            val optionsList = dialogView.findViewById<RecyclerView>(R.id.options)
            val adapter = MultiSelectAdapter(it.requireContext())
            val layoutManager = LinearLayoutManager(it.requireContext())
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
            optionsList.layoutManager = layoutManager
            optionsList.layoutDirection = View.LAYOUT_DIRECTION_RTL
            optionsList.adapter = adapter
            // Fills the list from blogList only when the adapter has no items yet.
            if (adapter.items.isEmpty()) {
                adapter.setItems(SpecialityFragment.blogList)
            }
            val typeDialog = builder.create()
            typeDialog.setCancelable(false)
            close.setOnClickListener(MultiClickListener(typeDialog, 6))
            title.text = it.requireContext().getString(R.string.speciality_type)
            confirmButton.setOnClickListener(TypeSelectConfirmListener(adapter, it, typeDialog))
            typeDialog.show()

        }
    }

    /**
     * Marks female as the chosen gender. The female picture gets full opacity and the selected
     * image, the male picture is dimmed to 0.5, and "f" is stored under the key gender in the
     * static ListFragment.cache map.
     */
    private fun setGrilDefaultUi(fragment: GenderFragment?) {
        fragment?.let {
            val nextBtn = it.requireView().findViewById<Button>(R.id.button_next)
            nextBtn.background =
                it.resources.getDrawable(R.drawable.rounderd_primary_border_background)
            val femalePic = it.requireView().findViewById<ImageView>(R.id.female_pic)
            femalePic.alpha = 1.0f

            Glide.with(it.requireContext().applicationContext)
                .load(R.drawable.selected_female)
                .into(it.requireView().findViewById<ImageView>(R.id.female_pic))
            val malePic = it.requireView().findViewById<ImageView>(R.id.male_pic)
            // The male picture gets its plain image again only if it is currently at full opacity;
            // after that it is dimmed either way.
            if (malePic.alpha == 1.0f) Glide.with(it.requireContext().applicationContext)
                .load(R.drawable.male)
                .into(it.requireView().findViewById<ImageView>(R.id.male_pic))
            val secondMalePic = it.requireView().findViewById<ImageView>(R.id.male_pic)
            secondMalePic.alpha = 0.5f
            val user = ListFragment.cache
            user["gender"] = "f"

        }
    }
}
