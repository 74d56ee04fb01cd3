/*
 * Drops app events whose names the fetched app settings mark as deprecated. loadDeprecatedEvents
 * parses the restrictive data setting JSON for the current application id. Names flagged
 * is_deprecated_event go into deprecatedEventNames, and other entries are kept with their
 * deprecated_param list in deprecatedEvents. removeDeprecatedEvents then strips events with those
 * names from a batch, but only while enabled is true. Both methods return at once when
 * CrashShieldHandler reports this object as crashing.
 */
package app.events

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import org.json.JSONObject

object DeprecatedEventManager {
  /**
   * Off by default. While it is false, removeDeprecatedEvents leaves every event in place.
   */
  var enabled = false
  val deprecatedEvents = ArrayList<DeprecatedEventConfig>()
  /**
   * loadDeprecatedEvents only adds names and never clears them, so a name stays deprecated across
   * reloads.
   */
  val deprecatedEventNames: HashSet<String> = HashSet()

  class DeprecatedEventConfig(
    var eventName: String,
    var deprecatedParams: List<String>
  )

  @JvmStatic
  fun removeDeprecatedEvents(events: ArrayList<AppEvent>) {
    if (CrashShieldHandler.isObjectCrashing(DeprecatedEventManager::class.java)) {
      return
    }
    try {
      if (!enabled) {
        return
      }
      // Removing through the iterator lets the list shrink during the loop without a
      // ConcurrentModificationException.
      val iterator = events.iterator()
      while (iterator.hasNext()) {
        val event = iterator.next()
        if (deprecatedEventNames.contains(event.name)) {
          iterator.remove()
        }
      }
    } catch (e: Throwable) {
      CrashShieldHandler.handleThrowable(e, DeprecatedEventManager::class.java)
    }
  }

  @Synchronized
  fun loadDeprecatedEvents() {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return
    }
    try {
      val appID = FacebookSdk.getApplicationId()
      // A null settings object or a null setting string ends the load with nothing changed.
      val appSettings: FetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(appID, false) ?: return
      val eventBindings = appSettings.restrictiveDataSetting ?: return
      if (eventBindings.isNotEmpty()) {
        val jsonObject = JSONObject(eventBindings)
        // Only the per-parameter configs are rebuilt on each load. Names from earlier loads
        // remain.
        deprecatedEvents.clear()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
          val key = keys.next()
          // getJSONObject throws JSONException for a value that is not a JSON object. The
          // Exception catch then abandons the rest of the load, keeping the entries added so far.
          val value = jsonObject.getJSONObject(key) ?: continue
          // For example, {"Purchase": {"is_deprecated_event": true}} adds Purchase to the names.
          // {"Search": {"deprecated_param": ["q"]}} records Search with the params [q].
          if (value.optBoolean("is_deprecated_event")) {
            deprecatedEventNames.add(key)
          } else {
            val deprecatedParamJson: JSONArray? = value.optJSONArray("deprecated_param")
            val deprecatedParams = ArrayList<String>()
            val deprecatedEventConfig: DeprecatedEventConfig =
              DeprecatedEventConfig(key, deprecatedParams)
            if (deprecatedParamJson != null) {
              deprecatedEventConfig.deprecatedParams = Utility.convertJSONArrayToList(deprecatedParamJson)
            }
            deprecatedEvents.add(deprecatedEventConfig)
          }
        }
      }
    } catch (e: Exception) {
      // swallow
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, this)
    }
  }
}
