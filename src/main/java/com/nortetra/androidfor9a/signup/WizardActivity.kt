/*
 * Runs a seven-page sign-up wizard: onCreate builds the pages in a fixed order, makes this
 * activity the presenter of each page and gives them to a pager. Pages then call goToNextPage to
 * advance, while the back key or the toolbar home arrow steps back. currentPosition mirrors the
 * pager's page, and doubleStep records whether the last forward move skipped a page so that going
 * back can undo it. Answers build up in the shared ListFragment.cache, which socialData can seed
 * from the launching intent. Next on the last page sends that cache to the sign-up API and, on a
 * valid reply, stores the token and user and opens the timeline.
 */
package com.nortetra.androidfor9a.signup

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.ui.FragmentsPagerAdapter
import app.base.ActionActivity
import app.base.AppAnalytics
import app.base.ListFragment
import app.util2.ActionPresenter
import app.util2.ServiceLocator
import app.util2.UserPreferences
import app.registration.BirthdayFragment
import app.registration.CountryFragment
import app.registration.EducationFragment
import app.registration.EmailFragment
import app.registration.GenderFragment
import app.registration.NameFragment
import app.registration.SpecialityFragment
import net.ApiResponseValidator
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.User
import com.nortetra.androidfor9a.utils.CustomViewPager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WizardActivity : ActionActivity(), ActionPresenter {

    /**
     * Assigned in onCreate, so any use before that fails as an uninitialised lateinit property.
     */
    lateinit var viewPager: CustomViewPager
    var pagerAdapter: FragmentsPagerAdapter? = null
    /**
     * Index of the page being shown; it is changed here and then pushed to the pager, except on
     * restore, where it is read back from the pager.
     */
    var currentPosition = 0
    /**
     * True only after a double forward move; a single step forward clears it, and so does the step
     * back that undoes the double move, so only the latest skip can be undone as a pair.
     */
    var doubleStep = false


    // list of fragments
    //this is the place you can change your wizard pages order
    var fragments = ArrayList<ListFragment>()

    var socialId: String = ""
    var socialNetwork: String = ""


    //Social Handling session
    //When the user comes from Social network
    //we take this data from the bundle , and fill our ListFragment.cache with it
    override val socialData: HashMap<String, String>
        get() {
            // Each read parses the intent again and rewrites the three cache entries; without the
            // extra it returns an empty map and leaves the cache untouched.
            var socialHashMap = HashMap<String, String>()
            if (intent.getSerializableExtra("SocialHashMap") != null) {
                socialHashMap = intent.getSerializableExtra("SocialHashMap") as HashMap<String, String>
                val socialPic: String

                // A key missing from the map becomes the text "null" here, because toString is
                // called on a nullable value.
                socialNetwork = socialHashMap["social_network"].toString()
                socialId = socialHashMap["social_id"].toString()
                socialPic = socialHashMap["pic"].toString()

                ListFragment.cache["social_id"] = socialId
                ListFragment.cache["social_network"] = socialNetwork
                ListFragment.cache["pic"] = socialPic
            }
            return socialHashMap
        }


    /**
     * Steps back one page, or two pages if the last forward move was a double step; e.g. after a
     * double step from page 1 to page 3, back returns to page 1. On the first page it uses the
     * parent's back handling instead of moving the pager.
     */
    fun goToPreviousPage() {
        if (currentPosition > 0) {
            // a double step forward is undone by a double step back
            if (doubleStep) {
                doubleStep = false
                currentPosition--
                currentPosition--
            } else
                currentPosition--
            viewPager.setCurrentItem(currentPosition)
        } else {
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        goToPreviousPage()
        hideKeyboard()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wizared)
        setupScreen()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        configureActionBar()

        try {

            viewPager = findViewById(R.id.viewpager)


            // here where you have to add fragments
            val nameFragment = NameFragment()
            // Each page gets this activity as its presenter so it can call goToNextPage or
            // submitRegistration; the order of the adds is the page order, so index 2 is gender
            // and index 6 is country.
            nameFragment.presenter = this
            fragments.add(nameFragment)
            val emailFragment = EmailFragment()
            emailFragment.presenter = this
            fragments.add(emailFragment)
            val genderFragment = GenderFragment()
            genderFragment.presenter = this
            fragments.add(genderFragment)
            val birthDayFragment = BirthdayFragment()
            birthDayFragment.presenter = this
            fragments.add(birthDayFragment)
            val educationFragment = EducationFragment()
            educationFragment.presenter = this
            fragments.add(educationFragment)
            val specialityFragment = SpecialityFragment()
            specialityFragment.presenter = this
            fragments.add(specialityFragment)
            val countryFragment = CountryFragment()
            countryFragment.presenter = this
            fragments.add(countryFragment)

            pagerAdapter = FragmentsPagerAdapter(supportFragmentManager, fragments)
            viewPager.setAdapter(pagerAdapter)
            pagerAdapter!!.notifyDataSetChanged()
            currentPosition = viewPager.getCurrentItem()



        } catch (e: Exception) {
            // Any failure while building the pages only shows a generic toast; the activity is not
            // finished.
            val message = this.getString(R.string.system_error)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }


    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After the system restores the pager's page, currentPosition is read back from it so that
        // the next and back steps start from the page shown.
        currentPosition = viewPager.getCurrentItem()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar home arrow acts like the back key and steps to the previous page.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }


        return super.onOptionsItemSelected(item)
    }

    override fun submitRegistration() {
        try {

            // map is the shared cache itself, so the device and ver entries added next stay in it
            // until the cache is cleared after a valid reply.
            val map = ListFragment.cache
            map["device"] = "2"
            map["ver"] = "1"

            val service = ServiceLocator.getInstance().api() as ApiRetrofit
            service.wizardSignUp(map)
                    .enqueue(object : Callback<User> {
                        override fun onResponse(call: Call<User>, response: Response<User>) {
                            // Only a reply that passes the validator continues; any other reply
                            // ends here with nothing shown.
                            if (ApiResponseValidator.isValid(call, "call", response, "response")) {
                                val store = UserPreferences(this@WizardActivity)
                                // The session token comes from the raw reply's authentication
                                // header and is kept both in preferences and in AppController.
                                val token = response.raw().headers["authentication"].toString()
                                store.saveToken(token)
                                AppController.savedSetting = token

                                val result = response.body()

                                // Call Create Token
                                AppAnalytics.sendDeviceToken(result!!.id.toString(), AppController.token)
                                store.saveUser(result)

                                AppAnalytics.logPageView("Registration")


                                // The answers are dropped only after success, so a failed request
                                // keeps them for another attempt.
                                ListFragment.cache.clear()
                                val intent = Intent(this@WizardActivity, TimelineActivity::class.java)
                                // CLEAR_TOP removes screens above an existing timeline, and finish
                                // closes the wizard, so back from the timeline does not return
                                // here.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                finish()
                            }
                        }

                        override fun onFailure(call: Call<User>, t: Throwable) {
                            val message = getString(R.string.system_error)
                            showMessageDialog(this@WizardActivity, message)
                        }
                    })


        } catch (e: Exception) {
            val message = this.getString(R.string.system_error)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }

    }


    /**
     * Moves forward one page, or two pages when the caller passes double=true, and records which
     * in doubleStep; e.g. from page 1 with double=true it lands on page 3. On the last index (6 of
     * seven pages) it submits instead.
     */
    override fun goToNextPage(double: Boolean) {
        try {
            if (currentPosition < fragments.size - 1) {
                if (double) {
                    doubleStep = true
                    currentPosition++
                    currentPosition++
                } else {
                    doubleStep = false
                    currentPosition++
                }
                // Indices 2 and 6 are the gender and country pages, and the keyboard is hidden on
                // arrival at either.
                if (currentPosition == 2) {
                    hideKeyboard()
                }
                if (currentPosition == 6) {
                    hideKeyboard()
                }
                viewPager.setCurrentItem(currentPosition)
            }
            // Next on the last page (country) sends the registration.
            else submitRegistration()
        } catch (e: Exception) {
            val message = this.getString(R.string.system_error)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }

    }

}
