package app.pager2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import app.model.RequestConfig
import app.pager.PagerAdapter
import com.denzcoskun.imageslider.transformation.RoundedTransformation
import com.nortetra.androidfor9a.R
import com.squareup.picasso.Picasso
import com.denzcoskun.imageslider.constants.ScaleTypes

class ImagePagerAdapter (context: Context, imageList: List<RequestConfig>, val radius: Int,
                         val errorResId: Int, val placeholderResId: Int,
                         val backgroundResId: Int, val textAlign: String)
    : PagerAdapter() {

    private val images = imageList
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = inflater.inflate(R.layout.pager_row, container, false)

        val imageView = view.findViewById(R.id.image_view) as ImageView
        val linearLayout = view.findViewById(R.id.linear_layout) as LinearLayout
        val textView = view.findViewById(R.id.text_view) as TextView

        // verify that we are wanting to show description,
        // if so - we will apply the backgound, text align and gravity
        // if not - we will hide the text view
        if(images[position].description != null) {
            textView.text = images[position].description
            linearLayout.setBackgroundResource(backgroundResId)
            textView.gravity = parseGravity(textAlign)
            linearLayout.gravity = parseGravity(textAlign)
        } else {

            // INVISIBLE still reserves the layout's space; only its content is hidden.
            linearLayout.visibility = View.INVISIBLE
        }

        // check if the image list comes from a resource id
        // if so, do that and set the image
        val picasso =
                if(images[position].name == null) {
                    // With no name, index must be non-null, or !! throws NullPointerException.
                    Picasso.get().load(images[position].index!!)
                }
                else {
                    Picasso.get().load(images[position].name!!)
                }

        // check which type of callback we would like to call down on the image
        if(images[position].callback == ScaleTypes.CENTER_CROP) {
            picasso.fit().centerCrop()
        }
        else if(images[position].callback == ScaleTypes.CENTER_INSIDE) {
            picasso.fit().centerInside()
        }
        else if(images[position].callback == ScaleTypes.FIT) {
            picasso.fit()
        }

        // With fit(), Picasso waits until the ImageView is measured; the null callback means no
        // load result is reported.
        picasso
                .transform(RoundedTransformation(radius, 0))
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(imageView, null)

        // The page must be in the container before it is returned, because isViewFromObject
        // matches views against this returned object.
        container.addView(view)

        // добавляем прослушиватель onClick на изображение
        imageView.setOnClickListener(PageClickListener(this, position))

        return view
    }

    /**
     * Ниже представлено три метода для адаптера пейджера, мы вызываем destroy item, чтобы
     * убрать элемент из контейнера, передаваемого внутри.
     */
    override fun destroyItem(container: ViewGroup, obj: Any) {

        // obj is the view returned by instantiateItem; the cast throws ClassCastException unless
        // its root is a RelativeLayout.
        container.removeView(obj as RelativeLayout)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {

        return view == obj
    }
    override fun getCount(): Int {

        return images.size
    }

    /**
     * Each PageClickListener reads this at click time, so setting it after pages exist still takes
     * effect.
     */
    var listener: ItemClickListener? = null
        set(listener) {field = listener
        }

    companion object {

        /**
         * Разбор выравнивания:
         *
         * 1) если он центр - гравитация по центру, 2) если он справа, мы выравниваем текст вправо
         * в противном случае, мы выравниваем текст по левому краю
         */
        @JvmStatic
        fun parseGravity(textAlign: String): Int {

            // Matching is exact and case-sensitive, so "center" or "Right" fall back to LEFT.
            return when {
                (textAlign == "CENTER") -> Gravity.CENTER
                (textAlign == "RIGHT") -> Gravity.RIGHT
                else -> Gravity.LEFT
        }
    }
}
}
