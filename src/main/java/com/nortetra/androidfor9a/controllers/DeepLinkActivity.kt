/*
 * Handles an incoming VIEW link with no UI of its own: it starts the matching screen and then
 * always closes. The first path segment picks the route. For most routes the last segment becomes
 * a numeric id extra when it matches a number pattern, or a slug extra otherwise. Each route
 * except personality-test runs inside a try block that shows the deeplink_error toast on any
 * exception. Links with another action, an empty path or an unknown first segment start nothing.
 */
package com.nortetra.androidfor9a.controllers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import app.base.BaseActivity

import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.blog.details.BlogActivity
import com.nortetra.androidfor9a.main.SplashActivity
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew
import com.nortetra.androidfor9a.speciality.details.SpecialityActivity

class DeepLinkActivity : Activity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action: String?
        val data: Uri?
        val intent: Intent? = getIntent()

        if (intent == null || intent.getData() == null) finish()
        action = intent!!.getAction()
        data = intent.getData()

        // String?.equals also accepts a null action and returns false, so intents without an
        // action skip to finish.
        if (action.equals(Intent.ACTION_VIEW)) {
            // For example, a link ending in /learn/42 yields "learn"; a link with no path segments
            // yields "", which matches no branch.
            when(if (data!!.pathSegments.size >= 1) data.pathSegments.get(0) else ""){
                "specialities"->{
                    try {
                        val lastId= data!!.lastPathSegment!!

                        val intent = Intent(this, SpecialityActivity::class.java)
                        // The pattern takes an optional minus sign, digits and an optional decimal
                        // part; a value such as 12.5 matches, but toInt throws, and the catch
                        // turns that into the toast.
                        if (lastId.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                            intent.putExtra("speciality_id", lastId.toInt())
                        } else {
                            intent.putExtra("speciality_slug", lastId)
                        }
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(this,getString(R.string.deeplink_error),Toast.LENGTH_LONG).show()
                    }
                }
                "opportunity"->{
                    try{
                        // Starts with no target class; the when block below picks one.
                        val intent = Intent()
                        val lastId= data.lastPathSegment!!



                            intent.apply {
                            when {
                                // A bare /opportunity link opens SplashActivity with pos 2 and a
                                // link extra rather than a detail screen.
                                data.pathSegments.get(0) == "opportunity" && data.pathSegments.size==1 -> {
                                    intent.setClass(this@DeepLinkActivity,SplashActivity::class.java)
                                    intent.putExtra("pos",2)
                                    intent.putExtra("link","link")

                                }
                                data.pathSegments.size>1 -> {

                                    when (data.pathSegments.get(1)) {

                                        "category" -> {
                                            // /opportunity/category/... opens the search screen,
                                            // and no id or slug is passed on.
                                            intent.setClass(
                                                this@DeepLinkActivity,
                                                OpportunitySearchActivity::class.java
                                            )

                                        }

                                        else -> {
                                            // Any other second segment opens the detail screen
                                            // keyed by the last segment; for example,
                                            // /opportunity/123 sends opportunity_id 123.
                                            intent.setClass(
                                                this@DeepLinkActivity,
                                                OpportunityActivityNew::class.java
                                            )

                                            if (lastId.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                                                intent.putExtra("opportunity_id", lastId.toInt())
                                            } else {
                                                intent.putExtra("opportunity_slug", lastId)
                                            }


                                        }
                                    }
                                }
                            }
                        }
                        // This route always has at least one segment, so one of the branches above
                        // has set the target class before this call.
                        startActivity(intent)
                    }catch (e: Exception){
                        Toast.makeText(this,getString(R.string.deeplink_error),Toast.LENGTH_LONG).show()
                    }

                }
                "learn"->{
                    // learn and post links both open BlogActivity, with blog_id for numeric
                    // segments and slug otherwise.
                    try {
                        val lastId= data!!.lastPathSegment!!
                        val intent = Intent(this, BlogActivity::class.java)
                        if (lastId.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                            intent.putExtra("blog_id", lastId.toInt())
                        } else {
                            intent.putExtra("slug", lastId)
                        }
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(this,getString(R.string.deeplink_error),Toast.LENGTH_LONG).show()
                    }
                }
                "post"->{
                    try {
                        val lastId= data!!.lastPathSegment!!
                        val intent = Intent(this, BlogActivity::class.java)
                        if (lastId.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                            intent.putExtra("blog_id", lastId.toInt())
                        } else {
                            intent.putExtra("slug", lastId)
                        }
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(this,getString(R.string.deeplink_error),Toast.LENGTH_LONG).show()
                    }
                }
                "personality-test"->{
                    // Unlike the other routes this call has no try block, so an exception thrown
                    // here does not produce the error toast.
                    BaseActivity.ViewHelpers.openAppOrUrl(
                        this,"com.personality_test","market://details?id=com.personality_test",
                        "https://play.google.com/store/apps/details?id=com.personality_test"
                    )

                }
            }
        }
        // Runs on every path, including after a target screen was started, so this activity does
        // not stay on the back stack.
        finish()
    }
}
