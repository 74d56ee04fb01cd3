package app.blog2

import ae.b_2
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.models.IdTitle
import com.nortetra.androidfor9a.models.OrderModel

class FilterOptions {
    /**
     * Each annotation names the JSON field this list is read from; defaults stay empty when
     * absent.
     */
    @b_2("specialties")
    var specialties: List<IdTitle> = ArrayList()

    @b_2("education_levels")
    var educationLevels: ArrayList<IdTitle> = ArrayList<IdTitle>()

    @b_2("languages")
    var languages: List<Country> = ArrayList<Country>()

    @b_2("countries")
    var countries: List<Country> = ArrayList<Country>()

    @b_2("order_list")
    var orders: List<OrderModel> = ArrayList<OrderModel>()

    @b_2("work_fields")
    var workFields: List<IdTitle> = ArrayList<IdTitle>()


    @b_2("education_specialty")
    var educationSpecialties: List<IdTitle> = ArrayList<IdTitle>()
}
