/*
 * Reacts to a pick in the social media spinner on EditProfileActivity. It first clears the
 * socialMediaText label, the spinner prompt, the profile input and the URL preview. It then passes
 * a profile URL prefix and the picked entry from socialMediaList to setupSocialMediaInput.
 * Positions 1, 2, 3, 6 and 7 have fixed prefixes that are also shown in the preview, and every
 * other position gets an empty prefix.
 */
package app.profile.ui

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.profile.EditProfileActivity
import com.toptoche.searchablespinnerlibrary.SearchableSpinner

class SocialMediaSelectListener(val activity: EditProfileActivity): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        adapter: AdapterView<*>,
        v: View,
        position: Int,
        id: Long
    ) {
        activity.findViewById<TextView>(R.id.socialMediaText)!!.text = ""
        activity.findViewById<SearchableSpinner>(R.id.socialMediaSpinner)!!.prompt = ""
        activity.findViewById<EditText>(R.id.socialMediaProfile)!!.text.clear()
        activity.findViewById<TextView>(R.id.preview)!!.text = ""
        // This check only ever shows the recycler and never hides it, so an empty item list keeps
        // whatever visibility the recycler already had.
        if(activity.getSocialRecyclerAdapter().items.size > 0){
            activity.findViewById<RecyclerView>(R.id.social_recycler)!!.visibility = View.VISIBLE
        }
        // spinner positions that have a known profile URL prefix
        when (position) {
            1 -> {
                activity.findViewById<TextView>(R.id.preview)!!.text = "https://web.facebook.com/"
                activity.setupSocialMediaInput("https://web.facebook.com/", activity.socialMediaList.get(position))
            }
            3 -> {
                activity.findViewById<TextView>(R.id.preview)!!.text = "https://www.linkedin.com/in/"
                activity.setupSocialMediaInput("https://www.linkedin.com/in/", activity.socialMediaList.get(position))
            }
            2 -> {
                activity.findViewById<TextView>(R.id.preview)!!.text = "https://twitter.com/"
                activity.setupSocialMediaInput("https://twitter.com/", activity.socialMediaList.get(position))
            }
            6 -> {
                activity.findViewById<TextView>(R.id.preview)!!.text = "https://www.youtube.com/channel/"
                activity.setupSocialMediaInput( "https://www.youtube.com/channel/", activity.socialMediaList.get(position))
            }
            7 ->{
                activity.findViewById<TextView>(R.id.preview)!!.text = "https://www.pinterest.com/"
                activity.setupSocialMediaInput ( "https://www.pinterest.com/", activity.socialMediaList.get(position))
            }
            else ->{
                activity.setupSocialMediaInput ("", activity.socialMediaList.get(position))
            }
        }
    }

    /**
     * Nothing is reset when the selection is cleared.
     */
    override fun onNothingSelected(arg0: AdapterView<*>) {
    }
}
