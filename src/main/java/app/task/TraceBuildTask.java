/*
 * Runnable that picks an action by kind. Every kind except 0 wraps the given TraceMetric in a new
 * Request and passes the request builder and the given RequestOptions to the RequestClient's
 * dispatch.
 */
package app.task;

import app.message.MessageDescriptor;
import app.metric.Request;
import app.metric.RequestOptions;
import app.metric.TraceMetric;
import app.perf.RequestClient;

public final class TraceBuildTask implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  public TraceBuildTask(int kind, Object first, Object second, Object third) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          PlaceholderListener receiver = (PlaceholderListener) first;
          throw null;
        }
      default:
        {
          RequestClient receiver = (RequestClient) first;
          TraceMetric trace = (TraceMetric) second;
          RequestOptions options = (RequestOptions) third;

          MessageDescriptor metric = RequestClient.DESCRIPTOR;
          Request.Builder builder = Request.newBuilder();
          // Needed before writing directly to builder.instance, which the next line does.
          builder.checkWritable();
          Request.traceMetric(builder.instance, trace);
          // The builder itself is passed, unbuilt, so dispatch decides when to build the request.
          receiver.dispatch(builder, options);
          return;
        }
    }
  }
}
