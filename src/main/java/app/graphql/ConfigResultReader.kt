package app.graphql

import io.ResponseReader

/**
 * List-element adapter that delegates each opportunity to ConfigReader.
 */
object ConfigResultReader : Function1<ResponseReader.ObjectScope, GetOppOfOrgQuery.Opportunity> {
    override fun invoke(reader: ResponseReader.ObjectScope): GetOppOfOrgQuery.Opportunity {
        return reader.readObject(ConfigReader)
    }
}
