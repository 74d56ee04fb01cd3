package app.graphql

import s2.j_2

// Reads an ImageQuery.Image from the response; the first field (__typename) is required.
val imageReader: (j_2) -> ImageQuery.Image = { reader ->
    val fields = ImageQuery.Image.FIELDS
    val typename = reader.c(fields[0])!!
    ImageQuery.Image(typename, reader.c(fields[1]), reader.c(fields[2]))
}
