/*
 * Adapts GroupReader to list items. SettingsReader passes it to read the applicant_criteria list
 * one GetOppDetailsQuery.Applicant_criterium at a time.
 */
package app.graphql

import re.GetOppDetailsQuery
import com.apollographql.apollo.api.internal.ResponseReader

object GroupResultReader : Function1<ResponseReader.ListItemReader, GetOppDetailsQuery.Applicant_criterium> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetOppDetailsQuery.Applicant_criterium {
        return reader.readObject(GroupReader)
    }
}
