/*
 * Serializes a JobsFilter into a GraphQL input object by walking its properties in constructor
 * order and writing each one under its snake_case key. Every Input property follows the same three
 * cases: when it is undefined nothing is written, so the key is left out; when it is defined as
 * null an explicit null is passed; when it holds a value, that value is written, and lists go
 * through a per-field ListWriter that emits the items. The type field is the exception and is
 * written on every call.
 */
package app.search.filter

internal class JobsFilterWriter(
  val `value`: JobsFilter,
) : com.apollographql.apollo.api.internal.InputFieldMarshaller {
  override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter): Unit {
    val _ids = `value`.ids
    // Skipping the write for an undefined input leaves ids out of the output entirely, which is
    // not the same as sending null.
    if(_ids.defined) {
      // The value is read twice, once for the null check and once for the cast; the ListWriter
      // only holds the list, and its items go out when its write method receives an item writer.
      writer.writeList("ids", if(_ids.value != null) {
        IdListWriter(_ids.value as List<kotlin.Int>)
      }
      else null)
      
    }
    // Written unconditionally from rawValue, so a filter of type UNKNOWN__ sends the literal
    // string UNKNOWN__.
    writer.writeString("type", `value`.type.rawValue)
    val _eduType = `value`.eduType
    if(_eduType.defined) {
      // The key edu_type differs from the property name eduType; renaming the key changes what is
      // sent.
      writer.writeList("edu_type", if(_eduType.value != null) {
        EduTypeListWriter(_eduType.value as List<kotlin.Int>)
      }
      else null)
      
    }
    val _term = `value`.term
    if(_term.defined) {
      // Scalar fields skip the ListWriter step: a defined null goes straight to writeString.
      writer.writeString("term", _term.value)
      
    }
    val _specialities = `value`.specialities
    if(_specialities.defined) {
      writer.writeList("specialities", if(_specialities.value != null) {
        SpecialityListWriter(_specialities.value as List<kotlin.Int>)
      }
      else null)
      
    }
    val _eduLevel = `value`.eduLevel
    if(_eduLevel.defined) {
      // Sent as edu_lvl, not edu_level.
      writer.writeList("edu_lvl", if(_eduLevel.value != null) {
        EduLevelListWriter(_eduLevel.value as List<kotlin.Int>)
      }
      else null)
      
    }
    val _languages = `value`.languages
    if(_languages.defined) {
      writer.writeList("languages", if(_languages.value != null) {
        LanguageListWriter(_languages.value as List<kotlin.Int>)
      }
      else null)
      
    }
    val _funding = `value`.funding
    if(_funding.defined) {
      writer.writeList("funding", if(_funding.value != null) {
        FundingListWriter(_funding.value as List<kotlin.Int>)
      }
      else null)
      
    }
    val _upcoming = `value`.upcoming
    if(_upcoming.defined) {
      // A defined false is written as false and a defined null as null; only an undefined input is
      // left out.
      writer.writeBoolean("upcoming", _upcoming.value)
      
    }
    val _nationalities = `value`.nationalities
    if(_nationalities.defined) {
      writer.writeList("nationalities", if(_nationalities.value != null) {
        NationalityListWriter(_nationalities.value as List<kotlin.String>)
      }
      else null)
      
    }
    val _yearsOfExperience = `value`.yearsOfExperience
    if(_yearsOfExperience.defined) {
      writer.writeString("years_of_experience", _yearsOfExperience.value)
      
    }
    val _country = `value`.country
    if(_country.defined) {
      writer.writeList("country", if(_country.value != null) {
        CountryListWriter(_country.value as List<kotlin.String>)
      }
      else null)
      
    }
    val _featured = `value`.featured
    if(_featured.defined) {
      writer.writeBoolean("featured", _featured.value)
      
    }
    val _organizationId = `value`.organizationId
    if(_organizationId.defined) {
      // The cast to Int? lets a defined null reach writeInt as null.
      writer.writeInt("organization_id", _organizationId.value as kotlin.Int?)
      
    }
    val _jobType = `value`.jobType
    if(_jobType.defined) {
      writer.writeList("job_type", if(_jobType.value != null) {
        JobTypeListWriter(_jobType.value as List<kotlin.String>)
      }
      else null)
      
    }
    val _exclude = `value`.exclude
    if(_exclude.defined) {
      writer.writeList("exclude", if(_exclude.value != null) {
        ExcludeListWriter(_exclude.value as List<kotlin.Int>)
      }
      else null)
      
    }
    val _category = `value`.category
    if(_category.defined) {
      writer.writeList("category", if(_category.value != null) {
        CategoryListWriter(_category.value as List<kotlin.Int>)
      }
      else null)
      
    }
    val _subCategory = `value`.subCategory
    if(_subCategory.defined) {
      writer.writeList("sub_category", if(_subCategory.value != null) {
        SubCategoryListWriter(_subCategory.value as List<kotlin.String>)
      }
      else null)
      
    }
    val _remote = `value`.remote
    if(_remote.defined) {
      writer.writeBoolean("remote", _remote.value)
      
    }
    val _open = `value`.open
    if(_open.defined) {
      writer.writeBoolean("open", _open.value)
      
    }
    val _noEdu = `value`.noEdu
    if(_noEdu.defined) {
      writer.writeBoolean("no_edu", _noEdu.value)
      
    }
    val _disabilities = `value`.disabilities
    if(_disabilities.defined) {
      writer.writeBoolean("disabilities", _disabilities.value)
      
    }
    val _programFees = `value`.programFees
    if(_programFees.defined) {
      writer.writeList("program_fees", if(_programFees.value != null) {
        // For example, programFees defined as [1, 2] writes program_fees with items 1 and 2, in
        // that order, through ProgramFeeListWriter.
        ProgramFeeListWriter(_programFees.value as List<kotlin.Int>)
      }
      else null)
      
    }
    val _programLanguages = `value`.programLanguages
    if(_programLanguages.defined) {
      writer.writeList("program_languages", if(_programLanguages.value != null) {
        ProgramLanguageListWriter(_programLanguages.value as List<kotlin.Int>)
      }
      else null)
      
    }
  }
}
