package app.home;

import android.content.Context;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.controllers.ApiRetrofit;
import com.nortetra.androidfor9a.models.CodeModel;

import java.util.ArrayList;

import app.base.AppAnalytics;
import app.base.BaseActivity;
import app.graphql.GetPersonalOppListQuery;
import app.graphql.PodCastDetailsQuery;
import app.home2.HomeAdapter;
import app.lookup.HomeModel;
import app.mapping.QueryField;
import app.search.filter.JobsFilter;
import app.search.filter.SearchType;
import calls.ApiCall;
import client.GraphQlClient;
import kotlin.jvm.internal.Intrinsics;
import network.ServiceLocator;
import strings.StringUtils;

/**
 * Loads the content for one home-screen section. It picks the backend call from the item's
 * componentName, and an asynchronous callback receives the result. The constructor only stores the
 * captured values; all work happens in run().
 */
public final class SearchRunnable implements Runnable {
    public final BaseFragment fragment;
    public final HomeModel item;
    public final int index;
    public final String title;

    /**
     * Runs once per section. It returns as soon as the request is enqueued, so results arrive
     * later through the callback built in each branch. If componentName matches no known
     * HomeSection name, no branch runs and no request is made.
     */
    @Override
    public final void run() {
        BaseFragment fragment = this.fragment;
        HomeModel item = this.item;
        int index = this.index;
        String title = this.title;
        int initialState = BaseFragment.INITIAL_STATE;
        // These checks throw before any request starts if the fragment, item or title is null. A
        // section with missing data therefore fails loudly instead of sending a half-built query.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(title, "$title");
        String componentName = item.componentName;
        String option = item.option;
        String layout = item.layout;
        // componentName, option and layout are all read below without further null checks. This is
        // the only place a null value is rejected.
        Intrinsics.checkNotNullParameter(componentName, "componentName");
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(layout, "layout");
        // The callbacks get the position after this section's own index, not the index itself.
        // Changing this shifts where each result is placed.
        int nextIndex = index + 1;
        HomeSection opportunity = HomeSection.Opportunity;
        // Opportunity and Jobs share the same filtered GraphQL list query. Only the search type
        // and the label passed to the callback differ between them.
        if (!Intrinsics.areEqual(componentName, opportunity.name()) ? Intrinsics.areEqual(componentName, HomeSection.Jobs.name()) : true) {
            // Any componentName that reaches this branch and is not Opportunity is Jobs. So the
            // else side of each ternary here always means Jobs.
            SearchType typeInput = Intrinsics.areEqual(componentName, opportunity.name()) ? SearchType.EDU : SearchType.JOBS;
            // This label is handed to ContentListCallback together with the layout and option. It
            // is not part of the filter itself.
            String typeName = Intrinsics.areEqual(componentName, opportunity.name()) ? "opportunity" : "job";
            Intrinsics.checkNotNullParameter(typeInput, "typeInput");
            try {
                // The option string decides which single filter field is set; all others stay empty.
                JobsFilter filter;
                // The keyword checks below run in a fixed order, and the first match wins. An
                // option holding several keywords, such as "category" and "term", only gets the
                // filter for the earliest one. Reordering the checks changes which filter is sent.
                if (StringUtils.contains(option, "category")) {
                    fragment.selections();
                    // The id list for filter16 is every number extractNumbers pulls out of the
                    // option string.
                    ArrayList ids = HomeAdapter.extractNumbers(option);
                    // "upComing" inside a category option is the only case where two fields are
                    // set together: upcoming and filter16. The standalone "upComing" branch
                    // further down is reached only when none of category, term, featured or open
                    // matched.
                    if (StringUtils.contains(option, "upComing")) {
                        QueryField ids0 = QueryField.Factory.empty();
                        QueryField eduType = QueryField.Factory.empty();
                        QueryField term = QueryField.Factory.empty();
                        QueryField specialities = QueryField.Factory.empty();
                        QueryField eduLevel = QueryField.Factory.empty();
                        QueryField filter6 = QueryField.Factory.empty();
                        QueryField filter7 = QueryField.Factory.empty();
                        // Sets upcoming to true alongside the category ids. Every other field
                        // stays empty.
                        QueryField upcoming = QueryField.Factory.of(Boolean.TRUE);
                        QueryField filter9 = QueryField.Factory.empty();
                        QueryField filter10 = QueryField.Factory.empty();
                        QueryField filter11 = QueryField.Factory.empty();
                        QueryField filter12 = QueryField.Factory.empty();
                        QueryField filter13 = QueryField.Factory.empty();
                        QueryField jobType = QueryField.Factory.empty();
                        QueryField filter15 = QueryField.Factory.empty();
                        QueryField filter16 = QueryField.Factory.of(ids);
                        QueryField filter17 = QueryField.Factory.empty();
                        QueryField filter18 = QueryField.Factory.empty();
                        QueryField filter19 = QueryField.Factory.empty();
                        QueryField filter20 = QueryField.Factory.empty();
                        QueryField filter21 = QueryField.Factory.empty();
                        QueryField programFees = QueryField.Factory.empty();
                        QueryField programLanguages = QueryField.Factory.empty();
                        filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                                filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                    } else {
                        // For a plain category option, only filter16 carries the extracted ids.
                        // upcoming stays empty.
                        QueryField ids0 = QueryField.Factory.empty();
                        QueryField eduType = QueryField.Factory.empty();
                        QueryField term = QueryField.Factory.empty();
                        QueryField specialities = QueryField.Factory.empty();
                        QueryField eduLevel = QueryField.Factory.empty();
                        QueryField filter6 = QueryField.Factory.empty();
                        QueryField filter7 = QueryField.Factory.empty();
                        QueryField upcoming = QueryField.Factory.empty();
                        QueryField filter9 = QueryField.Factory.empty();
                        QueryField filter10 = QueryField.Factory.empty();
                        QueryField filter11 = QueryField.Factory.empty();
                        QueryField filter12 = QueryField.Factory.empty();
                        QueryField filter13 = QueryField.Factory.empty();
                        QueryField jobType = QueryField.Factory.empty();
                        QueryField filter15 = QueryField.Factory.empty();
                        QueryField filter16 = QueryField.Factory.of(ids);
                        QueryField filter17 = QueryField.Factory.empty();
                        QueryField filter18 = QueryField.Factory.empty();
                        QueryField filter19 = QueryField.Factory.empty();
                        QueryField filter20 = QueryField.Factory.empty();
                        QueryField filter21 = QueryField.Factory.empty();
                        QueryField programFees = QueryField.Factory.empty();
                        QueryField programLanguages = QueryField.Factory.empty();
                        filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                                filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                    }
                } else if (StringUtils.contains(option, "term")) {
                    QueryField ids0 = QueryField.Factory.empty();
                    QueryField eduType = QueryField.Factory.empty();
                    fragment.selections();
                    QueryField term = QueryField.Factory.of(HomeAdapter.extractValue(option));
                    QueryField specialities = QueryField.Factory.empty();
                    QueryField eduLevel = QueryField.Factory.empty();
                    QueryField filter6 = QueryField.Factory.empty();
                    QueryField filter7 = QueryField.Factory.empty();
                    QueryField upcoming = QueryField.Factory.empty();
                    QueryField filter9 = QueryField.Factory.empty();
                    QueryField filter10 = QueryField.Factory.empty();
                    QueryField filter11 = QueryField.Factory.empty();
                    QueryField filter12 = QueryField.Factory.empty();
                    QueryField filter13 = QueryField.Factory.empty();
                    QueryField jobType = QueryField.Factory.empty();
                    QueryField filter15 = QueryField.Factory.empty();
                    QueryField filter16 = QueryField.Factory.empty();
                    QueryField filter17 = QueryField.Factory.empty();
                    QueryField filter18 = QueryField.Factory.empty();
                    QueryField filter19 = QueryField.Factory.empty();
                    QueryField filter20 = QueryField.Factory.empty();
                    QueryField filter21 = QueryField.Factory.empty();
                    QueryField programFees = QueryField.Factory.empty();
                    QueryField programLanguages = QueryField.Factory.empty();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (StringUtils.contains(option, "featured")) {
                    QueryField ids0 = QueryField.Factory.empty();
                    QueryField eduType = QueryField.Factory.empty();
                    QueryField term = QueryField.Factory.empty();
                    QueryField specialities = QueryField.Factory.empty();
                    QueryField eduLevel = QueryField.Factory.empty();
                    QueryField filter6 = QueryField.Factory.empty();
                    QueryField filter7 = QueryField.Factory.empty();
                    QueryField upcoming = QueryField.Factory.empty();
                    QueryField filter9 = QueryField.Factory.empty();
                    QueryField filter10 = QueryField.Factory.empty();
                    QueryField filter11 = QueryField.Factory.empty();
                    // For "featured", filter12 is set to true. No value is read from the option
                    // string.
                    QueryField filter12 = QueryField.Factory.of(Boolean.TRUE);
                    QueryField filter13 = QueryField.Factory.empty();
                    QueryField jobType = QueryField.Factory.empty();
                    QueryField filter15 = QueryField.Factory.empty();
                    QueryField filter16 = QueryField.Factory.empty();
                    QueryField filter17 = QueryField.Factory.empty();
                    QueryField filter18 = QueryField.Factory.empty();
                    QueryField filter19 = QueryField.Factory.empty();
                    QueryField filter20 = QueryField.Factory.empty();
                    QueryField filter21 = QueryField.Factory.empty();
                    QueryField programFees = QueryField.Factory.empty();
                    QueryField programLanguages = QueryField.Factory.empty();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (StringUtils.contains(option, "open")) {
                    QueryField ids0 = QueryField.Factory.empty();
                    QueryField eduType = QueryField.Factory.empty();
                    QueryField term = QueryField.Factory.empty();
                    QueryField specialities = QueryField.Factory.empty();
                    QueryField eduLevel = QueryField.Factory.empty();
                    QueryField filter6 = QueryField.Factory.empty();
                    QueryField filter7 = QueryField.Factory.empty();
                    QueryField upcoming = QueryField.Factory.empty();
                    QueryField filter9 = QueryField.Factory.empty();
                    QueryField filter10 = QueryField.Factory.empty();
                    QueryField filter11 = QueryField.Factory.empty();
                    QueryField filter12 = QueryField.Factory.empty();
                    QueryField filter13 = QueryField.Factory.empty();
                    QueryField jobType = QueryField.Factory.empty();
                    QueryField filter15 = QueryField.Factory.empty();
                    QueryField filter16 = QueryField.Factory.empty();
                    QueryField filter17 = QueryField.Factory.empty();
                    QueryField filter18 = QueryField.Factory.empty();
                    // For "open", filter19 is set to true. Because "open" is checked before
                    // "upComing", an option holding both gets only filter19.
                    QueryField filter19 = QueryField.Factory.of(Boolean.TRUE);
                    QueryField filter20 = QueryField.Factory.empty();
                    QueryField filter21 = QueryField.Factory.empty();
                    QueryField programFees = QueryField.Factory.empty();
                    QueryField programLanguages = QueryField.Factory.empty();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (StringUtils.contains(option, "upComing")) {
                    QueryField ids0 = QueryField.Factory.empty();
                    QueryField eduType = QueryField.Factory.empty();
                    QueryField term = QueryField.Factory.empty();
                    QueryField specialities = QueryField.Factory.empty();
                    QueryField eduLevel = QueryField.Factory.empty();
                    QueryField filter6 = QueryField.Factory.empty();
                    QueryField filter7 = QueryField.Factory.empty();
                    // Only reached when the option contains "upComing" but not category, term,
                    // featured or open. In that case only upcoming is set, with no ids.
                    QueryField upcoming = QueryField.Factory.of(Boolean.TRUE);
                    QueryField filter9 = QueryField.Factory.empty();
                    QueryField filter10 = QueryField.Factory.empty();
                    QueryField filter11 = QueryField.Factory.empty();
                    QueryField filter12 = QueryField.Factory.empty();
                    QueryField filter13 = QueryField.Factory.empty();
                    QueryField jobType = QueryField.Factory.empty();
                    QueryField filter15 = QueryField.Factory.empty();
                    QueryField filter16 = QueryField.Factory.empty();
                    QueryField filter17 = QueryField.Factory.empty();
                    QueryField filter18 = QueryField.Factory.empty();
                    QueryField filter19 = QueryField.Factory.empty();
                    QueryField filter20 = QueryField.Factory.empty();
                    QueryField filter21 = QueryField.Factory.empty();
                    QueryField programFees = QueryField.Factory.empty();
                    QueryField programLanguages = QueryField.Factory.empty();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (StringUtils.contains(option, "noEdu")) {
                    QueryField ids0 = QueryField.Factory.empty();
                    QueryField eduType = QueryField.Factory.empty();
                    QueryField term = QueryField.Factory.empty();
                    QueryField specialities = QueryField.Factory.empty();
                    QueryField eduLevel = QueryField.Factory.empty();
                    QueryField filter6 = QueryField.Factory.empty();
                    QueryField filter7 = QueryField.Factory.empty();
                    QueryField upcoming = QueryField.Factory.empty();
                    QueryField filter9 = QueryField.Factory.empty();
                    QueryField filter10 = QueryField.Factory.empty();
                    QueryField filter11 = QueryField.Factory.empty();
                    QueryField filter12 = QueryField.Factory.empty();
                    QueryField filter13 = QueryField.Factory.empty();
                    QueryField jobType = QueryField.Factory.empty();
                    QueryField filter15 = QueryField.Factory.empty();
                    QueryField filter16 = QueryField.Factory.empty();
                    QueryField filter17 = QueryField.Factory.empty();
                    QueryField filter18 = QueryField.Factory.empty();
                    QueryField filter19 = QueryField.Factory.empty();
                    // For "noEdu", filter20 is set to true. All other fields, including the
                    // type-specific ones, stay empty.
                    QueryField filter20 = QueryField.Factory.of(Boolean.TRUE);
                    QueryField filter21 = QueryField.Factory.empty();
                    QueryField programFees = QueryField.Factory.empty();
                    QueryField programLanguages = QueryField.Factory.empty();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (StringUtils.contains(option, "remote")) {
                    QueryField ids0 = QueryField.Factory.empty();
                    QueryField eduType = QueryField.Factory.empty();
                    QueryField term = QueryField.Factory.empty();
                    QueryField specialities = QueryField.Factory.empty();
                    QueryField eduLevel = QueryField.Factory.empty();
                    QueryField filter6 = QueryField.Factory.empty();
                    QueryField filter7 = QueryField.Factory.empty();
                    QueryField upcoming = QueryField.Factory.empty();
                    QueryField filter9 = QueryField.Factory.empty();
                    QueryField filter10 = QueryField.Factory.empty();
                    QueryField filter11 = QueryField.Factory.empty();
                    QueryField filter12 = QueryField.Factory.empty();
                    QueryField filter13 = QueryField.Factory.empty();
                    QueryField jobType = QueryField.Factory.empty();
                    QueryField filter15 = QueryField.Factory.empty();
                    QueryField filter16 = QueryField.Factory.empty();
                    QueryField filter17 = QueryField.Factory.empty();
                    // For "remote", filter18 is set to true.
                    QueryField filter18 = QueryField.Factory.of(Boolean.TRUE);
                    QueryField filter19 = QueryField.Factory.empty();
                    QueryField filter20 = QueryField.Factory.empty();
                    QueryField filter21 = QueryField.Factory.empty();
                    QueryField programFees = QueryField.Factory.empty();
                    QueryField programLanguages = QueryField.Factory.empty();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (StringUtils.contains(option, "country")) {
                    // Country is sent as a list holding the single value extracted from the
                    // option. The field expects a collection, even when there is one entry.
                    ArrayList values = new ArrayList();
                    fragment.selections();
                    values.add(HomeAdapter.extractValue(option));
                    QueryField ids0 = QueryField.Factory.empty();
                    QueryField eduType = QueryField.Factory.empty();
                    QueryField term = QueryField.Factory.empty();
                    QueryField specialities = QueryField.Factory.empty();
                    QueryField eduLevel = QueryField.Factory.empty();
                    QueryField filter6 = QueryField.Factory.empty();
                    QueryField filter7 = QueryField.Factory.empty();
                    QueryField upcoming = QueryField.Factory.empty();
                    QueryField filter9 = QueryField.Factory.empty();
                    QueryField filter10 = QueryField.Factory.empty();
                    QueryField filter11 = QueryField.Factory.of(values);
                    QueryField filter12 = QueryField.Factory.empty();
                    QueryField filter13 = QueryField.Factory.empty();
                    QueryField jobType = QueryField.Factory.empty();
                    QueryField filter15 = QueryField.Factory.empty();
                    QueryField filter16 = QueryField.Factory.empty();
                    QueryField filter17 = QueryField.Factory.empty();
                    QueryField filter18 = QueryField.Factory.empty();
                    QueryField filter19 = QueryField.Factory.empty();
                    QueryField filter20 = QueryField.Factory.empty();
                    QueryField filter21 = QueryField.Factory.empty();
                    QueryField programFees = QueryField.Factory.empty();
                    QueryField programLanguages = QueryField.Factory.empty();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (StringUtils.contains(option, "job_type")) {
                    // job_type is wrapped in a one-element list, as country is. The list goes into
                    // jobType.
                    ArrayList values = new ArrayList();
                    fragment.selections();
                    values.add(HomeAdapter.extractValue(option));
                    QueryField ids0 = QueryField.Factory.empty();
                    QueryField eduType = QueryField.Factory.empty();
                    QueryField term = QueryField.Factory.empty();
                    QueryField specialities = QueryField.Factory.empty();
                    QueryField eduLevel = QueryField.Factory.empty();
                    QueryField filter6 = QueryField.Factory.empty();
                    QueryField filter7 = QueryField.Factory.empty();
                    QueryField upcoming = QueryField.Factory.empty();
                    QueryField filter9 = QueryField.Factory.empty();
                    QueryField filter10 = QueryField.Factory.empty();
                    QueryField filter11 = QueryField.Factory.empty();
                    QueryField filter12 = QueryField.Factory.empty();
                    QueryField filter13 = QueryField.Factory.empty();
                    QueryField jobType = QueryField.Factory.of(values);
                    QueryField filter15 = QueryField.Factory.empty();
                    QueryField filter16 = QueryField.Factory.empty();
                    QueryField filter17 = QueryField.Factory.empty();
                    QueryField filter18 = QueryField.Factory.empty();
                    QueryField filter19 = QueryField.Factory.empty();
                    QueryField filter20 = QueryField.Factory.empty();
                    QueryField filter21 = QueryField.Factory.empty();
                    QueryField programFees = QueryField.Factory.empty();
                    QueryField programLanguages = QueryField.Factory.empty();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (StringUtils.contains(option, "years_of_experience")) {
                    QueryField ids0 = QueryField.Factory.empty();
                    QueryField eduType = QueryField.Factory.empty();
                    QueryField term = QueryField.Factory.empty();
                    QueryField specialities = QueryField.Factory.empty();
                    QueryField eduLevel = QueryField.Factory.empty();
                    QueryField filter6 = QueryField.Factory.empty();
                    QueryField filter7 = QueryField.Factory.empty();
                    QueryField upcoming = QueryField.Factory.empty();
                    QueryField filter9 = QueryField.Factory.empty();
                    fragment.selections();
                    QueryField filter10 = QueryField.Factory.of(HomeAdapter.extractValue(option));
                    QueryField filter11 = QueryField.Factory.empty();
                    QueryField filter12 = QueryField.Factory.empty();
                    QueryField filter13 = QueryField.Factory.empty();
                    QueryField jobType = QueryField.Factory.empty();
                    QueryField filter15 = QueryField.Factory.empty();
                    QueryField filter16 = QueryField.Factory.empty();
                    QueryField filter17 = QueryField.Factory.empty();
                    QueryField filter18 = QueryField.Factory.empty();
                    QueryField filter19 = QueryField.Factory.empty();
                    QueryField filter20 = QueryField.Factory.empty();
                    QueryField filter21 = QueryField.Factory.empty();
                    QueryField programFees = QueryField.Factory.empty();
                    QueryField programLanguages = QueryField.Factory.empty();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else {
                    QueryField ids0 = QueryField.Factory.empty();
                    QueryField eduType = QueryField.Factory.empty();
                    QueryField term = QueryField.Factory.empty();
                    QueryField specialities = QueryField.Factory.empty();
                    QueryField eduLevel = QueryField.Factory.empty();
                    QueryField filter6 = QueryField.Factory.empty();
                    QueryField filter7 = QueryField.Factory.empty();
                    QueryField upcoming = QueryField.Factory.empty();
                    QueryField filter9 = QueryField.Factory.empty();
                    QueryField filter10 = QueryField.Factory.empty();
                    QueryField filter11 = QueryField.Factory.empty();
                    QueryField filter12 = QueryField.Factory.empty();
                    QueryField filter13 = QueryField.Factory.empty();
                    QueryField jobType = QueryField.Factory.empty();
                    QueryField filter15 = QueryField.Factory.empty();
                    QueryField filter16 = QueryField.Factory.empty();
                    QueryField filter17 = QueryField.Factory.empty();
                    QueryField filter18 = QueryField.Factory.empty();
                    QueryField filter19 = QueryField.Factory.empty();
                    QueryField filter20 = QueryField.Factory.empty();
                    QueryField filter21 = QueryField.Factory.empty();
                    QueryField programFees = QueryField.Factory.empty();
                    QueryField programLanguages = QueryField.Factory.empty();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                }
                ArrayList<CodeModel> cityList = AppAnalytics.cities;
                // The filter chosen above is the sole argument of the list query. The built
                // request is enqueued right away.
                ApiCall.Request request = AppAnalytics.ServiceHelper.buildApiClient().query(new GetPersonalOppListQuery(filter)).build();
                // The callback receives the shifted index, the title, the Jobs/Opportunity label,
                // the layout and the raw option. It needs these to place and label the result.
                new ApiCall<>(request).enqueue(new ContentListCallback(fragment, nextIndex, title, typeName, layout, option));
            } catch (Exception exception) {
                // A failure while building or enqueuing is only printed to standard output. No
                // toast is shown for this section, unlike the Career and Org branches.
                System.out.print((Object) "حدث خطأ ما يرجى المحاولة مرة أخرى");
            }
        } else if (Intrinsics.areEqual(componentName, HomeSection.Learn.name())) {
            try {
                // The option string is appended unchanged as the query part. It must already be in
                // key=value form, joined by "&", because nothing here encodes or validates it.
                String query = "learn/all?" + option;
                ((ApiRetrofit) ServiceLocator.getInstance().getApi()).searchBlog(query).enqueue(new BlogCallback(fragment, nextIndex, title, layout, option));
            } catch (Exception exception) {
                System.out.print((Object) "حدث خطأ ما يرجى المحاولة مرة أخرى");
            }
        } else {
            Exception error;
            if (Intrinsics.areEqual(componentName, HomeSection.Speciality.name())) {
                try {
                    // A fixed count of 10 is sent ahead of the option. Any count inside the option
                    // is appended after it as a second parameter.
                    String query = "speciality?count=10&" + option;
                    ((ApiRetrofit) ServiceLocator.getInstance().getApi()).speciality(query).enqueue(new SpecialityCallback(fragment, nextIndex, title, layout, option));
                } catch (Exception cause) {
                    error = cause;
                }
            } else if (Intrinsics.areEqual(componentName, HomeSection.Career.name())) {
                try {
                    // Career sections ask for a count of 4, followed by the raw option parameters.
                    String query = "career?count=4&" + option;
                    ((ApiRetrofit) ServiceLocator.getInstance().getApi()).career(query).enqueue(new CareerCallback(fragment, nextIndex, title, layout, option));
                } catch (Exception cause) {
                    // If the Career request cannot even be started, the user sees the localized
                    // system error toast. This toast is for failures to start the call, not for
                    // failed responses.
                    boolean loading = BaseActivity.loadingInProgress;
                    Context context = fragment.getContext();
                    String query = fragment.getString(R.string.system_error);
                    Intrinsics.checkNotNullExpressionValue(query, "getString(R.string.system_error)");
                    BaseActivity.ViewHelpers.showToast(context, query);
                }
            } else if (Intrinsics.areEqual(componentName, HomeSection.Org.name())) {
                try {
                    // Organization sections also use a count of 4, with the option appended as
                    // extra query parameters.
                    String query = "organization/all?count=4&" + option;
                    ((ApiRetrofit) ServiceLocator.getInstance().getApi()).organizationList(query).enqueue(new OrganizationCallback(fragment, nextIndex, title, layout, option));
                } catch (Exception cause) {
                    // Same toast handling as Career: the system_error string is shown in the
                    // fragment's context.
                    boolean loading = BaseActivity.loadingInProgress;
                    Context context = fragment.getContext();
                    String query = fragment.getString(R.string.system_error);
                    Intrinsics.checkNotNullExpressionValue(query, "getString(R.string.system_error)");
                    BaseActivity.ViewHelpers.showToast(context, query);
                }
            } else if (Intrinsics.areEqual(componentName, HomeSection.PodCast.name())) {
                try {
                    ArrayList<CodeModel> cityList = AppAnalytics.cities;
                    GraphQlClient graphQl = AppAnalytics.ServiceHelper.buildApiClient();
                    // The podcast query takes one value from the option through extractValue. The
                    // whole option string still goes to the callback.
                    Object documentRef = PodCastDetailsQuery.OPERATION_DOCUMENT;
                    fragment.selections();
                    String query = HomeAdapter.extractValue(option);
                    // PodCast uses the GraphQL client, like Jobs and Opportunity, not the Retrofit
                    // API. The request is built and enqueued in the same way.
                    ApiCall.Request request = graphQl.query(new PodCastDetailsQuery(query)).build();
                    new ApiCall<>(request).enqueue(new PodcastCallback(fragment, nextIndex, title, layout, option));
                } catch (Exception cause) {
                    error = cause;
                }
            }
        }
    }

    /**
     * Captures the fragment, the home item, the section position and its title, so run() can be
     * posted and executed later. These values are not checked here; run() checks them before use.
     */
    public SearchRunnable(BaseFragment fragment, HomeModel item, int index, String title) {
        this.fragment = fragment;
        this.item = item;
        this.index = index;
        this.title = title;
    }
}
