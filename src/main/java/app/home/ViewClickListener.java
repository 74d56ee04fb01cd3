/*
 * Dispatches one click to one of seven actions, chosen by option. The actions are: sharing the
 * timeline notification link, resetting job filters and reloading, dismissing an opportunity
 * dialog, starting the profile image picker, opening a skills bottom sheet, clearing blog search
 * history, and starting Google sign-in. Each branch casts the owner to the class it needs, so a
 * mismatched option and owner throws ClassCastException when clicked. The skills sheet wires
 * several listeners that share the same search field, list and adapter.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.database.history_search.BlogHistoryModel;
import com.nortetra.androidfor9a.home.TimelineActivity;
import com.nortetra.androidfor9a.jobs.JobsActivity;
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;
import com.nortetra.androidfor9a.profile.EditProfileActivity;
import com.nortetra.androidfor9a.signup.SignUpActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import adapters.CardsAdapter;
import adapters.EditorDoneListener;
import adapters.UniversitySuggestionClickListener;
import adapters.EducationSkillClickListener;
import adapters.SkillsSearchWatcher;
import app.base.BaseActivity;
import app.comments.BlogHistoryAdapter;
import app.comments.SignUpOrClearClickListener;
import app.history.search.BlogHistorySearchFragment;
import app.history.search.ClearHistoryTask;
import app.ui.clicks.NavigationClickListener;
import util.ToastUtils;

/** Click handler whose action is chosen by {@code option}. */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Values 0–5 select named branches; every other value runs the Google sign-in branch.
     */
    public final int option;

    /**
     * Must be, in option order: TimelineActivity, JobsActivity, OpportunityActivityNew,
     * EditProfileActivity, CardsAdapter, BlogHistorySearchFragment; otherwise SignUpActivity.
     */
    public final Object owner;

    /**
     * Takes option first, unlike the sibling listeners, which take the owner first.
     */
    public ViewClickListener(int a, Object owner) {
        this.option = a;
        this.owner = owner;
    }


    @Override
    public final void onClick(final View var1) {
        switch (option) {

            case 0 -> {
                final TimelineActivity timelineActivity = (TimelineActivity) owner;
                final boolean new_principal = TimelineActivity.isActive;
                // Sends the static notification URL as plain text through a chooser, so the user
                // picks the target app.
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", TimelineActivity.notificationUrl);
                timelineActivity.startActivity(Intent.createChooser(intent,
                        timelineActivity.getString(R.string.share_by)));
            }

            case 1 -> {
                final JobsActivity jobsActivity = (JobsActivity) owner;
                // Refreshing is switched on and then straight off, while the loading view stays
                // visible for the reload.
                SwipeRefreshLayout swipeRefreshLayout = jobsActivity.refreshLayout;
                swipeRefreshLayout.setRefreshing(true);
                View view = jobsActivity.loadingView;
                view.setVisibility(View.VISIBLE);
                // All static filters are cleared before the page is reset and jobs are loaded, so
                // the reload asks for page 1 with no filters.
                JobsActivity.selectedTypes.clear();
                JobsActivity.selectedFieldIds.clear();
                JobsActivity.selectedCountries.clear();
                JobsActivity.remoteOnly = false;
                JobsActivity.location = "";
                JobsActivity.searchKeyword = "";
                SwipeRefreshLayout swipeRefreshLayout2 = jobsActivity.refreshLayout;
                swipeRefreshLayout2.setRefreshing(false);
                jobsActivity.currentPage = 1;
                jobsActivity.loadJobs(false);
                // Hidden right after loadJobs is started, so a stale no-results message does not
                // linger during the reload.
                View noResultView = jobsActivity.noResultLayout;
                noResultView.setVisibility(View.GONE);
            }

            case 2 -> {
                final OpportunityActivityNew opportunityActivityNew = (OpportunityActivityNew) owner;
                var str = OpportunityActivityNew.sharedText;
                // Dismisses the dialog stored on the opportunity activity.
                Dialog dialog = opportunityActivityNew.alertDialog;
                dialog.dismiss();
            }

            case 3 -> {
                final EditProfileActivity editProfileActivity = (EditProfileActivity) owner;
                int i = EditProfileActivity.defaultRequestCode;
                editProfileActivity.checkPermissionsAndPickImage();
            }

            case 4 -> {
                final CardsAdapter sectionsAdapter = (CardsAdapter) owner;

                // Bottom sheet opening
                final BottomSheetDialog bottomSheetDialog;
                // Any exception while building the sheet is caught and shown as a system error
                // toast; for example, a view missing from the layout gives a null view and a
                // NullPointerException. In that case the sheet is not shown.
                try {
                    bottomSheetDialog = new BottomSheetDialog(sectionsAdapter.context,
                            R.style.DialogStyle);
                    bottomSheetDialog.setContentView(sectionsAdapter.inflater
                            .inflate(R.layout.skills_dialog, null));
                    TextView cardTitle = (TextView) bottomSheetDialog.findViewById(R.id.card_title);
                    Button done_button = (Button) bottomSheetDialog.findViewById(R.id.mDone_button);
                    TextView cancel_button = (TextView) bottomSheetDialog.findViewById(R.id.cancel_button);
                    RelativeLayout search_skills = (RelativeLayout) bottomSheetDialog.findViewById(R.id.search_skills);
                    EditText searchEditText = (EditText) bottomSheetDialog.findViewById(R.id.main_search_view);
                    ListView listView = (ListView) bottomSheetDialog.findViewById(R.id.terms);

                    //change title
                    cardTitle.setText(sectionsAdapter.context.getString(R.string.skills));

                    cardTitle.setOnClickListener(new NavigationClickListener(6, bottomSheetDialog));

                    // The list uses the adapter's shared terms adapter. The item, text-change and
                    // done listeners all receive the same search field and CardsAdapter, so they
                    // act on one shared state.
                    listView.setAdapter(sectionsAdapter.termsAdapter);
                    listView.setOnItemClickListener(new UniversitySuggestionClickListener(searchEditText, listView, sectionsAdapter));

                    done_button.setOnClickListener(new EducationSkillClickListener(searchEditText, sectionsAdapter, bottomSheetDialog));

                    // Option 1 of SignUpOrClearClickListener is bound to the search field and its
                    // container.
                    cancel_button.setOnClickListener(new SignUpOrClearClickListener(searchEditText, search_skills, 1));

                    searchEditText.addTextChangedListener(new SkillsSearchWatcher(searchEditText, listView, sectionsAdapter));
                    searchEditText.setOnEditorActionListener(new EditorDoneListener(searchEditText));
                    // Shown only after every listener is attached, so no input reaches a partly
                    // wired sheet.
                    bottomSheetDialog.show();
                } catch (Exception e) {
                    boolean loadingInProgress = BaseActivity.loadingInProgress;
                    Context context = sectionsAdapter.context;
                    ToastUtils.show(context, R.string.system_error, "context.getString(R.string.system_error)", context);
                }
            }

            case 5 -> {
                final BlogHistorySearchFragment historyFragment = (BlogHistorySearchFragment) owner;
                int i6 = BlogHistorySearchFragment.DEFAULT_VALUE;
                // The in-memory list is emptied first; the adapter is then handed that same list,
                // so it redraws empty.
                historyFragment.history.clear();

                // ClearHistoryTask runs on its own thread. Nothing here waits for it, so the
                // empty-state view is shown without waiting for that thread.
                new Thread(new ClearHistoryTask(2)).start();

                BlogHistoryAdapter blogHistoryAdapter = historyFragment.getAdapter();

                ArrayList<BlogHistoryModel> arrayList = historyFragment.history;
                blogHistoryAdapter.setDataSet(arrayList);
                blogHistoryAdapter.notifyDataSetChanged();
                View no_result_layout = (FrameLayout) historyFragment.findCachedView(R.id.no_result_layout);
                // The empty-state view is shown unconditionally because the list was just cleared.
                no_result_layout.setVisibility(View.VISIBLE);
            }

            default -> {
                final SignUpActivity signUpActivity = (SignUpActivity) owner;
                final com.facebook.CallbackManager callbackManager = SignUpActivity.callbackManager;
                com.google.android.gms.auth.api.signin.GoogleSignInApi b = com.google.android.gms.auth.api.Auth.GoogleSignInApi;
                final com.google.android.gms.common.api.GoogleApiClient client = SignUpActivity.googleApiClient;
                // The sign-in intent is built from the static Google API client and started with
                // request code 101, under which the result returns to the activity.
                Intent intent3 = b.getSignInIntent(client);
                signUpActivity.startActivityForResult(
                        intent3,
                        101);
            }
        }
    }

}
