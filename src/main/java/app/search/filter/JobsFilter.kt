/*
 * Holds a search filter sent as a GraphQL input object: one required search type plus twenty-three
 * optional Input fields, each of which can be left undefined, set to null or given a value. Apollo
 * obtains the serializer through marshaller, which wraps this instance in JobsFilterWriter; that
 * writer reads the properties in constructor order and emits them under snake_case keys. equals
 * and hashCode both cover all twenty-four properties, so two filters built from the same inputs
 * compare equal and hash alike.
 */
package app.search.filter

/**
 * type is the only property not wrapped in Input, so every filter must name a SearchType and the
 * writer always sends it; every other property uses the Input wrapper's defined flag to tell "not
 * given" apart from an explicit null.
 */
class JobsFilter(
  val ids: com.apollographql.apollo.api.Input<List<Int>>,
  val type: SearchType,
  val eduType: com.apollographql.apollo.api.Input<List<Int>>,
  val term: com.apollographql.apollo.api.Input<String>,
  val specialities: com.apollographql.apollo.api.Input<List<Int>>,
  val eduLevel: com.apollographql.apollo.api.Input<List<Int>>,
  val languages: com.apollographql.apollo.api.Input<List<Int>>,
  val funding: com.apollographql.apollo.api.Input<List<Int>>,
  val upcoming: com.apollographql.apollo.api.Input<Boolean>,
  val nationalities: com.apollographql.apollo.api.Input<List<String>>,
  val yearsOfExperience: com.apollographql.apollo.api.Input<String>,
  val country: com.apollographql.apollo.api.Input<List<String>>,
  val featured: com.apollographql.apollo.api.Input<Boolean>,
  val organizationId: com.apollographql.apollo.api.Input<Int>,
  val jobType: com.apollographql.apollo.api.Input<List<String>>,
  val exclude: com.apollographql.apollo.api.Input<List<Int>>,
  val category: com.apollographql.apollo.api.Input<List<Int>>,
  val subCategory: com.apollographql.apollo.api.Input<List<String>>,
  val remote: com.apollographql.apollo.api.Input<Boolean>,
  val open: com.apollographql.apollo.api.Input<Boolean>,
  val noEdu: com.apollographql.apollo.api.Input<Boolean>,
  val disabilities: com.apollographql.apollo.api.Input<Boolean>,
  val programFees: com.apollographql.apollo.api.Input<List<Int>>,
  val programLanguages: com.apollographql.apollo.api.Input<List<Int>>,
) : com.apollographql.apollo.api.InputType {
  // Builds a new JobsFilterWriter on each call; because every property is a val, the writer sees
  // the same values whenever its marshal runs.
  override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller = JobsFilterWriter(this)

  // Folds the properties in constructor order with the multiply-by-31 scheme: if ids hashes to 1
  // and type to 2, result is 31 * 1 + 2 = 33 after the second step. Int arithmetic wraps on
  // overflow instead of failing. A new property must be added both here and in equals, or equal
  // filters could hash differently.
  override fun hashCode(): Int {
    var result = ids.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + eduType.hashCode()
      result = 31 * result + term.hashCode()
      result = 31 * result + specialities.hashCode()
      result = 31 * result + eduLevel.hashCode()
      result = 31 * result + languages.hashCode()
      result = 31 * result + funding.hashCode()
      result = 31 * result + upcoming.hashCode()
      result = 31 * result + nationalities.hashCode()
      result = 31 * result + yearsOfExperience.hashCode()
      result = 31 * result + country.hashCode()
      result = 31 * result + featured.hashCode()
      result = 31 * result + organizationId.hashCode()
      result = 31 * result + jobType.hashCode()
      result = 31 * result + exclude.hashCode()
      result = 31 * result + category.hashCode()
      result = 31 * result + subCategory.hashCode()
      result = 31 * result + remote.hashCode()
      result = 31 * result + open.hashCode()
      result = 31 * result + noEdu.hashCode()
      result = 31 * result + disabilities.hashCode()
      result = 31 * result + programFees.hashCode()
      result = 31 * result + programLanguages.hashCode()
    return result
  }

  // Labels values with the snake_case keys the writer uses, such as edu_lvl for eduLevel, not the
  // Kotlin property names; each Input prints through its own toString.
  override fun toString(): String =
    """JobsFilter(ids=$ids, type=$type, edu_type=$eduType, term=$term, specialities=$specialities, edu_lvl=$eduLevel, languages=$languages, funding=$funding, upcoming=$upcoming, nationalities=$nationalities, years_of_experience=$yearsOfExperience, country=$country, featured=$featured, organization_id=$organizationId, job_type=$jobType, exclude=$exclude, category=$category, sub_category=$subCategory, remote=$remote, open=$open, no_edu=$noEdu, disabilities=$disabilities, program_fees=$programFees, program_languages=$programLanguages)"""

  // Compares properties pairwise and returns false at the first mismatch; the Input fields compare
  // with the Input class's own equals, so that class decides whether an undefined input matches
  // one defined as null.
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    // A null or any other type yields false; since Kotlin classes are final by default, no
    // subclass case arises.
    if(other !is JobsFilter) return false
    if(ids != other.ids) return false
    if(type != other.type) return false
    if(eduType != other.eduType) return false
    if(term != other.term) return false
    if(specialities != other.specialities) return false
    if(eduLevel != other.eduLevel) return false
    if(languages != other.languages) return false
    if(funding != other.funding) return false
    if(upcoming != other.upcoming) return false
    if(nationalities != other.nationalities) return false
    if(yearsOfExperience != other.yearsOfExperience) return false
    if(country != other.country) return false
    if(featured != other.featured) return false
    if(organizationId != other.organizationId) return false
    if(jobType != other.jobType) return false
    if(exclude != other.exclude) return false
    if(category != other.category) return false
    if(subCategory != other.subCategory) return false
    if(remote != other.remote) return false
    if(open != other.open) return false
    if(noEdu != other.noEdu) return false
    if(disabilities != other.disabilities) return false
    if(programFees != other.programFees) return false
    if(programLanguages != other.programLanguages) return false
    return true
  }
}
