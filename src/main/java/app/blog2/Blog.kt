/*
 * Mutable holder for one blog entry. Every field defaults to empty text or false, so the
 * no-argument constructor gives a blank object, and the full constructor fills it in one step.
 */
package app.blog2

class Blog {
    @JvmField
    var id: String = ""
    var url: String = ""
    var title: String = ""
    var shortDesc: String = ""
    var countryName: String = ""
    var categoryId: String = ""
    var categoryName: String = ""
    var extra: String = ""
    var imageName: String = ""
    var imageFolder: String = ""
    @JvmField
    var featured:Boolean=false
    var published:Boolean=false

    constructor() {

    }
    /**
     * Returning the title means list views and adapters that call toString show the entry's title.
     */
    override fun toString(): String {
        return title
    }
    constructor(id:String, featured:Boolean, url:String, title:String, shortDesc:String, countryID:String, countryName:String, categoryID:String, categoryName:String, extra:String, imageName:String, imageFolder:String, published:Boolean)
    {
        this.id=id
        this.featured=featured
        this.url=url
        this.title= title
        this.shortDesc=shortDesc
        this.categoryName=categoryName
        this.countryName=countryName
        this.categoryId=categoryID
        this.extra=extra
        this.imageName=imageName
        this.imageFolder=imageFolder
        this.published=published
    }
}
