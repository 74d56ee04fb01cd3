/*
 * Defines the howToApply GraphQL query, which fetches the application details for one optional id.
 * The id is an Apollo Input, so it can be absent, defined as null, or defined with a value.
 * Variables and Marshaller both include it only when it is defined. A reply passes from the parse
 * overloads through SimpleOperationResponseParser to HowToApplyDataMapper, which hands the
 * applicationInfo object to ApplicationInfoReader to build ApplicationInfo2.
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
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import text.StringBuilders
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * Equality, hashing and toString all depend on idInput alone.
 */
class HowToApplyQuery(
  val idInput: Input<Int?>) : Query<HowToApplyQuery.HowToApplyData, HowToApplyQuery.HowToApplyData, Operation.Variables> {
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<HowToApplyQuery.HowToApplyData> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<HowToApplyQuery.HowToApplyData> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<HowToApplyQuery.HowToApplyData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<HowToApplyQuery.HowToApplyData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


  @Transient
  val variables: Operation.Variables = Variables(this)

  /**
   * The no-argument form leaves the id absent, so no idInput variable is sent at all.
   */
  constructor() : this(Input.absent<Int?>())

  /**
   * A fixed literal. It does not follow changes to document on its own.
   */
  override fun operationId(): String {
    val id = "bb5d53f38933ec5c901efe3d2addea1fc6230af26efd93ceb05e3b2a6d491e11"
    return id
  }

  override fun queryDocument(): String {
    val query = document
    return query
  }

  /**
   * The general form. The shorter composeRequestBody overloads pass autoPersist false and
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
   * Returns a new mapper on each call. It holds no state.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<HowToApplyData> {
    return HowToApplyDataMapper()
  }

  /**
   * The data type and the wrapped type are the same class, so the value, or null, passes through.
   */
  override fun wrapData(data: HowToApplyQuery.HowToApplyData?): HowToApplyQuery.HowToApplyData? = data as HowToApplyQuery.HowToApplyData?

  override fun variables(): Operation.Variables {
    val result = variables
    return result
  }

  override fun name(): OperationName {
    val name = operationName
    return name
  }

  override fun toString(): String {
    return StringBuilders.create("HowToApplyQuery(idInput=")
        .append(idInput)
        .append(')')
        .toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is HowToApplyQuery) {
      return false
    }

    if (idInput != other.idInput) {
      return false
    }

    return true
  }

  /**
   * Uses only idInput's own hash, consistent with equals comparing only idInput.
   */
  override fun hashCode(): Int {
    val hash = idInput.hashCode()
    return hash
  }

  data class ApplicationInfo2(
    val typename: String,
    val email: String?,
    @JvmField
    val link: String?,
    val phone: String?,
    val officialLink: String?,
    val howToApply: String?
  ) {
    override fun toString(): String {
      return StringBuilders.finish(StringBuilders.of("ApplicationInfo(__typename=")
          .append(typename)
          .append(", email=")
          .append(email)
          .append(", link=")
          .append(link)
          .append(", phone=")
          .append(phone)
          .append(", official_link=")
          .append(officialLink)
          .append(", how_to_apply="), howToApply, ')')
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is HowToApplyQuery.ApplicationInfo2) {
        return false
      }

      if (typename != other.typename) {
        return false
      }

      if (email != other.email) {
        return false
      }

      if (link != other.link) {
        return false
      }

      if (phone != other.phone) {
        return false
      }

      if (officialLink != other.officialLink) {
        return false
      }

      if (howToApply != other.howToApply) {
        return false
      }

      return true
    }

    /**
     * With every optional field null, the result is typename.hashCode()*28629151, which is 31 to
     * the fifth power.
     */
    override fun hashCode(): Int {
      val typenameHash = typename.hashCode()
      val prime = 31
      val afterTypename = typenameHash * prime

      val emailValue = email
      val withEmail = afterTypename + (if (emailValue != null) emailValue.hashCode() else 0)
      val afterEmail = withEmail * prime

      val linkValue = link
      val withLink = afterEmail + (if (linkValue != null) linkValue.hashCode() else 0)
      val afterLink = withLink * prime

      val phoneValue = phone
      val withPhone = afterLink + (if (phoneValue != null) phoneValue.hashCode() else 0)
      val afterPhone = withPhone * prime

      val officialLinkValue = officialLink
      val withOfficialLink = afterPhone + (if (officialLinkValue != null) officialLinkValue.hashCode() else 0)
      val afterOfficialLink = withOfficialLink * prime

      val howToApplyValue = howToApply
      val withHowToApply = afterOfficialLink + (if (howToApplyValue != null) howToApplyValue.hashCode() else 0)
      return withHowToApply
    }

    companion object {
      /**
       * ApplicationInfoReader reads these entries by index 0 to 5, so reordering them changes
       * which value lands in which property.
       */
      val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("email", "email", null, true, null),
          ResponseField.forString("link", "link", null, true, null), ResponseField.forString("phone", "phone", null, true, null),
          ResponseField.forString("official_link", "official_link", null, true, null),
          ResponseField.forString("how_to_apply", "how_to_apply", null, true, null))
    }
  }

  /**
   * Root of the reply. applicationInfo is null when the response field is null.
   */
  data class HowToApplyData(
    val applicationInfo: HowToApplyQuery.ApplicationInfo2?
  ) : Operation.Data {
    // Response data is only read here; writing it back (to a normalized cache) is not supported.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        throw UnsupportedOperationException("writing response data is not supported")
    }

    override fun toString(): String {
      return StringBuilders.create("Data(applicationInfo=")
          .append(applicationInfo)
          .append(')')
          .toString()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is HowToApplyQuery.HowToApplyData) {
        return false
      }

      if (applicationInfo != other.applicationInfo) {
        return false
      }

      return true
    }

    /**
     * Gives 0 when applicationInfo is null.
     */
    override fun hashCode(): Int {
      val info = applicationInfo
      val hash = info?.hashCode() ?: 0
      return hash
    }

    companion object {
      /**
       * Binds the server argument id to the variable idInput. The document declares that variable
       * as a nullable Int, so the query may omit it.
       */
      val FIELDS = arrayOf(
          ResponseField.forObject("applicationInfo", "applicationInfo", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "idInput")),
              true, listOf<ResponseField.Condition>()))
    }
  }

  /**
   * Map view of the variables. It holds the idInput key or is empty.
   */
  class Variables(
    val query: HowToApplyQuery
  ) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val linkedHashMap = LinkedHashMap<String, Any?>()
      val values = linkedHashMap

      val input = query.idInput
      // An absent input leaves the key out. A defined input puts it in even when its value is
      // null, so an explicit null and an omitted id stay distinct.
      if (input.defined) {
        val value = input.value
        values.put("idInput", value)
      }

      return values
    }

    override fun marshaller(): InputFieldMarshaller {
      val marshaller = Marshaller(query)
      return marshaller
    }
  }

  /**
   * Reads the single root field through ApplicationInfoReader and casts the result to the nullable
   * type.
   */
  class HowToApplyDataMapper : ResponseFieldMapper<HowToApplyQuery.HowToApplyData> {
    override fun map(reader: ResponseReader): HowToApplyQuery.HowToApplyData {
      val applicationInfo = reader.readObject(HowToApplyData.FIELDS[0], ApplicationInfoReader) as ApplicationInfo2?

      return HowToApplyQuery.HowToApplyData(
          applicationInfo = applicationInfo
      )
    }
  }

  /**
   * Returns the same name the document gives the query, howToApply.
   */
  object OperationName : com.apollographql.apollo.api.OperationName {
    override fun name(): String {
      return "howToApply"
    }
  }

  companion object {
    val operationName: OperationName = OperationName

    /**
     * The variable is a nullable Int, which matches Input<Int?>. The selection set has to
     * stay in step with ApplicationInfo2.FIELDS and with operationId.
     */
    val document: String = QueryDocumentMinifier.minify("query howToApply(\$idInput: Int) {\n  applicationInfo(id:\$idInput) {\n    __typename\n    email\n    link\n    phone\n    official_link\n    how_to_apply\n  }\n}")
  }

  class Marshaller(
    val query: HowToApplyQuery
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      val input = query.idInput
      // Uses the same defined check as Variables.valueMap, so the map and the written body always
      // agree on whether idInput is present. A defined null is passed through as the value.
      if (input.defined) {
        writer.writeInt("idInput", input.value)
      }
    }
  }
}
