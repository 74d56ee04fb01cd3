/*
 * Holds restrictive event rules read from the fetched app settings and answers which rule type
 * applies to an event parameter. loadRules must run first to fill rules and processEventNames from
 * a JSON object keyed by event name; getMatchedRuleType then scans the rules. Both methods return
 * quietly while the crash shield marks this object as crashing, and pass unexpected throwables to
 * it.
 */
package app.eventrules

import android.util.Log

import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility

import java.util.concurrent.CopyOnWriteArraySet

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import org.json.JSONObject

import com.facebook.FacebookSdk

/**
 * This class is used for matching the event rules.
 */
object EventRuleMatcher {
    var enabled = false
    private val TAG = EventRuleMatcher::class.java.canonicalName
    private val rules = ArrayList<Rule?>()
    val processEventNames = CopyOnWriteArraySet<String>()

    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            try {
                // Scans a copy of the list and returns the first match, so a rule "purchase" with
                // params {email=EMAIL} gives "EMAIL" for ("purchase", "email"); no match gives
                // null.
                for (rule in ArrayList(rules)) {
                    if (rule != null && eventName == rule.eventName) {
                        for (key in rule.params.keys) {
                            if (paramName == key) {
                                return rule.params[key]
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
            return null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }

    /**
     * Fetch event rules from app setting and update local setting of event rules.
     */
    fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val applicationId = FacebookSdk.getApplicationId()
            val appSettings = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
            if (appSettings != null) {
                val eventRules = appSettings.restrictiveDataSetting
                // Null or empty settings leave the previously loaded rules untouched.
                if (eventRules == null || eventRules.isEmpty()) {
                    return
                }
                val array = JSONObject(eventRules)
                // Clearing happens before parsing, so a malformed entry stops the loop and keeps
                // only the rules read before it.
                rules.clear()
                processEventNames.clear()
                val keys = array.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val ruleObject = array.getJSONObject(key)
                    if (ruleObject != null) {
                        val restrictiveParamJson = ruleObject.optJSONObject("restrictive_param")
                        val rule = Rule(key, HashMap())
                        if (restrictiveParamJson != null) {
                            rule.params = Utility.convertJSONObjectToStringMap(restrictiveParamJson)
                            rules.add(rule)
                        }
                        // An event is listed here whenever it has this key, even if it had no
                        // restrictive_param and was not added to rules.
                        if (ruleObject.has("process_event_name")) {
                            processEventNames.add(rule.eventName)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // malformed rules are ignored
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    /**
     * params starts as the passed map and is replaced by the parsed string map.
     */
    class Rule(var eventName: String, params: HashMap<String, String>) {
        var params: Map<String, String> = params
    }
}
