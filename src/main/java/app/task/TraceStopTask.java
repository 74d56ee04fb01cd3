/*
 * Runnable that picks an action by kind. Kind 1 turns an AppStartTrace's recorded timers into an
 * app-start trace with onCreate, onStart and onResume subtraces plus a gauge metric, and sends it
 * through the trace's transport. Every other kind switches both config slots of a RequestClient
 * between their foreground and background values, according to the client's isForeground flag.
 */
package app.task;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;

import app.metric.GaugeMetric;
import app.metric.RequestOptions;
import app.metric.TraceMetric;
import app.perf.PerfConfig;
import app.perf.RequestClient;
import app.time.Timer;
import app.time.TraceName;

public final class TraceStopTask implements Runnable {
  public final int kind;
  public final Object first;

  public TraceStopTask(int kind, Object first) {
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
          AppStartTrace receiver = (AppStartTrace) first;

          AppStartTrace appStartTrace = AppStartTrace.INSTANCE;
          TraceMetric.Builder builder = TraceMetric.newBuilder();
          String name = TraceName.APP_START_TRACE_NAME.toString();
          builder.__name(name);
          long microTime = receiver.appStartTime.wallTimeMicros;
          builder.__clientStartTimeUs(microTime);
          Timer appStartTime = receiver.appStartTime;
          Timer onResumeEndTime = receiver.onResumeEndTime;
          microTime = appStartTime.elapsedMicros;
          // Total span from app start to the end of onResume. With app start at 1,000,000 µs,
          // onCreate ending at 1,200,000, onStart at 1,250,000 and onResume at 1,400,000, this
          // gives 400,000 µs.
          long duration = onResumeEndTime.elapsedMicros - microTime;
          builder.__durationUs(duration);
          int count = 3;
          // The capacity matches the three subtraces added below.
          ArrayList<TraceMetric> list = new ArrayList<TraceMetric>(count);

          TraceMetric.Builder subtraceBuilder = TraceMetric.newBuilder();
          name = TraceName.ON_CREATE_TRACE_NAME.toString();
          subtraceBuilder.__name(name);
          microTime = receiver.appStartTime.wallTimeMicros;
          subtraceBuilder.__clientStartTimeUs(microTime);
          appStartTime = receiver.appStartTime;
          Timer onCreateEndTime = receiver.onCreateEndTime;
          microTime = appStartTime.elapsedMicros;
          duration = onCreateEndTime.elapsedMicros - microTime;
          subtraceBuilder.__durationUs(duration);
          list.add((TraceMetric) subtraceBuilder.build());

          subtraceBuilder = TraceMetric.newBuilder();
          name = TraceName.ON_START_TRACE_NAME.toString();
          subtraceBuilder.__name(name);
          // Each later phase starts where the previous one ended, so in the example the subtraces
          // last 200,000, 50,000 and 150,000 µs and add up to the total.
          microTime = receiver.onCreateEndTime.wallTimeMicros;
          subtraceBuilder.__clientStartTimeUs(microTime);
          onCreateEndTime = receiver.onCreateEndTime;
          Timer onStartEndTime = receiver.onStartEndTime;
          microTime = onCreateEndTime.elapsedMicros;
          duration = onStartEndTime.elapsedMicros - microTime;
          subtraceBuilder.__durationUs(duration);
          list.add((TraceMetric) subtraceBuilder.build());

          subtraceBuilder = TraceMetric.newBuilder();
          name = TraceName.ON_RESUME_TRACE_NAME.toString();
          subtraceBuilder.__name(name);
          microTime = receiver.onStartEndTime.wallTimeMicros;
          subtraceBuilder.__clientStartTimeUs(microTime);
          onStartEndTime = receiver.onStartEndTime;
          onResumeEndTime = receiver.onResumeEndTime;
          microTime = onStartEndTime.elapsedMicros;
          duration = onResumeEndTime.elapsedMicros - microTime;
          subtraceBuilder.__durationUs(duration);
          list.add((TraceMetric) subtraceBuilder.build());

          builder.checkWritable();
          // All three subtraces are attached in one call, after each of them is built.
          TraceMetric.subtraces(builder.instance, list);
          GaugeMetric gaugeMetric = receiver.perfConfig.collectGaugeMetric();
          builder.checkWritable();
          TraceMetric.gaugeMetric(builder.instance, gaugeMetric);
          receiver.transport.send(builder.build(), RequestOptions.FOREGROUND_BACKGROUND);
          return;
        }
      default:
        {
          RequestClient receiver = (RequestClient) first;

          PerfConfig config = receiver.perfConfig;
          boolean isForeground = receiver.isForeground;
          PerfConfig.Slot firstSlot = config.firstSlot;
          // current and secondary change together while the slot's lock is held, so anything that
          // locks the slot sees both taken from the same foreground or background pair.
          synchronized (firstSlot) {
            firstSlot.current = isForeground ? firstSlot.foregroundCurrent : firstSlot.backgroundCurrent;
            firstSlot.secondary =
                isForeground ? firstSlot.foregroundSecondary : firstSlot.backgroundSecondary;
          }
          // The second slot is locked separately, so the two slots are not switched as a single
          // step.
          PerfConfig.Slot secondSlot = config.secondSlot;
          synchronized (secondSlot) {
            secondSlot.current =
                isForeground ? secondSlot.foregroundCurrent : secondSlot.backgroundCurrent;
            secondSlot.secondary =
                isForeground ? secondSlot.foregroundSecondary : secondSlot.backgroundSecondary;
          }
          return;
        }
    }
  }
}
