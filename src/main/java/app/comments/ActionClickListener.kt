/*
 * Handles a click on a row control by casting its three untyped constructor arguments according to
 * action and then acting on them. With action 0 the arguments must be a BlogItemAdapter, the row's
 * BlogModel and its BlogViewHolder, and the click toggles the bookmark. Any other action expects a
 * CardsAdapter, a Cards and a ProfileAdapter, and opens the project dialog with them. If an
 * argument has the wrong type for its action, the click throws ClassCastException.
 */
package app.comments

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionActivity.BlogActions
import adapters.CardsAdapter
import adapters.ProfileAdapter
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.models.BlogModel
import com.nortetra.androidfor9a.profile.models.Cards

class ActionClickListener(
        val obj1: RecyclerView.Adapter<*>,
        val obj2: Any,
        val obj3: Any,
        val action: Int
) : View.OnClickListener {


    override fun onClick(view: View) {

           when (action) {
               // save Event
               0 -> {

                   val adapter = obj1 as BlogItemAdapter

                   val blog = obj2 as BlogModel

                   val holder = obj3 as BlogItemAdapter.BlogViewHolder

                   // An empty savedSetting means the user is not signed in. In that case the
                   // bookmark is left unchanged and a sign-up dialog is shown instead.
                   if(AppController.savedSetting.isEmpty()){
                       val builder = AlertDialog.Builder(adapter.context)
                       val view1 = adapter.inflater.inflate(R.layout.signup_dialog, null)
                       builder.setView(view1)
                       // With setCancelable(false), outside touches and the back key do not
                       // dismiss the dialog by default. The key listener set on the next line
                       // receives key events.
                       builder.setCancelable(false)
                       builder.setOnKeyListener(CancelOnBackKeyListener())
                       val dialog = builder.create()
                       val signUp=view1.findViewById<View>(R.id.signup_button) as TextView
                       val dismiss=view1.findViewById<View>(R.id.dismissText) as TextView
                       // Both listeners are given the dialog so they can close it.
                       // ViewClickListener with 0 only dismisses it.
                       signUp.setOnClickListener(SearchResetClickListener(0,dialog,adapter))

                       dismiss.setOnClickListener(ViewClickListener(dialog,0))

                       dialog.show()

                   }else{
                       // The icon is switched to the new state before BlogActions runs. A pinned
                       // blog gets the outline icon and is unfavourited, and an unpinned one gets
                       // the filled bookmark and is favourited.
                       if (blog.isPinned) {

                           holder.saveButton.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.bookmark_outline))
                           BlogActions.unfavourite(adapter.context, blog)
                       } else {

                           holder.saveButton.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.bookmark))
                           BlogActions.favourite(adapter.context, blog)
                       }
                   }

               }

               else -> {

                   val adapter = obj1 as CardsAdapter

                   val cards = obj2 as Cards

                   val localAdapter = obj3 as ProfileAdapter

                   adapter.showProjectDialog(cards,false,0,localAdapter)
               }
           }
       }
}
