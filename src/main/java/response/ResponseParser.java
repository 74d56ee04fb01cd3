package response;

import app.mapping.ApiResult;
import app.mapping.GraphqlError;
import app.mapping.Operation;
import app.mapping.ScalarTypeAdapters;
import cache.CacheResolver;
import fields.DataFieldMapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import json.JsonReader;
import json.JsonStream;
import json.ResponseReader;
import reader.RealResponseReader;
import resolver.ResponseNormalizer;
import stream.BufferedInput;

/**
 * Parses a response body into an ApiResult carrying data, errors, extensions and the resolver's
 * dependent keys.
 */
public final class ResponseParser<D extends Operation.Data, W> {
  public final Operation<D, W, ?> operation;
  public final DataFieldMapper dataReader;
  public final ScalarTypeAdapters customTypeAdapters;
  public final CacheResolver<Map<String, Object>> cacheResolver;

  public ResponseParser(Operation<D, W, ?> operation, DataFieldMapper dataReader,
      ScalarTypeAdapters customTypeAdapters, CacheResolver<Map<String, Object>> cacheResolver) {
    this.operation = operation;
    this.dataReader = dataReader;
    this.customTypeAdapters = customTypeAdapters;
    this.cacheResolver = cacheResolver;
  }

  /**
   * willResolveRootQuery is called before the reader is opened, so it runs even when the body then
   * fails to parse.
   */
  public final ApiResult<W> parse(BufferedInput source) throws IOException {
    cacheResolver.willResolveRootQuery(operation);
    JsonReader jsonReader = null;
    try {
      jsonReader = new JsonReader(source);
      return parse(jsonReader);
    } finally {
      // The null check covers a JsonReader constructor that threw, so close runs only on a reader
      // that exists.
      if (jsonReader != null) {
        jsonReader.close();
      }
    }
  }

  private ApiResult<W> parse(final JsonReader jsonReader) throws IOException {
    D data = null;
    List<GraphqlError> errors = null;
    Map<String, Object> extensions = null;

    // The body must be a JSON object. Its top-level keys may come in any order, and unknown keys
    // are skipped.
    jsonReader.beginObject();
    ResponseReader responseReader = new ResponseReader(jsonReader);
    while (jsonReader.hasNext()) {
      String key = jsonReader.nextName();
      if ("data".equals(key)) {
        data = (D) responseReader.nextObject(true, new ResponseReader.Callback<Object>() {
          @Override public Object read(ResponseReader responseReader) {
            Map<String, Object> data = responseReader.toMap();
            RealResponseReader<?> reader = new RealResponseReader<>(
                operation.variables(),
                data,
                new ResponseNormalizer(),
                customTypeAdapters,
                cacheResolver
            );
            return dataReader.read(reader);
          }
        });
      } else if ("errors".equals(key)) {
        // An explicit null "errors" leaves errors null, while an empty array gives an empty list.
        if (jsonReader.peek() == JsonStream.JsonToken.NULL) {
          jsonReader.nextNull();
          errors = null;
        } else {
          jsonReader.beginArray();
          errors = new ArrayList<>();
          while (jsonReader.hasNext()) {
            errors.add(
                (GraphqlError) responseReader.nextObject(true, new ErrorParser())
            );
          }
          jsonReader.endArray();
        }
      } else if ("extensions".equals(key)) {
        if (jsonReader.peek() == JsonStream.JsonToken.NULL) {
          jsonReader.nextNull();
          extensions = null;
        } else {
          jsonReader.beginObject();
          extensions = responseReader.toMap();
          jsonReader.endObject();
        }
      } else {
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();

    ApiResult.Builder<W> builder = new ApiResult.Builder<>(operation);
    // When "data" is absent, null is passed to wrapData.
    builder.data = operation.wrapData(data);
    builder.errors = errors;
    // dependentKeys is read only after the whole body has been walked, because the data callback
    // hands the resolver to the field reader.
    builder.dependentKeys = cacheResolver.dependentKeys();
    builder.extensions = extensions;
    return new ApiResult<>(builder);
  }
}
