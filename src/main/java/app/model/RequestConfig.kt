/*
 * Mutable holder of a name plus an index starting at 0, a description and an image-slider scale
 * type.
 */
package app.model

import com.denzcoskun.imageslider.constants.ScaleTypes

class RequestConfig(
    var name: String?
) {
    var index: Int? = 0
    var description: String? = null
    var callback: ScaleTypes? = null
}
