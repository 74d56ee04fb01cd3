package app.graphql

import io.ResponseReader

/**
 * Maps one applicant criterion; only __typename is required, and the nested fields list is read
 * per element by CriterionFieldReader.
 */
object GroupReader : Function1<ResponseReader, OppDetailsQuery.ApplicantCriterion> {
    override fun invoke(reader: ResponseReader): OppDetailsQuery.ApplicantCriterion {
        return OppDetailsQuery.ApplicantCriterion(
            __typename = reader.readString(OppDetailsQuery.ApplicantCriterion.FIELDS[0])!!, 
            value = reader.readString(OppDetailsQuery.ApplicantCriterion.FIELDS[1]), 
            entityName = reader.readString(OppDetailsQuery.ApplicantCriterion.FIELDS[2]), 
            fields = reader.readList<OppDetailsQuery.Field>(OppDetailsQuery.ApplicantCriterion.FIELDS[3], CriterionFieldReader))
    }
}
