/*
 * Defines a GraphQL query that takes one podcast ID and fetches the next and previous podcast
 * entries, with titles, audio details, share link and image, then parses the reply into model
 * classes. The idInput passed to the constructor goes three ways: into valueMap under the key
 * "idInput", into the request through IdInputMarshaller as an ID-typed custom value, and into the
 * PodcastNextPrev field's argument map, which names the same variable. Replies pass through
 * SimpleOperationResponseParser, which calls PodCastNextMapper to build Data. next and prev have
 * separate model classes because their selections differ: prev omits title_en. Two queries are
 * equal when their idInput values are equal.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.search.filter.FieldType
import java.util.LinkedHashMap

/**
 * idInput is the only state. It is fixed at construction and feeds the variables object, the
 * marshaller, equality and hashing.
 */
class PodCastNextQuery(val idInput: String) :
    Query<PodCastNextQuery.Data, PodCastNextQuery.Data, Operation.Variables> {
    /**
     * All parse overloads end here. The parser uses scalarTypeAdapters for the ID-typed fields and
     * builds the data through responseFieldMapper().
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<PodCastNextQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer, so the ByteString input shares the BufferedSource
     * path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<PodCastNextQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next use ScalarTypeAdapters.DEFAULT when no adapters are given.
     */
    override fun parse(source: BufferedSource): Response<PodCastNextQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<PodCastNextQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false then true tells compose not to use automatic persisted queries and to include
     * the query text in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    /**
     * The document and name are shared by all instances. Only the variables differ between
     * queries.
     */
    companion object {
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "podCastNext"
        }
        // ${'$'} yields a literal dollar sign inside the raw string, because a bare $ would start
        // a Kotlin template. The document thus declares $idInput: ID! and passes it as the id
        // argument. The ! makes the variable required, which the non-null idInput always
        // satisfies.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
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
     * Returns a fixed identifier, the same for every instance whatever its idInput. It is not
     * derived from QUERY_DOCUMENT here.
     */
    override fun operationId(): String =
            "364a2d75fa6ea4775da9068a91e00073885a215c0828af96f0cfdd2c7de45958"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates to OperationRequestBodyComposer.compose, passing the caching and optimistic flags through unchanged.
     */
    override fun composeRequestBody(cacheable: Boolean, optimistic: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, cacheable, optimistic, scalarTypeAdapters)

    /**
     * The response data is returned as is, with no wrapping or conversion, so the two Data type
     * parameters of Query are the same class.
     */
    override fun wrapData(responseData: PodCastNextQuery.Data?): PodCastNextQuery.Data? = responseData

    /**
     * Returns a new stateless mapper on each call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = PodCastNextMapper()


    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // Creates a new IdInputMarshaller on each call, which reads idInput from the enclosing
        // query.
        override fun marshaller(): InputFieldMarshaller = IdInputMarshaller(this@PodCastNextQuery)

        // Builds a fresh LinkedHashMap on each call, so changing the returned map does not affect
        // the query. Its single key must equal the variable name declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                put("idInput", idInput)
            }
        }
    }

    /**
     * Returns the one object built at construction, rather than a new one per call.
     */
    override fun variables(): Operation.Variables = variables



    /**
     * Root of the reply. podcastNextPrev is nullable, so a null PodcastNextPrev in the reply
     * yields Data(null) rather than a failure.
     */
    class Data(
        val podcastNextPrev: PodcastNextPrev?
    ) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            // invoke only wraps this block. The exception surfaces when marshal is called on the
            // returned marshaller, not when marshaller() runs.
            throw UnsupportedOperationException("writing response data is not supported")
        }

        /**
         * PodCastNextMapper reads the single entry as FIELDS[0]. It is optional (true), matching
         * the nullable podcastNextPrev.
         */
        companion object {
            // The "id" argument is bound to the query's idInput variable.
            val FIELDS = arrayOf(
                ResponseField.forObject(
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


        /**
         * Uses the property name rather than the GraphQL field name.
         */
        override fun toString(): String =
                "Data(podcastNextPrev=$podcastNextPrev)"


        /**
         * Delegates to PodcastNextPrev.equals, so equality covers the whole nested tree. Two Data
         * holding null are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            val that = other as Data?
            if (this.podcastNextPrev != that!!.podcastNextPrev) return false
            return true
        }

        /**
         * A null podcastNextPrev hashes to 0, which agrees with equals treating two null values as
         * equal.
         */
        override fun hashCode(): Int = podcastNextPrev?.hashCode() ?: 0

    }


    /**
     * Pairs the neighbouring entries. Either next or prev may be null, for example at the ends of
     * a sequence if the server returns null there.
     */
    class PodcastNextPrev(
        val typename: String,
        val next: PodcastNext?,
        val prev: PodcastPrev?
    ) {
        companion object {
            /**
             * The entries are listed in the document's selection order, and only __typename is
             * required.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("next"  , "next", null, true, null),
                ResponseField.forObject("prev"  , "prev", null, true, null)
            )
        }

        override fun toString(): String =
                "PodcastNextPrev(__typename=$typename, next=$next, prev=$prev)"


        /**
         * Compares typename, next and prev, each through its own equals.
         */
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
         * For example, a typename hash of 3 with next and prev both null gives (3*31 + 0)*31 + 0 =
         * 2883.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (next?.hashCode() ?: 0)
            result = result * 31 + (prev?.hashCode() ?: 0)
            return result
        }
    }


    /**
     * The entry selected under next. It carries both title_ar and title_en, and every field except
     * typename may be null.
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
            /**
             * The ten descriptors match the ten constructor parameters in order. Only __typename
             * is marked required, and id goes through the FieldType.ID custom scalar.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, FieldType.ID, null),
                ResponseField.forString("title_ar", "title_ar", null, true, null),
                ResponseField.forString("title_en", "title_en", null, true, null),
                ResponseField.forString("audio_file", "audio_file", null, true, null),
                ResponseField.forString("audio_duration", "audio_duration", null, true, null),
                ResponseField.forString("short_description_ar", "short_description_ar", null, true, null),
                ResponseField.forString("short_description_en", "short_description_en", null, true, null),
                ResponseField.forString("share_url", "share_url", null, true, null),
                ResponseField.forObject("image", "image", null, true, null)
            )
        }

        /**
         * Labels each field with its snake_case GraphQL name and prints the nested image through
         * its own toString.
         */
        override fun toString(): String =
                "Next(__typename=$typename, id=$id, title_ar=$titleAr, title_en=$titleEn, " +
                        "audio_file=$audioFile, audio_duration=$audioDuration, " +
                        "short_description_ar=$shortDescriptionAr, " +
                        "short_description_en=$shortDescriptionEn, share_url=$shareUrl, image=$image)"


        /**
         * Checks all ten properties in turn and returns false at the first difference.
         */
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

        /**
         * With ten parts, the typename hash is multiplied by 31 nine times, so Int overflow wraps
         * often. This is harmless because only consistency with equals matters.
         */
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
     * The entry selected under prev. It matches PodcastNext except that it has no titleEn,
     * mirroring the document, where prev omits title_en.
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
            /**
             * Nine descriptors, one per constructor parameter. There is no title_en entry, so the
             * order shifts by one compared with PodcastNext.FIELDS.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, FieldType.ID, null),
                ResponseField.forString("title_ar", "title_ar", null, true, null),
                ResponseField.forString("audio_file", "audio_file", null, true, null),
                ResponseField.forString("audio_duration", "audio_duration", null, true, null),
                ResponseField.forString("short_description_ar", "short_description_ar", null, true, null),
                ResponseField.forString("short_description_en", "short_description_en", null, true, null),
                ResponseField.forString("share_url", "share_url", null, true, null),
                ResponseField.forObject("image", "image", null, true, null)
            )
        }


        override fun toString(): String =
                "Prev(__typename=$typename, id=$id, title_ar=$titleAr, audio_file=$audioFile, " +
                        "audio_duration=$audioDuration, short_description_ar=$shortDescriptionAr, " +
                        "short_description_en=$shortDescriptionEn, share_url=$shareUrl, image=$image)"


        /**
         * equals checks the exact class, so a PodcastPrev never equals a PodcastNext, even with
         * identical values.
         */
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

        /**
         * Folds the nine parts in the same order that equals compares them.
         */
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
     * Image of the previous entry. It has the same shape as PodcastImage, but a PrevImage never
     * equals a PodcastImage because equals requires this class.
     */
    class PrevImage(
        val typename: String,
        val name: String?,
        val modelName: String?
    ) {
        companion object {
            /**
             * Only __typename is required, while name and modelName may be null.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("modelName", "modelName", null, true, null)
            )
        }


        /**
         * The printed label is Image1, which distinguishes it from PodcastImage's Image label in
         * logs.
         */
        override fun toString(): String = "Image1(__typename=$typename, name=$name, modelName=$modelName)"


        /**
         * Compares typename, name and modelName.
         */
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


    /**
     * Image of the next entry. Its fields match PrevImage, but it is a separate class.
     */
    class PodcastImage(
        val typename: String,
        val name: String?,
        val modelName: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("modelName", "modelName", null, true, null)
            )
        }


        /**
         * Prints the label Image together with all three fields.
         */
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

        /**
         * For example, a typename hash h, a name hash n and a null modelName give (h*31 + n)*31.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (name?.hashCode() ?: 0)
            result = result * 31 + (modelName?.hashCode() ?: 0)
            return result
        }
    }


    /**
     * Builds Data from a reader positioned on the reply's data object.
     */
    class PodCastNextMapper : ResponseFieldMapper<Data>{

        override fun map(reader: ResponseReader): Data {
            return Data(
                podcastNextPrev = reader.readObject(Data.FIELDS[0], ComplexItemAdapter) as PodcastNextPrev?
            )
        }
    }


    /**
     * Writes the request variables for one query instance, reading idInput through the query it
     * was given.
     */
    class IdInputMarshaller(val query: PodCastNextQuery) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // writeCustom with FieldType.ID sends the value as the ID scalar under the key
            // "idInput", the name the document declares.
            writer.writeCustom("idInput", FieldType.ID , query.idInput)
        }
    }

    /**
     * Equality rests on idInput alone, so two queries for the same ID are interchangeable as keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PodCastNextQuery) return false

        if (idInput != other.idInput) return false
        return true
    }

    /**
     * Agrees with equals because it hashes the same single property.
     */
    override fun hashCode(): Int = this.idInput.hashCode()

    /**
     * Shows only idInput, the one value that distinguishes queries.
     */
    override fun toString(): String = "PodCastNextQuery(idInput=${this.idInput})"

}
