package app.model2

/**
 * detail is nullable, unlike label, but the no-arg constructor leaves it empty rather than null.
 */
class FilterItem {
    var enabled: Boolean = true
    var label:String=""
    var code:Int=0
    @JvmField
    var detail:String?=""
    var isChecked: Boolean = false

    // Other names the callers use: id = code, title / name = label, type = detail.
    val id: Int get() = code
    val title: String get() = label
    val name: String get() = label
    val type: String? get() = detail
    val value: String? get() = detail
    // The id and type through calls, as the opportunity search screen reads them; the JVM names keep
    // them apart from the property getters.
    @JvmName("idOf")
    fun getId(): Int = code
    @JvmName("typeOf")
    fun getType(): String? = detail

    constructor(){
    }

    constructor(label: String, code: Int, detail: String?) {
        this.label = label
        this.code = code
        this.detail = detail
    }
}
