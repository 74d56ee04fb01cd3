/*
 * One titled group of blogs with a subtitle, size, layout and option. The init block overwrites
 * every field default with its constructor argument, so items and subtitle are null whenever null
 * is passed.
 */
package app.blog2

class Section(title:String,subtitle:String?,size:Int,layout:String,option:String,items:ArrayList<Blog>?)
{
    var title:String=""
    var subtitle:String?=null
    var layout:String=""
    var size:Int=0
    var option:String=""
    var items:ArrayList<Blog>?= ArrayList<Blog>()

    init {
        this.items=items
        this.layout=layout
        this.option=option
        this.size=size
        this.title=title
        this.subtitle=subtitle
    }

}
