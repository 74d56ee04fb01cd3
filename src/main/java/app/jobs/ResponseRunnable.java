/*
 * Runnable with two unrelated jobs selected by action. Code 0 takes a job result list, its paging
 * info and a JobsActivity. When both the list and the total are empty, it shows the no-result
 * layout and wires its buttons; when there are any results, it does nothing. Any other code wraps
 * a network-request record in a performance metric and sends it through a TransportManager with
 * the app process state.
 */
package app.jobs;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.jobs.JobsActivity;

import app.graphql.JobListQuery;
import app.home.ViewClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.ApplicationProcessState;

import java.util.List;

public final class ResponseRunnable implements Runnable {

    public final int action;

    /**
     * For action 0, first, second and third are the result List, PaginatorInfo and JobsActivity.
     * Otherwise they are TransportManager, NetworkRequestMetric and ApplicationProcessState.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public ResponseRunnable(int i, Object obj, Object obj2, Object obj3) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                List list = (List) this.first;
                JobListQuery.PaginatorInfo paginatorInfo = (JobListQuery.PaginatorInfo) this.second;
                JobsActivity jobsActivity = (JobsActivity) this.third;
                Intrinsics.checkNotNullParameter(list, "$jobResponseData");
                Intrinsics.checkNotNullParameter(paginatorInfo, "$jobResponsePage");
                Intrinsics.checkNotNullParameter(jobsActivity, "this$0");
                // Both must be zero. An empty page with a non-zero total leaves the views
                // untouched.
                if (list.size() == 0 && paginatorInfo.total == 0) {
                    View view = jobsActivity.noResultLayout;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("noResultView");
                        throw null;
                    }
                    view.setVisibility(0);
                    TextView textView = jobsActivity.jobsCount;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jobsCount");
                        throw null;
                    }
                    // The count heading is blanked to two spaces while the no-result layout is
                    // shown.
                    textView.setText("  ");
                    Button button = (Button) jobsActivity._$_findCachedViewById(R.id.back_to_main);
                    Intrinsics.checkNotNull(button);
                    // ClickListener action 0 clears every filter and reloads the first page.
                    button.setOnClickListener(new ClickListener(0, jobsActivity));
                    FrameLayout frameLayout = (FrameLayout) jobsActivity._$_findCachedViewById(R.id.no_result_layout);
                    Intrinsics.checkNotNull(frameLayout);
                    frameLayout.setOnClickListener(new ViewClickListener(1, jobsActivity));
                    return;
                }
                return;
            default:
                TransportManager requestClient = (TransportManager) this.first;
                NetworkRequestMetric requestInfo = (NetworkRequestMetric) this.second;
                ApplicationProcessState requestOptions = (ApplicationProcessState) this.third;
                AndroidLogger messageDescriptor = TransportManager.descriptor;
                requestClient.getClass();
                PerfMetric.Builder builder = PerfMetric.newBuilder();
                // copyOnWrite makes the builder's instance a mutable copy before setRequestInfo
                // writes the request record into it.
                builder.copyOnWrite();
                PerfMetric.setRequestInfo(builder.instance, requestInfo);
                requestClient.send(builder, requestOptions);
                return;
        }
    }
}
