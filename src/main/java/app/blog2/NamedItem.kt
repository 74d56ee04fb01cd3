/*
 * Holds a code, title and icon, all empty by default, and displays as its title.
 */
package app.blog2

class NamedItem(var code:String="",var title:String="",var icon:String="")
{
    override fun toString(): String {
        return title
    }

}
