/*
 * Lets JobDataAdapter serve list elements: each item of a Data1 list is read as a nested object
 * and returned.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object JobResultAdapter : (ResponseReader.ListItemReader) -> OpportunitiesQuery.Data1 {
     override fun invoke(reader: ResponseReader.ListItemReader): OpportunitiesQuery.Data1 {
          return reader.readObject(JobDataAdapter)
     }
}
