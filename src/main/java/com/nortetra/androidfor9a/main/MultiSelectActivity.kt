/*
 * Shows a multiple-choice list filled from Parcelable extras of the starting intent, with the
 * integer "code" extra selecting the source. Code 1 reads "typeList" and gives the button an
 * ActionClickListener. Code 2 reads "list" and gives it a RetryButtonListener. Each listener
 * receives this activity and the adapter behind the list. Any other code leaves the list without
 * an adapter and the button without a listener, and the action bar's Up button acts as back.
 */
package com.nortetra.androidfor9a.main

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import app.base.ActionActivity
import app.comments.RetryButtonListener
import app.startup.ActionClickListener
import com.nortetra.androidfor9a.R

@Suppress("UNCHECKED_CAST")
class MultiSelectActivity : ActionActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_multi_select)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        configureActionBar()

        // For example, an intent without a "code" extra yields 0, which matches neither branch
        // below.
        val code = intent.getIntExtra("code", DEFAULT_CODE)


        when (code) {
            1 -> {
                val typeList = intent.getParcelableArrayListExtra<Parcelable>("typeList")
                val adapter = if (typeList != null) ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, typeList) else null


                // Get a reference to the ListView, and attach the adapter to the listView.
                val listView = findViewById<ListView>(R.id.mListView)
                // Multiple choice lets each row be checked on its own, and the
                // simple_list_item_multiple_choice row layout draws that checked state.
                listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE

                // A missing "typeList" extra falls back to an empty list, so the screen shows no
                // rows instead of failing.
                val ad = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, typeList ?: emptyList<Parcelable>())
                val list = findViewById<ListView>(R.id.mListView)

                list.adapter = ad

                val button = findViewById<Button>(R.id.mButton)

                // The listener is handed the same adapter the ListView uses, so it works on the
                // items shown on screen.
                button.setOnClickListener(ActionClickListener(DEFAULT_CODE, this, ad))
            }
            2 -> {
                val questionsList = intent.getParcelableArrayListExtra<Parcelable>("list")
                val adapter = if (questionsList != null) ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, questionsList) else null
                val listView = findViewById<ListView>(R.id.mListView)
                listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                // A missing "list" extra likewise yields an empty adapter.
                val ad = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, questionsList
                        ?: emptyList<Parcelable>())
                val list = findViewById<ListView>(R.id.mListView)
                list.adapter = ad
                val button = findViewById<Button>(R.id.mButton)

                button.setOnClickListener(RetryButtonListener(1, this, ad))
            }
        }


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the Up arrow in the action bar; returning true marks the event as
        // handled after going back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true

        }
        return super.onOptionsItemSelected(item)
    }
}
