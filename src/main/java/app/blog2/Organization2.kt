/*
 * Mutable organization record whose text form is its name. The empty constructor leaves every
 * string blank and featured false.
 */
package app.blog2

class Organization2 {
    @JvmField
    var id: String = ""
    var name: String = ""
    var imageUrl:String = ""
    @JvmField
    var description:String=""
    @JvmField
    var countryId:String = ""
    var folder:String=""
    var logo:String=""
    @JvmField
    var featured:Boolean=false

    constructor() {

    }
    override fun toString(): String {
        return name
    }

    /**
     * Stores id, featured, name, countryId, imageUrl, description and logo, and puts orgImg into
     * folder.
     */
    constructor(id:String, featured:Boolean, extra:String, name:String, countryID:String, imageUrl:String, description:String, countryId:String, orgID:String, orgImg:String, logo:String)
    {
        this.id=id
        this.featured=featured
        this.name= name
        this.countryId = countryId
        this.imageUrl = imageUrl
        this.description=description
        // The folder field takes its value from the orgImg argument.
        this.folder=orgImg
        this.logo=logo
    }
}
