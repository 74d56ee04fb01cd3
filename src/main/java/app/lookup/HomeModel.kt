package app.lookup

/**
 * Only the constructor fields take part in equals, hashCode and copy; position does not.
 */
data class HomeModel(
    var componentName: String,
    var layout: String,
    var option: String,
    var title_ar: String,
    var title_en: String,
    var counter: Int
) {
    var position: Int = 0
}
