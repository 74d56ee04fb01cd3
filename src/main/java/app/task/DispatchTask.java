/*
 * Runnable that picks an action by kind. Every kind except 0 asks a TraceRecorder to build a
 * MetricRecord for the given Timer and appends it to the recorder's records.
 */
package app.task;

import app.message.MessageDescriptor;
import app.metric.MetricRecord;
import app.time.Timer;
import app.trace.TraceRecorder;

import java.util.Collections;

public final class DispatchTask implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;

  public DispatchTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          PlaceholderListener receiver = (PlaceholderListener) first;
          Collections.emptyList();
          throw null;
        }
      default:
        {
          TraceRecorder receiver = (TraceRecorder) first;
          Timer timer = (Timer) second;

          MessageDescriptor metricList = TraceRecorder.DESCRIPTOR;
          MetricRecord record = receiver.createRecord(timer);
          // A null record means the Timer produced nothing to store, so the list stays unchanged.
          if (record != null) {
            receiver.records.add(record);
          }
          return;
        }
    }
  }
}
