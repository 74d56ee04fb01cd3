package app.graphql

import app.search.filter.FieldType
import g3.a_2
import java.util.LinkedHashMap
import jg.j_2
import app.mapping.l_2
import app.mapping.m_2
import app.mapping.n_2
import app.mapping.p_2
import app.mapping.r_2
import s2.d_2
import s2.e_2
import s2.i_2

/**
 * Query for the podcast episodes before and after the one whose id is idInput. Equality and
 * hashing depend on idInput alone, so two instances with the same id are interchangeable as keys.
 */
class PodCastNextQuery(val idInput: String) :
    n_2<PodCastNextQuery.Data, PodCastNextQuery.Data, l_2.b_2> {

    companion object {
        val OPERATION_NAME = object : m_2 {
            override fun name(): String = "podCastNext"
        }
        /**
         * The document is built once per class load. The prev selection asks for no title_en,
         * which is why PodcastPrev has no titleEn field. Adding a field here also means adding it
         * to the matching FIELDS array and constructor.
         */
        val QUERY_DOCUMENT: String = b0.b_2.r("""
      |query podCastNext(${'$'}idInput: ID!) {
      |  PodcastNextPrev(id :${'$'}idInput) {
      |    __typename
      |    next {
      |      __typename
      |      id
      |      title_ar
      |      title_en
      |      audio_file
      |      audio_duration
      |      short_description_ar
      |      short_description_en
      |      share_url
      |      image {
      |        __typename
      |        name
      |        modelName
      |      }
      |    }
      |    prev {
      |      __typename
      |      id
      |      title_ar
      |      audio_file
      |      audio_duration
      |      short_description_ar
      |      short_description_en
      |      share_url
      |      image {
      |        __typename
      |        name
      |        modelName
      |      }
      |    }
      |  }
      |}
      """.trimMargin())
    }

    /**
     * Fixed hex string returned as this operation's identifier. It has to change whenever
     * QUERY_DOCUMENT changes, or the two stop describing the same query.
     */
    override fun a(): String =
            "364a2d75fa6ea4775da9068a91e00073885a215c0828af96f0cfdd2c7de45958"

    override fun c(): String = QUERY_DOCUMENT

    override fun name(): m_2 = OPERATION_NAME

    /**
     * Delegates to md.b_2.h, passing the caching and optimistic flags through unchanged.
     */
    override fun d(cacheable: Boolean, optimistic: Boolean, scalarTypeAdapters: r_2): j_2 =
            md.b_2.h(this, scalarTypeAdapters, cacheable, optimistic)

    /**
     * The response data is returned as is, with no wrapping or conversion, so the two Data type
     * parameters of n_2 are the same class.
     */
    override fun e(responseData: Data?): Data? = responseData

    override fun b(): i_2<Data> = PodCastNextMapper()


    @Transient
    val variables: l_2.b_2 = object : l_2.b_2() {
        // The marshaller reads idInput from the query when it writes, and writes it as an ID
        // value.
        override fun b(): d_2 = IdInputMarshaller(this@PodCastNextQuery)

        // Builds a fresh map on every call. The key "idInput" must match the variable name
        // declared in QUERY_DOCUMENT and the variableName used in Data.FIELDS.
        override fun c(): Map<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                put("idInput", idInput)
            }
        }
    }

    override fun f(): l_2.b_2 = variables



    /**
     * Root of the response. podcastNextPrev is null when the server returns no PodcastNextPrev
     * object. Its FIELDS entry is declared nullable (true) to match.
     */
    class Data(
        val podcastNextPrev: PodcastNextPrev?
    ) : l_2.a_2 {
        companion object {
            // The "id" argument is bound to the query's idInput variable.
            val FIELDS = arrayOf(
                p_2(
                    p_2.e_2.OBJECT,
                    "PodcastNextPrev",
                    "PodcastNextPrev",
                    mapOf("id" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "idInput"
                    )),
                    true,
                    emptyList()
                )
            )
        }


        override fun toString(): String =
                "Data(podcastNextPrev=$podcastNextPrev)"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            // The `!is` check above already rules out null, so the `!!` here cannot throw.
            val that = other as Data?
            if (this.podcastNextPrev != that!!.podcastNextPrev) return false
            return true
        }

        override fun hashCode(): Int = podcastNextPrev?.hashCode() ?: 0

    }


    /**
     * Holds both neighbours. next and prev are each null when there is no episode on that side.
     */
    class PodcastNextPrev(
        val typename: String,
        val next: PodcastNext?,
        val prev: PodcastPrev?
    ) {
        companion object {
            /**
             * The order of entries must match the order in which a reader consumes them.
             * __typename is the only field that is not nullable (false).
             */
            val FIELDS = arrayOf(
                p_2.b_2.f("__typename", "__typename", false),
                p_2.b_2.e("next"  ,"next"  ,true),
                p_2.b_2.e("prev"  ,"prev"  ,true)
            )
        }

        override fun toString(): String =
                "PodcastNextPrev(__typename=$typename, next=$next, prev=$prev)"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PodcastNextPrev) return false

            val that = other as PodcastNextPrev?
            if (this.typename != that!!.typename) return false
            if (this.next != that.next) return false
            if (this.prev != that.prev) return false
            return true
        }

        /**
         * Standard 31-multiplier hash combining the fields. A null field counts as 0, so it
         * matches equals, which compares with nullable !=.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (next?.hashCode() ?: 0)
            result = result * 31 + (prev?.hashCode() ?: 0)
            return result
        }
    }


    /**
     * The "next" episode. Every field except typename is nullable, matching the true flags in
     * FIELDS.
     */
    class PodcastNext(
        val typename: String,
        val id: String?,
        val titleAr: String?,
        val titleEn: String?,
        val audioFile: String?,
        val audioDuration: String?,
        val shortDescriptionAr: String?,
        val shortDescriptionEn: String?,
        val shareUrl: String?,
        val image: PodcastImage?
    ) {
        companion object {
            val FIELDS = arrayOf(
                p_2.b_2.f("__typename", "__typename", false),
                p_2.b_2.b(FieldType.ID , true),
                p_2.b_2.f("title_ar", "title_ar", true),
                p_2.b_2.f("title_en", "title_en", true),
                p_2.b_2.f("audio_file", "audio_file", true),
                p_2.b_2.f("audio_duration", "audio_duration", true),
                p_2.b_2.f("short_description_ar", "short_description_ar", true),
                p_2.b_2.f("short_description_en", "short_description_en", true),
                p_2.b_2.f("share_url", "share_url", true),
                p_2.b_2.e("image", "image", true)
            )
        }

        /**
         * The label reads "Next" rather than the class name. Only the debug output is affected,
         * not equality.
         */
        override fun toString(): String =
                "Next(__typename=$typename, id=$id, title_ar=$titleAr, title_en=$titleEn, " +
                        "audio_file=$audioFile, audio_duration=$audioDuration, " +
                        "short_description_ar=$shortDescriptionAr, " +
                        "short_description_en=$shortDescriptionEn, share_url=$shareUrl, image=$image)"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PodcastNext) return false

            val that = other as PodcastNext?
            if (this.typename != that!!.typename) return false
            if (this.id != that.id) return false
            if (this.titleAr != that.titleAr) return false
            if (this.titleEn != that.titleEn) return false
            if (this.audioFile != that.audioFile) return false
            if (this.audioDuration != that.audioDuration) return false
            if (this.shortDescriptionAr != that.shortDescriptionAr) return false
            if (this.shortDescriptionEn != that.shortDescriptionEn) return false
            if (this.shareUrl != that.shareUrl) return false
            if (this.image != that.image) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (id?.hashCode() ?: 0)
            result = result * 31 + (titleAr?.hashCode() ?: 0)
            result = result * 31 + (titleEn?.hashCode() ?: 0)
            result = result * 31 + (audioFile?.hashCode() ?: 0)
            result = result * 31 + (audioDuration?.hashCode() ?: 0)
            result = result * 31 + (shortDescriptionAr?.hashCode() ?: 0)
            result = result * 31 + (shortDescriptionEn?.hashCode() ?: 0)
            result = result * 31 + (shareUrl?.hashCode() ?: 0)
            result = result * 31 + (image?.hashCode() ?: 0)
            return result
        }
    }


    /**
     * Mirrors PodcastNext but has no titleEn, because the query does not request title_en for
     * prev. Its image is PrevImage, not PodcastImage.
     */
    class PodcastPrev(
        val typename: String,
        val id: String?,
        val titleAr: String?,
        val audioFile: String?,
        val audioDuration: String?,
        val shortDescriptionAr: String?,
        val shortDescriptionEn: String?,
        val shareUrl: String?,
        val image: PrevImage?
    ) {
        companion object {
            val FIELDS = arrayOf(
                p_2.b_2.f("__typename", "__typename", false),
                p_2.b_2.b(FieldType.ID , true),
                p_2.b_2.f("title_ar", "title_ar", true),
                p_2.b_2.f("audio_file", "audio_file", true),
                p_2.b_2.f("audio_duration", "audio_duration", true),
                p_2.b_2.f("short_description_ar", "short_description_ar", true),
                p_2.b_2.f("short_description_en", "short_description_en", true),
                p_2.b_2.f("share_url", "share_url", true),
                p_2.b_2.e("image", "image", true)
            )
        }


        override fun toString(): String =
                "Prev(__typename=$typename, id=$id, title_ar=$titleAr, audio_file=$audioFile, " +
                        "audio_duration=$audioDuration, short_description_ar=$shortDescriptionAr, " +
                        "short_description_en=$shortDescriptionEn, share_url=$shareUrl, image=$image)"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PodcastPrev) return false

            val that = other as PodcastPrev?
            if (this.typename != that!!.typename) return false
            if (this.id != that.id) return false
            if (this.titleAr != that.titleAr) return false
            if (this.audioFile != that.audioFile) return false
            if (this.audioDuration != that.audioDuration) return false
            if (this.shortDescriptionAr != that.shortDescriptionAr) return false
            if (this.shortDescriptionEn != that.shortDescriptionEn) return false
            if (this.shareUrl != that.shareUrl) return false
            if (this.image != that.image) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (id?.hashCode() ?: 0)
            result = result * 31 + (titleAr?.hashCode() ?: 0)
            result = result * 31 + (audioFile?.hashCode() ?: 0)
            result = result * 31 + (audioDuration?.hashCode() ?: 0)
            result = result * 31 + (shortDescriptionAr?.hashCode() ?: 0)
            result = result * 31 + (shortDescriptionEn?.hashCode() ?: 0)
            result = result * 31 + (shareUrl?.hashCode() ?: 0)
            result = result * 31 + (image?.hashCode() ?: 0)
            return result
        }
    }


    /**
     * Has the same shape as PodcastImage but is a separate class. Instances of the two never
     * compare equal, because equals checks the exact class.
     */
    class PrevImage(
        val typename: String,
        val name: String?,
        val modelName: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                p_2.b_2.f("__typename", "__typename", false),
                p_2.b_2.f("name", "name", true),
                p_2.b_2.f("modelName", "modelName", true)
            )
        }


        /**
         * The label reads "Image1", which is different from the class name.
         */
        override fun toString(): String = "Image1(__typename=$typename, name=$name, modelName=$modelName)"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrevImage) return false

            val that = other as PrevImage?
            if (this.typename != that!!.typename) return false
            if (this.name != that.name) return false
            if (this.modelName != that.modelName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (name?.hashCode() ?: 0)
            result = result * 31 + (modelName?.hashCode() ?: 0)
            return result
        }
    }


    class PodcastImage(
        val typename: String,
        val name: String?,
        val modelName: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                p_2.b_2.f("__typename", "__typename", false),
                p_2.b_2.f("name", "name", true),
                p_2.b_2.f("modelName", "modelName", true)
            )
        }


        override fun toString(): String = "Image(__typename=$typename, name=$name, modelName=$modelName)"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PodcastImage) return false

            val that = other as PodcastImage?
            if (this.typename != that!!.typename) return false
            if (this.name != that.name) return false
            if (this.modelName != that.modelName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (name?.hashCode() ?: 0)
            result = result * 31 + (modelName?.hashCode() ?: 0)
            return result
        }
    }


    /**
     * Reads the single root field with ComplexItemAdapter and casts the result. A null value
     * becomes a null podcastNextPrev rather than an error.
     */
    class PodCastNextMapper : i_2<Data>{

        override fun a(reader: a_2): Data {
            return Data(
                podcastNextPrev = reader.d(Data.FIELDS[0], ComplexItemAdapter) as PodcastNextPrev?
            )
        }
    }


    /**
     * Writes only idInput, as an ID. It must stay in line with the map returned by variables.c().
     */
    class IdInputMarshaller(val query: PodCastNextQuery) : d_2 {
        override fun a(writer: e_2) {
            writer.e(FieldType.ID , query.idInput)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PodCastNextQuery) return false

        if (idInput != other.idInput) return false
        return true
    }

    override fun hashCode(): Int = this.idInput.hashCode()

    override fun toString(): String = "PodCastNextQuery(idInput=${this.idInput})"

}
