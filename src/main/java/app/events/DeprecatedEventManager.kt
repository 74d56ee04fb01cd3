package app.events

import com.facebook.appevents.d_2
import com.facebook.internal.j0_2
import com.facebook.internal.t_2
import com.facebook.internal.u_2
import org.json.JSONArray
import org.json.JSONObject
import s4.x_2

object DeprecatedEventManager {
  var enabled = false
  val deprecatedEvents = ArrayList<DeprecatedEventConfig>()
  val deprecatedEventNames: HashSet<String> = HashSet()

  class DeprecatedEventConfig(
    var eventName: String,
    var deprecatedParams: List<String>
  )

  @JvmStatic
  fun removeDeprecatedEvents(events: ArrayList<d_2>) {
    // When the k5.a_2.b check on this class returns true, the list is left exactly as passed in.
    if (k5.a_2.b(DeprecatedEventManager::class.java)) {
      return
    }
    try {
      if (!enabled) {
        return
      }
      // Removal goes through the iterator so the list can shrink while it is walked without a
      // ConcurrentModificationException.
      val iterator = events.iterator()
      while (iterator.hasNext()) {
        val event = iterator.next()
        // Only whole events whose name is in deprecatedEventNames are dropped; deprecatedEvents is
        // not used here.
        if (deprecatedEventNames.contains(event.z)) {
          iterator.remove()
        }
      }
    } catch (e: Throwable) {
      // Any failure while filtering is reported to k5.a_2 rather than thrown to the caller.
      k5.a_2.a(DeprecatedEventManager::class.java, e)
    }
  }

  @Synchronized
  fun loadDeprecatedEvents() {
    if (k5.a_2.b(this)) {
      return
    }
    try {
      val appID = x_2.c()
      // Missing settings or missing bindings end the load without touching either collection.
      val appSettings: t_2 = u_2.f(appID, false) ?: return
      val eventBindings = appSettings.n ?: return
      if (eventBindings.isNotEmpty()) {
        val jsonObject = JSONObject(eventBindings)
        // deprecatedEvents is rebuilt on each load, but deprecatedEventNames is never cleared, so
        // names from earlier loads stay.
        deprecatedEvents.clear()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
          val key = keys.next()
          val value = jsonObject.getJSONObject(key) ?: continue
          // A key marked as a deprecated event goes only into the name set and gets no param
          // config.
          if (value.optBoolean("is_deprecated_event")) {
            deprecatedEventNames.add(key)
          } else {
            val deprecatedParamJson: JSONArray? = value.optJSONArray("deprecated_param")
            val deprecatedParams = ArrayList<String>()
            val deprecatedEventConfig: DeprecatedEventConfig =
              DeprecatedEventConfig(key, deprecatedParams)
            if (deprecatedParamJson != null) {
              // Without a deprecated_param array the config keeps its empty list rather than null.
              deprecatedEventConfig.deprecatedParams = j0_2.g(deprecatedParamJson)
            }
            deprecatedEvents.add(deprecatedEventConfig)
          }
        }
      }
    } catch (e: Exception) {
      // swallow
    } catch (t: Throwable) {
      k5.a_2.a(this, t)
    }
  }
}
