/*
 * Fills the slider data of the fragment's adapter from a validated list of slides. Each slide adds
 * one image URL to images and its type to optionKeys, in matching order, and then row 0 is
 * rebound. Empty or rejected responses leave the adapter unchanged.
 */
package app.home

import net.ApiResponseValidator
import com.denzcoskun.imageslider.models.SlideModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui.Constants
import com.nortetra.androidfor9a.models.SliderModel

/**
 * Callback for the slider request of [ForYouFragment]: adds the slide images and
 * their types to the adapter.
 */
class SliderCallback(private val fragment: ForYouFragment) : Callback<ArrayList<SliderModel>?> {

    override fun onResponse(
        call: Call<ArrayList<SliderModel>?>,
        response: Response<ArrayList<SliderModel>?>
    ) {
        if (ApiResponseValidator.isValid(call, "call", response, "response")) {
            val sliders = response.body()!!
            if (!sliders.isEmpty()) {
                val images = ArrayList<SlideModel>()
                val titles = ArrayList<String>()
                for (sliderModel in sliders) {
                    // The URL stays empty unless the image has both a name and a folder. A slide
                    // without a folder still adds a SlideModel with an empty URL, which keeps
                    // images and optionKeys the same length.
                    var url = ""
                    if (sliderModel.image.name.length > 0) {
                        val hasFolder = sliderModel.image.folder.length > 0
                        if (hasFolder) {
                            url = Constants.buildImageUrl(
                                "460", "290", "100",
                                sliderModel.image.name, sliderModel.image.folder
                            )
                        }
                    }
                    images.add(SlideModel(url))
                    titles.add(sliderModel.type)
                }
                // Appends rather than replaces, so a second response adds its slides after those
                // of the first.
                fragment.getAdapter().images.addAll(images)
                fragment.getAdapter().optionKeys.addAll(titles)
                val size = fragment.getAdapter().dataSet.size
                // Rebinds the slider row, position 0.
                fragment.getAdapter().notifyItemChanged(0)
            }
        }
    }

    override fun onFailure(call: Call<ArrayList<SliderModel>?>, t: Throwable) {}
}
