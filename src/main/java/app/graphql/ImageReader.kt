package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader


// Reads an JobListQuery.Image from the response; the first field (__typename) is required.
val imageReader: (ResponseReader) -> JobListQuery.Image = { reader ->
    val fields = JobListQuery.Image.FIELDS
    val typename = reader.readString(fields[0])!!
    JobListQuery.Image(typename, reader.readString(fields[1]), reader.readString(fields[2]))
}
