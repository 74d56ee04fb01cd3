/*
 * Runnable that picks one of three actions by kind, casting first to whatever that action needs,
 * so a first of the wrong type fails with ClassCastException. Kind 1 finishes a load in an
 * OpportunitySearchActivity: it shows the list, clears both loading flags and refreshes the empty
 * state. Every other kind reads an AppStartTrace's first-draw time, builds a time-to-display trace
 * with a class-load subtrace and a gauge metric, and sends it through the trace's transport.
 */
package app.task;

import android.os.Build;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.opportunity.OpportunitySearchActivity;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.provider.FirebasePerfProvider;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.metric.GaugeMetric;
import app.metric.RequestOptions;
import app.metric.TraceMetric;
import app.time.Timer;

public final class DeferredTask implements Runnable {
  public final int kind;
  public final Object first;

  public DeferredTask(int kind, Object first) {
    this.kind = kind;
    this.first = first;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          EmptyCallback receiver = (EmptyCallback) first;
          throw null;
        }
      case 1:
        {
          OpportunitySearchActivity this$0 = (OpportunitySearchActivity) first;

          // Kotlin's parameter check: a null activity throws before any view is touched.
          Intrinsics.checkNotNullParameter(this$0, "this$0");
          RecyclerView recyclerView = (RecyclerView) this$0.findCachedView(R.id.recycle_view);
          Intrinsics.checkNotNullExpressionValue(recyclerView, "recycle_view");
          FrameLayout loadingLayout = this$0.loadingView;
          // An unset loadingView throws here, so showList never runs without its loading layout.
          if (loadingLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
          }
          this$0.showList(recyclerView, loadingLayout);
          // The loading flags on the activity and on its adapter are cleared only after the list
          // is shown, and the empty state is recomputed last.
          this$0.isLoading = false;
          this$0.getAdapter().loadingMore = false;
          this$0.updateEmptyState();
          return;
        }
      default:
        {
          AppStartTrace receiver = (AppStartTrace) first;

          AppStartTrace appStartTrace = AppStartTrace.INSTANCE;
          Timer startTime;
          // Process.getStartElapsedRealtime exists from API 24; older devices fall back to the
          // start time the provider recorded.
          if (Build.VERSION.SDK_INT >= 24) {
            // process start as elapsed time, with the wall-clock time derived from it
            long startElapsedRealtime = android.os.Process.getStartElapsedRealtime();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long micros = timeUnit.toMicros(startElapsedRealtime);
            long millis = System.currentTimeMillis();
            long micros2 = timeUnit.toMicros(millis);
            long nanos = SystemClock.elapsedRealtimeNanos();
            // Converts the process start to wall-clock time by shifting the current wall time back
            // by the elapsed time since start: with a start at 5,000,000 µs elapsed, now at
            // 8,000,000 µs elapsed and a wall time of 1,000,000,000 µs, the result is 997,000,000
            // µs.
            long micros3 = micros - TimeUnit.NANOSECONDS.toMicros(nanos) + micros2;
            startTime = new Timer(micros3, micros);
          } else {
            startTime = FirebasePerfProvider.getAppStartTime();
          }
          Timer firstDrawTime = receiver.firstDrawTime;
          TraceMetric.Builder builder = TraceMetric.newBuilder();
          builder.__name("_experiment_app_start_ttid");
          long microTime = startTime.wallTimeMicros;
          builder.__clientStartTimeUs(microTime);
          long duration = firstDrawTime.elapsedMicros - startTime.elapsedMicros;
          builder.__durationUs(duration);
          TraceMetric.Builder builder2 = TraceMetric.newBuilder();
          builder2.__name("_experiment_classLoadTime");
          microTime = FirebasePerfProvider.getAppStartTime().wallTimeMicros;
          builder2.__clientStartTimeUs(microTime);
          Timer appStartTime = FirebasePerfProvider.getAppStartTime();
          microTime = appStartTime.elapsedMicros;
          // The class-load subtrace runs from the provider's start time, not the process start, so
          // on API 24 and later its duration can differ from the main trace's.
          duration = firstDrawTime.elapsedMicros - microTime;
          builder2.__durationUs(duration);
          // Called before each direct write to builder.instance, here and again before the gauge
          // metric is attached.
          builder.checkWritable();
          TraceMetric.addSubtraces(builder.instance, builder2.build());
          GaugeMetric gaugeMetric = receiver.perfConfig.collectGaugeMetric();
          builder.checkWritable();
          TraceMetric.gaugeMetric(builder.instance, gaugeMetric);
          receiver.transport.send(builder.build(), RequestOptions.FOREGROUND_BACKGROUND);
          return;
        }
    }
  }
}
