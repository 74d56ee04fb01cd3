/*
 * Binds certificate entries from dataSet into course rows. Each row shows a title, an issuing
 * entity when one is given and, when the certificate has a URL, an underlined link. Link taps go
 * to CertificateLinkClickListener with the row's item. Row taps go to ActionClickListener with
 * code 1, this adapter and the holder.
 */
package adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.profile.models.ProfileData
import app.listeners2.ActionClickListener
import text.StringBuilders

class CertificateAdapter(@JvmField var context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater:LayoutInflater = LayoutInflater.from(context)

    @JvmField
    var dataSet = ArrayList<ProfileData>()

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.javaClass == CertificateViewHolder::class.java) {
            holder as CertificateViewHolder

            val item = dataSet[position]

            // Holders are reused, so the else branch clears both the link text and its listener;
            // otherwise a row without a URL could keep an earlier row's link and click handler.
            if (item.certificate.url.isNotEmpty()) {
                holder.certificateLink.setText(Html.fromHtml(
                    "<u>"+context.getString(R.string.upload_certificate)+"</u>"
                ))
                holder.certificateLink.setOnClickListener(CertificateLinkClickListener(item, this))
            } else {
                holder.certificateLink.setText("")
                holder.certificateLink.setOnClickListener(null)
            }

            if (item.entity.isNotEmpty()) {
                holder.academyView.setText(item.entity)
            }

            holder.titleView.setText(item.title)

            holder.mainLayout.setOnClickListener(ActionClickListener(1, this, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val DEFAULT_VIEW = StringBuilders.inflate(parent, "parent", R.layout.courses_row, parent, false)
        return CertificateViewHolder(DEFAULT_VIEW)
    }

    open class BasicViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Looks up its four views once when created, so courses_row must define course_name,
     * course_view, academy and main_view.
     */
    class CertificateViewHolder(view: View) : BasicViewHolder(view) {
        var titleView: TextView = view.findViewById(R.id.course_name)
        var certificateLink: TextView = view.findViewById(R.id.course_view)
        var academyView: TextView = view.findViewById(R.id.academy)
        var mainLayout: RelativeLayout = view.findViewById(R.id.main_view)
    }

}
