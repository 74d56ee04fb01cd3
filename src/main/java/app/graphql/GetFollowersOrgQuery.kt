/*
 * Defines an Apollo query that asks for one page of an organization's followers, sending orgID and
 * a fixed count of ten as variables. Request bodies are composed and responses parsed by Apollo
 * helpers that work on this operation, its minified QUERY_DOCUMENT and its variables object. The
 * nested classes mirror the response shape from the top-level data down to each user's image, and
 * each lists its expected fields in a RESPONSE_FIELDS array. GetFollowersOrgDataMapper turns a
 * response reader into the top-level data object, and that data cannot be marshalled back.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseReader
import app.search.filter.FieldType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * The only constructor input is orgID; the other per-instance values, count and variables, come
 * from property initializers.
 */
class GetFollowersOrgQuery(val orgID: Int) :
    Query<GetFollowersOrgQuery.GetFollowersOrgData, GetFollowersOrgQuery.GetFollowersOrgData, Operation.Variables> {
    /**
     * Hands the source, this operation and the adapters to Apollo's simple parser, which returns
     * the parsed data wrapped in a Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetFollowersOrgQuery.GetFollowersOrgData> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload above does the
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetFollowersOrgQuery.GetFollowersOrgData> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so no custom scalar
     * mapping is applied.
     */
    override fun parse(source: BufferedSource): Response<GetFollowersOrgQuery.GetFollowersOrgData> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<GetFollowersOrgQuery.GetFollowersOrgData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Uses the flag pair false, true, the same pair as the no-argument overload below, so both
     * give the same body for the same adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    // number of followers requested
    val count: Int = 10

    /**
     * Returns the same constant string for every instance, whatever orgID is.
     */
    override fun operationId(): String =
        "32cf10a1093772160e3ad3d07d65dae4570fdb6953a8ffb7841c9bb0d9ca4824"

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables = CountsAdapter(this)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passes the caller's two flags straight through as the composer's second and third arguments.
     */
    override fun composeRequestBody(
        withOptional: Boolean,
        withFragments: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, withOptional, withFragments, scalarTypeAdapters)

    /**
     * A new mapper is created on each call; the mapper holds no state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<GetFollowersOrgData> =
        GetFollowersOrgDataMapper()


    /**
     * Data and wrapped data are the same type here, so the data is returned untouched, including
     * null.
     */
    override fun wrapData(data: GetFollowersOrgQuery.GetFollowersOrgData?): GetFollowersOrgQuery.GetFollowersOrgData? = data

    override fun variables(): Operation.Variables = variables

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String =
                "getFollowersOrg"
        }

        /**
         * Built once when the companion object is initialized; in the raw string, ${'$'} yields a
         * literal dollar sign before count and orgID, and trimMargin strips everything up to each
         * leading bar before the text is minified.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query getFollowersOrg(${'$'}count:Int!, ${'$'}orgID:Int!) {
        |  organization_followers(first:${'$'}count, org_id:${'$'}orgID) {
        |    __typename
        |    paginatorInfo {
        |      __typename
        |      total
        |      hasMorePages
        |    }
        |    data {
        |      __typename
        |      user {
        |        __typename
        |        id
        |        image {
        |          __typename
        |          name
        |          folder
        |        }
        |        first_name
        |        last_name
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )
    }

    override fun toString(): String =
        "GetFollowersOrgQuery(count=$count, orgID=$orgID)"

    /**
     * Compares count before orgID; because count is always 10, two queries are equal exactly when
     * their orgIDs match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetFollowersOrgQuery) {
            return false
        }
        if (count != other.count) {
            return false
        }
        return orgID == other.orgID
    }

    /**
     * Combines the same two fields that equals compares; for orgID 5 the result is 10 * 31 + 5 =
     * 315.
     */
    override fun hashCode(): Int =
        count * 31 + orgID

    /**
     * organizationFollowers is nullable because its response field is marked optional below.
     */
    class GetFollowersOrgData(val organizationFollowers: OrganizationFollowers?) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            throw UnsupportedOperationException("writing response data is not supported")
        }

        companion object {
            /**
             * Declares the single top-level field; its arguments refer to variables by name,
             * binding first to count and org_id to orgID, and the mapper reads this entry at index
             * 0.
             */
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forObject(
                        responseName = "organization_followers",
                        fieldName = "organization_followers",
                        arguments = mapOf(
                            "first" to mapOf("kind" to "Variable", "variableName" to "count"),
                            "org_id" to mapOf("kind" to "Variable", "variableName" to "orgID")
                        ),
                        optional = true,
                        conditions = emptyList()
                    )
                )
        }

        override fun toString(): String =
            "Data(organization_followers=$organizationFollowers)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GetFollowersOrgData) {
                return false
            }
            if (organizationFollowers != other.organizationFollowers) {
                return false
            }
            return true
        }

        /**
         * A null organizationFollowers hashes to 0 through Kotlin's nullable hashCode, so two
         * empty results hash equally.
         */
        override fun hashCode(): Int =
            organizationFollowers.hashCode()
    }

    /**
     * All three fields are non-null, matching the non-optional flags in its RESPONSE_FIELDS.
     */
    class OrganizationFollowers(
        val __typename: String,
        val paginatorInfo: PaginatorInfo,
        val data: List<FollowerEdge>
    ) {
        override fun toString(): String =
            "Organization_followers(__typename=$__typename, paginatorInfo=$paginatorInfo, data=$data)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OrganizationFollowers) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (paginatorInfo != other.paginatorInfo) {
                return false
            }
            if (data != other.data) {
                return false
            }
            return true
        }

        /**
         * Folds the fields in declaration order with multiplier 31, using the same fields that
         * equals compares.
         */
        override fun hashCode(): Int =
            ((__typename.hashCode() * 31 + paginatorInfo.hashCode()) * 31 + data.hashCode())

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject(
                        "paginatorInfo", "paginatorInfo", null, false, null
                    ),
                    ResponseField.forList(
                        "data", "data", null, false, null
                    )
                )
        }
    }

    /**
     * All three fields are required in its RESPONSE_FIELDS, so none of them is nullable.
     */
    class PaginatorInfo(val __typename: String, val total: Int, val hasMorePages: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PaginatorInfo) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (total != other.total) {
                return false
            }
            if (hasMorePages != other.hasMorePages) {
                return false
            }
            return true
        }

        /**
         * The boolean is turned into 1 or 0 before hashing; with a typename hash of h, total 3 and
         * hasMorePages true, the result is (h * 31 + 3) * 31 + 1.
         */
        override fun hashCode(): Int =
            (((__typename.hashCode() * 31 +
                    Integer.hashCode(total)) * 31) + Integer.hashCode(
                if (hasMorePages) 1 else 0
            ))

        override fun toString(): String =
            "PaginatorInfo(__typename=$__typename, total=$total, hasMorePages=$hasMorePages)"

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("total", "total", null, false, null),
                    ResponseField.forBoolean("hasMorePages", "hasMorePages", null, false, null)
                )
        }
    }

    /**
     * user is nullable, matching the optional flag on its response field.
     */
    class FollowerEdge(val __typename: String, val user: User?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FollowerEdge) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (user != other.user) {
                return false
            }
            return true
        }

        /**
         * A null user contributes 0 to the hash through Kotlin's nullable hashCode.
         */
        override fun hashCode(): Int =
            (__typename.hashCode() * 31 + user.hashCode())

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject(
                        "user", "user", null, true, null
                    )
                )
        }

        override fun toString(): String =
            "Data1(__typename=$__typename, user=$user)"
    }

    /**
     * Only __typename and id are required; image and both name parts may be null, matching the
     * optional flags in RESPONSE_FIELDS.
     */
    class User(
        val __typename: String,
        val id: String,
        val image: Image?,
        val first_name: String?,
        val last_name: String?
    ) {
        override fun toString(): String =
            "User(__typename=$__typename, id=$id, image=$image, first_name=$first_name, last_name=$last_name)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is User) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (image != other.image) {
                return false
            }
            if (first_name != other.first_name) {
                return false
            }
            if (last_name != other.last_name) {
                return false
            }
            return true
        }

        /**
         * Each null among image, first_name and last_name contributes 0 at its position in the
         * chain.
         */
        override fun hashCode(): Int =
            ((((__typename.hashCode() * 31 + id.hashCode()) * 31 + image.hashCode()) * 31 +
                    first_name.hashCode()) * 31 + last_name.hashCode())

        companion object {
            // id is declared as a custom-type field tagged FieldType.ID, while the other text
            // fields use forString.
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
                    ResponseField.forObject(
                        "image", "image", null, true, null
                    ),
                    ResponseField.forString(
                        "first_name", "first_name", null, true, null
                    ),
                    ResponseField.forString(
                        "last_name", "last_name", null, true, null
                    )
                )
        }
    }

    /**
     * name and folder are optional in the response and therefore nullable; only __typename is
     * required.
     */
    class Image(val __typename: String, val name: String?, val folder: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Image) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (folder != other.folder) {
                return false
            }
            return true
        }

        /**
         * Uses the same 31-multiplier chain as the other classes, so a null name or folder
         * contributes 0.
         */
        override fun hashCode(): Int =
            ((__typename.hashCode() * 31 + name.hashCode()) * 31 + folder.hashCode())

        override fun toString(): String =
            "Image(__typename=$__typename, name=$name, folder=$folder)"

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString(
                        "name", "name", null, true, null
                    ),
                    ResponseField.forString(
                        "folder", "folder", null, true, null
                    )
                )
        }
    }

    /**
     * Reads the one top-level field at RESPONSE_FIELDS[0] through OpportunitiesDataMapper::map and
     * casts the result with a non-null cast, so a null or differently typed result throws instead
     * of leaving organizationFollowers null.
     */
    class GetFollowersOrgDataMapper : ResponseFieldMapper<GetFollowersOrgData> {
        override fun map(reader: ResponseReader): GetFollowersOrgData = reader.let { it ->
            GetFollowersOrgData(
                organizationFollowers = it.readObject(
                    GetFollowersOrgData.RESPONSE_FIELDS[0],
                    OpportunitiesDataMapper::map
                ) as OrganizationFollowers
            )
        }
    }
}
