/*
 * Turns one home-screen section description into a network request and hands the reply to a
 * callback that belongs to that section. The class is built with a fragment, a HomeModel item, an
 * index and a title, and run() reads the item's componentName, option and layout. Opportunity and
 * Jobs sections send a GraphQL GetPersonalOppListQuery with a JobsFilter built from the option
 * text. Learn, Speciality, Career and Org sections send Retrofit requests with the option appended
 * to a path, and PodCast sends a GraphQL PodCastDetailsQuery. Each callback receives the fragment,
 * index + 1, the title, the layout and the option.
 */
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
import com.apollographql.apollo.api.Input;
import app.search.filter.JobsFilter;
import app.search.filter.SearchType;
import app.network.ApiCall;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import kotlin.jvm.internal.Intrinsics;
import app.util2.ServiceLocator;

/**
 * Carries everything one section load needs, so it can be posted and run later. All four fields
 * are fixed at construction, and run() copies them into locals before using them.
 */
public final class SearchRunnable implements Runnable {
    /**
     * Fragment that every request callback receives, and the source of the context and strings for
     * the error toasts.
     */
    public final ForYouFragment fragment;
    /**
     * Home section description whose componentName, option and layout decide which request is sent
     * and with what parameters.
     */
    public final HomeModel item;
    /**
     * Position of the section; run() hands index + 1 to the callbacks, never this value itself.
     */
    public final int index;
    /**
     * Section heading that is forwarded unchanged to whichever callback is created.
     */
    public final String title;

    /**
     * Dispatches on componentName with exact, case-sensitive comparisons against HomeSection
     * constant names. A componentName that matches none of Opportunity, Jobs, Learn, Speciality,
     * Career, Org or PodCast falls through every branch, so nothing is sent and no callback is
     * created.
     */
    @Override
    public final void run() {
        ForYouFragment fragment = this.fragment;
        HomeModel item = this.item;
        int index = this.index;
        String title = this.title;
        int initialState = ForYouFragment.INITIAL_STATE;
        // These Kotlin null checks run outside every try block, so a null fragment, item or title
        // throws out of run() instead of reaching any of the catch handlers below.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(title, "$title");
        String componentName = item.componentName;
        String option = item.option;
        String layout = item.layout;
        // The item's componentName, option and layout must all be non-null. The option text is
        // later searched with contains() and concatenated into query strings, so a null value
        // would fail further down.
        Intrinsics.checkNotNullParameter(componentName, "componentName");
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(layout, "layout");
        // Computed once and shared by every branch. For example, index 2 makes each callback
        // receive 3.
        int nextIndex = index + 1;
        HomeSection opportunity = HomeSection.Opportunity;
        // True when componentName equals the name of Opportunity or of Jobs. The ternary form
        // evaluates the Jobs comparison only when the Opportunity comparison fails.
        if (!Intrinsics.areEqual(componentName, opportunity.name()) ? Intrinsics.areEqual(componentName, HomeSection.Jobs.name()) : true) {
            // Opportunity maps to SearchType.EDU and Jobs maps to SearchType.JOBS. This is the
            // only filter value set in every branch below, including the final default branch.
            SearchType typeInput = Intrinsics.areEqual(componentName, opportunity.name()) ? SearchType.EDU : SearchType.JOBS;
            // Label passed only to ContentListCallback. It is "opportunity" for the Opportunity
            // section and "job" for the Jobs section.
            String typeName = Intrinsics.areEqual(componentName, opportunity.name()) ? "opportunity" : "job";
            Intrinsics.checkNotNullParameter(typeInput, "typeInput");
            // The try block covers both building the filter and enqueuing the request, so an
            // exception in either step ends in the printed message instead of leaving run().
            try {
                // The option string decides which single filter field is set; all others stay empty.
                JobsFilter filter;
                // The keyword checks are substring tests made in a fixed order, and the first
                // match wins. For example, "category=5&featured" takes this branch; without
                // "upComing" it lands in the inner else branch, so only the ids are sent and the
                // featured flag is never set.
                if (option.contains("category")) {
                    // The same call precedes the extraction helper in the category, term, country,
                    // job_type, years_of_experience and PodCast branches. Its return value is not
                    // used.
                    fragment.selections();
                    // The list produced from the option text becomes the sixteenth constructor
                    // argument in both sub-branches below.
                    ArrayList ids = HomeAdapter.extractNumbers(option);
                    // Only in this category sub-branch is a second field set next to the ids. A
                    // category option that also mentions upComing sends both the id list and the
                    // upcoming flag.
                    if (option.contains("upComing")) {
                        // Apollo's Input.absent() leaves a field undefined, so it is left out of
                        // the query variables. Input.fromNullable marks a field as defined.
                        Input ids0 = Input.absent();
                        Input eduType = Input.absent();
                        Input term = Input.absent();
                        Input specialities = Input.absent();
                        Input eduLevel = Input.absent();
                        Input filter6 = Input.absent();
                        Input filter7 = Input.absent();
                        // Upcoming is turned on together with the category ids.
                        Input upcoming = Input.fromNullable(Boolean.TRUE);
                        Input filter9 = Input.absent();
                        Input filter10 = Input.absent();
                        Input filter11 = Input.absent();
                        Input filter12 = Input.absent();
                        Input filter13 = Input.absent();
                        Input jobType = Input.absent();
                        Input filter15 = Input.absent();
                        // Carries the category ids in the sixteenth argument position.
                        Input filter16 = Input.fromNullable(ids);
                        Input filter17 = Input.absent();
                        Input filter18 = Input.absent();
                        Input filter19 = Input.absent();
                        Input filter20 = Input.absent();
                        Input filter21 = Input.absent();
                        Input programFees = Input.absent();
                        Input programLanguages = Input.absent();
                        // JobsFilter takes 24 positional Input arguments. The local names only
                        // document the slots, so a value placed one position off would silently
                        // set a different field.
                        filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                                filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                    } else {
                        // A category option without upComing sends only the type and the ids.
                        Input ids0 = Input.absent();
                        Input eduType = Input.absent();
                        Input term = Input.absent();
                        Input specialities = Input.absent();
                        Input eduLevel = Input.absent();
                        Input filter6 = Input.absent();
                        Input filter7 = Input.absent();
                        Input upcoming = Input.absent();
                        Input filter9 = Input.absent();
                        Input filter10 = Input.absent();
                        Input filter11 = Input.absent();
                        Input filter12 = Input.absent();
                        Input filter13 = Input.absent();
                        Input jobType = Input.absent();
                        Input filter15 = Input.absent();
                        // Same ids slot as in the upComing sub-branch above.
                        Input filter16 = Input.fromNullable(ids);
                        Input filter17 = Input.absent();
                        Input filter18 = Input.absent();
                        Input filter19 = Input.absent();
                        Input filter20 = Input.absent();
                        Input filter21 = Input.absent();
                        Input programFees = Input.absent();
                        Input programLanguages = Input.absent();
                        filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                                filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                    }
                } else if (option.contains("term")) {
                    // Reached only when the option does not contain "category". The term branch
                    // sets just the fourth argument.
                    Input ids0 = Input.absent();
                    Input eduType = Input.absent();
                    fragment.selections();
                    // The text pulled from the option is passed to fromNullable as the term,
                    // through the Companion form of the helper.
                    Input term = Input.fromNullable(HomeAdapter.Companion.extractValue(option));
                    Input specialities = Input.absent();
                    Input eduLevel = Input.absent();
                    Input filter6 = Input.absent();
                    Input filter7 = Input.absent();
                    Input upcoming = Input.absent();
                    Input filter9 = Input.absent();
                    Input filter10 = Input.absent();
                    Input filter11 = Input.absent();
                    Input filter12 = Input.absent();
                    Input filter13 = Input.absent();
                    Input jobType = Input.absent();
                    Input filter15 = Input.absent();
                    Input filter16 = Input.absent();
                    Input filter17 = Input.absent();
                    Input filter18 = Input.absent();
                    Input filter19 = Input.absent();
                    Input filter20 = Input.absent();
                    Input filter21 = Input.absent();
                    Input programFees = Input.absent();
                    Input programLanguages = Input.absent();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (option.contains("featured")) {
                    // Reached when neither category nor term matched. This branch sets only the
                    // thirteenth argument.
                    Input ids0 = Input.absent();
                    Input eduType = Input.absent();
                    Input term = Input.absent();
                    Input specialities = Input.absent();
                    Input eduLevel = Input.absent();
                    Input filter6 = Input.absent();
                    Input filter7 = Input.absent();
                    Input upcoming = Input.absent();
                    Input filter9 = Input.absent();
                    Input filter10 = Input.absent();
                    Input filter11 = Input.absent();
                    // Featured is expressed as a Boolean TRUE flag in this slot, never as a text
                    // value.
                    Input filter12 = Input.fromNullable(Boolean.TRUE);
                    Input filter13 = Input.absent();
                    Input jobType = Input.absent();
                    Input filter15 = Input.absent();
                    Input filter16 = Input.absent();
                    Input filter17 = Input.absent();
                    Input filter18 = Input.absent();
                    Input filter19 = Input.absent();
                    Input filter20 = Input.absent();
                    Input filter21 = Input.absent();
                    Input programFees = Input.absent();
                    Input programLanguages = Input.absent();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (option.contains("open")) {
                    // Because "featured" is checked first, an option containing both words never
                    // reaches this branch.
                    Input ids0 = Input.absent();
                    Input eduType = Input.absent();
                    Input term = Input.absent();
                    Input specialities = Input.absent();
                    Input eduLevel = Input.absent();
                    Input filter6 = Input.absent();
                    Input filter7 = Input.absent();
                    Input upcoming = Input.absent();
                    Input filter9 = Input.absent();
                    Input filter10 = Input.absent();
                    Input filter11 = Input.absent();
                    Input filter12 = Input.absent();
                    Input filter13 = Input.absent();
                    Input jobType = Input.absent();
                    Input filter15 = Input.absent();
                    Input filter16 = Input.absent();
                    Input filter17 = Input.absent();
                    Input filter18 = Input.absent();
                    // The open flag occupies the twentieth argument.
                    Input filter19 = Input.fromNullable(Boolean.TRUE);
                    Input filter20 = Input.absent();
                    Input filter21 = Input.absent();
                    Input programFees = Input.absent();
                    Input programLanguages = Input.absent();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (option.contains("upComing")) {
                    // A plain upComing option, with no category, arrives here, and only the
                    // upcoming flag is set.
                    Input ids0 = Input.absent();
                    Input eduType = Input.absent();
                    Input term = Input.absent();
                    Input specialities = Input.absent();
                    Input eduLevel = Input.absent();
                    Input filter6 = Input.absent();
                    Input filter7 = Input.absent();
                    // Same upcoming slot that the category sub-branch fills, but here it carries
                    // no ids.
                    Input upcoming = Input.fromNullable(Boolean.TRUE);
                    Input filter9 = Input.absent();
                    Input filter10 = Input.absent();
                    Input filter11 = Input.absent();
                    Input filter12 = Input.absent();
                    Input filter13 = Input.absent();
                    Input jobType = Input.absent();
                    Input filter15 = Input.absent();
                    Input filter16 = Input.absent();
                    Input filter17 = Input.absent();
                    Input filter18 = Input.absent();
                    Input filter19 = Input.absent();
                    Input filter20 = Input.absent();
                    Input filter21 = Input.absent();
                    Input programFees = Input.absent();
                    Input programLanguages = Input.absent();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (option.contains("noEdu")) {
                    // The noEdu branch sets a single Boolean flag, in the twenty-first argument.
                    Input ids0 = Input.absent();
                    Input eduType = Input.absent();
                    Input term = Input.absent();
                    Input specialities = Input.absent();
                    Input eduLevel = Input.absent();
                    Input filter6 = Input.absent();
                    Input filter7 = Input.absent();
                    Input upcoming = Input.absent();
                    Input filter9 = Input.absent();
                    Input filter10 = Input.absent();
                    Input filter11 = Input.absent();
                    Input filter12 = Input.absent();
                    Input filter13 = Input.absent();
                    Input jobType = Input.absent();
                    Input filter15 = Input.absent();
                    Input filter16 = Input.absent();
                    Input filter17 = Input.absent();
                    Input filter18 = Input.absent();
                    Input filter19 = Input.absent();
                    // TRUE turns this filter on; every other slot stays absent.
                    Input filter20 = Input.fromNullable(Boolean.TRUE);
                    Input filter21 = Input.absent();
                    Input programFees = Input.absent();
                    Input programLanguages = Input.absent();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (option.contains("remote")) {
                    // The remote branch sets a single Boolean flag, in the nineteenth argument.
                    Input ids0 = Input.absent();
                    Input eduType = Input.absent();
                    Input term = Input.absent();
                    Input specialities = Input.absent();
                    Input eduLevel = Input.absent();
                    Input filter6 = Input.absent();
                    Input filter7 = Input.absent();
                    Input upcoming = Input.absent();
                    Input filter9 = Input.absent();
                    Input filter10 = Input.absent();
                    Input filter11 = Input.absent();
                    Input filter12 = Input.absent();
                    Input filter13 = Input.absent();
                    Input jobType = Input.absent();
                    Input filter15 = Input.absent();
                    Input filter16 = Input.absent();
                    Input filter17 = Input.absent();
                    // The remote flag sits one position before the open flag.
                    Input filter18 = Input.fromNullable(Boolean.TRUE);
                    Input filter19 = Input.absent();
                    Input filter20 = Input.absent();
                    Input filter21 = Input.absent();
                    Input programFees = Input.absent();
                    Input programLanguages = Input.absent();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (option.contains("country")) {
                    // This filter slot takes a list, so the single extracted value is wrapped in a
                    // one-element list. For example, one extracted country value gives a list of
                    // size 1.
                    ArrayList values = new ArrayList();
                    fragment.selections();
                    values.add(HomeAdapter.extractValue(option));
                    Input ids0 = Input.absent();
                    Input eduType = Input.absent();
                    Input term = Input.absent();
                    Input specialities = Input.absent();
                    Input eduLevel = Input.absent();
                    Input filter6 = Input.absent();
                    Input filter7 = Input.absent();
                    Input upcoming = Input.absent();
                    Input filter9 = Input.absent();
                    Input filter10 = Input.absent();
                    // The one-element list fills the twelfth argument.
                    Input filter11 = Input.fromNullable(values);
                    Input filter12 = Input.absent();
                    Input filter13 = Input.absent();
                    Input jobType = Input.absent();
                    Input filter15 = Input.absent();
                    Input filter16 = Input.absent();
                    Input filter17 = Input.absent();
                    Input filter18 = Input.absent();
                    Input filter19 = Input.absent();
                    Input filter20 = Input.absent();
                    Input filter21 = Input.absent();
                    Input programFees = Input.absent();
                    Input programLanguages = Input.absent();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (option.contains("job_type")) {
                    // As in the country branch, the single extracted value is wrapped in a
                    // one-element list because the slot takes a list.
                    ArrayList values = new ArrayList();
                    fragment.selections();
                    values.add(HomeAdapter.extractValue(option));
                    Input ids0 = Input.absent();
                    Input eduType = Input.absent();
                    Input term = Input.absent();
                    Input specialities = Input.absent();
                    Input eduLevel = Input.absent();
                    Input filter6 = Input.absent();
                    Input filter7 = Input.absent();
                    Input upcoming = Input.absent();
                    Input filter9 = Input.absent();
                    Input filter10 = Input.absent();
                    Input filter11 = Input.absent();
                    Input filter12 = Input.absent();
                    Input filter13 = Input.absent();
                    // The job type list goes into the fifteenth argument.
                    Input jobType = Input.fromNullable(values);
                    Input filter15 = Input.absent();
                    Input filter16 = Input.absent();
                    Input filter17 = Input.absent();
                    Input filter18 = Input.absent();
                    Input filter19 = Input.absent();
                    Input filter20 = Input.absent();
                    Input filter21 = Input.absent();
                    Input programFees = Input.absent();
                    Input programLanguages = Input.absent();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else if (option.contains("years_of_experience")) {
                    // Checked last among the keywords, so any earlier keyword that appears in the
                    // same option takes precedence over it.
                    Input ids0 = Input.absent();
                    Input eduType = Input.absent();
                    Input term = Input.absent();
                    Input specialities = Input.absent();
                    Input eduLevel = Input.absent();
                    Input filter6 = Input.absent();
                    Input filter7 = Input.absent();
                    Input upcoming = Input.absent();
                    Input filter9 = Input.absent();
                    fragment.selections();
                    // Unlike the country and job_type branches, the extracted value is passed
                    // directly rather than wrapped in a list.
                    Input filter10 = Input.fromNullable(HomeAdapter.Companion.extractValue(option));
                    Input filter11 = Input.absent();
                    Input filter12 = Input.absent();
                    Input filter13 = Input.absent();
                    Input jobType = Input.absent();
                    Input filter15 = Input.absent();
                    Input filter16 = Input.absent();
                    Input filter17 = Input.absent();
                    Input filter18 = Input.absent();
                    Input filter19 = Input.absent();
                    Input filter20 = Input.absent();
                    Input filter21 = Input.absent();
                    Input programFees = Input.absent();
                    Input programLanguages = Input.absent();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                } else {
                    // An option with none of the keywords still sends a request, filtered only by
                    // the EDU or JOBS type.
                    Input ids0 = Input.absent();
                    Input eduType = Input.absent();
                    Input term = Input.absent();
                    Input specialities = Input.absent();
                    Input eduLevel = Input.absent();
                    Input filter6 = Input.absent();
                    Input filter7 = Input.absent();
                    Input upcoming = Input.absent();
                    Input filter9 = Input.absent();
                    Input filter10 = Input.absent();
                    Input filter11 = Input.absent();
                    Input filter12 = Input.absent();
                    Input filter13 = Input.absent();
                    Input jobType = Input.absent();
                    Input filter15 = Input.absent();
                    Input filter16 = Input.absent();
                    Input filter17 = Input.absent();
                    Input filter18 = Input.absent();
                    Input filter19 = Input.absent();
                    Input filter20 = Input.absent();
                    Input filter21 = Input.absent();
                    Input programFees = Input.absent();
                    Input programLanguages = Input.absent();
                    filter = new JobsFilter(ids0, typeInput, eduType, term, specialities, eduLevel, filter6, filter7, upcoming, filter9, filter10, filter11, filter12, filter13, jobType, filter15,
                            filter16, filter17, filter18, filter19, filter20, filter21, programFees, programLanguages);
                }
                ArrayList<CodeModel> cityList = AppAnalytics.cities;
                // The filter is the only variable of the query. The client comes from
                // AppAnalytics.ServiceHelper.buildApiClient(), and a new one is obtained on each
                // run.
                ApolloCall<GetPersonalOppListQuery.GetPersonalOppListData> request = AppAnalytics.ServiceHelper.buildApiClient().query(new GetPersonalOppListQuery(filter));
                // ContentListCallback is the only callback that also receives typeName. The other
                // branches pass fragment, nextIndex, title, layout and option.
                new ApiCall<>(request).enqueue(new ContentListCallback(fragment, nextIndex, title, typeName, layout, option));
            } catch (Exception exception) {
                // Exceptions thrown while building or enqueuing are written to standard output as
                // a fixed message, and nothing is shown to the user.
                System.out.print((Object) "حدث خطأ ما يرجى المحاولة مرة أخرى");
            }
        } else if (Intrinsics.areEqual(componentName, HomeSection.Learn.name())) {
            try {
                // The option is appended without encoding, so it must already be valid query text.
                // For example, option "page=2" gives "learn/all?page=2", and an empty option gives
                // "learn/all?".
                String query = "learn/all?" + option;
                ((ApiRetrofit) ServiceLocator.getInstance().getApi()).searchBlog(query).enqueue(new BlogCallback(fragment, nextIndex, title, layout, option));
            } catch (Exception exception) {
                // Same fixed console message as the Opportunity and Jobs branch, with no toast.
                System.out.print((Object) "حدث خطأ ما يرجى المحاولة مرة أخرى");
            }
        } else {
            Exception error;
            if (Intrinsics.areEqual(componentName, HomeSection.Speciality.name())) {
                try {
                    // The count is fixed at 10 and the option follows an ampersand. For example,
                    // option "page=2" gives "speciality?count=10&page=2", and an empty option
                    // leaves a trailing "&".
                    String query = "speciality?count=10&" + option;
                    ((ApiRetrofit) ServiceLocator.getInstance().getApi()).speciality(query).enqueue(new BlogCallback2(fragment, nextIndex, title, layout, option));
                } catch (Exception cause) {
                    // Catching here keeps a failed Speciality request setup from escaping run().
                    error = cause;
                }
            } else if (Intrinsics.areEqual(componentName, HomeSection.Career.name())) {
                try {
                    // Same pattern as the Speciality branch but with a count of 4. For example,
                    // option "page=1" gives "career?count=4&page=1".
                    String query = "career?count=4&" + option;
                    ((ApiRetrofit) ServiceLocator.getInstance().getApi()).career(query).enqueue(new CareerCallback(fragment, nextIndex, title, layout, option));
                } catch (Exception cause) {
                    boolean loading = BaseActivity.loadingInProgress;
                    Context context = fragment.getContext();
                    // The error text comes from resources, so this handler relies on the fragment
                    // being able to resolve strings when it runs.
                    String query = fragment.getString(R.string.system_error);
                    Intrinsics.checkNotNullExpressionValue(query, "getString(R.string.system_error)");
                    // Career and Org are the only branches whose failure shows a toast to the user
                    // rather than printing to the console.
                    BaseActivity.ViewHelpers.showToast(context, query);
                }
            } else if (Intrinsics.areEqual(componentName, HomeSection.Org.name())) {
                try {
                    // Uses the same count of 4 as Career. For example, option "page=3" gives
                    // "organization/all?count=4&page=3".
                    String query = "organization/all?count=4&" + option;
                    ((ApiRetrofit) ServiceLocator.getInstance().getApi()).organizationList(query).enqueue(new OrganizationCallback(fragment, nextIndex, title, layout, option));
                } catch (Exception cause) {
                    boolean loading = BaseActivity.loadingInProgress;
                    Context context = fragment.getContext();
                    String query = fragment.getString(R.string.system_error);
                    Intrinsics.checkNotNullExpressionValue(query, "getString(R.string.system_error)");
                    // Same toast path as the Career handler, using the fragment's context and the
                    // system_error string.
                    BaseActivity.ViewHelpers.showToast(context, query);
                }
            } else if (Intrinsics.areEqual(componentName, HomeSection.PodCast.name())) {
                try {
                    ArrayList<CodeModel> cityList = AppAnalytics.cities;
                    ApolloClient graphQl = AppAnalytics.ServiceHelper.buildApiClient();
                    Object documentRef = PodCastDetailsQuery.Companion.getOPERATION_DOCUMENT();
                    fragment.selections();
                    // The PodCast query takes one value extracted from the option text, rather
                    // than the whole option string.
                    String query = HomeAdapter.extractValue(option);
                    ApolloCall<PodCastDetailsQuery.PodcastDetailsData> request = graphQl.query(new PodCastDetailsQuery(query));
                    // Sent through the same ApiCall wrapper as the Opportunity and Jobs query.
                    // PodcastCallback receives the layout and option but no type label.
                    new ApiCall<>(request).enqueue(new PodcastCallback(fragment, nextIndex, title, layout, option));
                } catch (Exception cause) {
                    // The exception is kept only in a local variable, so a failed PodCast setup
                    // ends silently without a toast or console output.
                    error = cause;
                }
            }
        }
    }

    /**
     * Stores the arguments without any checks. Null arguments are only detected when run() starts.
     */
    public SearchRunnable(ForYouFragment fragment, HomeModel item, int index, String title) {
        this.fragment = fragment;
        this.item = item;
        this.index = index;
        this.title = title;
    }
}
