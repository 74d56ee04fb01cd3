package app.graphql

import s2.j_2

object ItemReader : (j_2) -> PodCastDetailsQuery.PodcastImage {
    override fun invoke(reader: j_2): PodCastDetailsQuery.PodcastImage {
        // Only __typename is required; a null value throws here, while model and file stay
        // nullable.
        return PodCastDetailsQuery.PodcastImage(
            __typename = reader.c(PodCastDetailsQuery.PodcastImage.RESPONSE_FIELDS[0])!!,
            model = reader.c(PodCastDetailsQuery.PodcastImage.RESPONSE_FIELDS[1]),
            file = reader.c(PodCastDetailsQuery.PodcastImage.RESPONSE_FIELDS[2])
        )
    }
}
