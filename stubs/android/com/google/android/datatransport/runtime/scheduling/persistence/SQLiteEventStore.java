// Stand-in for Google's datatransport com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
// (transport-runtime is on the class path, but the library keeps these members package-private/private). It exposes
// only the members the first commit's R8-merged branch of app.home.ActionListener names, under the names that file
// gives them: the Function interface, DEFAULT_ENCODING (the library's proto encoding) and Entry (the library's
// metadata pair of key and value). It replaces the library's class in this build; nothing in the app runs datatransport.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.Encoding;

/**
 * Holds no database and no store methods, while the library's class implements EventStore on
 * SQLite.
 */
public class SQLiteEventStore {
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    public interface Function<T, U> {
        U apply(T input);
    }

    public static final class Entry {
        final String key;

        final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
