/*
 * Lets a signed-in user edit their profile: name, headline, phone, gender, birthday, nationality,
 * residence, city, social links and photo. onCreate builds the spinners and the social-link list,
 * then asks the API for wizard data and the current profile through callback objects. Those
 * callbacks and the listener classes call back into this activity's public fields and methods. The
 * photo flow runs from checkPermissionsAndPickImage through the cropper to onActivityResult, which
 * saves the bitmaps and records the crop rectangle. Saving goes through submitProfile, or through
 * submitProfileWithImage when a photo was picked; both copy the saved values into
 * AppController.preferences and set static refresh flags before finishing.
 */
package com.nortetra.androidfor9a.profile

import adapters.SocialRecyclerAdapter
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionActivity
import app.base.AppAnalytics
import app.base.BaseActivity
import app.base.DbHelper
import app.comments.ViewClickListener as CommentsViewClickListener
import app.util2.ServiceLocator
import app.home.ButtonClickListener
import app.home.ViewClickListener
import app.home.ViewClickListener2
import app.jobs.ClickListener
import net.ApiResponseValidator
import app.profile.ui.CitySpinnerListener
import app.profile.ui.NationalityListener
import app.profile.ui.PlaceOfResidenceListener
import app.profile.ui.SocialMediaSelectListener
import app.profile.ui.ProfileCallback
import app.profile.ui.WizardCallback
import app.base.MultiTask
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.nortetra.androidfor9a.R
import com.nortetra.androidfor9a.controllers.ApiRetrofit
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.home.TimelineActivity
import com.nortetra.androidfor9a.models.Country
import com.nortetra.androidfor9a.models.Profile
import com.nortetra.androidfor9a.models.ProfileModel
import com.nortetra.androidfor9a.models.User
import com.nortetra.androidfor9a.models.WizardModel
import com.nortetra.androidfor9a.profile.models.SocialModel
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileActivity : ActionActivity(){
    lateinit var profile: Profile
    /**
     * Chooses the source in getBirthdayString: the three birth* strings when true, otherwise the
     * loaded profile's stored timestamp.
     */
    var birthdayEdited: Boolean = false
    /**
     * The crop rectangle taken from the cropper result in onActivityResult. It stays 0 until an
     * image is cropped, and it is sent unchanged by submitProfileWithImage.
     */
    var cropLeft: Int = 0
    var cropTop: Int = 0
    var cityId: Int = 0
    var cropWidth: Int = 0
    var cropHeight: Int = 0
    private lateinit var socialRecyclerAdapter: SocialRecyclerAdapter
    var nationality: String = ""
    var placeOfResidence: String = ""
    var locationName: String = ""
    var email: String = ""
    /**
     * Shared backing list for both the nationality and place-of-residence spinners. onCreate
     * inserts a blank Country at index 0 after the MultiTask thread has finished.
     */
    val countries: ArrayList<Country> = ArrayList()
    @JvmField
    var user: User = User()
    var wizardList: ArrayList<WizardModel> = ArrayList()
    var wizardListSecondary: ArrayList<WizardModel> = ArrayList()
    var birthDay: String = ""
    var birthMonth: String  = ""
    var birthYear: String = ""
    /**
     * Absolute path of the saved uncropped image. It is an empty string until a crop succeeds, or
     * when saveBitmapToFile fails.
     */
    var profileImagePath: String = ""
    var socialMediaWebsite: String = ""
    /**
     * Fixed list of site names filled in onCreate. It backs the social-media spinner and is also
     * exposed as socialMediaList.
     */
    var socialMediaOptions: ArrayList<String> = ArrayList()
    // The same list under the name the spinner listener reads.
    val socialMediaList: ArrayList<String> get() = socialMediaOptions
    /**
     * JSON strings, one per social entry, that both submit methods append to and then join into a
     * JSON array.
     */
    var socialJsonEntries: ArrayList<String> = ArrayList()
    companion object {
      @JvmField val defaultRequestCode = 0
    }
   /**
    * Builds the birthday as day-month-year with no zero padding. For an edited date, birthDay "5",
    * birthMonth "2" and birthYear "1990" give "5-3-1990", because the month field is stored one
    * lower than the month number sent.
    */
   fun getBirthdayString(): String {
       var birthday = ""
       if(birthdayEdited) {
        birthday = "$birthDay-${birthMonth.toInt() + 1}-${birthYear}"
       }else {
           // The stored birthday is treated as seconds and multiplied by 1000 for Date, which
           // expects milliseconds. profile must already be assigned, because it is lateinit and
           // dereferenced with !! here.
           val date = Date(profile.result!!.birthday.toLong() * 1000)
           val calendar = Calendar.getInstance()
           calendar.setTime(date)
           val year = calendar[Calendar.YEAR]

           // Calendar.MONTH counts from zero, so one is added to match the edited branch's format.
           val month = calendar[Calendar.MONTH] + 1
           val day = calendar[Calendar.DAY_OF_MONTH]
           birthday = "$day-$month-$year"
        }
       return birthday
    }
    public fun getSocialRecyclerAdapter(): SocialRecyclerAdapter {
       return socialRecyclerAdapter
    }
    /**
     * Sends the whole form plus the chosen image as a multipart request. Every text field is
     * wrapped as a text/plain part, while cityId and the four crop values go through as plain
     * ints. The uploaded file is the uncropped original from user.imgDecodableString, together
     * with the crop rectangle.
     */
    fun submitProfileWithImage() {
        var file = File(user.imgDecodableString)
        var socialProfile = ""
        // Each adapter item becomes an object with socialMediaOption and socialMediaText keys. Two
        // items, for example, are later joined into "[{...},{...}]", and no items yield "[]".
        for (i in 0 until getSocialRecyclerAdapter().items.size) {
            socialJsonEntries.add(JSONObject()
                .put("socialMediaOption", getSocialRecyclerAdapter().items[i].website)
                .put("socialMediaText", getSocialRecyclerAdapter().items[i].profile)
                .toString())
        }
        val filePath = file.absolutePath
        val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        val mimeType = extension?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it).toString() } ?: "image/*"
        socialProfile = "[${TextUtils.join(",", socialJsonEntries)}]"
        val imageMedia = mimeType.toMediaTypeOrNull()
        val filePart = file.asRequestBody(imageMedia)
        val socialRequestBody = socialProfile.toRequestBody("text/plain".toMediaTypeOrNull())
        val firstNameRequestBody = findViewById<EditText>(R.id.firstNameEditText).text.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val lastNameRequestBody = findViewById<EditText>(R.id.lastNameEditText).text.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val birthdayRequestBody = getBirthdayString().toRequestBody("text/plain".toMediaTypeOrNull())
        val phoneRequestBody = findViewById<EditText>(R.id.phoneEditText).text.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // Gender is "m" when the male radio button is checked and "f" in every other case,
        // including when neither is checked.
        val genderRequestBody = ( if (findViewById<RadioButton>(R.id.male).isChecked) "m" else "f" ).toRequestBody("text/plain".toMediaTypeOrNull())
        val emailRequestBody = email.toRequestBody("text/plain".toMediaTypeOrNull())
        val nationalityRequestBody = nationality.toRequestBody("text/plain".toMediaTypeOrNull())
        val headlineRequestBody = findViewById<EditText>(R.id.headline).text.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val placeOfResidenceBody = placeOfResidence.toRequestBody("text/plain".toMediaTypeOrNull())
        // The multipart field name is imageUpload and the part keeps the file's own name.
        val file1 = MultipartBody.Part.createFormData("imageUpload", file.name, filePart)
        (ServiceLocator.getInstance().getService() as ApiRetrofit).editProfileMultipart(file1,socialRequestBody,cityId,cropLeft,cropTop,cropWidth,cropHeight,firstNameRequestBody,headlineRequestBody,lastNameRequestBody,birthdayRequestBody,phoneRequestBody,genderRequestBody,emailRequestBody,nationalityRequestBody,placeOfResidenceBody).enqueue(object : Callback<ProfileModel> {
            override fun onFailure(call: Call<ProfileModel>, t: Throwable) {
                BaseActivity.ViewHelpers.showToast(this@EditProfileActivity,this@EditProfileActivity.getString(R.string.system_error))
            }

            override fun onResponse(call: Call<ProfileModel>, response: Response<ProfileModel>) {
                // When ApiResponseValidator rejects the call, the handler returns at once with no
                // toast and no state change here.
                if(!ApiResponseValidator.validate(call,response)) {
                    return
                }
                val responseData = response.body()
                // A status of 1 counts as success; any other status shows the generic system-error
                // toast and keeps the screen open.
                if(responseData!!.status == 1) {
                    // Age is the current calendar year minus birthYear, so month and day play no
                    // part. It is only stored when a year was entered in this session.
                    if (birthYear.isNotEmpty()) {
                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        val difference = year - birthYear.toInt()
                        ProfileActivity.ageChanged = true
                        AppController.preferences.setAge(difference.toString())
                    }
                    // These static flags are read by TimelineActivity and ProfileActivity, which
                    // are outside this file, to know which parts to refresh.
                    TimelineActivity.isPaused = true
                    TimelineActivity.isNotificationShown = true
                    ProfileActivity.headlineChanged = true
                    ProfileActivity.genderChanged = true
                    ProfileActivity.residenceChanged = true
                    // The local preferences are overwritten from the form's current values, not
                    // from the server response.
                    AppController.preferences.setFullName("${findViewById<EditText>(R.id.firstNameEditText).text.toString()} ${findViewById<EditText>(R.id.lastNameEditText).text.toString()}")
                    AppController.preferences.setProfileImage(profileImagePath)
                    AppController.preferences.setHeadline(findViewById<EditText>(R.id.headline).text.toString())
                    AppController.preferences.setLocation(locationName)
                    AppController.preferences.setGender(if (findViewById<RadioButton>(R.id.male).isChecked) "m" else "f")
                    findViewById<FrameLayout>(R.id.loading_view).visibility =
                        View.GONE
                    finish()
                }else {
                    BaseActivity.ViewHelpers.showToast(this@EditProfileActivity,this@EditProfileActivity.getString(R.string.system_error))
                }
            }
        })
    }
    /**
     * Asks for storage read and write permissions on API 23 and above, and opens the oval,
     * fixed-ratio cropper once nothing is missing. Below API 23 the method does nothing.
     */
    fun checkPermissionsAndPickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions: ArrayList<String> = ArrayList()
            val permissionsRejected: ArrayList<String> = ArrayList()
            // Whenever collectMissingPermission returns false, a readable label is queued in
            // permissions. The list it was handed, permissionsRejected, is what gets requested.
            if (!this.collectMissingPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    permissionsRejected
                )
            ) {
                permissions.add(getString(R.string.read_from_memory))
            }
            if (!this.collectMissingPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    permissionsRejected
                )
            ) {
                permissions.add(getString(R.string.write_to_memory))
            }
            // If anything is still missing, only the permission request is made and the cropper is
            // not opened in this call. Both inner branches issue the same request.
            if (permissionsRejected.size > 0) {
                if (permissions.size > 0) {
                    var message: String = getString(R.string.access) + permissions[0]
                    for (i in 1 until permissions.size) message =
                        "$message, " + permissions[i]
                    val permissionsDenied: Array<String> = permissionsRejected.toTypedArray()
                    requestPermissions(permissionsDenied, CALL_PERMISSION_REQUEST_CODE)
                } else {
                    val permissionsDenied: Array<String> = permissionsRejected.toTypedArray()
                    requestPermissions(permissionsDenied, CALL_PERMISSION_REQUEST_CODE)
                }
            } else {
                //If all permissions granted
                val options = CropImageOptions()
                // Guidelines are shown, the crop shape is oval and fixAspectRatio locks the
                // frame's proportions.
                options.guidelines = CropImageView.Guidelines.ON
                options.activityTitle = "Crop"
                options.cropShape = CropImageView.CropShape.OVAL
                options.cropMenuCropButtonTitle = "Done"
                options.cropMenuCropButtonIcon = R.drawable.done
                options.fixAspectRatio = true
                options.validate()
                options.validate()

                // Start the cropper screen without a source image so it lets the user pick one
                val intent = Intent()
                intent.setClass(this, CropImageActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null)
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                // 203 is the request code the cropper's result comes back under. onActivityResult
                // dispatches on resultCode only, so it treats any request code the same way.
                startActivityForResult(intent, 203)
            }
        }
    }
    /**
     * Decodes both the cropped image and the original from the cropper result and saves each as a
     * JPEG. It shows the cropped one as a circle and remembers the original path and crop
     * rectangle for upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // The result is read before super.onActivityResult runs. When data is null, result
            // stays null and the later result!! throws, which lands in the catch and shows the
            // error toast.
            var result: CropImage.ActivityResult? = null
            if (data != null) {
                result = data.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
            }
            // The superclass still sees every result, so any handling it does keeps working.
            super.onActivityResult(
                requestCode,
                resultCode,
                data
            )
            // RESULT_CANCELED, 204 and every other non-OK code show the same system-error toast.
            when (resultCode) {
                RESULT_OK -> {
                    val bitmap: Bitmap
                    bitmap = if (Build.VERSION.SDK_INT < 28) {
                        @Suppress("DEPRECATION")
                        MediaStore.Images.Media.getBitmap(this.contentResolver, result!!.uri)
                    } else {
                        val decode =
                            ImageDecoder.createSource(this.contentResolver, result!!.uri)
                        ImageDecoder.decodeBitmap(decode)
                    }
                    val bitmapOriginal: Bitmap
                    bitmapOriginal = if (Build.VERSION.SDK_INT < 28) {
                        @Suppress("DEPRECATION")
                        MediaStore.Images.Media.getBitmap(this.contentResolver, result!!.originalUri)
                    } else {
                        val decode =
                            ImageDecoder.createSource(this.contentResolver,result!!.originalUri)
                        ImageDecoder.decodeBitmap(decode)
                    }
                    // The cropped bitmap is only saved to disk for the on-screen preview, while
                    // the original's path is what gets uploaded.
                    val channelData = saveBitmapToFile(bitmap)
                    profileImagePath = saveBitmapToFile(bitmapOriginal)

                    // Setting user.imgDecodableString here gives submitProfileWithImage the file
                    // it uploads.
                    user.imgDecodableString = profileImagePath
                    // cropRect is in the original image's pixel coordinates. A 400 by 400 region
                    // starting at (100, 50) stores left 100, top 50, width 400 and height 400.
                    cropHeight = result.cropRect.height()
                    cropWidth = result.cropRect.width()
                    cropLeft = result.cropRect.left
                    cropTop = result.cropRect.top
                    Glide.with(this)
                        .load(channelData)
                        .apply(RequestOptions.circleCropTransform())
                        .into(findViewById<ImageView>(R.id.profileImage))
                }
                RESULT_CANCELED -> Toast.makeText(
                    this,
                    getString(R.string.system_error),
                    Toast.LENGTH_LONG
                ).show()
                204 -> Toast.makeText(
                    this,
                    getString(R.string.system_error),
                    Toast.LENGTH_LONG
                ).show()
                else -> Toast.makeText(
                    this,
                    getString(R.string.system_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            // Any decode, file or null error during the result handling ends in this single toast,
            // and the earlier field values are kept.
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_LONG).show()
        }
    }
    /**
     * When no TimelineActivity is active, it is launched before this screen closes, so back does
     * not leave the app with nothing underneath.
     */
    override fun onBackPressed() {
        if(!TimelineActivity.isActive) {
            startActivity(Intent(this,TimelineActivity::class.java))
            finish()
        }else {
            finish()
        }
    }
    /** Plain view lookup under the name the Java listeners call. */
    fun getCachedView(id: Int): View? = findViewById(id)

    /**
     * Sets up the layout, toolbar, listeners, spinners and social list, and starts the two API
     * calls. Their callbacks update the loading view and form later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_profile_activity)
        updateLayoutDirection()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.my_profile)
        configureActionBar()
        // join blocks onCreate until the MultiTask thread finishes, so countries is in its final
        // state before the blank entry is inserted and the adapters are built.
        Thread(MultiTask(0, countries, this@EditProfileActivity)).apply { start(); join() }
        socialMediaOptions.add("Website")
        socialMediaOptions.add("Facebook")
        socialMediaOptions.add("Twitter")
        socialMediaOptions.add("Linkedin")
        socialMediaOptions.add("Vimeo")
        socialMediaOptions.add("Flicker")
        socialMediaOptions.add("Youtube")
        socialMediaOptions.add("Pinterest")
        socialMediaOptions.add("500px")
        AppAnalytics.logPageView("Edit Profile")
        (ServiceLocator.getInstance().getService() as ApiRetrofit).wizardList()
            .enqueue(WizardCallback(this))
        // The loading overlay is shown before the profile request. It is hidden again outside
        // onCreate, by code not in this method.
        findViewById<FrameLayout>(R.id.loading_view).visibility = View.VISIBLE
        (ServiceLocator.getInstance().getService() as ApiRetrofit).userProfile()
            .enqueue(ProfileCallback(this))
        // Each listener gets an integer together with this activity. What each integer selects is
        // decided inside those listener classes.
        findViewById<EditText>(R.id.emailEditText)
            .setOnClickListener(ClickListener(2, this))
        findViewById<ImageView>(R.id.profileImage).setOnClickListener(
            ViewClickListener(
                3,
                this
            )
        )
        findViewById<ImageView>(R.id.changePhotoIcon).setOnClickListener(
            ButtonClickListener(this,1)
        )
        findViewById<Button>(R.id.saveAndExit).setOnClickListener(
            ViewClickListener2(this, 2)
        )
        findViewById<Button>(R.id.save).setOnClickListener(
            CommentsViewClickListener(
                this,
                5
            )
        )
        //location country defaults
        countries.add(0, Country("", "", 0, 0, "", "", ""))
        val locationAdapter = ArrayAdapter(
            this, R.layout.list_item,
            AppAnalytics.cities
        )
        findViewById<SearchableSpinner>(R.id.city).setTitle(resources.getString(R.string.choose_city))
        findViewById<SearchableSpinner>(R.id.city).setAdapter(locationAdapter)
        // The residence and nationality adapters share the same countries list, whose index 0 is
        // the blank entry inserted above. Both spinners therefore start on an empty choice.
        val placeOfResidenceAdapter = ArrayAdapter(
            this, R.layout.list_item,
            countries
        )
        findViewById<SearchableSpinner>(R.id.placeOfResdinceSpinner).setTitle(getString(R.string.choose_place_of_residence))
        findViewById<SearchableSpinner>(R.id.placeOfResdinceSpinner).setAdapter(placeOfResidenceAdapter)
        val nationalityAdapter = ArrayAdapter(
            this, R.layout.list_item,
            countries
        )
        findViewById<SearchableSpinner>(R.id.nationalitySpinner).setTitle(getString(R.string.choose_nationality))
        findViewById<SearchableSpinner>(R.id.nationalitySpinner).setAdapter(nationalityAdapter)
        val socialAdapter = ArrayAdapter(
            this, R.layout.list_item,
            socialMediaOptions
        )
        findViewById<SearchableSpinner>(R.id.socialMediaSpinner).setTitle(getString(R.string.choose_website))
        findViewById<SearchableSpinner>(R.id.socialMediaSpinner).setAdapter(socialAdapter)
        //spinner listener
        findViewById<SearchableSpinner>(R.id.city).onItemSelectedListener = CitySpinnerListener(this)
        // Each spinner's listener receives the activity. They can then write back into fields such
        // as cityId, nationality, placeOfResidence and locationName that the submit methods read.
        findViewById<SearchableSpinner>(R.id.placeOfResdinceSpinner).onItemSelectedListener = PlaceOfResidenceListener(this)
        findViewById<SearchableSpinner>(R.id.nationalitySpinner).onItemSelectedListener = NationalityListener(this)
        findViewById<SearchableSpinner>(R.id.socialMediaSpinner).onItemSelectedListener = SocialMediaSelectListener(this)

        //socialRecyclerAdapter
        socialRecyclerAdapter =
            SocialRecyclerAdapter(this)
        // The adapter must exist before this line, because getSocialRecyclerAdapter returns a
        // lateinit field that throws if read earlier.
        findViewById<RecyclerView>(R.id.social_recycler).adapter = getSocialRecyclerAdapter()
        val mLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.social_recycler).layoutManager = mLayoutManager
        val dividerItemDecoration = DividerItemDecoration(
            findViewById<RecyclerView>(R.id.social_recycler).context,
            mLayoutManager.orientation
        )
        findViewById<RecyclerView>(R.id.social_recycler)
            .addItemDecoration(dividerItemDecoration)
    }
    /**
     * The toolbar's home arrow follows the same path as onBackPressed; any other menu item goes to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if (!TimelineActivity.isActive) {
                startActivity(Intent(this, TimelineActivity::class.java))
                finish()
            } else {
                finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
    public override fun onStart() {
        super.onStart()
    }
    /**
     * Compresses the bitmap to JPEG at quality 90 and writes it to a timestamp-named file in a
     * nested folder of the public Documents directory. It returns the absolute path, or an empty
     * string when an IOException occurs.
     */
    fun saveBitmapToFile(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Compression runs into memory first, so the bytes are ready before the file is created.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
        // The parent folders are created on first use. mkdirs failing is not checked, and in that
        // case the write below fails and falls into the catch.
        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .toString() + "/Nimbus", "Nimbus"
        )
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
        try {
            // Naming the file by the current time in milliseconds gives two saves made in the same
            // millisecond the same name.
            val newFile = File(mediaStorageDir, java.lang.Long.toString(Calendar.getInstance().timeInMillis) + ".jpg")
            newFile.createNewFile()
            val fileOutputStream = FileOutputStream(newFile)
            fileOutputStream.write(byteArrayOutputStream.toByteArray())
            // The new file is handed to the media scanner so it shows up in gallery-style apps. No
            // completion callback is passed.
            MediaScannerConnection.scanFile(
                this,
                arrayOf(newFile.path),
                arrayOf("profilePicImage/jpeg"),
                null
            )
            fileOutputStream.close()
            return newFile.absolutePath
        } catch (e: IOException) {
            Toast.makeText(this, getString(R.string.system_error), Toast.LENGTH_SHORT).show()
        }
        // Only reached after an IOException, once the error toast has been shown.
        return ""
    }
    /**
     * Appends one social link made from the preview text and socialMediaWebsite to the recycler.
     * The list is made visible on its first use.
     */
    fun addSocialEntry() {
        findViewById<RecyclerView>(R.id.social_recycler).visibility =
            View.VISIBLE
        // The preview text already holds the prefix plus what the user typed, so the stored value
        // is the full link text.
        val addIcons =
            SocialModel(findViewById<TextView>(R.id.preview).text.toString(), socialMediaWebsite)
        getSocialRecyclerAdapter().items.add(addIcons)
        getSocialRecyclerAdapter().notifyDataSetChanged()
    }
    /**
     * Called when a site is chosen, to remember it and link the input box to the live preview. A
     * fresh watcher and editor listener are attached to the same EditText on every call.
     */
    fun setupSocialMediaInput(prefix: String, website: String) {
        socialMediaWebsite = website
        // After each edit the preview shows prefix + current text. For example, prefix "x/" and
        // input "abc" show "x/abc".
        findViewById<EditText>(R.id.socialMediaProfile).addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.preview).text = prefix + findViewById<EditText>(R.id.socialMediaProfile).text
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        // Pressing Done on the keyboard adds the current preview as an entry and hides the
        // keyboard.
        findViewById<EditText>(R.id.socialMediaProfile).setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                return if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        // For hardware key events only ACTION_DOWN is accepted, so the matching
                        // key-up does not add the same entry a second time.
                        if(event != null && event.action != KeyEvent.ACTION_DOWN) {
                            return false
                        }
                        addSocialEntry()
                        hideKeyboard()
                        return true
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    false
                }
            }
        })
    }
    /**
     * Sends the form as a simple key-value map without an image or crop data. Only the map keys
     * differ from the multipart call, plus city as a string; success handling is the same except
     * that the profile image preference and TimelineActivity.isPaused are left alone.
     */
    fun submitProfile() {
        (ServiceLocator.getInstance().getService() as ApiRetrofit).editProfile(
            HashMap<String,String>().apply {
                this["first_name"] = findViewById<EditText>(R.id.firstNameEditText).text.toString()
                this["last_name"] = findViewById<EditText>(R.id.lastNameEditText).text.toString()
                this["title"] = findViewById<EditText>(R.id.headline).text.toString()
                this["phone"] = findViewById<EditText>(R.id.phoneEditText).text.toString()
                this["gender"] = (if (findViewById<RadioButton>(R.id.male).isChecked) "m" else "f")
                this["birthday"] = getBirthdayString()
                this["nationality"] = nationality
                this["city"] = cityId.toString()
                // The social value is built the same way as in submitProfileWithImage, one JSON
                // object per adapter item joined into an array string.
                var social = ""
                for (i in 0 until getSocialRecyclerAdapter().items.size) {
                    socialJsonEntries.add(JSONObject()
                        .put("socialMediaOption", getSocialRecyclerAdapter().items[i].website)
                        .put("socialMediaText", getSocialRecyclerAdapter().items[i].profile)
                        .toString())
                }
                // TextUtils.join with a comma and the surrounding brackets turn the collected
                // strings into a single JSON array, with "[]" when none were collected.
                social = "[${TextUtils.join(",", socialJsonEntries)}]"
                this["social"] = social
                this["place_of_residence"] = placeOfResidence
            }
        ).enqueue(object : Callback<ProfileModel> {
                override fun onFailure(call: Call<ProfileModel>, t: Throwable) {
                    BaseActivity.ViewHelpers.showToast(this@EditProfileActivity,this@EditProfileActivity.getString(R.string.system_error))
                }
                override fun onResponse( call: Call<ProfileModel>, response: Response<ProfileModel>) {
                    if(!ApiResponseValidator.validate(call,response)) {
                        return
                    }
                    // Status 1 means success; any other status, or a body the validator passed but
                    // that is not 1, shows the system-error toast.
                    if (response.body()!!.status == 1) {
                        if (birthYear.isNotEmpty()) {
                            val calendar = Calendar.getInstance()
                            val year = calendar.get(Calendar.YEAR)
                            val difference = year - birthYear.toInt()
                            ProfileActivity.ageChanged = true
                            AppController.preferences.setAge(difference.toString())
                        }
                        ProfileActivity.genderChanged = true
                        AppController.preferences.setFullName("${findViewById<EditText>(R.id.firstNameEditText).text.toString()} ${findViewById<EditText>(R.id.lastNameEditText).text.toString()}")
                        ProfileActivity.headlineChanged = true
                        TimelineActivity.isNotificationShown = true
                        ProfileActivity.residenceChanged = true
                        AppController.preferences.setHeadline(findViewById<EditText>(R.id.headline).text.toString())
                        AppController.preferences.setLocation(locationName)
                        AppController.preferences.setGender(if (findViewById<RadioButton>(R.id.male).isChecked) "m" else "f")

                        // The overlay is set visible just before finish, so it stays up while the
                        // screen closes.
                        findViewById<FrameLayout>(R.id.loading_view).visibility =
                            View.VISIBLE
                        finish()
                    }else {
                        BaseActivity.ViewHelpers.showToast(this@EditProfileActivity,this@EditProfileActivity.getString(R.string.system_error))
                    }
                }
            })
    }
}
