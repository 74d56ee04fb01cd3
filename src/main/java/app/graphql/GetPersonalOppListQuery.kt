/*
 * Defines the GetPersonalOppList GraphQL query for the Apollo runtime. It holds a jobs filter plus
 * fixed paging values, turns them into request variables, and turns the JSON reply into typed data
 * classes. A request body comes from composeRequestBody, which embeds the minified document and
 * writes the variables through Marshaller. FilteredPageVariables exposes the same values as a map.
 * A reply goes through the parse overloads to SimpleOperationResponseParser, and
 * GetPersonalOppListDataMapper reads the top-level opportunities object from it. The nested data
 * classes mirror the document's selection set, and each carries a FIELDS array that describes its
 * fields to readers.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.search.filter.FieldType
import app.search.filter.JobsFilter
import text.StringBuilders
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * Only filterInput comes from the caller. Equality, hashing and toString combine it with the two
 * fixed paging values.
 */
class GetPersonalOppListQuery(
  val filterInput: JobsFilter) : Query<GetPersonalOppListQuery.GetPersonalOppListData, GetPersonalOppListQuery.GetPersonalOppListData, Operation.Variables> {
  /**
   * Hands this operation to the parser so the reply is read through this query's
   * responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetPersonalOppListQuery.GetPersonalOppListData> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer and reuses the BufferedSource overload, so both paths
   * parse the same way.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetPersonalOppListQuery.GetPersonalOppListData> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT for custom scalars such as
   * the ID fields.
   */
  override fun parse(source: BufferedSource): Response<GetPersonalOppListQuery.GetPersonalOppListData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<GetPersonalOppListQuery.GetPersonalOppListData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true go to autoPersist and withDocument, in the order of the three-argument
   * overload below. The default body therefore carries the full query text and does not ask for
   * automatic persisting.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


  /**
   * These are fixed values, not constructor arguments, so every instance asks for first 4 and page
   * 1. They are still sent as the $firstInput and $pageInput variables.
   */
  val firstInput: Int = 4

  val pageInput: Int = 1

  @Transient
  val variables: GetPersonalOppListQuery.FilteredPageVariables = FilteredPageVariables(this)

  /**
   * A fixed literal that is not computed from document at runtime, so editing the document text
   * leaves this id unchanged.
   */
  override fun operationId(): String {
    val id = "49bd0f22632ad2cfc96f130375d990e64b6d6f6ca94573ffdb3bd9728a2e9a20"
    return id
  }

  override fun queryDocument(): String {
    val query = document
    return query
  }

  /**
   * The general form. The shorter overloads call the same composer with autoPersist false and
   * withDocument true.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    val body = OperationRequestBodyComposer.compose(this,
        autoPersist, withDocument, scalarTypeAdapters)
    return body
  }

  /**
   * Returns a new mapper on each call. The mapper holds no state, so sharing one would also work.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<GetPersonalOppListData> {
    return GetPersonalOppListDataMapper()
  }

  /**
   * The data type and the wrapped type are the same class, so the value, or null, is passed
   * through unchanged.
   */
  override fun wrapData(data: GetPersonalOppListQuery.GetPersonalOppListData?): GetPersonalOppListQuery.GetPersonalOppListData? = data

  override fun variables(): Operation.Variables {
    val result = variables
    return result
  }

  override fun name(): OperationName {
    val name = operationName
    return name
  }

  override fun toString(): String {
    return StringBuilders.create("GetPersonalOppListQuery(firstInput=")
        .append(firstInput)
        .append(", pageInput=")
        .append(pageInput)
        .append(", filterInput=")
        .append(filterInput)
        .append(')')
        .toString()
  }

  /**
   * Compares the same three values that hashCode folds, so equal queries always hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is GetPersonalOppListQuery) {
      return false
    }

    if (firstInput != other.firstInput) {
      return false
    }

    if (pageInput != other.pageInput) {
      return false
    }

    if (filterInput != other.filterInput) {
      return false
    }

    return true
  }

  /**
   * Folds the values with 31. For example, firstInput 4 and pageInput 1 give 4*31=124, then
   * (124+1)*31=3875, and the result is 3875 plus filterInput.hashCode().
   */
  override fun hashCode(): Int {
    val first = firstInput
    val afterFirst = first * 31
    val afterPage = (afterFirst + pageInput) * 31
    val withFilter = afterPage + filterInput.hashCode()
    return withFilter
  }

  /**
   * A job's category. id and name may both be null here, unlike Place, whose id is required.
   */
  data class Category(
    val typename: String,
    val id: String?,
    val name: String?
  ) {
    override fun toString(): String {
      return StringBuilders.finish(StringBuilders.of("Category(__typename=")
          .append(typename)
          .append(", id=")
          .append(id)
          .append(", name="), name, ')')
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is GetPersonalOppListQuery.Category) {
        return false
      }

      if (typename != other.typename) {
        return false
      }

      if (id != other.id) {
        return false
      }

      if (name != other.name) {
        return false
      }

      return true
    }

    /**
     * Each nullable field adds 0 when null. With id and name both null, the result is
     * typename.hashCode()*961, since the value is multiplied by 31 twice.
     */
    override fun hashCode(): Int {
      val typenameHash = typename.hashCode()
      val prime = 31
      val afterTypename = typenameHash * prime

      val idValue = id
      val withId = afterTypename + (if (idValue != null) idValue.hashCode() else 0)
      val afterId = withId * prime

      val nameValue = name
      val withName = afterId + (if (nameValue != null) nameValue.hashCode() else 0)
      return withName
    }

    companion object {
      /**
       * id is declared as a nullable custom scalar of FieldType.ID, while __typename is the only
       * required entry.
       */
      val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, FieldType.ID, null),
          ResponseField.forString("name", "name", null, true, null))
    }
  }

  /**
   * The image reference of an opportunity, given as a name and a folder. Both may be null.
   */
  data class Image(
    val typename: String,
    val name: String?,
    val folder: String?
  ) {
    override fun toString(): String {
      return StringBuilders.finish(StringBuilders.of("Image(__typename=")
          .append(typename)
          .append(", name=")
          .append(name)
          .append(", folder="), folder, ')')
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is GetPersonalOppListQuery.Image) {
        return false
      }

      if (typename != other.typename) {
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
     * Same 31-fold as Category: typename, then name, then folder. A null adds 0 at its step, and
     * the last step is not multiplied again.
     */
    override fun hashCode(): Int {
      val typenameHash = typename.hashCode()
      val prime = 31
      val afterTypename = typenameHash * prime

      val nameValue = name
      val withName = afterTypename + (if (nameValue != null) nameValue.hashCode() else 0)
      val afterName = withName * prime

      val folderValue = folder
      val withFolder = afterName + (if (folderValue != null) folderValue.hashCode() else 0)
      return withFolder
    }

    companion object {
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null), ResponseField.forString("folder", "folder", null, true, null))
    }
  }

  /**
   * A place inside Country2. Its id is declared non-null in FIELDS and typed String, so the value
   * read for it has to be present.
   */
  data class Place(
    val typename: String,
    val id: String,
    val name: String?
  ) {
    override fun hashCode(): Int {
      val typenameHash = typename.hashCode()
      val prime = 31
      val afterTypename = typenameHash * prime
      val idValue = id
      // StringBuilders.combine folds the non-null id into the running hash with the prime. This stands in
      // for the plain add-and-multiply step used for the other fields.
      val afterId = StringBuilders.combine(idValue, afterTypename, prime)

      // name is the last field, so it is added without the multiply that follows the earlier
      // steps.
      val nameValue = name
      val withName = afterId + (if (nameValue != null) nameValue.hashCode() else 0)
      return withName
    }

    override fun toString(): String {
      return StringBuilders.finish(StringBuilders.of("Place(__typename=")
          .append(typename)
          .append(", id=")
          .append(id)
          .append(", name="), name, ')')
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is GetPersonalOppListQuery.Place) {
        return false
      }

      if (typename != other.typename) {
        return false
      }

      if (id != other.id) {
        return false
      }

      if (name != other.name) {
        return false
      }

      return true
    }

    companion object {
      /**
       * The id entry passes false for optional, which is why the id property is non-null.
       */
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null), ResponseField.forString("name", "name", null, true, null))
    }
  }

  /**
   * Wraps the optional place object that a job's country field contains.
   */
  data class Country2(
    val typename: String,
    val place: GetPersonalOppListQuery.Place?
  ) {
    override fun toString(): String {
      return StringBuilders.create("Country(__typename=")
          .append(typename)
          .append(", place=")
          .append(place)
          .append(')')
          .toString()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is GetPersonalOppListQuery.Country2) {
        return false
      }

      if (typename != other.typename) {
        return false
      }

      if (place != other.place) {
        return false
      }

      return true
    }

    /**
     * With place null, the result is just typename.hashCode()*31.
     */
    override fun hashCode(): Int {
      val typenameHash = typename.hashCode()
      val afterTypename = typenameHash * 31

      val placeValue = place
      val withPlace = afterTypename + (if (placeValue != null) placeValue.hashCode() else 0)
      return withPlace
    }

    companion object {
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("place", "place", null, true, null))
    }
  }

  /**
   * Map view of the query's variables, used alongside the marshaller that writes them into the
   * request body.
   */
  class FilteredPageVariables(
    val query: GetPersonalOppListQuery
  ) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A LinkedHashMap keeps the keys in insertion order: firstInput, pageInput, filterInput.
      val linkedHashMap = LinkedHashMap<String, Any?>()
      val values = linkedHashMap

      val first = query.firstInput
      values.put("firstInput", first)

      val page = query.pageInput
      values.put("pageInput", page)

      // The JobsFilter object itself goes into the map. Marshaller instead writes it through the
      // filter's own marshaller().
      val filter = query.filterInput
      values.put("filterInput", filter)

      return values
    }

    /**
     * Builds a new Marshaller over the same query on each call.
     */
    override fun marshaller(): InputFieldMarshaller {
      val marshaller = Marshaller(query)
      return marshaller
    }
  }

  /**
   * Root of the reply. opportunities is null when the response field is null.
   */
  data class GetPersonalOppListData(
    val opportunities: GetPersonalOppListQuery.Opportunities?
  ) : Operation.Data {
    // Response data is only read here; writing it back (to a normalized cache) is not supported.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        throw UnsupportedOperationException("writing response data is not supported")
    }

    override fun toString(): String {
      return StringBuilders.create("Data(opportunities=")
          .append(opportunities)
          .append(')')
          .toString()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is GetPersonalOppListQuery.GetPersonalOppListData) {
        return false
      }

      if (opportunities != other.opportunities) {
        return false
      }

      return true
    }

    /**
     * Gives 0 when opportunities is null, otherwise that object's hash.
     */
    override fun hashCode(): Int {
      val value = opportunities
      val hash = value?.hashCode() ?: 0
      return hash
    }

    companion object {
      /**
       * Binds the server arguments first, page and input to the variables firstInput, pageInput
       * and filterInput. These names must match what Marshaller writes and what the document
       * declares.
       */
      val FIELDS = arrayOf(
          ResponseField.forObject("opportunities", "opportunities", mapOf<String, Any>("first" to mapOf<String, Any>("kind" to "Variable", "variableName" to "firstInput"), "page" to mapOf<String, Any>("kind" to "Variable", "variableName" to "pageInput"), "input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "filterInput")),
              true, listOf<ResponseField.Condition>()))
    }
  }

  class GetPersonalOppListDataMapper : ResponseFieldMapper<GetPersonalOppListQuery.GetPersonalOppListData> {
    override fun map(reader: ResponseReader): GetPersonalOppListQuery.GetPersonalOppListData {
      // Reads the single root field through OpportunitiesMapper and casts the result. A null field
      // gives null opportunities.
      val opportunities = reader.readObject(GetPersonalOppListData.FIELDS[0], OpportunitiesMapper) as Opportunities?

      return GetPersonalOppListQuery.GetPersonalOppListData(
          opportunities = opportunities
      )
    }
  }

  /**
   * Returns the same name the document gives the query, GetPersonalOppList.
   */
  object OperationName : com.apollographql.apollo.api.OperationName {
    override fun name(): String {
      return "GetPersonalOppList"
    }
  }

  companion object {
    val operationName: OperationName = OperationName

    /**
     * Minified once when the companion object initializes. All three variables are declared
     * non-null, matching Marshaller, which writes each of them unconditionally. The nested
     * selections correspond to Opportunity, Category, Image, Country2 and Place.
     */
    val document: String = QueryDocumentMinifier.minify("query GetPersonalOppList(\$firstInput: Int!, \$pageInput: Int!, \$filterInput:JobsFilter!) {\n  opportunities(first:\$firstInput, page:\$pageInput, input:\$filterInput) {\n    __typename\n    data {\n      __typename\n      id\n      is_pinned\n      url\n      title\n      category {\n        __typename\n        id\n        name\n      }\n      no_deadline\n      closed\n      deadline\n      image {\n        __typename\n        name\n        folder\n      }\n      country {\n        __typename\n        place {\n          __typename\n          id\n          name\n        }\n      }\n    }\n  }\n}")
  }

  /**
   * One page of results. The list itself is required, but its items may be null.
   */
  data class Opportunities(
    val typename: String,
    val data: List<GetPersonalOppListQuery.Opportunity?>
  ) {
    override fun toString(): String {
      return StringBuilders.create("Opportunities(__typename=")
          .append(typename)
          .append(", data=")
          .append(data)
          .append(')')
          .toString()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is GetPersonalOppListQuery.Opportunities) {
        return false
      }

      if (typename != other.typename) {
        return false
      }

      if (data != other.data) {
        return false
      }

      return true
    }

    /**
     * The list's hash depends on every element and on their order, so the same items in a
     * different order hash differently.
     */
    override fun hashCode(): Int {
      val typenameHash = typename.hashCode()
      val afterTypename = typenameHash * 31

      val items = data
      val withData = afterTypename + items.hashCode()
      return withData
    }

    companion object {
      /**
       * data is declared with optional false, so the list must be present in the reply.
       */
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("data", "data", null, false, null))
    }
  }

  /**
   * One opportunity row. Everything except typename may be null, and deadline is kept as the raw
   * string from the reply.
   */
  data class Opportunity(
    val typename: String,
    val id: String?,
    val isPinned: Boolean?,
    val url: String?,
    val title: String?,
    val category: GetPersonalOppListQuery.Category?,
    val noDeadline: Boolean?,
    val closed: Boolean?,
    val deadline: String?,
    val image: GetPersonalOppListQuery.Image?,
    val country: GetPersonalOppListQuery.Country2?
  ) {
    override fun toString(): String {
      return StringBuilders.create("Data1(__typename=")
          .append(typename)
          .append(", id=")
          .append(id)
          .append(", is_pinned=")
          .append(isPinned)
          .append(", url=")
          .append(url)
          .append(", title=")
          .append(title)
          .append(", category=")
          .append(category)
          .append(", no_deadline=")
          .append(noDeadline)
          .append(", closed=")
          .append(closed)
          .append(", deadline=")
          .append(deadline)
          .append(", image=")
          .append(image)
          .append(", country=")
          .append(country)
          .append(')')
          .toString()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is GetPersonalOppListQuery.Opportunity) {
        return false
      }

      if (typename != other.typename) {
        return false
      }

      if (id != other.id) {
        return false
      }

      if (isPinned != other.isPinned) {
        return false
      }

      if (url != other.url) {
        return false
      }

      if (title != other.title) {
        return false
      }

      if (category != other.category) {
        return false
      }

      if (noDeadline != other.noDeadline) {
        return false
      }

      if (closed != other.closed) {
        return false
      }

      if (deadline != other.deadline) {
        return false
      }

      if (image != other.image) {
        return false
      }

      if (country != other.country) {
        return false
      }

      return true
    }

    /**
     * Folds all eleven fields with 31 in constructor order. With every nullable field null, the
     * result is typename.hashCode() multiplied by 31 ten times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
      val typenameHash = typename.hashCode()
      val prime = 31
      val afterTypename = typenameHash * prime

      val idValue = id
      val withId = afterTypename + (if (idValue != null) idValue.hashCode() else 0)
      val afterId = withId * prime

      val isPinnedValue = isPinned
      // A non-null Boolean contributes its standard hash, 1231 for true and 1237 for false.
      val withIsPinned = afterId + (if (isPinnedValue != null) isPinnedValue.hashCode() else 0)
      val afterIsPinned = withIsPinned * prime

      val urlValue = url
      val withUrl = afterIsPinned + (if (urlValue != null) urlValue.hashCode() else 0)
      val afterUrl = withUrl * prime

      val titleValue = title
      val withTitle = afterUrl + (if (titleValue != null) titleValue.hashCode() else 0)
      val afterTitle = withTitle * prime

      val categoryValue = category
      val withCategory = afterTitle + (if (categoryValue != null) categoryValue.hashCode() else 0)
      val afterCategory = withCategory * prime

      val noDeadlineValue = noDeadline
      val withNoDeadline = afterCategory + (if (noDeadlineValue != null) noDeadlineValue.hashCode() else 0)
      val afterNoDeadline = withNoDeadline * prime

      val closedValue = closed
      val withClosed = afterNoDeadline + (if (closedValue != null) closedValue.hashCode() else 0)
      val afterClosed = withClosed * prime

      val deadlineValue = deadline
      val withDeadline = afterClosed + (if (deadlineValue != null) deadlineValue.hashCode() else 0)
      val afterDeadline = withDeadline * prime

      val imageValue = image
      val withImage = afterDeadline + (if (imageValue != null) imageValue.hashCode() else 0)
      val afterImage = withImage * prime

      val countryValue = country
      val withCountry = afterImage + (if (countryValue != null) countryValue.hashCode() else 0)
      return withCountry
    }

    companion object {
      /**
       * Entries follow the constructor's order, from __typename through country. category, image
       * and country are object fields, each read into its own nested class.
       */
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, FieldType.ID, null), ResponseField.forBoolean("is_pinned", "is_pinned", null, true, null),
          ResponseField.forString("url", "url", null, true, null), ResponseField.forString("title", "title", null, true, null),
          ResponseField.forObject("category", "category", null, true, null),
          ResponseField.forBoolean("no_deadline", "no_deadline", null, true, null),
          ResponseField.forBoolean("closed", "closed", null, true, null), ResponseField.forString("deadline", "deadline", null, true, null),
          ResponseField.forObject("image", "image", null, true, null),
          ResponseField.forObject("country", "country", null, true, null))
    }
  }

  /**
   * Writes the three variables into the request body under the names the document declares.
   */
  class Marshaller(
    val query: GetPersonalOppListQuery
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      val first = query.firstInput
      writer.writeInt("firstInput", first)

      val page = query.pageInput
      writer.writeInt("pageInput", page)

      // The filter serializes itself through its own marshaller and is written as a nested object,
      // not as a scalar.
      val filterMarshaller = query.filterInput.marshaller()
      writer.writeObject("filterInput", filterMarshaller)
    }
  }
}
