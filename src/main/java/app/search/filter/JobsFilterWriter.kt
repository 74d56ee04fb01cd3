package app.search.filter

internal class JobsFilterWriter(
  val `value`: JobsFilter,
) : s2.d_2 {
  /**
   * Each optional field is written only when its b flag is set, so an unset field leaves its key
   * out entirely.
   */
  override fun a(writer: s2.e_2): Unit {
    val _ids = `value`.ids
    if(_ids.b) {
      // When the flag is set but the list is null, the key is written with a null value rather
      // than omitted.
      writer.d("ids", if(_ids.a != null) {
        IdListWriter(_ids.a as List<kotlin.Int>)
      }
      else null)
      
    }
    // type has no flag and is always written, as its raw value.
    writer.a("type", `value`.type.rawValue)
    val _eduType = `value`.eduType
    if(_eduType.b) {
      writer.d("edu_type", if(_eduType.a != null) {
        EduTypeListWriter(_eduType.a as List<kotlin.Int>)
      }
      else null)
      
    }
    val _term = `value`.term
    if(_term.b) {
      // Optional strings are passed as they are, so a set-but-null term is written as null.
      writer.a("term", _term.a)
      
    }
    val _specialities = `value`.specialities
    if(_specialities.b) {
      writer.d("specialities", if(_specialities.a != null) {
        SpecialityListWriter(_specialities.a as List<kotlin.Int>)
      }
      else null)
      
    }
    val _eduLevel = `value`.eduLevel
    if(_eduLevel.b) {
      // The key differs from the property name; keys here follow the names in toString.
      writer.d("edu_lvl", if(_eduLevel.a != null) {
        EduLevelListWriter(_eduLevel.a as List<kotlin.Int>)
      }
      else null)
      
    }
    val _languages = `value`.languages
    if(_languages.b) {
      writer.d("languages", if(_languages.a != null) {
        LanguageListWriter(_languages.a as List<kotlin.Int>)
      }
      else null)
      
    }
    val _funding = `value`.funding
    if(_funding.b) {
      writer.d("funding", if(_funding.a != null) {
        FundingListWriter(_funding.a as List<kotlin.Int>)
      }
      else null)
      
    }
    val _upcoming = `value`.upcoming
    if(_upcoming.b) {
      // Booleans go through f, nullable like the other set-but-null values.
      writer.f("upcoming", _upcoming.a)
      
    }
    val _nationalities = `value`.nationalities
    if(_nationalities.b) {
      writer.d("nationalities", if(_nationalities.a != null) {
        NationalityListWriter(_nationalities.a as List<kotlin.String>)
      }
      else null)
      
    }
    val _yearsOfExperience = `value`.yearsOfExperience
    if(_yearsOfExperience.b) {
      // yearsOfExperience is a string, not a number, and is written with a.
      writer.a("years_of_experience", _yearsOfExperience.a)
      
    }
    val _country = `value`.country
    if(_country.b) {
      writer.d("country", if(_country.a != null) {
        CountryListWriter(_country.a as List<kotlin.String>)
      }
      else null)
      
    }
    val _featured = `value`.featured
    if(_featured.b) {
      writer.f("featured", _featured.a)
      
    }
    val _organizationId = `value`.organizationId
    if(_organizationId.b) {
      // organizationId is the only single integer and goes through c.
      writer.c("organization_id", _organizationId.a as kotlin.Int?)
      
    }
    val _jobType = `value`.jobType
    if(_jobType.b) {
      writer.d("job_type", if(_jobType.a != null) {
        JobTypeListWriter(_jobType.a as List<kotlin.String>)
      }
      else null)
      
    }
    val _exclude = `value`.exclude
    if(_exclude.b) {
      writer.d("exclude", if(_exclude.a != null) {
        ExcludeListWriter(_exclude.a as List<kotlin.Int>)
      }
      else null)
      
    }
    val _category = `value`.category
    if(_category.b) {
      writer.d("category", if(_category.a != null) {
        CategoryListWriter(_category.a as List<kotlin.Int>)
      }
      else null)
      
    }
    val _subCategory = `value`.subCategory
    if(_subCategory.b) {
      writer.d("sub_category", if(_subCategory.a != null) {
        SubCategoryListWriter(_subCategory.a as List<kotlin.String>)
      }
      else null)
      
    }
    val _remote = `value`.remote
    if(_remote.b) {
      writer.f("remote", _remote.a)
      
    }
    val _open = `value`.open
    if(_open.b) {
      writer.f("open", _open.a)
      
    }
    val _noEdu = `value`.noEdu
    if(_noEdu.b) {
      writer.f("no_edu", _noEdu.a)
      
    }
    val _disabilities = `value`.disabilities
    if(_disabilities.b) {
      writer.f("disabilities", _disabilities.a)
      
    }
    val _programFees = `value`.programFees
    if(_programFees.b) {
      writer.d("program_fees", if(_programFees.a != null) {
        ProgramFeeListWriter(_programFees.a as List<kotlin.Int>)
      }
      else null)
      
    }
    val _programLanguages = `value`.programLanguages
    if(_programLanguages.b) {
      writer.d("program_languages", if(_programLanguages.a != null) {
        ProgramLanguageListWriter(_programLanguages.a as List<kotlin.Int>)
      }
      else null)
      
    }
  }
}
