/*
 * Mutable list entry with an id, title, position and image. It displays as its title, and the
 * empty constructor leaves position at 0.
 */
package app.blog2

class Item {
    @JvmField
    var id: String = ""
    @JvmField
    var title: String = ""
    var position :Int=0
    var image: String = ""


    constructor() {

    }
    override fun toString(): String {
        return title
    }
    constructor(id:String, position:Int, title:String, image:String) {
        this.id=id
        this.title=title
        this.image = image
        this.position=position
    }
}
