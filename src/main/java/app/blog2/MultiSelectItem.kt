/*
 * Pairs a numeric id with a title; the data class derives equality and hashing from both.
 */
package app.blog2

data class MultiSelectItem(var id:Int,var title:String)
{
    override fun toString(): String {
        return   "MultiSelectModel(id=$id, title=$title)"
    }
}
