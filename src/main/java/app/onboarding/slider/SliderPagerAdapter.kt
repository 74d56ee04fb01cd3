/*
 * Builds the onboarding slider pages for a ViewPager, each a vertical layout with a caption above
 * an image. Captions and drawables are two parallel lists of five entries indexed by page
 * position, and getCount takes its size from the drawable list, so both lists must stay the same
 * length. Pages are made in instantiateItem, and the returned layout is the key that
 * isViewFromObject and destroyItem work with.
 */
package app.onboarding.slider

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.nortetra.androidfor9a.R

class SliderPagerAdapter(private val context: Context) : PagerAdapter() {

    override fun getCount(): Int {
        return getDrawables().size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The double bang throws if the font resource cannot be loaded.
        val typeFace : Typeface = ResourcesCompat.getFont(context, R.font.droidkufiarabicenglish)!!
        val layout = LinearLayout(context)
        val imageView = ImageView(context)
        val label = TextView(context)
        // The label stays hidden, so only the image shows even though its text and styling are
        // set.
        label.visibility = View.GONE
        val padding = context.resources.getDimensionPixelSize(R.dimen._5sdp)
        label.setPadding(padding, padding, padding, padding)
        label.typeface = typeFace
        label.gravity = Gravity.CENTER

        val sliderText = ArrayList<String>().apply {
            add(context.getString(R.string.signup_slider1))
            add(context.getString(R.string.signup_slider2))
            add(context.getString(R.string.signup_slider3))
            add(context.getString(R.string.signup_slider4))
            add(context.getString(R.string.signup_slider5))
        }

        // Position runs from 0 to 4 here, matching the five drawables.
        label.text = sliderText[position]


        // set label properties
        label.textSize = 12f
        label.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_text))

        // set image properties
        imageView.setPadding(padding, padding, padding, padding)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.setImageDrawable(getDrawables()[position])

        // add both views to layout
        layout.orientation = LinearLayout.VERTICAL
        // Adding the label first puts it above the image in the vertical layout.
        layout.addView(label)
        layout.addView(imageView)
        (container as ViewPager).addView(layout, 0)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as LinearLayout)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Matches only the layout that instantiateItem returned for the page.
        return view == `object` as LinearLayout
    }

    /**
     * Loads all five drawables again on every call, including each getCount.
     */
    private fun getDrawables(): ArrayList<Drawable> {
        val drawables = ArrayList<Drawable>()
        drawables.add(context.resources.getDrawable(R.drawable.aptitude_s))
        drawables.add(context.resources.getDrawable(R.drawable.opp_s))
        drawables.add(context.resources.getDrawable(R.drawable.travel_s))
        drawables.add(context.resources.getDrawable(R.drawable.work_s))
        drawables.add(context.resources.getDrawable(R.drawable.blog_s))
        return drawables
    }

}
