package app.home

import app.checks.NullChecks
import app.model.RequestConfig
import app.network.ApiCall
import app.network.ApiCallback
import app.network.ApiResponse
import app.util.Constants
import com.nortetra.androidfor9a.models.SliderModel

/**
 * Callback for the slider request of [ForYouFragment]: adds the slide images and
 * their types to the adapter.
 */
class SliderCallback(private val fragment: ForYouFragment) : ApiCallback<ArrayList<SliderModel>?> {

    override fun onResponse(
        call: ApiCall<ArrayList<SliderModel>?>,
        response: ApiResponse<ArrayList<SliderModel>?>
    ) {
        if (NullChecks.checkNonNull(call, "call", response, "response")) {
            val sliders = response.body!!
            if (!sliders.isEmpty()) {
                val images = ArrayList<RequestConfig>()
                val titles = ArrayList<String>()
                for (sliderModel in sliders) {
                    var url = ""
                    // A slide gets an empty URL unless both image name and folder are non-empty,
                    // so images and titles stay the same length.
                    if (sliderModel.image.name.length > 0) {
                        val hasFolder = sliderModel.image.folder.length > 0
                        if (hasFolder) {
                            // Requests a 460 by 290 image at quality 100.
                            url = Constants.buildImageUrl(
                                "460", "290", "100",
                                sliderModel.image.name, sliderModel.image.folder
                            )
                        }
                    }
                    images.add(RequestConfig(url))
                    titles.add(sliderModel.type)
                }
                // images and optionKeys are appended in parallel; their indices must stay aligned.
                fragment.getAdapter().images.addAll(images)
                fragment.getAdapter().optionKeys.addAll(titles)
                val size = fragment.getAdapter().dataSet.size
                // Notifies the adapter using the data set size as the argument.
                fragment.getAdapter().w.d(size)
            }
        }
    }

    /**
     * Failures leave the slider empty without notice.
     */
    override fun onFailure(call: ApiCall<ArrayList<SliderModel>?>, t: Throwable) {}
}
