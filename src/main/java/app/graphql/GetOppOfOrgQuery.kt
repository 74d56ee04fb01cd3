/*
 * Defines an Apollo query that fetches one page of opportunities for an organization. The
 * constructor takes a page number, a section type and an organization id, and PageInputVariables
 * exposes these, together with a fixed page size, as the operation's variables.
 * OperationRequestBodyComposer builds request bodies from this object.
 * SimpleOperationResponseParser parses responses by starting at DataFieldMapper, which passes each
 * nested object on to its own mapper. The nested data classes mirror the selection set in
 * QUERY_DOCUMENT, and each companion FIELDS array lists that type's fields in the order the
 * mappers read them by index.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import app.search.filter.FieldType
import app.search.filter.SearchType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import kotlin.jvm.Transient
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

class GetOppOfOrgQuery(pageInput: Int, typeInput: SearchType, orgID: Int, ) : Query<GetOppOfOrgQuery.Data, GetOppOfOrgQuery.Data, Operation.Variables> {
  /**
   * All four parse overloads end here: the ByteString ones wrap the bytes in an okio Buffer, and
   * the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetOppOfOrgQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetOppOfOrgQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<GetOppOfOrgQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<GetOppOfOrgQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads send the full query text with automatic persisted queries turned off,
   * which matches passing false and true to the three-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Sent as the query's first argument; because it is not a constructor parameter, every instance
   * asks for 5 items per page.
   */
  val firstInput: Int = 5

  val pageInput: Int = pageInput

  val typeInput: SearchType = typeInput

  val orgID: Int

  init {
    this.orgID = orgID
  }

  /**
   * Built once per instance and left out of Java serialization; it holds the query itself, so
   * valueMap reads the properties only when it is called.
   */
  @Transient
  private val variables: Operation.Variables = app.graphql.PageInputVariables(this)

  /**
   * Returned as a fixed literal and not derived from QUERY_DOCUMENT here, so editing the document
   * does not change it.
   */
  override fun operationId(): String = "8dd070c336e6dfe4f48db5e24d75d48db78d055ecda48e48c439b8c1c4a44c62"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The data type and the wrapped type are the same class, so parsed data, including null, passes
   * through unchanged.
   */
  override fun wrapData(data: GetOppOfOrgQuery.Data?): GetOppOfOrgQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Creates a new DataFieldMapper on each call; it is the entry point for reading the root
   * response object.
   */
  override fun responseFieldMapper() = DataFieldMapper()

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun toString(): String =
      "GetOppOfOrgQuery(firstInput=$firstInput, pageInput=$pageInput, typeInput=$typeInput, orgID=$orgID)"

  /**
   * Two queries are equal when all four inputs match; firstInput is always 5, so in practice
   * pageInput, typeInput and orgID decide equality, consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetOppOfOrgQuery) return false
    if (firstInput != other.firstInput) return false
    if (pageInput != other.pageInput) return false
    if (typeInput != other.typeInput) return false
    return orgID == other.orgID
  }

  /**
   * Uses the usual multiply-by-31 fold over the same four fields, and Int overflow wraps around;
   * for example, firstInput 5, pageInput 2 and orgID 7 give ((5*31+2)*31 +
   * typeInput.hashCode())*31 + 7 = (4867 + typeInput.hashCode())*31 + 7.
   */
  override fun hashCode(): Int =
      ((firstInput * 31 + pageInput) * 31 + typeInput.hashCode()) * 31 + orgID

  /**
   * Holds paging metadata for one result page; every field is declared non-optional (the fourth
   * argument is false), so the response must supply all of them.
   */
  data class PaginatorInfo(
    val __typename: String,
    val currentPage: Int,
    val total: Int,
    val lastPage: Int,
    val hasMorePages: Boolean,
  ) {
    companion object {
      /**
       * Exposed as a static Java field; the mappers read the entries by index, so their order must
       * match the constructor argument order.
       */
      @JvmField
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("currentPage", "currentPage", null, false, null),
        ResponseField.forInt("total", "total", null, false, null),
        ResponseField.forInt("lastPage", "lastPage", null, false, null),
        ResponseField.forBoolean("hasMorePages", "hasMorePages", null, false, null)
      )
    }
  }

  /**
   * Both id and name are optional here; id is declared as the FieldType.ID custom scalar, so it is
   * read through readCustomType.
   */
  data class Category(
    val __typename: String,
    val id: String?,
    val name: String?,
  ) {
    companion object {
      @JvmField
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, FieldType.ID, null),
        ResponseField.forString("name", "name", null, true, null)
      )
    }
  }

  data class Image(
    val __typename: String,
    val name: String?,
    val folder: String?,
  ) {
    companion object {
      @JvmField
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("folder", "folder", null, true, null)
      )
    }
  }

  /**
   * Unlike Category, Place declares a non-optional id, which is why PlaceMapper2 applies !! to it.
   */
  data class Place(
    val __typename: String,
    val id: String,
    val name: String?,
  ) {
    companion object {
      @JvmField
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
        ResponseField.forString("name", "name", null, true, null)
      )
    }
  }

  /**
   * In this query, Country selects only place and no id, unlike the GetPinnedListQuery.Country
   * that CountryMapper reads.
   */
  data class Country(
    val __typename: String,
    val place: Place?,
  ) {
    companion object {
      @JvmField
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("place", "place", null, true, null)
      )
    }
  }

  /**
   * Represents one opportunity on the page; only __typename is required, every other field may be
   * null, deadline arrives as a plain String, and category, image and country use the nested
   * classes above.
   */
  data class Data1(
    val __typename: String,
    val id: String?,
    val no_deadline: Boolean?,
    val is_pinned: Boolean?,
    val url: String?,
    val title: String?,
    val closed: Boolean?,
    val category: Category?,
    val deadline: String?,
    val image: Image?,
    val country: Country?,
  ) {
    companion object {
      @JvmField
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, FieldType.ID, null),
        ResponseField.forBoolean("no_deadline", "no_deadline", null, true, null),
        ResponseField.forBoolean("is_pinned", "is_pinned", null, true, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forBoolean("closed", "closed", null, true, null),
        ResponseField.forObject("category", "category", null, true, null),
        ResponseField.forString("deadline", "deadline", null, true, null),
        ResponseField.forObject("image", "image", null, true, null),
        ResponseField.forObject("country", "country", null, true, null)
      )
    }
  }

  /**
   * Both paginatorInfo and data are required, so OpportunitiesMapper2 applies !! to them and to
   * every list element; an empty data list is still valid.
   */
  data class Opportunities(
    val __typename: String,
    val paginatorInfo: PaginatorInfo,
    val `data`: List<Data1>,
  ) {
    companion object {
      @JvmField
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("paginatorInfo", "paginatorInfo", null, false, null),
        ResponseField.forList("data", "data", null, false, null)
      )
    }
  }

  data class Data(
    val opportunities: Opportunities?,
  ) : Operation.Data {
    // Response data is only read here; writing it back (to a normalized cache) is not supported.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        throw UnsupportedOperationException("writing response data is not supported")
    }

    /**
     * The only root field gives its arguments as Variable references by name; these names must
     * equal the keys of PageInputVariables.valueMap and the $ names in QUERY_DOCUMENT, with type
     * and organization_id nested under input as in the document.
     */
    companion object {
      @JvmField
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("opportunities", "opportunities",
        mapOf<String, Any>(
          "first" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "firstInput"
          ),
          "page" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "pageInput"
          ),
          "input" to mapOf<String, Any>(
            "type" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "typeInput"
            ),
            "organization_id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "orgID"
            )
          )
        ), true, emptyList())
      )
    }
  }

  companion object {
    /**
     * Minified once when the companion is initialized, where ${'$'} produces a literal dollar
     * sign; the selection set must stay in step with every FIELDS array, because the mappers read
     * only the fields listed there.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getOppOfOrg(${'$'}firstInput: Int!, ${'$'}pageInput: Int!, ${'$'}typeInput: OpportunitySection!,"
        + " ${'$'}orgID:Int!) {\n"  + "  opportunities(first:${'$'}firstInput, page:${'$'}pageInput, input: {type:"
        + " ${'$'}typeInput, organization_id: ${'$'}orgID}) {\n"  + "    __typename\n"  + "    paginatorInfo {\n"
        + "      __typename\n"  + "      currentPage\n"  + "      total\n"  + "      lastPage\n"
        + "      hasMorePages\n"  + "    }\n"  + "    data {\n"  + "      __typename\n"  + "      id\n"
        + "      no_deadline\n"  + "      is_pinned\n"  + "      url\n"  + "      title\n"
        + "      closed\n"  + "      category {\n"  + "        __typename\n"  + "        id\n"
        + "        name\n"  + "      }\n"  + "      deadline\n"  + "      image {\n"
        + "        __typename\n"  + "        name\n"  + "        folder\n"  + "      }\n"
        + "      country {\n"  + "        __typename\n"  + "        place {\n"
        + "          __typename\n"  + "          id\n"  + "          name\n"  + "        }\n"
        + "      }\n"  + "    }\n"  + "  }\n"  + "}")

    /**
     * Returned by name(), it matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getOppOfOrg"
    }
  }

  /**
   * Maps each $ variable name in QUERY_DOCUMENT to the matching property of the wrapped query, so
   * these keys must stay identical to those names.
   */
  private class PageInputVariables(private val query: GetOppOfOrgQuery) : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
      "firstInput" to query.firstInput,
      "pageInput" to query.pageInput,
      "typeInput" to query.typeInput,
      "orgID" to query.orgID
    )
  }
}
