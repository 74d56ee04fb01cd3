package app.graphql

import s2.j_2

/**
 * __typename is required and forced non-null. pinned and record stay nullable when they are
 * missing.
 */
object RecordMapper : (j_2) -> RecordQuery.Record {
    override fun invoke(reader: j_2): RecordQuery.Record {
        return RecordQuery.Record(
            __typename = reader.c(RecordQuery.Record.FIELDS[0])!!,
            pinned = reader.e(RecordQuery.Record.FIELDS[1]),
            record = reader.c(RecordQuery.Record.FIELDS[2])
        )
    }
}
