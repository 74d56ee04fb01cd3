/*
 * Defines a GraphQL mutation that sends one integer organization id as the variable idInput and
 * reads back the follow_unfollow_organization object with its __typename, status and message.
 * OperationRequestBodyComposer builds requests from this operation's document, name and variables.
 * Responses go through SimpleOperationResponseParser, which uses the DataCreator from
 * responseFieldMapper to read the top-level field and hands the nested object to
 * FollowUnfollowOrganizationReader. Both RESPONSE_FIELDS arrays are read by index, so their order
 * must match the reading code.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString


/**
 * As a data class, two mutations with the same organizationId are equal and hash alike. Only
 * organizationId takes part, because the variables field is declared in the body, not the
 * constructor.
 */
data class FollowUnfollowOrgMutation(
    val organizationId: Int
) : Mutation<FollowUnfollowOrgMutation.Data, FollowUnfollowOrgMutation.Data, FollowUnfollowOrgMutation.Variables> {
  /**
   * Every parse overload ends here. The others wrap a ByteString in an okio Buffer or fill in
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<FollowUnfollowOrgMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<FollowUnfollowOrgMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<FollowUnfollowOrgMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<FollowUnfollowOrgMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false and true in the two boolean positions. The four-argument overload below fills
   * those same positions from withErrors and withDeferred.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Returns a fixed string that is the same for every instance, whatever the organizationId.
   */
  override fun operationId(): String = "67ba050a8ef953f028ac2f054d8c4b0d3a548750ec4e7d43fdf96420f642dcd3"

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds a new DataCreator on each call. It keeps no state, so each parse gets an equivalent
   * mapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.DataCreator()
  }

  /**
   * Marks the backing field transient on the JVM. The initializer computes it from organizationId
   * during construction, so variables() always reflects the id given to the constructor.
   */
  @Transient
  private val variables: FollowUnfollowOrgMutation.Variables = FollowUnfollowOrgMutation.Variables(organizationId)

  override fun variables(): FollowUnfollowOrgMutation.Variables = variables

  override fun composeRequestBody(
    withErrors: Boolean,
    withDeferred: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withErrors, withDeferred, scalarTypeAdapters)

  /**
   * Unchecked cast: data of any other Operation.Data type throws ClassCastException, while null passes
   * through as null.
   */
  override fun wrapData(data: FollowUnfollowOrgMutation.Data?): FollowUnfollowOrgMutation.Data? {
    return data as FollowUnfollowOrgMutation.Data?
  }

  /**
   * Labels the id with the GraphQL variable name idInput rather than the property name.
   */
  override fun toString(): String = "Follow_unFollow_orgMutation(idInput=$organizationId)"

  class OperationName : com.apollographql.apollo.api.OperationName {
    /**
     * Same name as the mutation header in OPERATION_DOCUMENT.
     */
    override fun name(): String = "follow_unFollow_org"
  }

  /**
   * Holds the top-level result. followUnfollowOrganization is null when the response field is
   * null, which RESPONSE_FIELDS permits by marking it optional.
   */
  class Data(
    @JvmField
    val followUnfollowOrganization: FollowUnfollowOrganization?
  ) : Operation.Data {
    // Response data is only read here; writing it back (to a normalized cache) is not supported.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        throw UnsupportedOperationException("writing response data is not supported")
    }

    override fun toString(): String =
        "Data(follow_unfollow_organization=$followUnfollowOrganization)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (followUnfollowOrganization != other.followUnfollowOrganization) return false
      return true
    }

    /**
     * A null nested object hashes to 0 through Kotlin's nullable hashCode extension, which matches
     * equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
      return followUnfollowOrganization.hashCode()
    }

    class DataCreator : ResponseFieldMapper<Data> {

      /**
       * Reads field 0 and delegates the nested object to FollowUnfollowOrganizationReader.
       * readObject yields null for a JSON null, and the cast keeps the result nullable.
       */
      override fun map(responseReader: ResponseReader): Data {
        val followUnfollowOrganization = responseReader.readObject(RESPONSE_FIELDS[0], FollowUnfollowOrganizationReader) as FollowUnfollowOrganization?
        return Data(followUnfollowOrganization)
      }
    }

    companion object {
      /**
       * The argument map tells Apollo to fill organization_id from the variable idInput, the same
       * key that Variables writes. The true flag marks the field optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("follow_unfollow_organization", "follow_unfollow_organization",
              mapOf("organization_id" to mapOf("kind" to "Variable", "variableName" to "idInput")), true, emptyList())
      )
    }
  }

  class FollowUnfollowOrganization(
      val typename: String,
      val status: Boolean?,
      val message: String?
  ) {
    override fun toString(): String =
        "Follow_unfollow_organization(__typename=$typename, status=$status, " +
        "message=$message)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FollowUnfollowOrganization) return false
      if (this.typename != other.typename) return false
      if (this.status != other.status) return false
      if (this.message != other.message) return false
      return true
    }

    /**
     * Combines the three hashes with factor 31. Worked example: with a typename hash h, a null
     * status and a null message, result goes h, then 31h, then 961h.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * Order matters because FollowUnfollowOrganizationReader reads index 0 as __typename, 1 as
       * status and 2 as message. Only __typename is non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("status", "status", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
      )
    }
  }

  class Variables(
      private val organizationId: Int
  ) : Operation.Variables() {
    /**
     * Returns a new mutable map on each call, holding the single key idInput.
     */
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["idInput"] = organizationId
      return result
    }

    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(organizationId)

    /**
     * Writes the same key as valueMap, so the request JSON and the value map agree.
     */
    class VariablesMarshaller(private val organizationId: Int) : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("idInput", organizationId)
      }
    }
  }

  companion object {
    /**
     * Minified once, when the companion object is initialized. The $idInput: Int! declaration
     * makes the variable required, which matches the non-null Int property.
     */
    val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation follow_unFollow_org(\$idInput: Int!) {\n"+
        "  follow_unfollow_organization(organization_id : \$idInput) {\n"+
        "    __typename\n"+
        "    status\n"+
        "    message\n"+
        "  }\n"+
        "}")

    val OPERATION_NAME: OperationName = OperationName()
  }
}
