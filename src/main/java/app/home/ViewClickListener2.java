/*
 * Dispatches one click to one of five actions chosen by option. The actions are: dismissing an
 * alert dialog, resetting and reloading the organization directory, validating and submitting the
 * edited profile, dismissing a bottom sheet, and opening the single-choice country picker. Each
 * branch casts the owner to the class it needs, so a mismatched pair throws ClassCastException on
 * click. Profile validation passes its result between checks through a single local flag, i, which
 * both gates the submit and limits the user to one toast per click.
 */
package app.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.main.OneSelectLangActivity;
import com.nortetra.androidfor9a.profile.EditProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.organization.OrganizationDirectoryFragment;
import app.registration.CountryFragment;
import app.ui.selection.BaseFilterAdapter;

/** Click handler whose action is chosen by {@code option}. */
public final class ViewClickListener2
    implements View.OnClickListener {

  /**
   * 0–3 select named branches; any other value opens the country picker.
   */
  public final int option;

  /**
   * Must be an AlertDialog, OrganizationDirectoryFragment, EditProfileActivity or
   * BottomSheetDialog for options 0–3, and a CountryFragment otherwise.
   */
  public final View.OnCreateContextMenuListener owner;

  public ViewClickListener2(View.OnCreateContextMenuListener owner, final int a) {
    this.option = a;
    this.owner = owner;
  }


  @Override
  public final void onClick(final View var1) {
    // Set to 1 only when the headline has text, and reset to 0 by an empty first or last name. It
    // ends 1 only when all three fields are filled.
    int i = 0;
    switch (this.option) {


      case 0 -> {
        final Dialog dialog = (AlertDialog) owner;
        final var new_principal = TimelineActivity.isActive;
        dialog.dismiss();
      }

      case 1 -> {

        final OrganizationDirectoryFragment organizationDirectoryFragment =
            (OrganizationDirectoryFragment) owner;
        //  clear filtering state vars
        View noResultView = organizationDirectoryFragment.noResultLayout;
        noResultView.setVisibility(View.GONE);
        BaseFilterAdapter baseFilterAdapter = organizationDirectoryFragment.mFilterAdapter;
        // Filter selections are cleared in the adapter before the static filters are reset below.
        baseFilterAdapter.clearItems();


        // reset search items
        organizationDirectoryFragment.currentPage = 1;
        // Static filters are blanked and the page is reset to 1 before loading, so the reload
        // fetches page 1 unfiltered.
        OrganizationDirectoryFragment.typeFilter = "";
        OrganizationDirectoryFragment.locationFilter = "";
        OrganizationDirectoryFragment.searchTerm = "";

        // reload
        organizationDirectoryFragment.loadOrganizations(false);
      }

      case 2 -> {
        final EditProfileActivity editProfileActivity = (EditProfileActivity) owner;
        int newToken = EditProfileActivity.defaultRequestCode;
        // The loading view is shown before validation and hidden again at the end if any field is
        // empty.
        FrameLayout loadingView = (FrameLayout) editProfileActivity.getCachedView(R.id.loading_view);
        loadingView.setVisibility(View.VISIBLE);


        // check headline
        EditText headline = (EditText) editProfileActivity.getCachedView(R.id.headline);
        Editable headlineContent = headline.getText();
        final String body = headlineContent.toString();

        final boolean headContentLength;
        // Only an empty string fails; a headline of spaces counts as filled.
        headContentLength = body.length() == 0;
        if (headContentLength) {
          EditText headline2 = (EditText) editProfileActivity.getCachedView(R.id.headline);
          headline2.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(editProfileActivity, R.color.red));
          ScrollView scrollView = (ScrollView) editProfileActivity.getCachedView(R.id.main_scroll);
          scrollView.fullScroll(View.FOCUS_UP);
          String fail_msg = editProfileActivity.getString(R.string.fill_empty_feilds);
          // Duration 1 is Toast.LENGTH_LONG.
          Toast messageBox2 = Toast.makeText(editProfileActivity, fail_msg, 1);
          messageBox2.show();
        } else {
          EditText headline3 = (EditText) editProfileActivity.getCachedView(R.id.headline);
          headline3.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(editProfileActivity, R.color.black));
          i = 1;
        }

        // check firstname.
        EditText firstname_body = (EditText) editProfileActivity.getCachedView(R.id.firstNameEditText);
        Editable firstNameContent = firstname_body.getText();
        final String str4 = firstNameContent.toString();

        final boolean str4Length;
        str4Length = str4.length() == 0;
        if (str4Length) {
          // A toast appears here only if the headline passed. If the headline was also empty, its
          // toast has already shown, so one click gives one message.
          if (i != 0) {
            String fail_msg = editProfileActivity.getString(R.string.fill_empty_feilds);
            Toast messageBox = Toast.makeText(editProfileActivity, fail_msg, 1);
            messageBox.show();
            ScrollView scrollView2 = (ScrollView) editProfileActivity.getCachedView(R.id.main_scroll);
            scrollView2.fullScroll(View.FOCUS_UP);
          }
          EditText firstNameInputText4 = (EditText) editProfileActivity.getCachedView(R.id.firstNameEditText);
          firstNameInputText4.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(editProfileActivity, R.color.red));
          i = 0;

        } else {
          EditText firstNameInputText5 = (EditText) editProfileActivity.getCachedView(R.id.firstNameEditText);
          firstNameInputText5.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(editProfileActivity, R.color.black));

        }


        // check last name
        EditText lastname_body = (EditText) editProfileActivity.getCachedView(R.id.lastNameEditText);
        Editable lastNameContent = lastname_body.getText();
        final String str19 = lastNameContent.toString();

        final boolean str19Length;
        str19Length = str19.length() == 0;
        if (str19Length) {

          // The toast fires only when both earlier fields passed. For example, headline "A" with
          // empty first and last names toasts once at the first name; the last name is only tinted
          // red.
          if (i != 0) {
            String fail_msg2 = editProfileActivity.getString(R.string.fill_empty_feilds);
            Toast messageBox3 = Toast.makeText(editProfileActivity, fail_msg2, 1);
            messageBox3.show();
            ScrollView scrollView4 = (ScrollView) editProfileActivity.getCachedView(R.id.main_scroll);
            scrollView4.fullScroll(View.FOCUS_UP);
          }
          EditText lastNameInputText = (EditText) editProfileActivity.getCachedView(R.id.lastNameEditText);
          lastNameInputText.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(editProfileActivity, R.color.red));
          i = 0;

        } else {
          EditText lastNameInputText2 = (EditText) editProfileActivity.getCachedView(R.id.lastNameEditText);
          lastNameInputText2.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(editProfileActivity, R.color.black));
        }

        // The profile is submitted only when the headline and both names are non-empty. If any is
        // empty, the loading view set visible above is hidden again.
        if (i != 0) {
          editProfileActivity.user.getImgDecodableString();
          try {
            final boolean imgDecodableStringLength;
            // A non-empty encoded image selects the upload with image; otherwise only the profile
            // fields are submitted.
            imgDecodableStringLength = editProfileActivity.user.getImgDecodableString().length() > 0;
            if (imgDecodableStringLength) {
              editProfileActivity.submitProfileWithImage();
            } else {
              editProfileActivity.submitProfile();
            }
          } catch (final Exception e) {
            // A failure while choosing or starting the submit shows a system error toast.
            String string = editProfileActivity.getString(R.string.system_error);
            Toast.makeText(editProfileActivity, string, 1).show();
          }
        } else {
          loadingView.setVisibility(View.GONE);
        }
      }

      case 3 -> {
        final BottomSheetDialog str = (BottomSheetDialog) owner;
        // Dismisses the bottom sheet passed as owner.
        str.dismiss();

      }


      default -> {

        final CountryFragment fragment = (CountryFragment) owner;
        int i2 = CountryFragment.counter;
        // The counter is set to 1 before use, so both the "code" extra and the request code are 1.
        CountryFragment.counter = 1;
        Intent intent = new Intent(fragment.getContext(), OneSelectLangActivity.class);
        // The fragment's countries list goes to the picker as a parcelable list extra; the pick
        // comes back to the fragment under request code 1.
        intent.putParcelableArrayListExtra("list", fragment.countries);
        intent.putExtra("code", CountryFragment.counter);
        fragment.startActivityForResult(intent, CountryFragment.counter);
      }

    }
  }

}
