/*
 * Defines a GraphQL query that fetches the details of a single opportunity, given an integer id,
 * an optional slug and a section type, together with the typed model its response is read into.
 * The constructor's three inputs feed a variables object, and composeRequestBody sends those
 * variables along with the minified query document. The response bytes go through parse, which
 * hands them to SimpleOperationResponseParser, which in turn calls responseFieldMapper. The mapper
 * builds Data, and Data builds Opportunity and each nested type, one field at a time. Every nested
 * class pairs a ResponseReader constructor with a FIELDS array that the constructor reads by
 * index, so the array order and the reads must stay aligned.
 */
package re

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.search.filter.FieldType
import app.search.filter.LinkType
import app.search.filter.SearchType

/**
 * Instances are immutable. They are compared and hashed by the three inputs alone, so two queries
 * built with equal inputs count as the same operation.
 */
class GetOppDetailsQuery(
    val idInput: Int,
    val slugInput: Input<String>,
    val typeInput: SearchType
) : Query<GetOppDetailsQuery.Data, GetOppDetailsQuery.Data, Operation.Variables> {
    /**
     * Every other parse overload ends here. The shared parser uses responseFieldMapper to turn the
     * JSON "data" into Data, and returns it together with any errors.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetOppDetailsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the stream-based overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetOppDetailsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, so only the built-in scalar types are converted.
     */
    override fun parse(source: BufferedSource): Response<GetOppDetailsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<GetOppDetailsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for automatic persisted queries and true for including the query document, so
     * the body always carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeInt("idInput", idInput)
            // An undefined slug is left out of the JSON entirely, while a slug that is defined but
            // null is written as null. This keeps "not supplied" distinct from "explicitly null"
            // for the nullable $slugInput.
            if (slugInput.defined) it.writeString("slugInput", slugInput.value)
            // The enum is sent as its rawValue string. That string must match a value of the
            // server's OpportunitySection type, or the server rejects the variables.
            it.writeString("typeInput", typeInput.rawValue)
        }

        // Unlike the marshaller, this map stores typeInput as the enum object rather than as its
        // raw string.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { map ->
            map["idInput"] = idInput
            if (slugInput.defined) map["slugInput"] = slugInput.value
            map["typeInput"] = typeInput
        }
    }

    /**
     * Reads the single top-level field Data.FIELDS[0]. A null or absent opportunity gives
     * Data(null), because that field is declared nullable.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader.readObject<Opportunity>(Data.FIELDS[0]) { reader -> Opportunity(reader) })
    }

    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * Lets the caller choose whether to use automatic persisted queries and whether to send the
     * query text. The two fixed overloads above always pass false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    /**
     * Data needs no wrapping, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: GetOppDetailsQuery.Data?): GetOppDetailsQuery.Data? = data
    override fun variables(): Operation.Variables = variables

    /**
     * Combines the same three inputs that equals compares, so equal queries get equal hashes. Int
     * arithmetic wraps on overflow. For example, with idInput 2 and slug and type hashes of 5 and
     * 7, the result is 31*(31*2+5)+7 = 31*67+7 = 2084.
     */
    override fun hashCode(): Int {
        var hash = idInput
        hash = 31 * hash + slugInput.hashCode()
        hash = 31 * hash + typeInput.hashCode()
        return hash
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun toString() = "GetOppDetailsQuery(idInput=$idInput, slugInput=$slugInput, typeInput=$typeInput)"
    /**
     * Returns a fixed identifier for this operation. It does not depend on the inputs.
     */
    override fun operationId(): String = "58f489f2a6b58761f818ac377ae42c5cd25d96426a293e88196886ecfdfb8075"

    /**
     * Checks identity first, then type, then each input in turn. This uses the same properties as
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is GetOppDetailsQuery) return false
        if(idInput != other.idInput) return false
        if(slugInput != other.slugInput) return false
        if(typeInput != other.typeInput) return false
        return true
    }

    /**
     * Top-level response holder. Opportunity is nullable because the "opportunity" field is
     * declared nullable in FIELDS.
     */
    data class Data(val opportunity: Opportunity?) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            throw UnsupportedOperationException("writing response data is not supported")
        }

        companion object {
            /**
             * The arguments map tells the reader that the field's id, slug and type arguments come
             * from the variables named idInput, slugInput and typeInput. If a key here changes,
             * the matching key in the variables object must change too.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("opportunity", "opportunity", mapOf(
                        "id" to mapOf("kind" to "Variable", "variableName" to "idInput"),
                        "slug" to mapOf("kind" to "Variable", "variableName" to "slugInput"),
                        "type" to mapOf("kind" to "Variable", "variableName" to "typeInput")
                    ), true, emptyList())
            )
        }
    }

    /**
     * Holds the opportunity's scalar fields and its nested objects. Every field except __typename
     * is nullable, mirroring the nullable flags in FIELDS.
     */
    data class Opportunity(
        val __typename: String,
        val id: String?,
        @JvmField
        val title: String?,
        val image: Image?,
        val action_type: LinkType?,
        val has_applied: Boolean?,
        val country: Country?,
        val opportunity_criteria: List<Opportunity_criterium>?,
        val applicant_criteria: List<Applicant_criterium>?,
        val closing_date: Int?,
        val no_deadline: Boolean?,
        @JvmField
        val closed: Boolean?,
        val deadline: String?,
        val is_pinned: Boolean?,
        val url: String?,
        @JvmField
        val descriptions: List<Description>?,
        @JvmField
        val category: Category?,
        @JvmField
        val organization: Organization?
    ) {
        /**
         * Reads each field in FIELDS order. __typename is required, and a missing value throws
         * NullPointerException. action_type goes through LinkType.valueOf, so a string that is not
         * exactly a constant name throws IllegalArgumentException. For each list, a null list
         * stays null, but a null element inside a list throws at the map step.
         */
        internal constructor(reader: ResponseReader) : this(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readString(FIELDS[1]),
            title = reader.readString(FIELDS[2]),
            image = reader.readObject<Image>(FIELDS[3]) { reader -> Image(reader) },
            action_type = reader.readString(FIELDS[4])?.let { LinkType.valueOf(it) },
            has_applied = reader.readBoolean(FIELDS[5]),
            country = reader.readObject<Country>(FIELDS[6]) { reader -> Country(reader) },
            opportunity_criteria = reader.readList(FIELDS[7]) { reader -> reader.readObject { reader -> Opportunity_criterium(reader) } }?.map { it!! },
            applicant_criteria = reader.readList(FIELDS[8]) { reader -> reader.readObject { reader -> Applicant_criterium(reader) } }?.map { it!! },
            closing_date = reader.readInt(FIELDS[9]),
            no_deadline = reader.readBoolean(FIELDS[10]),
            closed = reader.readBoolean(FIELDS[11]),
            deadline = reader.readString(FIELDS[12]),
            is_pinned = reader.readBoolean(FIELDS[13]),
            url = reader.readString(FIELDS[14]),
            descriptions = reader.readList(FIELDS[15]) { reader -> reader.readObject { reader -> Description(reader) } }?.map { it!! },
            category = reader.readObject<Category>(FIELDS[16]) { reader -> Category(reader) },
            organization = reader.readObject<Organization>(FIELDS[17]) { reader -> Organization(reader) }
        )

        companion object {
            // Each entry gives the response key, the field name, its arguments, whether it is
            // nullable, and its conditions. The constructor above reads these by position, so
            // inserting an entry shifts every later index.
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, FieldType.ID, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forObject("image", "image", null, true, null),
                    ResponseField.forEnum("action_type", "action_type", emptyMap(), true, emptyList()),
                    ResponseField.forBoolean("has_applied", "has_applied", null, true, null),
                    ResponseField.forObject("country", "country", null, true, null),
                    ResponseField.forList("opportunity_criteria", "opportunity_criteria", null, true, null),
                    ResponseField.forList("applicant_criteria", "applicant_criteria", null, true, null),
                    ResponseField.forInt("closing_date", "closing_date", null, true, null),
                    ResponseField.forBoolean("no_deadline", "no_deadline", null, true, null),
                    ResponseField.forBoolean("closed", "closed", null, true, null),
                    ResponseField.forString("deadline", "deadline", null, true, null),
                    ResponseField.forBoolean("is_pinned", "is_pinned", null, true, null),
                    ResponseField.forString("url", "url", null, true, null),
                    ResponseField.forList("descriptions", "descriptions", null, true, null),
                    ResponseField.forObject("category", "category", null, true, null),
                    ResponseField.forObject("organization", "organization", null, true, null)
            )
        }
    }

    /**
     * Image attached directly to the opportunity. Its shape is identical to Image1, which is the
     * organization's image.
     */
    data class Image(
        val __typename: String,
        val name: String?,
        val folder: String?
    ) {
        /**
         * __typename must be present; name and folder may be null.
         */
        internal constructor(reader: ResponseReader) : this(
            __typename = reader.readString(FIELDS[0])!!,
            name = reader.readString(FIELDS[1]),
            folder = reader.readString(FIELDS[2])
        )

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("folder", "folder", null, true, null)
            )
        }
    }

    /**
     * Wraps an optional Place. A country with no place still parses, with place set to null.
     */
    data class Country(
        val __typename: String,
        val place: Place?
    ) {
        internal constructor(reader: ResponseReader) : this(
            __typename = reader.readString(FIELDS[0])!!,
            place = reader.readObject<Place>(FIELDS[1]) { reader -> Place(reader) }
        )

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("place", "place", null, true, null)
            )
        }
    }

    /**
     * Unlike most nested ids, Place.id is non-nullable. Its FIELDS entry sets nullable to false,
     * and the constructor asserts it with !!.
     */
    data class Place(
        val __typename: String,
        val id: String,
        val name: String?
    ) {
        /**
         * Throws NullPointerException if __typename or id is missing from the response.
         */
        constructor(reader: ResponseReader) : this(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readString(FIELDS[1])!!,
            name = reader.readString(FIELDS[2])
        )

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
                    ResponseField.forString("name", "name", null, true, null)
            )
        }
    }

    /**
     * One criterion row of the opportunity, with an icon, a label and a list of string values.
     */
    data class Opportunity_criterium(
        val __typename: String,
        @JvmField
        val icon: String?,
        @JvmField
        val label: String?,
        @JvmField
        val value: List<String?>?
    ) {
        /**
         * The value list is read string by string. If the list itself is absent, value is null; if
         * any element is null, the !! in map throws.
         */
        internal constructor(reader: ResponseReader) : this(
            __typename = reader.readString(FIELDS[0])!!,
            icon = reader.readString(FIELDS[1]),
            label = reader.readString(FIELDS[2]),
            value = reader.readList(FIELDS[3]) { reader -> reader.readString() }?.map { it!! }
        )

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("icon", "icon", null, true, null),
                    ResponseField.forString("label", "label", null, true, null),
                    ResponseField.forList("value", "value", null, true, null)
            )
        }
    }

    /**
     * Same shape and reading rules as Opportunity_criterium, but this type models the applicant's
     * criteria.
     */
    data class Applicant_criterium(
        val __typename: String,
        @JvmField
        val icon: String?,
        @JvmField
        val label: String?,
        @JvmField
        val value: List<String?>?
    ) {
        /**
         * Reads fields in FIELDS order, and the value list follows the same null rules as
         * Opportunity_criterium.
         */
        internal constructor(reader: ResponseReader) : this(
            __typename = reader.readString(FIELDS[0])!!,
            icon = reader.readString(FIELDS[1]),
            label = reader.readString(FIELDS[2]),
            value = reader.readList(FIELDS[3]) { reader -> reader.readString() }?.map { it!! }
        )

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("icon", "icon", null, true, null),
                    ResponseField.forString("label", "label", null, true, null),
                    ResponseField.forList("value", "value", null, true, null)
            )
        }
    }

    /**
     * One descriptive section of the opportunity, with an optional header and body.
     */
    data class Description(
        val __typename: String,
        @JvmField
        val header: String?,
        @JvmField
        val body: String?
    ) {
        /**
         * Only __typename is required here.
         */
        constructor(reader: ResponseReader) : this(
            __typename = reader.readString(FIELDS[0])!!,
            header = reader.readString(FIELDS[1]),
            body = reader.readString(FIELDS[2])
        )

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("header", "header", null, true, null),
                    ResponseField.forString("body", "body", null, true, null)
            )
        }
    }

    /**
     * The category id is declared with FieldType.ID and nullable, but it is read as a plain
     * string.
     */
    data class Category(
        val __typename: String,
        @JvmField
        val id: String?,
        @JvmField
        val name: String?
    ) {
        /**
         * A category with a missing id or name still parses, with those fields set to null.
         */
        internal constructor(reader: ResponseReader) : this(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readString(FIELDS[1]),
            name = reader.readString(FIELDS[2])
        )

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, FieldType.ID, null),
                    ResponseField.forString("name", "name", null, true, null)
            )
        }
    }

    /**
     * The organization behind the opportunity. Its id is required, while the name, image and
     * follower flag may each be null.
     */
    data class Organization(
        val __typename: String,
        @JvmField
        val id: String,
        @JvmField
        val name: String?,
        @JvmField
        val image: Image1?,
        val is_follower: Boolean?
    ) {
        /**
         * Throws NullPointerException when __typename or id is missing. The nested image is parsed
         * through Image1.
         */
        internal constructor(reader: ResponseReader) : this(
            __typename = reader.readString(FIELDS[0])!!,
            id = reader.readString(FIELDS[1])!!,
            name = reader.readString(FIELDS[2]),
            image = reader.readObject<Image1>(FIELDS[3]) { reader -> Image1(reader) },
            is_follower = reader.readBoolean(FIELDS[4])
        )

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forObject("image", "image", null, true, null),
                    ResponseField.forBoolean("is_follower", "is_follower", null, true, null)
            )
        }
    }

    /**
     * The organization's image. It has the same fields as Image but is a separate type, so the two
     * selections stay independent.
     */
    data class Image1(
            val __typename: String,
            @JvmField
            val name: String?,
            @JvmField
            val folder: String?
    ) {
        /**
         * Reads __typename, which is required, followed by the optional name and folder.
         */
        constructor(reader: ResponseReader) : this(
                __typename = reader.readString(FIELDS[0])!!,
                name = reader.readString(FIELDS[1]),
                folder = reader.readString(FIELDS[2])
        )

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("folder", "folder", null, true, null)
            )
        }
    }

    /**
     * Constants shared by every instance: the query text and the operation name.
     */
    companion object {
        /**
         * Inside this raw string, ${'$'} produces a literal dollar sign, because a bare $ would
         * begin a Kotlin string template. The minifier collapses whitespace before the text is
         * sent. Its selection set must cover every field that the FIELDS arrays read. $slugInput
         * is the only nullable variable, which matches its Input wrapper.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
            query getOppDetails(${'$'}idInput: Int!, ${'$'}slugInput: String, ${'$'}typeInput: OpportunitySection!) {
              opportunity(id: ${'$'}idInput, slug:${'$'}slugInput, type: ${'$'}typeInput) {
                __typename
                id
                title
                image {
                  __typename
                  name
                  folder
                }
                action_type
                has_applied
                country {
                  __typename
                  place {
                    __typename
                    id
                    name
                  }
                }
                opportunity_criteria {
                  __typename
                  icon
                  label
                  value
                }
                applicant_criteria {
                  __typename
                  icon
                  label
                  value
                }
                closing_date
                no_deadline
                closed
                deadline
                is_pinned
                url
                opportunity_criteria {
                  __typename
                  icon
                  label
                  value
                }
                applicant_criteria {
                  __typename
                  icon
                  label
                  value
                }
                descriptions {
                  __typename
                  header
                  body
                }
                category {
                  __typename
                  id
                  name
                }
                organization {
                  __typename
                  id
                  name
                  image {
                    __typename
                    name
                    folder
                  }
                  is_follower
                }
              }
            }
            """.trimIndent())

        /**
         * Returns the same name the query document declares after the "query" keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "getOppDetails"
        }
    }
}
