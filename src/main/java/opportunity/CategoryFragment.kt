/*
 * Shows opportunity categories with their counts in a one-column list, and offers a link that
 * opens OpportunitySearchActivity. onViewCreated gets the GraphQL client from ServiceHelper and
 * sets up the adapter before calling loadCategories, which needs both. loadCategories runs
 * CategoryOppQuery asynchronously. Each returned section is appended both to this fragment's
 * categories list and to the search activity's shared opportunityList. The adapter then receives
 * the list on the UI thread.
 */
package opportunity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.AppAnalytics.ServiceHelper
import app.network.ApiCall
import app.errors.AppException
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import app.blog2.Item
import app.blog2.MultiSelectItem
import app.graphql.CategoryOppQuery
import app.listeners2.CategoryAdapter
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.CodeModel
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity

class CategoryFragment : BaseFragment() {
    private lateinit var graphQlClient: ApolloClient
    /**
     * Nothing here clears this list, so each successful load appends to what earlier loads added.
     */
    val categories = ArrayList<Item>()

    private lateinit var adapter: CategoryAdapter

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            val cities: ArrayList<CodeModel> = ServiceHelper.cities
            // Must be assigned before loadCategories runs, because that method reads this lateinit
            // client.
            graphQlClient = ServiceHelper.buildApiClient()
            adapter = CategoryAdapter(requireContext())
            view.findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
            view.findViewById<RecyclerView>(R.id.recycle_view).isNestedScrollingEnabled =
                false

            // A span count of 1 puts one category on each row.
            val layoutManager = GridLayoutManager(context, 1)
            view.findViewById<RecyclerView>(R.id.recycle_view).layoutManager =
                layoutManager

            // Called only after the adapter is attached, because both the success path and the
            // failure path hand the list to it.
            loadCategories()
            val showAllOpp = view.findViewById<TextView>(R.id.show_all_opp)
            // Set a click listener
            showAllOpp.setOnClickListener {
                val intent = Intent(requireContext(), OpportunitySearchActivity::class.java)
                startActivity(intent)
            }
        } catch (e: Exception) {
        }
    }

    private fun loadCategories(){
        try {
            val allDataQuery: CategoryOppQuery = CategoryOppQuery()
            val qaCa = graphQlClient.query(allDataQuery)
            val apiCall = ApiCall<CategoryOppQuery.CategoryOppData>(qaCa)
            apiCall.enqueue(object : ApiCall.BaseCallback<CategoryOppQuery.CategoryOppData>() {
                override fun onSuccess(response: Response<CategoryOppQuery.CategoryOppData>) {
                    // A null or empty category list leaves the adapter untouched.
                    if (response.data!!.categoryList != null && !response.data!!
                            .categoryList!!.isEmpty()
                    ) {
                        val categoriesList =
                            response.data!!.categoryList
                        for (section in categoriesList!!) {
                            // Appends to the list shared through OpportunitySearchActivity,
                            // pairing the type id parsed as an Int with its localized title.
                            OpportunitySearchActivity.opportunityList.add(MultiSelectItem(Integer.parseInt(section.opportunityType!!.id.toString()), section.opportunityType!!.titleLocale.toString()))
                            // A missing count is shown as 0.
                            val opportunitiesJobsCount = section.count ?: 0
                            if (section.opportunityType != null) {
                                categories!!.add(
                                    Item(
                                        section.opportunityType!!.id.toString(),
                                        opportunitiesJobsCount,
                                        section.opportunityType!!.titleLocale.toString(),
                                        section.opportunityType!!.icon.toString()
                                    )
                                )
                            } else {
                                // A section without an opportunity type still adds an entry,
                                // keeping its count but with an empty id, title and icon.
                                categories!!.add(
                                    Item(
                                        "",
                                        opportunitiesJobsCount,
                                        "",
                                        ""
                                    )
                                )
                            }
                        }
                        // activity is null once the fragment is detached, and in that case the
                        // update is skipped.
                        if (activity != null) {
                            // The callback may arrive off the main thread, and adapter changes
                            // have to run on the UI thread.
                            activity!!.runOnUiThread {
                                adapter.setItems(categories)
                            }
                        }
                    }
                }

                override fun onError(e: AppException) {
                    System.out.print(e.toString())
                }
            })
        } catch (e: Exception) {
            // If setting up the query throws, the adapter is given whatever the categories list
            // already holds.
            requireActivity().runOnUiThread {
                adapter!!.setItems(categories)
            }
        }
    }
}
