/*
 * Gson-mapped container for the filter lists in a server response. Each field is bound by
 * @SerializedName to its JSON key and starts as an empty list, so a key missing from the JSON
 * leaves that list empty.
 */
package app.blog2

import com.google.gson.annotations.SerializedName
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.models.IdTitle
import com.nortetra.androidfor9a.models.OrderModel

class FilterOptions {
    @SerializedName("specialties")
    var specialties: List<IdTitle> = ArrayList()

    /**
     * This list is an ArrayList, unlike the other fields, which is why titles can return it as
     * one.
     */
    @SerializedName("education_levels")
    @JvmField
    var educationLevels: ArrayList<IdTitle> = ArrayList<IdTitle>()

    @SerializedName("languages")
    @JvmField
    var languages: List<Country> = ArrayList<Country>()

    @SerializedName("countries")
    var countries: List<Country> = ArrayList<Country>()

    @SerializedName("order_list")
    @JvmField
    var orders: List<OrderModel> = ArrayList<OrderModel>()

    @SerializedName("work_fields")
    @JvmField
    var workFields: List<IdTitle> = ArrayList<IdTitle>()


    @SerializedName("education_specialty")
    var educationSpecialties: List<IdTitle> = ArrayList<IdTitle>()

    // The same lists under the names the start-up callbacks read (no fields of their own).
    val countryNames: List<Country> get() = countries
    /**
     * groupTitles reads education_specialty, not the specialties list.
     */
    val groupTitles: List<IdTitle> get() = educationSpecialties
    val titles: ArrayList<IdTitle> get() = educationLevels
}
