/*
 * A Runnable that carries out one of four jobs chosen by kind, with two untyped arguments whose
 * meaning depends on kind. Kind 0 loads countries into a list, from the local table or else
 * through the API callback. Kind 1 applies a follow or unfollow result to the organization button
 * on an opportunity screen. Kind 2 reads all career search history into both a shared Ref holder
 * and a list. Any other kind ends a JobService job.
 */
package app.base;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.ApiRetrofit;
import com.nortetra.androidfor9a.database.CountryModel;
import com.nortetra.androidfor9a.database.history_search.CareerHistoryModel;
import com.nortetra.androidfor9a.models.Country;
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;

import java.util.ArrayList;

import app.history.search.CareerHistorySearchFragment;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.graphql.FollowUnfollowOrgMutation;
import app.util2.ServiceLocator;
import kotlin.Lazy;

public final class MultiTask implements Runnable {
    /**
     * The caller must pass first and second in the types the chosen kind casts them to, or run
     * throws ClassCastException.
     */
    public MultiTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 2 and stores the arguments crosswise: mainList goes to first and history goes to
     * second, matching the casts in case 2.
     */
    public MultiTask(Ref.ObjectRef history, ArrayList mainList) {
        this.kind = 2;
        this.second = history;
        this.first = mainList;
    }

    /**
     * 0 countries, 1 follow result, 2 history load, anything else job finish.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ArrayList list = (ArrayList) first;
                Context context = (Context) second;
                Intrinsics.checkNotNullParameter(list, "$list");
                Intrinsics.checkNotNullParameter(context, "$context");
                Lazy holder = DatabaseAccess.instanceHolder;
                ArrayList<CountryModel> countries = DatabaseAccess.Companion.appDatabase().countryDao().getCountries();
                // Cached countries are copied with title, id, count and code; the other three
                // Country fields get empty strings, and the API is skipped.
                if (!countries.isEmpty()) {
                    for (CountryModel countryModel : countries) {
                        list.add(new Country(countryModel.getTitle(), "", countryModel.getId(), countryModel.getCount(), "", countryModel.getCode(), ""));
                    }
                    return;
                }
                ((ApiRetrofit) ServiceLocator.getInstance().getApi()).for9aList().enqueue(new CountryNameCallback(list, context));
                // An empty table leads to the API request above; CountryNameCallback fills the
                // list asynchronously.
                return;
            }
            case 1: {
                // For kind 1, first is the mutation response data and second is the activity whose
                // follow button is updated.
                FollowUnfollowOrgMutation.Data data = (FollowUnfollowOrgMutation.Data) this.first;
                OpportunityActivityNew opportunityActivityNew = (OpportunityActivityNew) this.second;
                Intrinsics.checkNotNullParameter(opportunityActivityNew, "this$0");
                FollowUnfollowOrgMutation.FollowUnfollowOrganization result = data.followUnfollowOrganization;
                // The mutation payload must be present; a missing payload throws here before any
                // view changes.
                Intrinsics.checkNotNull(result);
                // "Followed" switches the button to its unfollow state: minus icon, accent color
                // and the unfollow text.
                if (Intrinsics.areEqual(result.getMessage(), "Followed")) {
                    Drawable drawable = opportunityActivityNew.getResources().getDrawable(R.drawable.minus);
                    // SRC_IN replaces the icon's colors with the tint and keeps its transparency,
                    // so the icon matches the text color.
                    drawable.setColorFilter(ContextCompat.getColor(opportunityActivityNew, R.color.accent), PorterDuff.Mode.SRC_IN);
                    // setCompoundDrawables draws with the drawable's own bounds, so without this
                    // 60 by 60 box the icon would have no size.
                    drawable.setBounds(0, 0, 60, 60);
                    ((TextView) opportunityActivityNew.findCachedView(R.id.follow_org)).setTextColor(opportunityActivityNew.getResources().getColor(R.color.accent));
                    TextView textView = (TextView) opportunityActivityNew.findCachedView(R.id.follow_org);
                    Intrinsics.checkNotNull(textView);
                    textView.setText(opportunityActivityNew.getString(R.string.unfollow_organization));
                    TextView textView2 = (TextView) opportunityActivityNew.findCachedView(R.id.follow_org);
                    Intrinsics.checkNotNull(textView2);
                    textView2.setCompoundDrawables(null, null, drawable, null);
                    return;
                } else if (Intrinsics.areEqual(data.followUnfollowOrganization.getMessage(), "Un-followed")) {
                    Drawable drawable2 = opportunityActivityNew.getResources().getDrawable(R.drawable.plus);
                    drawable2.setColorFilter(ContextCompat.getColor(opportunityActivityNew, R.color.dark_gray_text), PorterDuff.Mode.SRC_IN);
                    drawable2.setBounds(0, 0, 60, 60);
                    ((TextView) opportunityActivityNew.findCachedView(R.id.follow_org)).setTextColor(opportunityActivityNew.getResources().getColor(R.color.dark_gray_text));
                    TextView textView3 = (TextView) opportunityActivityNew.findCachedView(R.id.follow_org);
                    Intrinsics.checkNotNull(textView3);
                    textView3.setText(opportunityActivityNew.getString(R.string.follow_organization));
                    TextView textView4 = (TextView) opportunityActivityNew.findCachedView(R.id.follow_org);
                    Intrinsics.checkNotNull(textView4);
                    textView4.setCompoundDrawables(null, null, drawable2, null);
                    return;
                } else {
                    // Any other message leaves the button as it was.
                    return;
                }
            }
            // For kind 2, the history rows go into the Ref holder and are also appended to the
            // main list.
            case 2: {
                Ref.ObjectRef mutableValue = (Ref.ObjectRef) second;
                ArrayList list = (ArrayList) first;
                int defaultValue = CareerHistorySearchFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mutableValue, "$history");
                Intrinsics.checkNotNullParameter(list, "$mainList");
                Lazy holder = DatabaseAccess.instanceHolder;
                ArrayList<CareerHistoryModel> all = DatabaseAccess.Companion.historyDatabase().historyDao().getAll();
                // The holder gets the same ArrayList object that the DAO returned, while the main
                // list receives copies of its references.
                mutableValue.element = all;
                list.addAll(all);
                return;
            }
            // Any other kind: first is a JobService and second its parameters.
            // Passing false finishes the job without asking for a reschedule.
            default: {
                JobService jobService = (JobService) first;
                JobParameters jobParameters = (JobParameters) second;
                jobService.jobFinished(jobParameters, false);
            }
        }
    }
}
