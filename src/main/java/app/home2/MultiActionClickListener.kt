/*
 * A single click handler that does three unrelated jobs, chosen by action, and casts its three
 * untyped arguments differently in each branch. Action 0 toggles an opportunity's bookmark: it
 * swaps the pin icon right away and enqueues the matching remove or add call, leaving the result
 * to UnpinCallback or PinnedCallback. Action 1 copies the market selection from a
 * MultiSelectAdapter into static fields on SpecialityFragment, stores a Speciality component
 * through DbHelper, and closes the dialog. Any other action opens a year picker dialog whose
 * listeners write into a shared TextView and IntRef.
 */
package app.home2

import android.app.Dialog
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.DbHelper
import app.base.PinnedCallback
import app.base.UnpinCallback
import app.blog2.Blog
import app.comments.DismissDialogClickListener
import app.comments.FilterBackKeyListener
import app.comments.SignUpNavigateClickListener
import app.util2.ServiceLocator
import app.list.MultiSelectAdapter
import app.home.HomeSection
import app.home.ListType
import app.speciality.SpecialityFragment
import adapters.CardsAdapter
import adapters.YearPickerChangeListener
import adapters.YearPickerConfirmListener2
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.opportunity.filter.FilterBy
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat
import java.util.Calendar

class MultiActionClickListener : View.OnClickListener {

    var action : Int // 0 for pin item from opportunityAdapter , 1 set Market in SpecialtiesFragment, otherwise pick a year
    /**
     * first, second and third must match the types cast in the branch for action, or onClick
     * throws ClassCastException. For example, action 0 needs an OpportunityAdapter, a Blog and
     * that Blog's OpportunityViewHolder.
     */
    var first : Any
    var second : Any
    var third: Any

    constructor(announcementId: Int, first : Any, second : Any, third : Any){
        this.action = announcementId
        this.first = first
        this.second = second
        this.third = third
    }

    override fun onClick(v: View?) {
        when(action){

            0 ->{
                val fragment = first as OpportunityAdapter
                val opportunity = second as Blog
                val holder = third as OpportunityAdapter.OpportunityViewHolder
                // An empty savedSetting shows the sign-up dialog instead of pinning, and no API
                // call is made.
                if(AppController.savedSetting.length == 0){

                    var dialogBuilder = AlertDialog.Builder(fragment.context)
                    var dialogView = fragment.inflater.inflate(R.layout.signup_dialog,null)
                    dialogBuilder.setView(dialogView)
                    // The dialog is not cancelable, so it closes through its own buttons, and
                    // back-key handling is left to FilterBackKeyListener.
                    dialogBuilder.setCancelable(false)
                    var signUpButton = dialogView.findViewById<View>(R.id.signup_button) as TextView
                    var dismiss = dialogView.findViewById<View>(R.id.dismissText) as TextView
                    dialogBuilder.setOnKeyListener(FilterBackKeyListener(1))

                    // The dialog is created before the buttons are wired, because both button
                    // listeners need the AlertDialog in order to close it.
                    val alertDialog = dialogBuilder.create()
                    signUpButton.setOnClickListener(SignUpNavigateClickListener(alertDialog,fragment,1))
                    dismiss.setOnClickListener(DismissDialogClickListener(alertDialog,1))
                    alertDialog.show()

                }else{
                    // featured is read as the current pinned state, so true means unpin. The icon
                    // flips before the request finishes, and this method does not change
                    // opportunity.featured.
                    if(opportunity.featured){
                        holder.fabPin.setImageDrawable(fragment.context.resources.getDrawable(R.drawable.bookmark_outline_white) )
                        ((ServiceLocator.getInstance().getApi() as ApiRetrofit).deleteFavouriteOpportunity(opportunity.id)).enqueue(
                            UnpinCallback(fragment.context, opportunity))
                    }else{
                        holder.fabPin.setImageDrawable(fragment.context.resources.getDrawable(R.drawable.bookmark_white) )
                        (ServiceLocator.getInstance().getApi() as ApiRetrofit).favouriteOpportunity(opportunity.id.toString()).enqueue(
                            PinnedCallback(fragment.context, opportunity))
                    }
                }
            }
            1 ->{
                val multiSelectAdapter = first as MultiSelectAdapter
                val fragment = second as FilterBy
                val alertDialog = third as AlertDialog
                // These are static fields, so the new selection is seen by every reader of
                // SpecialityFragment, not only the screen that opened this dialog.
                SpecialityFragment.marketIds = multiSelectAdapter.marketIds
                SpecialityFragment.marketNames = multiSelectAdapter.marketNames
                // The query is "market=" followed by the comma-joined ids; for example, ids 3 and
                // 7 give "market=3,7". Both titles join the market names the same way.
                DbHelper.insertComponent(HomeSection.Speciality.name,
                    ListType.HorizontalList.name,"market="+SpecialityFragment.marketIds.joinToString(","),
                    " تخصصات  "+SpecialityFragment.marketNames.joinToString(","),
                    " Specialities  "+SpecialityFragment.marketNames.joinToString(",")
                )

                // The dialog closes only after insertComponent returns.
                alertDialog.dismiss()
            }else ->{
                val text = first as TextView
                val fragment = second as CardsAdapter
                // IntRef is a mutable int holder, so the picker listeners can store the chosen
                // year where the caller reads it later.
                val fYear = third as Ref.IntRef
                // The text color is set only on API 23 and up; on older versions it is left
                // unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    text.setTextColor(ContextCompat.getColor(fragment.context, R.color.black))
                }
                val d = Dialog(fragment.context)
                d.setTitle("إختر السنة")
                d.setContentView(R.layout.month_year_picker_dialog)
                val doneBT = d.findViewById<View>(R.id.mDone_button) as Button
                val pickerYear = d.findViewById<View>(R.id.picker_year) as NumberPicker
                val mCurrentYear = d.findViewById<View>(R.id.yearTxt) as TextView
                // The label and the picker both start at the current calendar year, which lies
                // inside the 1900 to 3000 range set below.
                mCurrentYear.setText("" + Calendar.getInstance().get(Calendar.YEAR))
                pickerYear.setMaxValue(3000)
                pickerYear.setMinValue(1900)
                pickerYear.setValue(Calendar.getInstance().get(Calendar.YEAR))
                // Both listeners share the same picker, label, IntRef and target TextView. Only
                // the confirm listener also gets d, the dialog it can close.
                pickerYear.setOnValueChangedListener(YearPickerChangeListener(pickerYear,fragment,mCurrentYear,fYear,text))
                doneBT.setOnClickListener(YearPickerConfirmListener2(pickerYear,fragment,mCurrentYear,fYear,text,d))
                d.show()
            }
        }
    }
}
