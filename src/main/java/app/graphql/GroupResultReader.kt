package app.graphql

import io.ResponseReader

/**
 * List-element adapter that delegates each criterion entry to GroupReader.
 */
object GroupResultReader : Function1<ResponseReader.ObjectScope, OppDetailsQuery.ApplicantCriterion> {
    override fun invoke(reader: ResponseReader.ObjectScope): OppDetailsQuery.ApplicantCriterion {
        return reader.readObject(GroupReader)
    }
}
