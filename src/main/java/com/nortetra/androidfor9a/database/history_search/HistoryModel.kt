/*
 * Holds one mutable name; @Keep stops code shrinkers removing or renaming it.
 */
package com.nortetra.androidfor9a.database.history_search

import androidx.annotation.Keep

@Keep
class HistoryModel (

        var name: String
)
