package app.lookup

/**
 * Paged and full access to home items; getPage takes a limit and an offset into the stored items.
 */
interface OptionSource {
    fun insertOption(title: String, descTitle: String): Int

    fun getComponentName(): String

    fun getPage(limit: Int, offset: Int): ArrayList<HomeModel>

    fun getAllHomeItems(): ArrayList<HomeModel>

    fun getCounter(index: Int): Int

    fun count(): Int

    fun updateOption(index: Int, headerTitle: String, detailTitle: String): Int

    fun saveHomeItem(item: HomeModel)
    fun insert(item: HomeModel)

    // The id and counter lookups under the names the home screen callers use.
    fun getItemId(title: String, descTitle: String): Int
    fun getItemCount(index: Int): Int
}
