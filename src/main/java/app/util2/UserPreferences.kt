/*
 * Wraps one private SharedPreferences file, named by a string resource, that holds the session
 * value, device token, language, saved user and fields derived from that user. Each setter opens
 * its own editor and applies it, so reads in memory see the new value at once while the disk write
 * happens later. Many members are alternate names that forward to the authentication, language,
 * name or picture accessors. saveUser stores the user as Gson JSON and also writes the picture
 * link, full name, age, gender and residence name under separate keys. getUser and getUserId read
 * that JSON back.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import app.ui.Constants
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.models.User
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier

class UserPreferences constructor(mContext: Context) {

    val prefs : SharedPreferences
    private var gson : Gson

    init {
        // Gson skips final, transient and static fields and writes nulls explicitly, so Kotlin val
        // properties, compiled as final fields, are left out of the saved JSON.
        gson = GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).serializeNulls().create()
        prefs = mContext.getSharedPreferences(mContext.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
    }

    fun getAuthentication(): String {
        // A missing key yields the default "", and toString only narrows the platform's nullable
        // String.
        return prefs.getString("authentication", "").toString()
    }

    fun setAuthentication(authentication: String?) {        val prefsEditor : SharedPreferences.Editor = prefs.edit()
        // Passing null removes the key, as putString with null does, so the getter then returns
        // "".
        prefsEditor.putString("authentication", authentication)
        prefsEditor.apply()
    }

    /** The same preference file, for callers that read or write keys directly. */
    @JvmField
    val sharedPreferences: SharedPreferences = prefs

    /**
     * Each call returns a fresh editor, whose changes take effect only when the caller commits or
     * applies it.
     */
    fun edit(): SharedPreferences.Editor = prefs.edit()

    // The session value sent as the "authentication" header.
    fun getSavedSetting(): String = getAuthentication()

    fun saveSetting(authentication: String?) = setAuthentication(authentication)

    fun getUserToken(): String = getAuthentication()
    @get:JvmName("userTokenProperty")
    val userToken: String get() = getUserToken()

    fun getToken(): String = getAuthentication()

    fun getValue(): String = getAuthentication()

    fun saveToken(authentication: String?) = setAuthentication(authentication)

    fun saveAuthToken(authentication: String?) = setAuthentication(authentication)

    fun setSession(authentication: String?) = setAuthentication(authentication)

    /** The device token sent as the "token" header. */
    fun saveFcmToken(token: String?) {
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putString("token", token)
        prefsEditor.apply()
    }

    /** The stored user's id, or an empty string when no user is stored. */
    fun getUserId(): String {
        // Read directly rather than through getUser, so a missing or empty entry gives "" without
        // building a blank User.
        val userJson = prefs.getString("user", null)
        if (userJson.isNullOrEmpty()) return ""
        // user?.id also covers JSON holding the literal null, which Gson turns into a null User.
        val user: User? = gson.fromJson(userJson, User::class.java)
        return user?.id?.toString() ?: ""
    }

    fun getLanguage(): String = getAppLang()

    fun checkInstance(): String = getAppLang()

    fun setLanguage(appLang: String?) = setAppLang(appLang)

    fun getAppLang(): String {
        // Defaults to "ar" when no language has been saved.
        return prefs.getString("appLang", "ar").toString()
    }

    fun setAppLang(appLang: String?) {
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putString("appLang", appLang)
        prefsEditor.apply()
    }

    // The saved user as a property, as the about screen reads it; the JVM name keeps it apart from getUser().
    @get:JvmName("userProperty")
    val user: User get() = getUser()

    fun getUser(): User {
        val userJson = prefs.getString("user", null)
        // With no saved user the stored string is null, and Gson returns null for null input.
        // A guest has none (a log-out stores ""): a blank user stands in, so what reads it finds empty fields.
        if (userJson.isNullOrEmpty()) return User()
        // Text that does not parse as a User makes Gson throw here.
        return gson.fromJson(userJson, User::class.java)
    }

    fun saveUser(user : User) {
        val prefsEditor: SharedPreferences.Editor = prefs.edit()

        // The thumbnail uses 150, 150 and 100. A null or empty image name stores "", which clears
        // any earlier picture link.
        val _path = if(user.images.name!= null && user.images.name.length > 0) Constants.buildThumbnailUrl("150", "150", "100", user.images.name, user.images.folder)
            else ""

        // These derived keys are written through their own editors before the user JSON, so each
        // lands in a separate apply.
        setProfilePictureLink(_path)
        // Null names appear as the text "null", so firstName "A" with a null lastName gives "A
        // null".
        setFullName("${user.firstName} ${user.lastName}")
        setAge(user.age.toString())
        // Gender and residence are skipped when null, so the values stored earlier stay instead of
        // being cleared.
        if(user.gender != null) setGender(user.gender)
        if(user.place_of_residence != null) setPlaceOfResidence(user.place_of_residence.name)

        // Passing User::class.java makes Gson serialize by the declared class.
        prefsEditor.putString("user", gson.toJson(user , User::class.java))
        prefsEditor.apply()
    }

    fun getFullName(): String {
        return prefs.getString("full_name", "").toString()
    }

    fun setFullName(fullName: String) {
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putString("full_name", fullName)
        prefsEditor.apply()
    }

    fun getName(): String = getFullName()

    fun getProfileImage(): String = getProfilePictureLink()

    fun setProfileImage(userProfilePictureLink: String) = setProfilePictureLink(userProfilePictureLink)

    fun setLocation(placeOfResidence: String) = setPlaceOfResidence(placeOfResidence)

    fun getProfilePictureLink(): String {
        return prefs.getString("UserProfilePictureLink", "").toString()
    }

    fun setProfilePictureLink(userProfilePictureLink: String) {
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putString("UserProfilePictureLink", userProfilePictureLink)
        prefsEditor.apply()
    }

    fun getGender(): String {
        return prefs.getString("gender", "").toString()
    }

    fun setGender(gender: String) {
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putString("gender", gender)
        prefsEditor.apply()
    }

    fun setHeadline(headline: String) {
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putString("headline", headline)
        prefsEditor.apply()
    }

    fun setNightMode(NightMode: Int) {
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putInt("NightMode", NightMode)
        prefsEditor.apply()
    }

    fun setPlaceOfResidence(placeOfResidence: String) {
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putString("PlaceOfResidence", placeOfResidence)
        prefsEditor.apply()
    }

    fun setAge(age: String) {
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putString("age", age)
        prefsEditor.apply()
    }
}
