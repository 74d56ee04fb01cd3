/*
 * Serves as a single click listener whose caseId picks one of seven actions on target, and each
 * case casts target to the type it expects. Cases 0 to 5 send a contact message, dismiss a dialog,
 * refetch an organization's list, dismiss a bottom sheet, open sign-up or confirm an education
 * level. Any other caseId opens the speciality filter screen. A target of the wrong type for its
 * caseId throws ClassCastException on click.
 */
package app.ui.clicks;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.ApiRetrofit;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.drawer.ContactUs;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;
import com.nortetra.androidfor9a.org.OrganizationActivity;
import com.nortetra.androidfor9a.org.OrganizationDirectoryActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.BaseActivity;
import app.base.ListFragment;
import app.util2.ActionPresenter;
import app.util2.ServiceLocator;
import app.model2.FilterItem;
import app.pinned.PinnedBlogFragment;
import app.registration.EducationFragment;
import app.speciality.SpecialityFragment;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and values outside 0 to 5, negatives included, fall to the
     * default branch.
     */
    public final int caseId;
    public final Object target;

    public ClickHandler(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.caseId) {
            case 0:
                ContactUs contactUs = (ContactUs) target;
                int DEFAULT_CODE = ContactUs.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(contactUs, "this$0");
                // Builds the contact_us form fields from the stored user profile, the note field's
                // text and device data, then sends them with a ReviewCallback bound to this
                // screen.
                ApiRetrofit mapiService = ((ApiRetrofit) ServiceLocator.getInstance().getService());
                HashMap<String, String> params = new HashMap<>();
                AppController instance = AppController.instance;
                params.put("email", AppController.Accessors.getPreferences().getUser().getEmail$app_release());
                // The name field is the first and last name joined by one space, so "A" and "B"
                // give "A B".
                params.put("name", AppController.Accessors.getPreferences().getUser().getFirstName$app_release() + " " + AppController.Accessors.getPreferences().getUser().getLastName$app_release());
                params.put("message", ((EditText) contactUs.findViewCached(R.id.note)).getText().toString());
                params.put("user_id", String.valueOf(AppController.Accessors.getPreferences().getUser().getId$app_release()));
                params.put("app_version", AppController.appVersion);
                params.put("device", "Android");
                // The SDK level is sent as decimal text, so 34 becomes "34".
                params.put("version", String.valueOf(Build.VERSION.SDK_INT));
                String str = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(str, "MODEL");
                params.put("device_name", str);
                params.put("app_name", "for9a");
                // enqueue returns at once, and the response is handled later by ReviewCallback.
                mapiService.contact_us(params).enqueue(new ReviewCallback(contactUs));
                break;
            case 1:
                AppCompatDialog appDialog = (AlertDialog) target;
                Intrinsics.checkNotNullParameter(appDialog, "$alertDialog");
                appDialog.dismiss();
                break;
            case 2:
                OrganizationActivity organizationActivity = (OrganizationActivity) target;
                int DEFAULT_INDEX = OrganizationActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(organizationActivity, "this$0");
                // Reloads the list for the id of the activity's current organization.
                organizationActivity.fetchList(organizationActivity.organization.getId(), true, true);
                break;
            case 3:
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) target;
                String str1 = OrganizationDirectoryActivity.searchTerm;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                break;
            case 4:
                PinnedBlogFragment pinnedBlogFragment = (PinnedBlogFragment) target;
                int ZERO_VALUE = PinnedBlogFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(pinnedBlogFragment, "this$0");
                // Starts the sign-up screen using the fragment's context.
                pinnedBlogFragment.startActivity(new Intent(pinnedBlogFragment.requireContext(), SignUpActivity.class));
                break;
            case 5:
                EducationFragment educationFragment = (EducationFragment) target;
                int ADAPTER_FLAG = EducationFragment.ADAPTER_FLAG;
                Intrinsics.checkNotNullParameter(educationFragment, "this$0");
                // With no education level chosen, only a toast is shown and the presenter is not
                // called.
                if (educationFragment.selectedEducation == null) {
                    boolean isActive = BaseActivity.loadingInProgress;
                    BaseActivity.ViewHelpers.showToast(educationFragment.requireContext(), "الرجاء إختيار المستوى التعليمي");
                } else {
                    // The cached level must exist and be an integer string: a missing entry fails
                    // checkNotNull, and non-numeric text throws NumberFormatException.
                    Object obj = ListFragment.cache.get("education_level");
                    Intrinsics.checkNotNull(obj);
                    // Levels of 10 and below report true and higher levels report false, so "10"
                    // gives true and "11" gives false.
                    if (Integer.parseInt((String) obj) <= 10) {
                        ActionPresenter actionPresenter = educationFragment.presenter;
                        Intrinsics.checkNotNull(actionPresenter);
                        actionPresenter.onLevelSelected(true);
                    } else {
                        ActionPresenter actionPresenter2 = educationFragment.presenter;
                        Intrinsics.checkNotNull(actionPresenter2);
                        actionPresenter2.onLevelSelected(false);
                    }
                }
                break;
            // Every unlisted caseId lands here and needs a SpecialityFragment target, which opens
            // FilterBy in its speciality mode.
            default:
                SpecialityFragment specialityFragment = (SpecialityFragment) target;
                ArrayList<FilterItem> arrayList = SpecialityFragment.filterItems;
                Intrinsics.checkNotNullParameter(specialityFragment, "this$0");
                Intent intent = new Intent(specialityFragment.requireContext(), FilterBy.class);
                intent.putExtra("filter", "speciality");
                specialityFragment.startActivity(intent);
                break;
        }
    }
}
