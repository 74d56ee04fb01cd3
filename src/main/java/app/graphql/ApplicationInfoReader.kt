/*
 * Turns one applicationInfo object from a GraphQL response into HowToApplyQuery.ApplicationInfo2,
 * reading ApplicationInfo2.FIELDS by position, so indices 0 to 5 must stay in the same order as
 * that array.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ApplicationInfoReader : (ResponseReader) -> HowToApplyQuery.ApplicationInfo2 {
  override operator fun invoke(reader: ResponseReader): HowToApplyQuery.ApplicationInfo2 {
    val fields = HowToApplyQuery.ApplicationInfo2.FIELDS

    // __typename is declared non-null, so a missing value fails here through !!.
    val typename: String = reader.readString(fields[0])!!
    val email = reader.readString(fields[1])
    val link = reader.readString(fields[2])
    val phone = reader.readString(fields[3])
    val officialLink = reader.readString(fields[4])
    val howToApply = reader.readString(fields[5])
    return HowToApplyQuery.ApplicationInfo2(
        typename = typename,
        email = email,
        link = link,
        phone = phone,
        officialLink = officialLink,
        howToApply = howToApply
    )
  }
}
