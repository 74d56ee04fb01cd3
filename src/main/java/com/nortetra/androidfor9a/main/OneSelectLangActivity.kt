/*
 * Shows a single-choice list filled from one of two Parcelable list extras. When "list" is present
 * its items are shown. Otherwise the "educationList" items are shown, or no rows if both extras
 * are absent. Row clicks go to a LanguageItemClickListener, which always receives the adapter
 * built from "list". The Up arrow acts as back.
 */
package com.nortetra.androidfor9a.main

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import app.base.ActionActivity
import app.startup.LanguageItemClickListener
import com.nortetra.androidfor9a.R

class OneSelectLangActivity : ActionActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.one_select_activity)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        configureActionBar()


        val language = intent.getParcelableArrayListExtra<Parcelable>("list")
        val education = intent.getParcelableArrayListExtra<Parcelable>("educationList")

        language?.let {


            val adapter = ArrayAdapter(this,
                    R.layout.simple_list_item_single,
                    language
            )
        }


        // Single choice keeps at most one row checked at a time.
        findViewById<ListView>(R.id.list_view).choiceMode = ListView.CHOICE_MODE_SINGLE

        // Holds the "educationList" items, or none when that extra is absent.
        val listLanguage = ArrayAdapter(
                this,
                R.layout.simple_list_item_single,
                education ?: emptyList<Parcelable>()
        )

        // Holds the "list" items; this is also the adapter passed to the click listener below.
        val listEducation = ArrayAdapter(
                this,
                R.layout.simple_list_item_single,
                language ?: emptyList<Parcelable>()
        )

        // For example, if "list" has three items those three rows appear; if "list" is missing and
        // "educationList" has two items, those two appear instead.
        if (language != null) {
            findViewById<ListView>(R.id.list_view).adapter = listEducation
        } else {
            findViewById<ListView>(R.id.list_view).adapter = listLanguage
        }


        // While "educationList" rows are on screen, the adapter given here holds no items, because
        // "list" was absent.
        findViewById<ListView>(R.id.list_view).onItemClickListener = LanguageItemClickListener(this, listEducation)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true

        }
        return super.onOptionsItemSelected(item)
    }


}
