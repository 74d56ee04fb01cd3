/*
 * An empty @Keep model class with no properties.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep

@Keep
class SearchFiltersModel {

}
