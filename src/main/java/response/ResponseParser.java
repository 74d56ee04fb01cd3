/*
 * Turns a GraphQL JSON response body into an Apollo Response for one operation. The public parse
 * wraps the source in a JSON reader and closes it however reading ends; the private parse walks
 * the top-level object once, mapping "data" through the field mapper, "errors" through ErrorParser
 * and "extensions" into a map, and skipping every other key. The cache normalizer is notified
 * before reading, is handed to the data reader, and supplies the dependent keys afterwards.
 */
package response;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader;
import com.apollographql.apollo.api.internal.json.JsonReader;
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.internal.field.MapFieldValueResolver;
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okio.BufferedSource;

public final class ResponseParser<D extends Operation.Data, W> {
  public final Operation<D, W, ?> operation;
  public final ResponseFieldMapper dataReader;
  public final ScalarTypeAdapters customTypeAdapters;
  public final ResponseNormalizer<Map<String, Object>> cacheResolver;

  public ResponseParser(Operation<D, W, ?> operation, ResponseFieldMapper dataReader,
      ScalarTypeAdapters customTypeAdapters, ResponseNormalizer<Map<String, Object>> cacheResolver) {
    this.operation = operation;
    this.dataReader = dataReader;
    this.customTypeAdapters = customTypeAdapters;
    this.cacheResolver = cacheResolver;
  }

  public final Response<W> parse(BufferedSource source) throws IOException {
    // Called outside the try, before the reader exists, so it runs for every parse even when the
    // body later fails to read.
    cacheResolver.willResolveRootQuery(operation);
    JsonReader jsonReader = null;
    try {
      jsonReader = new BufferedSourceJsonReader(source);
      return parse(jsonReader);
    } finally {
      // The null check covers a failure in the BufferedSourceJsonReader constructor, when there is
      // nothing to close.
      if (jsonReader != null) {
        jsonReader.close();
      }
    }
  }

  private Response<W> parse(final JsonReader jsonReader) throws IOException {
    D data = null;
    List<Error> errors = null;
    Map<String, Object> extensions = null;

    jsonReader.beginObject();
    ResponseJsonStreamReader responseReader = new ResponseJsonStreamReader(jsonReader);
    while (jsonReader.hasNext()) {
      String key = jsonReader.nextName();
      if ("data".equals(key)) {
        data = (D) responseReader.nextObject(true, new ResponseJsonStreamReader.ObjectReader<Object>() {
          @Override public Object read(ResponseJsonStreamReader responseReader) throws IOException {
            // The data object is turned into a map first and then read through the operation's
            // field mapper, with the operation's variables and the custom scalar adapters
            // available to it.
            Map<String, Object> data = responseReader.toMap();
            RealResponseReader<?> reader = new RealResponseReader<>(
                operation.variables(),
                data,
                new MapFieldValueResolver(),
                customTypeAdapters,
                cacheResolver
            );
            return dataReader.map(reader);
          }
        });
      } else if ("errors".equals(key)) {
        // A JSON null for errors leaves the list null rather than empty; an array yields one Error
        // per element, in order.
        if (jsonReader.peek() == JsonReader.Token.NULL) {
          jsonReader.nextNull();
          errors = null;
        } else {
          jsonReader.beginArray();
          errors = new ArrayList<>();
          while (jsonReader.hasNext()) {
            errors.add(
                (Error) responseReader.nextObject(true, new ErrorParser())
            );
          }
          jsonReader.endArray();
        }
      } else if ("extensions".equals(key)) {
        // As with errors, a null extensions value gives null, while an object is read whole into a
        // map.
        if (jsonReader.peek() == JsonReader.Token.NULL) {
          jsonReader.nextNull();
          extensions = null;
        } else {
          jsonReader.beginObject();
          extensions = responseReader.toMap();
          jsonReader.endObject();
        }
      } else {
        // Unknown top-level keys are skipped so their values do not shift the read position.
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();

    Response.Builder<W> builder = new Response.Builder<>(operation);
    // wrapData receives data even when it is still null, e.g. for a body that carries only errors.
    builder.data(operation.wrapData(data));
    builder.errors(errors);
    builder.dependentKeys(cacheResolver.dependentKeys());
    builder.extensions(extensions);
    return new Response<>(builder);
  }
}
