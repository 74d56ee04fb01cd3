package app.graphql

import app.graphql.PodCastNextQuery.PodcastNext.Companion.FIELDS

/**
 * Builds a PodcastNext in FIELDS order. A missing type name throws, while every other field may be
 * null.
 */
object ItemMapper : (s2.j_2) -> PodCastNextQuery.PodcastNext {
  override fun invoke(reader: s2.j_2): PodCastNextQuery.PodcastNext = PodCastNextQuery.PodcastNext(
        __typename = reader.c(FIELDS[0])!!,
        id = reader.b<String>(FIELDS[1] as q2.p_2.d_2),
        title = reader.c(FIELDS[2]),
        facebook = reader.c(FIELDS[3]),
        instagram = reader.c(FIELDS[4]),
        apple = reader.c(FIELDS[5]),
        spotify = reader.c(FIELDS[6]),
        soundcloud = reader.c(FIELDS[7]),
        website = reader.c(FIELDS[8]),
        speaker = reader.d<PodCastNextQuery.Speaker>(FIELDS[9], SimpleItemAdapter)
    )
}
