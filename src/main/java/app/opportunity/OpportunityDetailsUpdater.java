/*
 * Fills the opportunity details screen from one fetched opportunity record. It writes into views
 * found through the activity's cached-view lookup and sets the activity fields categoryId and
 * linkSuffix. Run works in stages: category and title, organization follow state and image,
 * description sections, open or closed info, and then a one-time notification dialog driven by the
 * static sharedText. After that come the already-applied button state and two criteria lists. The
 * first group of stages shares one try block, so an exception there skips the rest of that group
 * and shows a system-error toast. The button and criteria stages still run, and each criteria list
 * has its own try.
 */
package app.opportunity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.AppController;
import com.nortetra.androidfor9a.models.SectionModel;
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.blog.SectionAdapter;
import app.blog2.NamedItem;
import re.GetOppDetailsQuery;
import app.listeners2.CriteriaAdapter;
import app.career.ActionClickListener2;
import app.career.FormAndRetryClickListener;
import app.ui.clicks.ShowMoreClickListener;
import androidx.core.content.ContextCompat;
import app.ui.Constants;
import kotlin.jvm.internal.Intrinsics;

public final class OpportunityDetailsUpdater implements Runnable {
    /**
     * The opportunity record read throughout run. Its nullable parts (category, organization,
     * descriptions, criteria, deadline fields) are checked or defaulted before use.
     */
    public final /* synthetic */ GetOppDetailsQuery.Opportunity details;
    public final /* synthetic */ OpportunityActivityNew activity;

    @Override
    public final void run() {
        // Setup opportunity data in UI
        int textLength = 0;
        // Store category info, or hide the type flag when there is no category
        if (details.category != null) {
            // When category is null these two activity fields are left as they were, because
            // nothing here clears them.
            this.activity.categoryId = String.valueOf(details.category.id);
            this.activity.linkSuffix = String.valueOf(details.category.name);
        } else {
            // This runs before the try, so an exception here is not caught by the system-error
            // toast below.
            this.activity._$_findCachedViewById(R.id.tv_type_flag).setVisibility(View.GONE);
        }
        try {
            AppBarLayout mainAppbar;
            // Expand the AppBarLayout and set the progress bar visible
            mainAppbar = (AppBarLayout) this.activity._$_findCachedViewById(R.id.main_appbar);
            Intrinsics.checkNotNullExpressionValue(mainAppbar, "main_appbar");
            (mainAppbar).setExpanded(true);
            View progressView = this.activity.progressView;
            // A null progressView makes Intrinsics throw an UninitializedPropertyAccessException,
            // a RuntimeException. The catch below turns it into the system-error toast and skips
            // the rest of the block. The throw null after it is never reached.
            if (progressView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progress");
                throw null;
            }
            progressView.setVisibility(View.VISIBLE);

            // Set the title and type text in the UI
            TextView opppTitleTv = (TextView) this.activity._$_findCachedViewById(R.id.Opp_title);
            Intrinsics.checkNotNullExpressionValue(opppTitleTv, "Opp_title");
            // String.valueOf turns a null title into the text "null", so the title view always
            // gets some text.
            opppTitleTv.setText(String.valueOf(details.title));
            if (details.category != null) {
                TextView typeFlagTv = (TextView) this.activity._$_findCachedViewById(R.id.tv_type_flag);
                Intrinsics.checkNotNullExpressionValue(typeFlagTv, "tv_type_flag");
                typeFlagTv.setText(details.category.name);
            }
            // Handle organization data
            if (details.organization != null) {
                GetOppDetailsQuery.Organization organization = details.organization;
                // Set follow organization UI based on savedSetting
                if (AppController.savedSetting.length() > 0) {
                    textLength = 1;
                }
                if (textLength != 0) {
                    // A null is_follower throws here and ends the whole first block through the
                    // catch, so the image, name, descriptions and info are not set.
                    Intrinsics.checkNotNull(organization.is_follower());
                    if (organization.is_follower()) {
                        Drawable unfollow = this.activity.getResources().getDrawable(R.drawable.minus);
                        unfollow.setColorFilter(ContextCompat.getColor(this.activity, R.color.accent), PorterDuff.Mode.SRC_IN);
                        // setCompoundDrawables draws a drawable at its existing bounds, so the
                        // icon must be given its 60 by 60 pixel size before it is attached.
                        unfollow.setBounds(0, 0, 60, 60);
                        ((TextView) this.activity._$_findCachedViewById(R.id.follow_org)).setTextColor(this.activity.getResources().getColor(R.color.accent));
                        TextView followOrgText = (TextView) this.activity._$_findCachedViewById(R.id.follow_org);
                        Intrinsics.checkNotNullExpressionValue(followOrgText, "follow_org");
                        followOrgText.setText(this.activity.getString(R.string.unfollow_organization));
                        TextView followOrg = (TextView) this.activity._$_findCachedViewById(R.id.follow_org);
                        Intrinsics.checkNotNullExpressionValue(followOrg, "follow_org");
                        followOrg.setCompoundDrawables(null, null, unfollow, null);
                    } else {
                        // This mirrors the unfollow branch with the plus icon, tinted and coloured
                        // in dark gray instead of the accent colour.
                        Drawable follow = this.activity.getResources().getDrawable(R.drawable.plus);
                        follow.setBounds(0, 0, 60, 60);
                        ((TextView) this.activity._$_findCachedViewById(R.id.follow_org)).setTextColor(this.activity.getResources().getColor(R.color.dark_gray_text));
                        follow.setColorFilter(ContextCompat.getColor(this.activity, R.color.dark_gray_text), PorterDuff.Mode.SRC_IN);
                        TextView followOrgText = (TextView) this.activity._$_findCachedViewById(R.id.follow_org);
                        Intrinsics.checkNotNullExpressionValue(followOrgText, "follow_org");
                        followOrgText.setText(this.activity.getString(R.string.follow_organization));
                        TextView followOrg = (TextView) this.activity._$_findCachedViewById(R.id.follow_org);
                        Intrinsics.checkNotNullExpressionValue(followOrg, "follow_org");
                        followOrg.setCompoundDrawables(null, null, follow, null);
                    }
                }
                // Load organization image if available
                if (organization.image != null && organization.image.name != null && organization.image.name.length() > 0) {
                    String imageFolder = organization.image.folder != null ? organization.image.folder : "organization";
                    String orgImage = Constants.buildImageUrl("70", "70", "70", String.valueOf(organization.image.name), imageFolder);
                    ImageView orgImageView = (ImageView) this.activity._$_findCachedViewById(R.id.org_image);
                    Intrinsics.checkNotNullExpressionValue(orgImageView, "org_image");
                    this.activity.loadImageWithProgress(orgImage, orgImageView);
                }
                // Set organization name and click listener
                TextView orgNameText = (TextView) this.activity._$_findCachedViewById(R.id.tv_organization_name);
                Intrinsics.checkNotNullExpressionValue(orgNameText, "tv_organization_name");
                orgNameText.setText(String.valueOf(organization.name));
                CardView orgNameCard = (CardView) this.activity._$_findCachedViewById(R.id.org_name);
                Intrinsics.checkNotNullExpressionValue(orgNameCard, "org_name");
                // The card's click handler is built with kind 0 and gets both this activity and
                // the full opportunity record.
                orgNameCard.setOnClickListener(new OpportunityClickListener(0, this.activity, this.details));
            }
            // Set up RecyclerView for content descriptions
            SectionAdapter descriptionAdapter = new SectionAdapter(this.activity);
            descriptionAdapter.sectionType = "opportunity";
            ((RecyclerView) this.activity._$_findCachedViewById(R.id.contentDescription)).setAdapter(descriptionAdapter);
            ((RecyclerView) this.activity._$_findCachedViewById(R.id.contentDescription)).setLayoutManager(new LinearLayoutManager(this.activity));
            ((RecyclerView) this.activity._$_findCachedViewById(R.id.contentDescription)).setNestedScrollingEnabled(false);
            // Populate section adapter with descriptions
            if (!(details.descriptions == null || details.descriptions.isEmpty())) {
                ArrayList<SectionModel> sections = new ArrayList<>();
                for (GetOppDetailsQuery.Description desc : details.descriptions) {
                    // A null entry in the descriptions list throws, which ends the first block
                    // through the catch.
                    Intrinsics.checkNotNull(desc);
                    String header = String.valueOf(desc.header);
                    String body = String.valueOf(desc.body);
                    sections.add(new SectionModel(0, header, body));
                }
                if (!sections.isEmpty()) {
                    descriptionAdapter.setSections(sections);
                    descriptionAdapter.notifyDataSetChanged();
                }
            }
            // Update UI based on closed status and deadline
            FrameLayout loadingView = (FrameLayout) this.activity._$_findCachedViewById(R.id.loading_view);
            Intrinsics.checkNotNullExpressionValue(loadingView, "loading_view");
            // The loading view is hidden only when every step above succeeded. After an earlier
            // exception it stays visible next to the toast.
            loadingView.setVisibility(View.GONE);

            TextView showMore = (TextView) this.activity._$_findCachedViewById(R.id.show_more);
            Intrinsics.checkNotNullExpressionValue(showMore, "show_more");
            showMore.setOnClickListener(new ShowMoreClickListener(1, activity));
            // Intrinsics.areEqual compares the boxed Boolean, so a null closed counts as open and
            // the info layout is shown.
            if (Intrinsics.areEqual(details.closed, true)) {
                RelativeLayout infoLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.info);
                Intrinsics.checkNotNullExpressionValue(infoLayout, "info");
                infoLayout.setVisibility(View.GONE);
            } else {
                RelativeLayout infoLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.info);
                Intrinsics.checkNotNullExpressionValue(infoLayout, "info");
                infoLayout.setVisibility(View.VISIBLE);
                // A null or false no_deadline takes the closing-date path. There a null
                // closing_date throws, and the catch shows the toast.
                if (Intrinsics.areEqual(details.getNo_deadline(), true)) {
                    TextView lastTime = (TextView) this.activity._$_findCachedViewById(R.id.tv_last_time);
                    Intrinsics.checkNotNullExpressionValue(lastTime, "tv_last_time");
                    lastTime.setText(this.activity.getString(R.string.always_opp_open));
                } else {
                    TextView lastTime = (TextView) this.activity._$_findCachedViewById(R.id.tv_last_time);
                    Intrinsics.checkNotNullExpressionValue(lastTime, "tv_last_time");
                    Intrinsics.checkNotNull(details.getClosing_date());
                    // The closing date is narrowed to int before availabilityText formats it for
                    // the last-time view.
                    lastTime.setText(Constants.availabilityText(this.activity, details.getClosing_date().intValue()));
                }
            }
            // Handle shared text for notifications if applicable
            if ((Intrinsics.areEqual(OpportunityActivityNew.sharedText, "apply")) || (Intrinsics.areEqual(OpportunityActivityNew.sharedText, "obtained"))) {
                String notificationText = OpportunityActivityNew.sharedText;
                String title = this.activity.getString(R.string.apply_notification);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.apply_notification)");
                if (Intrinsics.areEqual(notificationText, "obtained")) {
                    title = this.activity.getString(R.string.obtained_notification);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.obtained_notification)");
                }
                // The dialog gets the raw sharedText as its first argument, plus the activity's
                // linkPrefix.
                this.activity.showConfirmDialog(notificationText, title, this.activity.linkPrefix);
            }
            // Reset shared text after processing
            OpportunityActivityNew.sharedText = "";
        } catch (Exception e) {
            String message = this.activity.getString(R.string.system_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.system_error)");
            Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
        }
        // Disable apply button if user already applied
        if (this.activity.dialogShown && Intrinsics.areEqual(this.activity.categoryName, "INTERNAL")) {
            this.activity.getHowToApplyButton().setEnabled(false);
            this.activity.getHowToApplyButton().setText(this.activity.getString(R.string.already_apply));
            this.activity.getHowToApplyButton().setTextColor(this.activity.getResources().getColor(R.color.dark_gray_text));
            this.activity.getHowToApplyBtn().setBackgroundDrawable(ContextCompat.getDrawable(this.activity, R.drawable.rounderd_border_background));
        }
        // Update opportunity criteria section if available
        if (!(details.getOpportunity_criteria() == null || details.getOpportunity_criteria().isEmpty())) {
            List<GetOppDetailsQuery.Opportunity_criterium> criteria = details.getOpportunity_criteria();
            Intrinsics.checkNotNullParameter(criteria, "data");
            try {
                ArrayList<NamedItem> criteriaItems = new ArrayList<>();
                // tempValues is reused for each criterion and cleared at the end of each pass, so
                // every join covers one criterion's values.
                ArrayList<String> tempValues = new ArrayList<>();
                // joinedValues is reassigned only when a criterion has values. After the loop it
                // holds the join of the last criterion that had any.
                String joinedValues = "";
                // Process each criterion item
                for (GetOppDetailsQuery.Opportunity_criterium criterion : criteria) {
                    Intrinsics.checkNotNull(criterion);
                    List<String> valList = criterion.value;
                    if (valList != null) {
                        tempValues.addAll(valList);
                    }
                    if (!tempValues.isEmpty()) {
                        // Join values with comma separator
                        joinedValues = TextUtils.join(" , ", tempValues);
                        Intrinsics.checkNotNullExpressionValue(joinedValues, "join(\" , \", mValueList)");
                    }
                    // A criterion is added only when joinedValues is non-empty, so a list where no
                    // criterion has values produces no items and the card is hidden.
                    if (joinedValues.length() > 0) {
                        String icon = String.valueOf(criterion.icon);
                        String label = String.valueOf(criterion.label);
                        criteriaItems.add(new NamedItem(icon, label, joinedValues));
                    }
                    tempValues.clear();
                }
                // Display criteria if available
                if (criteriaItems.size() > 0) {
                    CardView opinternalCriteriaLayout = (CardView) this.activity._$_findCachedViewById(R.id.opp_criteria_layout);
                    Intrinsics.checkNotNullExpressionValue(opinternalCriteriaLayout, "opp_criteria_layout");
                    opinternalCriteriaLayout.setVisibility(View.VISIBLE);
                    CriteriaAdapter criteriaAdapter = new CriteriaAdapter(this.activity);
                    ((RecyclerView) this.activity._$_findCachedViewById(R.id.opp_criteria_list)).setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                    ((RecyclerView) this.activity._$_findCachedViewById(R.id.opp_criteria_list)).setNestedScrollingEnabled(false);
                    ((RecyclerView) this.activity._$_findCachedViewById(R.id.opp_criteria_list)).setAdapter(criteriaAdapter);
                    criteriaAdapter.items = criteriaItems;
                    criteriaAdapter.notifyDataSetChanged();
                    // Show "show more" option if joinedValues is long enough
                    if (joinedValues.length() > 50) {
                        TextView showMore2 = (TextView) this.activity._$_findCachedViewById(R.id.show_more2);
                        Intrinsics.checkNotNullExpressionValue(showMore2, "show_more2");
                        showMore2.setVisibility(View.VISIBLE);
                        ImageView transparent2 = (ImageView) this.activity._$_findCachedViewById(R.id.transparent2);
                        Intrinsics.checkNotNullExpressionValue(transparent2, "transparent2");
                        transparent2.setVisibility(View.VISIBLE);
                    } else {
                        TextView showMore2 = (TextView) this.activity._$_findCachedViewById(R.id.show_more2);
                        Intrinsics.checkNotNullExpressionValue(showMore2, "show_more2");
                        showMore2.setVisibility(View.GONE);
                        ImageView transparent2 = (ImageView) this.activity._$_findCachedViewById(R.id.transparent2);
                        Intrinsics.checkNotNullExpressionValue(transparent2, "transparent2");
                        transparent2.setVisibility(View.GONE);
                    }
                    TextView showMore2 = (TextView) this.activity._$_findCachedViewById(R.id.show_more2);
                    Intrinsics.checkNotNullExpressionValue(showMore2, "show_more2");
                    // The click handler is attached whether show_more2 is visible or not.
                    showMore2.setOnClickListener(new FormAndRetryClickListener(2, activity));
                } else {
                    CardView opinternalCriteriaLayout = (CardView) this.activity._$_findCachedViewById(R.id.opp_criteria_layout);
                    Intrinsics.checkNotNullExpressionValue(opinternalCriteriaLayout, "opp_criteria_layout");
                    opinternalCriteriaLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                String message = this.activity.getString(R.string.system_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.system_error)");
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
            }
        } else {
            CardView opinternalCriteriaLayout = (CardView) this.activity._$_findCachedViewById(R.id.opp_criteria_layout);
            Intrinsics.checkNotNullExpressionValue(opinternalCriteriaLayout, "opp_criteria_layout");
            opinternalCriteriaLayout.setVisibility(View.GONE);
        }
        // Update applicant criteria section if available
        if (!(details.getApplicant_criteria() == null || details.getApplicant_criteria().isEmpty())) {
            List<GetOppDetailsQuery.Applicant_criterium> criteria = details.getApplicant_criteria();
            Intrinsics.checkNotNullParameter(criteria, "data");
            try {
                ArrayList<NamedItem> criteriaItems = new ArrayList<>();
                ArrayList<String> tempValues = new ArrayList<>();
                String joinedValues = "";
                // Process each criterion item
                for (GetOppDetailsQuery.Applicant_criterium criterion : criteria) {
                    Intrinsics.checkNotNull(criterion);
                    List<String> valList = criterion.value;
                    if (valList != null) {
                        tempValues.addAll(valList);
                    }
                    if (!tempValues.isEmpty()) {
                        // Join values with comma separator
                        joinedValues = TextUtils.join(" , ", tempValues);
                        Intrinsics.checkNotNullExpressionValue(joinedValues, "join(\" , \", mValueList)");
                    }
                    if (joinedValues.length() > 0) {
                        String icon = String.valueOf(criterion.icon);
                        String label = String.valueOf(criterion.label);
                        criteriaItems.add(new NamedItem(icon, label, joinedValues));
                    }
                    tempValues.clear();
                }
                // Display criteria if available
                if (criteriaItems.size() > 0) {
                    CardView externalCriteriaLayout = (CardView) this.activity._$_findCachedViewById(R.id.applicant_criteria_layout);
                    Intrinsics.checkNotNullExpressionValue(externalCriteriaLayout, "applicant_criteria_layout");
                    externalCriteriaLayout.setVisibility(View.VISIBLE);
                    CriteriaAdapter criteriaAdapter = new CriteriaAdapter(this.activity);
                    ((RecyclerView) this.activity._$_findCachedViewById(R.id.applicant_criteria)).setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                    ((RecyclerView) this.activity._$_findCachedViewById(R.id.applicant_criteria)).setAdapter(criteriaAdapter);
                    ((RecyclerView) this.activity._$_findCachedViewById(R.id.applicant_criteria)).setNestedScrollingEnabled(false);
                    // The adapter's items field is replaced and then the adapter is notified, so
                    // the list draws the new items.
                    criteriaAdapter.items = criteriaItems;
                    criteriaAdapter.notifyDataSetChanged();

                    TextView showMore3 = (TextView) this.activity._$_findCachedViewById(R.id.show_more3);
                    Intrinsics.checkNotNullExpressionValue(showMore3, "show_more3");
                    showMore3.setOnClickListener(new ActionClickListener2(4, activity));
                } else {
                    CardView externalCriteriaLayout = (CardView) this.activity._$_findCachedViewById(R.id.applicant_criteria_layout);
                    Intrinsics.checkNotNullExpressionValue(externalCriteriaLayout, "applicant_criteria_layout");
                    externalCriteriaLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                String message = this.activity.getString(R.string.system_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.system_error)");
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
            }
        } else {
            // Missing or empty applicant criteria hide this card.
            CardView externalCriteriaLayout = (CardView) this.activity._$_findCachedViewById(R.id.applicant_criteria_layout);
            Intrinsics.checkNotNullExpressionValue(externalCriteriaLayout, "applicant_criteria_layout");
            externalCriteriaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both arguments are stored as given. Run reads them later, so they must be non-null by then.
     */
    public OpportunityDetailsUpdater(GetOppDetailsQuery.Opportunity opportunity, OpportunityActivityNew opportunityActivityNew) {
        this.details = opportunity;
        this.activity = opportunityActivityNew;
    }
}
