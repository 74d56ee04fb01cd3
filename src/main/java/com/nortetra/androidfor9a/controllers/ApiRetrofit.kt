/*
 * Declares the app's backend HTTP endpoints as a Retrofit service interface: each method only
 * describes a request, and the Call it returns does nothing until a caller runs execute() or
 * enqueue(). Relative paths resolve against the base URL of whatever Retrofit instance builds this
 * interface, while methods marked @Url take a URL the caller assembles, query string included.
 * Form endpoints send @Field or @FieldMap values as url-encoded pairs, and the one multipart
 * endpoint sends a file with text parts. Methods typed Call<Void> discard the response body, so
 * only the status matters. @Keep stops code shrinking from stripping the interface, whose
 * annotations Retrofit reads by reflection at runtime.
 */
package com.nortetra.androidfor9a.controllers

import androidx.annotation.Keep

import com.nortetra.androidfor9a.models.Android
import com.nortetra.androidfor9a.models.BlogCategoryResponse
import com.nortetra.androidfor9a.models.BlogMain
import com.nortetra.androidfor9a.models.BlogModel
import com.nortetra.androidfor9a.models.Career
import com.nortetra.androidfor9a.models.CareerFilterListModel
import com.nortetra.androidfor9a.models.CareerModel
import com.nortetra.androidfor9a.models.CodeModel
import com.nortetra.androidfor9a.models.CommentMain
import com.nortetra.androidfor9a.models.FilterBlogModel
import com.nortetra.androidfor9a.models.FilterModel
import com.nortetra.androidfor9a.models.GuestMainModel
import com.nortetra.androidfor9a.models.IdTitle
import com.nortetra.androidfor9a.models.MainForYou
import com.nortetra.androidfor9a.models.MainListModel
import com.nortetra.androidfor9a.models.Message
import com.nortetra.androidfor9a.models.ModelForYou
import com.nortetra.androidfor9a.models.Notification
import com.nortetra.androidfor9a.models.NotificationCount
import com.nortetra.androidfor9a.models.NotificationsReadResponse
import com.nortetra.androidfor9a.models.Organization
import com.nortetra.androidfor9a.models.OrganizationModel
import com.nortetra.androidfor9a.models.PercentageModel
import com.nortetra.androidfor9a.models.Profile
import com.nortetra.androidfor9a.models.ProfileModel
import com.nortetra.androidfor9a.models.SectionModel
import com.nortetra.androidfor9a.models.SelectModel
import com.nortetra.androidfor9a.models.SliderModel
import com.nortetra.androidfor9a.models.User
import com.nortetra.androidfor9a.models.ValidateEmailResponse
import com.nortetra.androidfor9a.models.Wizard
import com.nortetra.androidfor9a.profile.models.CardsModel

import org.json.JSONObject

import retrofit2.Call

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.RequestBody

@Keep interface ApiRetrofit {
    /**
     * Creates a card; editCard posts to the same path, and the only difference in its request is
     * the extra id field.
     */
    @FormUrlEncoded
    @POST("user-profile/save-card")
    fun saveCard(@Field("type")type:String, @Field("data")data:String):Call<JSONObject>

    @FormUrlEncoded
    @POST("user-profile/save-card")
    fun editCard(@Field("type")type:String, @Field("data")data:String,@Field("id")id :String):Call<JSONObject>

    /**
     * The id fills {id} in the path; a null type makes Retrofit leave the type query out entirely
     * rather than send an empty value.
     */
    @DELETE("user-profile/delete-card/{id}")
    fun deleteInfoProfile(@Path("id")infoID :String, @Query("type")type:String?):Call<Message>

    /**
     * Sends the typed text as term and returns matching skill names as plain strings.
     */
    @GET("user-profile/skill-list")
    fun skillsFilter(@Query("term")term :String):Call<ArrayList<String>>

    /**
     * A POST with no body; the server works out the percentage from the session alone.
     */
    @POST("user-profile/completion-percentage")
    fun getProfilePercentage():Call<PercentageModel>

    @GET("user-profile/cards")
    fun userProfileCards(@Query("user_id")userId :String):Call<CardsModel>

    @FormUrlEncoded
    @POST("opportunity/confirm-application")
    fun applyOpportunity(@Field("opportunity_id") id: String,@Field("answer") answer: String,@Field("type") type: String):Call<ValidateEmailResponse>

    @GET
    fun autoComplete(@Url url:String):Call<ArrayList<String>>

    @GET
    fun searchOpportunity(@Url url:String):Call<FilterModel>

    @GET
    fun speciality(@Url url:String):Call<FilterBlogModel>

    @GET
    fun recentBlog(@Url url:String):Call<FilterBlogModel>

    @GET
    fun searchBlog(@Url url:String):Call<FilterBlogModel>

    /**
     * Shares its name with the query-based organizationList below; Kotlin picks the overload by
     * argument count, and the two hit different URLs.
     */
    @GET
    fun organizationList(@Url url:String):Call<OrganizationModel>

    @GET
    fun career(@Url url:String):Call<CareerModel>

    @PUT("career/rate")
    fun careerRate(@Path("id") id:String, @Path("rate") rate :String):Call<Message>

    @GET("force-update")
    fun forceUpdate():Call<Android>

    /**
     * Uses the same path as organizationList(count, page, ...), but sends id and ob, so it asks
     * for one organization rather than a page.
     */
    @GET("organization/all")
    fun organization(@Query("id")id:String, @Query("ob")ob:String):Call<Organization>

    /**
     * Shares its path with activityOpportunity, but filters by organization with paging and parses
     * the reply as FilterModel rather than ModelForYou.
     */
    @GET("opportunity/filter")
    fun opportuinityFromOrg(@Query("organization_id")id:String, @Query("page")page:String, @Query("count")count :String):Call<FilterModel>

    /**
     * All five filters are always sent, and Retrofit writes an empty string as key= instead of
     * omitting it.
     */
    @GET("organization/all")
    fun organizationList(@Query("count")count:String, @Query("page")page:String, @Query("type")type:String, @Query("country")country:String, @Query("term")term:String):Call<OrganizationModel>

    /**
     * Each of the nine filters goes out as a query string; callers pass empty strings for unused
     * ones, which still appear in the URL.
     */
    @GET("career")
    fun careerFilter(@Query("count")count:String,
                           @Query("page")page:String,
                           @Query("speciality")speciality:String,
                           @Query("type")type:String,
                           @Query("salary")salary:String,
                           @Query("demand")demand:String,
                           @Query("scientific")scientific:String,
                           @Query("skills")skills:String,
                           @Query("term")term:String):Call<CareerModel>


    @GET("speciality/details")
    fun activitySpeciality(@Query("id")id:String, @Query("slug")slug:String):Call<BlogModel>

    /**
     * Fetches one opportunity by id or slug; full and ob are passed through as given.
     */
    @GET("opportunity/filter")
    fun activityOpportunity(@Query("full")full:String,@Query("id")id:String,@Query("slug")slug:String,@Query("ob")ob:String):Call<ModelForYou>

    @GET("user/home")
    fun home():Call<MainForYou>

    @GET("notifications/unread-notifications")
    fun notification():Call<NotificationCount>

    /**
     * ver sends the client version alongside the page number.
     */
    @GET("notification/list")
    fun notifications(@Query("page")page:String,@Query("ver")version:String):Call<Notification>

    @GET("organization/my-favorite")
    fun followedOrganizations(@Query("page")page:String): Call<OrganizationModel>

    @GET("learn/my-favorite")
    fun pinBlogList(@Query("page")page:String): Call<BlogMain>

    @GET("learn/comments")
    fun getComments(@Query("page")page:String,@Query("count")count:String,@Query("id")id:String):Call<CommentMain>

    @GET("opportunity/my-favorite")
    fun pinOpportunityList(@Query("page")page:String): Call<FilterModel>

    @GET("user/goal")
    fun guest(@Query("id")id:String): Call<GuestMainModel>

    /**
     * Follow and un-follow are separate verbs and paths; both return Void, so success is read from
     * the HTTP status.
     */
    @PUT("organization/{id}/follow")
    fun followOrganization(@Path("id")id:String):Call<Void>

    @DELETE("organization/{id}/un-follow")
    fun deleteFollowOrganization(@Path("id")id:String):Call<Void>

    @PUT("opportunity/{id}/apply")
    fun notifyServer(@Path("id")id :String):Call<Void>

    /**
     * PUT pins and the DELETE below un-pins, each on its own path.
     */
    @PUT("opportunity/{id}/pin")
    fun favouriteOpportunity(@Path("id")id:String):Call<Void>

    @DELETE("opportunity/{id}/un-pin")
    fun deleteFavouriteOpportunity(@Path("id")id:String):Call<Void>

    /**
     * Pin and unpin of a blog share one path and differ only by verb, PUT versus DELETE.
     */
    @PUT("learn/favorite/{id}")
    fun favouriteBlog(@Path("id")id:String):Call<Void>

    @DELETE("learn/favorite/{id}")
    fun deleteFavouriteBlog(@Path("id")id:String):Call<Void>

    /**
     * Marks a notification read from the list; push_read below does the same for one opened from a
     * push, on its own path.
     */
    @POST("notifications/read/{id}")
    fun readNotification(@Path("id")id :String):Call<NotificationsReadResponse>

    @POST("notifications/push-read/{id}")
    fun push_read(@Path("id") id: String):Call<NotificationsReadResponse>

    @GET("blog/category")
    fun blogCategory():Call<BlogCategoryResponse>

    @GET("career/details")
    fun careerDetails(@Query("id")id:String):Call<ArrayList<SectionModel>>

    @GET("career/info")
    fun careerInfo(@Query("id")id:String):Call<Career>

    @GET("career/list")
    fun careerList():Call<CareerFilterListModel>

    /**
     * Returns the same BlogModel as activitySpeciality, but looks the post up by id or slug on
     * learn/all.
     */
    @GET("learn/all")
    fun blogDetails(@Query("full")full: String,@Query("id")id:String,@Query("ob")ob:String,@Query("slug")slug:String):Call<BlogModel>

    @GET("app/slider")
    fun homeSlider():Call<ArrayList<SliderModel>>

    /**
     * Goals, specialities and countries each travel as one string, so callers must join their
     * lists before calling.
     */
    @FormUrlEncoded
    @POST("user/save-topics")
    fun sendTopics(@Field("goals")topics:String,@Field("specialities")speciality:String,@Field("countries")country:String):Call<JSONObject>

    @GET("user/get-info")
    fun getInfo(@Query("full")full:String):Call<User>

    @GET("countries")
    fun countries():Call<MainListModel>

    @GET("profile-lists")
    fun profileLists():Call<MainListModel>

    @GET("city")
    fun city(@Query("code") code: String):Call<ArrayList<CodeModel>>

    /**
     * Each map entry becomes one form field, so the fields sent depend on which wizard steps
     * filled the map.
     */
    @FormUrlEncoded
    @POST("user/wizard-signup")
    fun wizardSignUp(@FieldMap fields: Map<String, String>):Call<User>

    @GET("list/languages")
    fun languageList():Call<ArrayList<IdTitle>>

    @GET("list/wizard")
    fun wizardList():Call<Wizard>

    @FormUrlEncoded
    @POST("learn/add-rating")
    fun sendRating(@Field("id")id:String,@Field("rate")rate:String):Call<Message>

    @FormUrlEncoded
    @POST("notification/save-subscription")
    fun sendNotificationSetting(@Field("ids")topics:String):Call<ValidateEmailResponse>

    @GET("notification/subscription")
    fun notificationSetting():Call<ArrayList<SelectModel>>

    /**
     * main_id is sent along with the comment's id and body.
     */
    @FormUrlEncoded
    @POST("learn/post-comment")
    fun writeComment(@Field("id")id:String,@Field("body")body:String,@Field("main_id")mainID:String):Call<Message>

    /**
     * os is sent with the push token so the server knows which platform the token belongs to.
     */
    @FormUrlEncoded
    @POST("notification/add-token")
    fun sendToken(@Field("user_id")userId:String,@Field("token")token:String,@Field("os")os:String):Call<JSONObject>

    @GET("get-list")
    fun for9aList():Call<MainListModel>

    @FormUrlEncoded
    @POST("user/change-email")
    fun changeEmail(@Field("new_email")new_email:String):Call<Message>

    @FormUrlEncoded
    @POST("contact-us")
    fun contact_us(@FieldMap fields: Map<String, String>):Call<Void>

    @FormUrlEncoded
    @POST("user/email-check")
    fun validateEmail(@FieldMap fields: Map<String, String>):Call<ValidateEmailResponse>

    /**
     * Shares user/save with editProfileMultipart; this form version carries no image.
     */
    @FormUrlEncoded
    @POST("user/save")
    fun editProfile(@FieldMap fields: Map<String, String>):Call<ProfileModel>

    @Multipart
    @POST("user/save")
    fun editProfileMultipart(@Part file: MultipartBody.Part, @Part("social") social: RequestBody,
                                   @Part("city") city: Int,
                                   @Part("cropX") cropX: Int,
                                   @Part("cropY") cropY: Int,
                                   @Part("imageWidth") imageWidth: Int,
                                   @Part("imageHeight") imageHeight: Int,
                                   @Part("first_name") first_name: RequestBody,
                                   @Part("title") title: RequestBody,
                                   @Part("last_name") last_name: RequestBody,
                                   @Part("birthday") birthday: RequestBody,
                                   @Part("phone") phone: RequestBody,
                                   @Part("gender") gender: RequestBody,
                                   @Part("educational_level") educational_level: RequestBody,
                                   @Part("nationality") nationality: RequestBody,
                                   @Part("place_of_residence") place_of_residence: RequestBody):Call<ProfileModel>

    @FormUrlEncoded
    @POST("user/change-password")
    fun changePassword(@Field("old_password")old_password: String, @Field("new_password")new_password: String):Call<Void>

    @FormUrlEncoded
    @POST("user/forget-password")
    fun resetPassword(@Field("email") email: String):Call<JSONObject>

    /**
     * ver sends the app version with the credentials.
     */
    @FormUrlEncoded
    @POST("user/login")
    fun login(@Field("email") email: String, @Field("password") password: String, @Field("ver") ver: String):Call<User>

    /**
     * A POST with no parameters; the server applies it to every notification of the current
     * session.
     */
    @POST("notification/mark-all-read")
    fun markAllAsRead():Call<JSONObject>

    @GET("user/data")
    fun userProfile():Call<Profile>


}
