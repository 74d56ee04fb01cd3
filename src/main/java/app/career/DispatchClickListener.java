/*
 * Routes view clicks for several screens through one listener. The constructor fixes an integer
 * kind and an owner object, and onClick casts the owner to the screen type that kind expects, then
 * runs that screen's action. Most branches reset static search or filter state held on
 * OpportunitySearchActivity or OrganizationDirectoryActivity before opening or reloading a screen,
 * so the next screen starts unfiltered. Kind and owner must match, or the cast fails with
 * ClassCastException.
 */
package app.career;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.career.CareerDirectoryActivity;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.drawer.ContactUs;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.models.CodeModel;
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;
import com.nortetra.androidfor9a.org.OrganizationDirectoryActivity;

import app.base.AppAnalytics;
import app.opportunity.AppControllerListener;
import app.pinned.PinnedOpportunitiesFragment;
import app.registration.SpecialityFragment;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.history.search.OpportunityHistoryFragment;

import app.util2.ActionPresenter;

import app.ui.selection.BaseFilterAdapter;

import java.util.ArrayList;

public final class DispatchClickListener
    implements View.OnClickListener {

    /**
     * Screen the handler acts on. Its runtime type must be the one that the kind's branch casts
     * to, for example an OpportunityActivityNew for kind 3.
     */
    public final Object owner;
    // Selects which of the handlers in onClick runs.
    public final int kind;

    public DispatchClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final int kind = this.kind;
        // Kinds 0 to 5 have their own branch. Any other value, such as 6 or -1, falls to default
        // and is handled as the speciality screen's next button.
        switch (kind) {
            // Blocks progress with a long toast until a speciality is picked. Otherwise it asks
            // the presenter to refresh; the presenter must be set or checkNotNull throws.
            default:
                SpecialityFragment fragment = (SpecialityFragment) this.owner;
                int SPECIALITY_INDEX = SpecialityFragment.pageIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.selectedSpeciality == null) {
                    Context context = fragment.getContext();
                    String none = fragment.getString(R.string.speciality_error);
                    Toast.makeText(context, none, Toast.LENGTH_LONG).show();
                } else {
                    ActionPresenter presenter = fragment.presenter;
                    Intrinsics.checkNotNull(presenter);
                    presenter.refresh(false);
                }
                break;
            // Clears every search filter, the query and the selected-opportunity list, and resets
            // all five boolean toggles before opening the search screen, so search opens with no
            // carried-over criteria.
            case 5:
                PinnedOpportunitiesFragment this$0 = (PinnedOpportunitiesFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0.getContext(), (Class<?>) OpportunitySearchActivity.class);
                OpportunitySearchActivity.selectedOpportunityIds.clear();
                OpportunitySearchActivity.searchQuery = "";
                OpportunitySearchActivity.specialityIds.clear();
                OpportunitySearchActivity.eduLevelIds.clear();
                OpportunitySearchActivity.countryNames.clear();
                OpportunitySearchActivity.opportunityTypeIds.clear();
                OpportunitySearchActivity.nationalityNames.clear();
                OpportunitySearchActivity.fundingIds.clear();
                OpportunitySearchActivity.languageIds.clear();
                OpportunitySearchActivity.selectedFilterItems.clear();
                OpportunitySearchActivity.isOpenFilter = false;
                OpportunitySearchActivity.isFeaturedFilter = false;
                OpportunitySearchActivity.isRemoteFilter = false;
                OpportunitySearchActivity.isUpcomingFilter = false;
                OpportunitySearchActivity.isNoEduFilter = false;
                this$0.startActivity(intent);
                break;
            // Both noResultView and mFilterAdapter must already be set; a null in either throws an
            // uninitialized-property exception instead of reloading. On success the filters and
            // search term are emptied and paging restarts at page 1 before the list reloads.
            case 4:
                OrganizationDirectoryActivity this$1 = (OrganizationDirectoryActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                View noResult = this$1.noResultView;
                if (noResult != null) {
                    noResult.setVisibility(View.GONE);
                    BaseFilterAdapter adapter = this$1.mFilterAdapter;
                    if (adapter != null) {
                        adapter.reset();
                        this$1.currentPage = 1;
                        OrganizationDirectoryActivity.typeFilter = "";
                        OrganizationDirectoryActivity.locationFilter = "";
                        OrganizationDirectoryActivity.searchTerm = "";
                        this$1.loadOrganizations(false);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mFilterAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("noResultView");
                    throw null;
                }
            // Apply-button handler for an opportunity detail screen.
            case 3:
                OpportunityActivityNew this$2 = (OpportunityActivityNew) this.owner;
                String tag = OpportunityActivityNew.sharedText;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                // An empty saved setting sends the user to the login prompt and nothing else
                // happens: no ad and no analytics event.
                if (AppController.savedSetting.length() == 0) {
                    this$2.promptLogin(this$2);
                } else {
                    // Ad loading is asynchronous, so the ad shown on this click is the one already
                    // stored in AppController, if any, not the one requested here.
                    InterstitialAd.load(this$2, "ca-app-pub-0000000000000000/0000000000", AppController.adRequest, new AppControllerListener());
                    InterstitialAd ad = AppController.interstitialAd;
                    if (ad != null) {
                        ad.show(this$2);
                    }
                    // An empty category skips both the apply action and the analytics event.
                    if (this$2.categoryName.length() > 0) {
                        String str1 = this$2.categoryName;
                        // Matching on the string hash first and then on equals keeps the branch
                        // exact even if two categories shared a hash. A category other than the
                        // three listed does nothing here but is still logged below.
                        switch (str1.hashCode()) {
                            case -1153256466:
                                if (str1.equals("EXTERNAL_LINK")) {
                                    // EXTERNAL_LINK and POPUP both fetch application info and
                                    // differ only in the boolean passed, which is true for the
                                    // external link.
                                    this$2.fetchApplicationInfo(true);
                                    break;
                                }
                                break;
                            case 76314764:
                                if (str1.equals("POPUP")) {
                                    this$2.fetchApplicationInfo(false);
                                    break;
                                }
                                break;
                            case 1353037501:
                                if (str1.equals("INTERNAL")) {
                                    // Profile completeness must exceed 35. A value of 36 proceeds
                                    // to apply, while 35 or less opens a dialog asking the user to
                                    // fill in the profile.
                                    if (this$2.getMinProfile() > 35) {
                                        // When dialogShown is false, checkNotification runs and a
                                        // success toast appears. Otherwise the apply button is
                                        // disabled, turned grey and relabelled as already applied.
                                        if (!this$2.dialogShown) {
                                            this$2.checkNotification();
                                            String success = this$2.getString(R.string.success_apply);
                                            Intrinsics.checkNotNullExpressionValue(success, "getString(R.string.success_apply)");
                                            Toast.makeText(this$2, success, Toast.LENGTH_LONG).show();
                                        } else {
                                            this$2.getHowToApplyButton().setEnabled(false);
                                            this$2.getHowToApplyButton().setText(this$2.getString(R.string.already_apply));
                                            this$2.getHowToApplyButton().setTextColor(this$2.getResources().getColor(R.color.dark_gray_text));
                                            Object lock = ContextCompat.class;
                                            this$2.howToApplyBtn.setBackgroundDrawable(ContextCompat.getDrawable(this$2, R.drawable.rounderd_border_background));
                                            String applied = this$2.getString(R.string.already_apply);
                                            Intrinsics.checkNotNullExpressionValue(applied, "getString(R.string.already_apply)");
                                            Toast.makeText(this$2, applied, Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        String fillProfile = this$2.getString(R.string.fill_profile);
                                        Intrinsics.checkNotNullExpressionValue(fillProfile, "getString(R.string.fill_profile)");
                                        String goProfile = this$2.getString(R.string.go_profile);
                                        Intrinsics.checkNotNullExpressionValue(goProfile, "getString(R.string.go_profile)");
                                        this$2.showMessageDialog(fillProfile, goProfile);
                                    }
                                    break;
                                }
                                break;
                        }
                        // The analytics bundle uses opportunityId as id, linkSuffix as category
                        // and linkPrefix as title. Each must be non-null, or checkNotNullParameter
                        // throws before the try block.
                        String opportunityId = this$2.opportunityId;
                        String linkPrefix = this$2.linkPrefix;
                        String linkSuffix = this$2.linkSuffix;
                        Intrinsics.checkNotNullParameter(opportunityId, "id");
                        Intrinsics.checkNotNullParameter(linkPrefix, "title");
                        Intrinsics.checkNotNullParameter(linkSuffix, "category");
                        // The event is logged only for a logged-in user, with user details merged
                        // in when the stored preference value is non-empty. Any exception during
                        // logging is swallowed, so the click still completes.
                        try {
                            ArrayList<CodeModel> cities = AppAnalytics.cities;
                            if (AppAnalytics.ServiceHelper.isLoggedIn()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", opportunityId);
                                bundle.putString("category", linkSuffix);
                                bundle.putString("title", linkPrefix);
                                if (AppController.Companion.getPreferences().getValue().length() > 0) {
                                    bundle.putAll(AppAnalytics.ServiceHelper.buildUserBundle());
                                }
                                AppController.Companion.getAnalytics().logEvent("How_to_apply_click", bundle);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
                break;
            // Clears search history and most filters but leaves the nationality, language and
            // selected-opportunity lists as they were, then opens the search screen.
            case 2:
                OpportunityHistoryFragment searchFragment = (OpportunityHistoryFragment) this.owner;
                int index = OpportunityHistoryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                OpportunitySearchActivity.searchHistory.clear();
                OpportunitySearchActivity.specialityIds.clear();
                OpportunitySearchActivity.eduLevelIds.clear();
                OpportunitySearchActivity.countryNames.clear();
                OpportunitySearchActivity.opportunityTypeIds.clear();
                OpportunitySearchActivity.selectedFilterItems.clear();
                OpportunitySearchActivity.fundingIds.clear();
                OpportunitySearchActivity.searchQuery = "";
                OpportunitySearchActivity.isOpenFilter = false;
                OpportunitySearchActivity.isRemoteFilter = false;
                OpportunitySearchActivity.isUpcomingFilter = false;
                OpportunitySearchActivity.isFeaturedFilter = false;
                OpportunitySearchActivity.isNoEduFilter = false;
                searchFragment.startActivity(new Intent(searchFragment.getContext(), (Class<?>) OpportunitySearchActivity.class));
                break;
            // Opens the fixed social-media profile page through ContactUs.openUrl.
            case 1:
                ContactUs contactUs = (ContactUs) this.owner;
                int code = ContactUs.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(contactUs, "this$0");
                contactUs.openUrl("https://www.instagram.com/exampleorg/");
                break;
            // Leaving the career directory marks the search screen as not in the foreground. If
            // the timeline is already active, the directory just finishes; otherwise the timeline
            // is started first so the user lands there.
            case 0:
                CareerDirectoryActivity this$3 = (CareerDirectoryActivity) this.owner;
                boolean active = CareerDirectoryActivity.isForeground;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                if (TimelineActivity.isActive) {
                    OpportunitySearchActivity.isInForeground = false;
                    this$3.finish();
                } else {
                    OpportunitySearchActivity.isInForeground = false;
                    this$3.startActivity(new Intent(this$3, (Class<?>) TimelineActivity.class));
                    this$3.finish();
                }
                break;
        }
    }
}
