package app.graphql

import app.mapping.k_2
import app.mapping.l_2
import app.mapping.m_2
import app.mapping.p_2
import app.mapping.r_2
import s2.d_2
import s2.e_2
import s2.i_2

/**
 * Mutation that follows or unfollows one organization; organizationId is sent as the GraphQL
 * variable idInput.
 */
data class FollowUnfollowOrgMutation(
    val organizationId: Int
) : k_2<FollowUnfollowOrgMutation.Data, Any, FollowUnfollowOrgMutation.Variables> {
  /**
   * Fixed operation id string; it must change whenever OPERATION_DOCUMENT changes, or the server
   * may match a different query.
   */
  override fun a(): String = "67ba050a8ef953f028ac2f054d8c4b0d3a548750ec4e7d43fdf96420f642dcd3"

  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): m_2 = OPERATION_NAME

  override fun b(): i_2<Data> {
    return Data.DataCreator()
  }

  @Transient
  private val variables: FollowUnfollowOrgMutation.Variables = FollowUnfollowOrgMutation.Variables(organizationId)

  override fun f(): FollowUnfollowOrgMutation.Variables = variables

  override fun d(
    withErrors: Boolean,
    withDeferred: Boolean,
    scalarTypeAdapters: r_2
  ): jg.j_2 = md.b_2.h(this, scalarTypeAdapters, withErrors, withDeferred)

  /**
   * Unchecked cast: data of any other l_2.a_2 type throws ClassCastException, while null passes
   * through as null.
   */
  override fun e(data: l_2.a_2?): FollowUnfollowOrgMutation.Data? {
    return data as FollowUnfollowOrgMutation.Data?
  }

  /**
   * Label uses the operation and variable names, not the Kotlin property name.
   */
  override fun toString(): String = "Follow_unFollow_orgMutation(idInput=$organizationId)"

  class OperationName : m_2 {
    override fun name(): String = "follow_unFollow_org"
  }

  /**
   * Root of the response; followUnfollowOrganization is null when the server returns no object for
   * the field.
   */
  class Data(
    val followUnfollowOrganization: FollowUnfollowOrganization?
  ) : l_2.a_2 {
    override fun toString(): String =
        "Data(follow_unfollow_organization=$followUnfollowOrganization)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (followUnfollowOrganization != other.followUnfollowOrganization) return false
      return true
    }

    override fun hashCode(): Int {
      // Calling hashCode on a null value gives 0 here, so a Data with no payload hashes to 0.
      return followUnfollowOrganization.hashCode()
    }

    class DataCreator : i_2<Data> {

      override fun a(responseReader: g3.a_2): Data {
        // Reads the nested object through FollowUnfollowOrganizationReader and keeps null as null.
        val followUnfollowOrganization = responseReader.d(RESPONSE_FIELDS[0], FollowUnfollowOrganizationReader) as FollowUnfollowOrganization?
        return Data(followUnfollowOrganization)
      }
    }

    companion object {
      /**
       * The argument organization_id is bound to the variable idInput; that name must match
       * Variables and OPERATION_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<p_2> = arrayOf(
          p_2(p_2.e_2.OBJECT, "follow_unfollow_organization", "follow_unfollow_organization",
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

    /**
     * Equality compares all three fields, matching the fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FollowUnfollowOrganization) return false
      if (this.typename != other.typename) return false
      if (this.status != other.status) return false
      if (this.message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * Order matters: FollowUnfollowOrganizationReader reads these by index 0, 1, 2.
       */
      val RESPONSE_FIELDS: Array<p_2> = arrayOf(
          p_2.b_2.f("__typename", "__typename", false),
          p_2.b_2.a("status", "status", true),
          p_2.b_2.f("message", "message", true)
      )
    }
  }

  class Variables(
      private val organizationId: Int
  ) : l_2.b_2 {
    /**
     * The key idInput must match the $idInput name declared in OPERATION_DOCUMENT.
     */
    override fun c(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["idInput"] = organizationId
      return result
    }

    override fun b(): d_2 = VariablesMarshaller(organizationId)

    class VariablesMarshaller(private val organizationId: Int) : d_2 {
      override fun a(writer: e_2) {
        writer.c("idInput", organizationId)
      }
    }
  }

  companion object {
    val OPERATION_DOCUMENT: String = b0.b_2.r(
        "mutation follow_unFollow_org(\$idInput: Int!) {\n"+
        "  follow_unfollow_organization(organization_id : \$idInput) {\n"+
        "    __typename\n"+
        "    status\n"+
        "    message\n"+
        "  }\n"+
        "}")

    val OPERATION_NAME: m_2 = OperationName()
  }
}
