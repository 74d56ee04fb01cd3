/*
 * Reads an OpportunitiesQuery.Data1 from a response reader, pulling eleven values by index from
 * Data1.FIELDS. Nested objects are handed to StatusReader, StringTripleAdapter and NodeReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

object JobDataAdapter : (ResponseReader) -> OpportunitiesQuery.Data1 {
     override fun invoke(reader: ResponseReader): OpportunitiesQuery.Data1 {
          // The argument order must match the FIELDS indices. Only index 0 is forced with !!, so a
          // missing first string throws, and every other value is passed on as read. Index 1 is
          // cast to CustomTypeField and read as a String.
          return OpportunitiesQuery.Data1(
               reader.readString(OpportunitiesQuery.Data1.FIELDS[0])!!,
               reader.readCustomType<String>(OpportunitiesQuery.Data1.FIELDS[1] as ResponseField.CustomTypeField),
               reader.readBoolean(OpportunitiesQuery.Data1.FIELDS[2]),
               reader.readString(OpportunitiesQuery.Data1.FIELDS[3]),
               reader.readString(OpportunitiesQuery.Data1.FIELDS[4]),
               reader.readObject(OpportunitiesQuery.Data1.FIELDS[5], StatusReader),
               reader.readBoolean(OpportunitiesQuery.Data1.FIELDS[6]),
               reader.readBoolean(OpportunitiesQuery.Data1.FIELDS[7]),
               reader.readString(OpportunitiesQuery.Data1.FIELDS[8]),
               reader.readObject(OpportunitiesQuery.Data1.FIELDS[9], StringTripleAdapter),
               reader.readObject(OpportunitiesQuery.Data1.FIELDS[10], NodeReader)
          )
     }
}
