/*
 * A plain data holder. Because position is declared in the body, the data-class equals, hashCode,
 * copy and toString ignore it.
 */
package app.lookup

data class HomeModel(
    @JvmField
    var componentName: String,
    @JvmField
    var layout: String,
    @JvmField
    var option: String,
    var title_ar: String,
    var title_en: String,
    var counter: Int
) {
    @JvmField
    var position: Int = 0
}
