package app.graphql

import app.graphql.PodCastNextQuery.PodcastPrev.Companion.FIELDS

/**
 * Same layout as PodcastNext up to soundcloud; index 8 is opportunities and not website.
 */
object DetailMapper : (s2.j_2) -> PodCastNextQuery.PodcastPrev {
  override fun invoke(reader: s2.j_2): PodCastNextQuery.PodcastPrev = PodCastNextQuery.PodcastPrev(
        __typename = reader.c(FIELDS[0])!!,
        id = reader.b<String>(FIELDS[1] as q2.p_2.d_2),
        title = reader.c(FIELDS[2]),
        facebook = reader.c(FIELDS[3]),
        instagram = reader.c(FIELDS[4]),
        apple = reader.c(FIELDS[5]),
        spotify = reader.c(FIELDS[6]),
        soundcloud = reader.c(FIELDS[7]),
        opportunities =
            reader.d<PodCastNextQuery.Opportunities>(FIELDS[8], NameTripleReader)
    )
}
