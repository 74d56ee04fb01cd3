/*
 * Reads one GraphQL error object from the response stream into an Apollo Error. The object is
 * first turned into a map; "message" becomes the text, "locations" becomes a list of line and
 * column pairs, and every other non-null key goes into the extensions map. ResponseParser calls it
 * once for each element of the errors array.
 */
package response;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ErrorParser implements ResponseJsonStreamReader.ObjectReader<Error> {
  @Override public final Error read(ResponseJsonStreamReader responseReader) throws IOException {
    final Map<String, Object> map = responseReader.toMap();

    // A missing or null message yields an empty string, never null.
    String message = "";
    final List<Error.Location> locations = new ArrayList<>();
    final Map<String, Object> extensions = new HashMap<>();

    for (Map.Entry<String, Object> entry : map.entrySet()) {
      if ("message".equals(entry.getKey())) {
        final Object value = entry.getValue();
        if (value == null) {
          message = "";
        } else {
          message = value.toString();
        }
      } else if ("locations".equals(entry.getKey())) {
        List<Map<String, Number>> locationsFields = (List<Map<String, Number>>) entry.getValue();
        if (locationsFields != null) {
          for (Map<String, Number> locationFields : locationsFields) {
            // Line and column stay -1 when a location omits them or is null, so each entry still
            // yields one Location, e.g. {"line": 3} becomes (3, -1).
            long line = -1L;
            long column = -1L;
            if (locationFields != null) {
              for (Map.Entry<String, Number> locationFieldEntry : locationFields.entrySet()) {
                if ("line".equals(locationFieldEntry.getKey())) {
                  line = locationFieldEntry.getValue().longValue();
                } else if ("column".equals(locationFieldEntry.getKey())) {
                  column = locationFieldEntry.getValue().longValue();
                }
              }
            }
            locations.add(new Error.Location(line, column));
          }
        }
      } else {
        // Any other non-null field is kept as an extension
        if (entry.getValue() != null) {
          extensions.put(entry.getKey(), entry.getValue());
        }
      }
    }

    return new Error(message, locations, extensions);
  }
}
