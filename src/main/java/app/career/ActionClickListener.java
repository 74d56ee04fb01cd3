/*
 * One click listener shared by several screens: caseIndex picks the action and target carries the
 * object that action works on, cast to the type that case expects. The actions open the career
 * search tab, open a fixed web page, send a follow request for an opportunity, close a dialog or
 * bottom sheet, and check and submit a name form. A target of the wrong type for its index fails
 * with a ClassCastException when the view is clicked.
 */
package app.career;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.career.CareerDirectoryActivity;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.drawer.ContactUs;
import com.nortetra.androidfor9a.models.CodeModel;
import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;
import com.nortetra.androidfor9a.opportunity.filter.FilterBy;
import com.nortetra.androidfor9a.search.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import app.base.AppAnalytics;
import app.base.ListFragment;
import app.graphql.FollowUnfollowOrgMutation;
import app.opportunity.OpportunityDetailsCallback;
import app.registration.NameFragment;

import app.network.ApiCall;
import com.apollographql.apollo.ApolloMutationCall;

import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo.ApolloClient;

import app.errors.AppException;

import app.util2.ActionPresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Dispatches a click to one of six branches chosen when the listener is built; the listener keeps
 * no state between clicks.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 pick a named case, and every other value, including negatives, runs the
     * default name-form branch.
     */
    public final int caseIndex;
    /**
     * Must be a CareerDirectoryActivity, ContactUs, OpportunityActivityNew, AlertDialog,
     * BottomSheetDialog or NameFragment, matching caseIndex; it is cast on every click.
     */
    public final Object target;

    public ActionClickListener(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Reused as a condition in cases 2 and default; it starts false on each click, and case 2
        // only reaches its second use while it is still false.
        boolean flag = false;
        switch (this.caseIndex) {
            case 0:
                CareerDirectoryActivity careerDirectoryActivity = (CareerDirectoryActivity) this.target;
                boolean isForeground = CareerDirectoryActivity.isForeground;
                Intrinsics.checkNotNullParameter(careerDirectoryActivity, "this$0");
                Intent intent = new Intent(careerDirectoryActivity, SearchActivity.class);
                Bundle bundle = new Bundle();
                // TabNumber 4 is the same value NavClickListener sends when the timeline is
                // showing a CareerFragment.
                bundle.putInt("TabNumber", 4);
                intent.putExtras(bundle);
                careerDirectoryActivity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(careerDirectoryActivity, android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());
                careerDirectoryActivity.hideKeyboard();
                careerDirectoryActivity.startActivity(intent, bundle);
                careerDirectoryActivity.hideKeyboard();
                return;
            case 1:
                ContactUs contactUs = (ContactUs) this.target;
                int defaultCode = ContactUs.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(contactUs, "this$0");
                // Opens a fixed page through ContactUs.openUrl; nothing else is read from the
                // activity.
                contactUs.openUrl("https://www.facebook.com/examplepage/");
                return;
            case 2:
                OpportunityActivityNew opportunityActivityNew = (OpportunityActivityNew) this.target;
                String sharedText = OpportunityActivityNew.sharedText;
                Intrinsics.checkNotNullParameter(opportunityActivityNew, "this$0");
                // An empty AppController.savedSetting sends the user to the signup dialog instead
                // of making the request.
                if (AppController.savedSetting.length() == 0) {
                    flag = true;
                }
                if (flag) {
                    opportunityActivityNew.showSignupDialog(opportunityActivityNew);
                    return;
                }
                try {
                    ArrayList<CodeModel> codeModels = AppAnalytics.cities;
                    ApolloClient client = AppAnalytics.ServiceHelper.buildApiClient();
                    // The request is sent only when fallbackText is non-empty; empty text returns
                    // without any network call.
                    if (opportunityActivityNew.fallbackText.length() > 0) {
                        flag = true;
                    }
                    if (flag) {
                        // fallbackText is parsed as the int argument of FollowUnfollowOrgMutation,
                        // so "42" becomes 42.
                        ApolloMutationCall request = client.mutate(new FollowUnfollowOrgMutation(Integer.parseInt(opportunityActivityNew.fallbackText)));
                        // The call is queued rather than run on the click thread, and its result
                        // is delivered to an OpportunityDetailsCallback that holds this activity.
                        new ApiCall<>(request).enqueue(new OpportunityDetailsCallback(opportunityActivityNew));
                        return;
                    }
                    return;
                } catch (AppException unused) {
                    String string2 = opportunityActivityNew.getString(R.string.system_error);
                    Intrinsics.checkNotNullExpressionValue(string2, "this@OpportunityActivity\u2026ng(R.string.system_error)");
                    Toast.makeText(opportunityActivityNew, string2, 1).show();
                    return;
                }
            case 3:
                AlertDialog alertDialog = (AlertDialog) this.target;
                ArrayList<Country> countries = FilterBy.countries;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // Case 3 only closes the dialog; it makes no other change.
                alertDialog.dismiss();
                return;
            case 4:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheerDialog");
                // Case 4 closes the bottom sheet in the same way.
                bottomSheetDialog.dismiss();
                return;
            default:
                NameFragment nameFragment = (NameFragment) this.target;
                int pageIndex = NameFragment.pageIndex;
                Intrinsics.checkNotNullParameter(nameFragment, "this$0");
                TextInputLayout textInputLayout = (TextInputLayout) nameFragment._$_findCachedViewById(R.id.first_name);
                Intrinsics.checkNotNull(textInputLayout);
                EditText editText = textInputLayout.getEditText();
                Intrinsics.checkNotNull(editText);
                // Errors from an earlier click are cleared on both fields first, so only the error
                // found in this pass is shown.
                editText.setError((CharSequence) null);
                TextInputLayout textInputLayout2 = (TextInputLayout) nameFragment._$_findCachedViewById(R.id.last_name);
                Intrinsics.checkNotNull(textInputLayout2);
                EditText editText2 = textInputLayout2.getEditText();
                Intrinsics.checkNotNull(editText2);
                editText2.setError((CharSequence) null);
                TextInputLayout textInputLayout3 = (TextInputLayout) nameFragment._$_findCachedViewById(R.id.first_name);
                Intrinsics.checkNotNull(textInputLayout3);
                EditText editText3 = textInputLayout3.getEditText();
                Intrinsics.checkNotNull(editText3);
                // Checks stop at the first empty field, first name before last name, so at most
                // one error appears per click; text of spaces counts as filled because only the
                // length is checked.
                if (editText3.getText().toString().length() == 0) {
                    TextInputLayout textInputLayout4 = (TextInputLayout) nameFragment._$_findCachedViewById(R.id.first_name);
                    Intrinsics.checkNotNull(textInputLayout4);
                    EditText editText4 = textInputLayout4.getEditText();
                    Intrinsics.checkNotNull(editText4);
                    editText4.setError(nameFragment.getString(R.string.first_name_error));
                    return;
                }
                TextInputLayout textInputLayout5 = (TextInputLayout) nameFragment._$_findCachedViewById(R.id.last_name);
                Intrinsics.checkNotNull(textInputLayout5);
                EditText editText5 = textInputLayout5.getEditText();
                Intrinsics.checkNotNull(editText5);
                // flag is still false here, because the default branch has not set it before this
                // point.
                if (editText5.getText().toString().length() == 0) {
                    flag = true;
                }
                if (flag) {
                    TextInputLayout textInputLayout6 = (TextInputLayout) nameFragment._$_findCachedViewById(R.id.last_name);
                    Intrinsics.checkNotNull(textInputLayout6);
                    EditText editText6 = textInputLayout6.getEditText();
                    Intrinsics.checkNotNull(editText6);
                    editText6.setError(nameFragment.getString(R.string.last_name_error));
                    return;
                }
                // Both names are stored in the shared static ListFragment.cache under "first_name"
                // and "last_name" before the presenter is called, so they are in the cache when
                // submit runs.
                HashMap<String, String> hashMap = ListFragment.cache;
                TextInputLayout textInputLayout7 = (TextInputLayout) nameFragment._$_findCachedViewById(R.id.first_name);
                Intrinsics.checkNotNull(textInputLayout7);
                EditText editText7 = textInputLayout7.getEditText();
                Intrinsics.checkNotNull(editText7);
                hashMap.put("first_name", editText7.getText().toString());
                TextInputLayout textInputLayout8 = (TextInputLayout) nameFragment._$_findCachedViewById(R.id.last_name);
                Intrinsics.checkNotNull(textInputLayout8);
                EditText editText8 = textInputLayout8.getEditText();
                Intrinsics.checkNotNull(editText8);
                hashMap.put("last_name", editText8.getText().toString());
                ActionPresenter actionPresenter = nameFragment.presenter;
                Intrinsics.checkNotNull(actionPresenter);
                // checkNotNull throws if the fragment's presenter is null; otherwise submit is
                // called with false.
                actionPresenter.submit(false);
                return;
        }
    }
}
