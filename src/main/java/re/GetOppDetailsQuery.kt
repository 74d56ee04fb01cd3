package re

import app.search.filter.FieldType
import app.search.filter.LinkType
import app.search.filter.SearchType

class GetOppDetailsQuery(
    val idInput: Int,
    val slugInput: q2.i_2<String>,
    val typeInput: SearchType
) : q2.n_2<GetOppDetailsQuery.Data, GetOppDetailsQuery.Data, q2.l_2.b_2> {
    /**
     * Kept out of Java serialization of the query, so only the three inputs travel with a
     * serialized instance.
     */
    @Transient
    private val variables: q2.l_2.b_2 = object : q2.l_2.b_2() {
        override fun b(): s2.d_2 = s2.d_2 {
            it.c("idInput", idInput)
            // slugInput is written only when slugInput.b is set. When it is not set, the key is
            // left out entirely instead of being sent as null.
            if (slugInput.b) it.a("slugInput", slugInput.a)
            // The writer receives the enum's rawValue string, while the map below holds the
            // SearchType itself. The two views of the same variables differ in type for this key.
            it.a("typeInput", typeInput.rawValue)
        }

        // A fresh mutable map is built on every call, so changes to the result do not affect later
        // calls.
        override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().also { map ->
            map["idInput"] = idInput
            if (slugInput.b) map["slugInput"] = slugInput.a
            map["typeInput"] = typeInput
        }
    }

    /**
     * The root holds a single nullable "opportunity" object, read with the argument definitions in
     * Data.FIELDS[0].
     */
    override fun b(): s2.i_2<Data> = s2.i_2 { reader ->
        Data(reader.d<Opportunity>(Data.FIELDS[0]) { reader -> Opportunity(reader) })
    }

    override fun c(): String = QUERY_DOCUMENT
    override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: q2.r_2): jg.j_2 =
        md.b_2.h(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)
    /**
     * The response data is passed through unchanged.
     */
    override fun e(data: Data?): Data? = data
    override fun f(): q2.l_2.b_2 = variables

    override fun hashCode(): Int {
        // The hash starts from idInput and folds in the other inputs with multiplier 31. For
        // example, idInput = 2 with hash codes 7 and 11 gives (2*31 + 7)*31 + 11 = 2150.
        var hash = idInput
        hash = 31 * hash + slugInput.hashCode()
        hash = 31 * hash + typeInput.hashCode()
        return hash
    }

    override fun name(): q2.m_2 = OPERATION_NAME

    override fun toString() = "GetOppDetailsQuery(idInput=$idInput, slugInput=$slugInput, typeInput=$typeInput)"
    override fun a(): String = "58f489f2a6b58761f818ac377ae42c5cd25d96426a293e88196886ecfdfb8075"

    /**
     * Compares the same three inputs that hashCode uses, so equal queries hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is GetOppDetailsQuery) return false
        if(idInput != other.idInput) return false
        if(slugInput != other.slugInput) return false
        if(typeInput != other.typeInput) return false
        return true
    }

    /**
     * Each argument of opportunity is bound by variable name. The names must match the keys
     * written in variables, or the server sees an unbound variable.
     */
    data class Data(val opportunity: Opportunity?) : q2.l_2.a_2 {
        companion object {
            val FIELDS: Array<q2.p_2> = arrayOf(
                    q2.p_2(q2.p_2.e_2.OBJECT, "opportunity", "opportunity", mapOf(
                        "id" to mapOf("kind" to "Variable", "variableName" to "idInput"),
                        "slug" to mapOf("kind" to "Variable", "variableName" to "slugInput"),
                        "type" to mapOf("kind" to "Variable", "variableName" to "typeInput")
                    ), true, emptyList())
            )
        }
    }

    data class Opportunity(
        val __typename: String,
        val id: String?,
        val title: String?,
        val image: Image?,
        val action_type: LinkType?,
        val has_applied: Boolean?,
        val country: Country?,
        val opportunity_criteria: List<Opportunity_criterium>?,
        val applicant_criteria: List<Applicant_criterium>?,
        val closing_date: Int?,
        val no_deadline: Boolean?,
        val closed: Boolean?,
        val deadline: String?,
        val is_pinned: Boolean?,
        val url: String?,
        val descriptions: List<Description>?,
        val category: Category?,
        val organization: Organization?
    ) {
        /**
         * Every read uses FIELDS by position, so reordering FIELDS without updating these indexes
         * reads the wrong field. A missing __typename throws on !!. An action_type string that is
         * not a LinkType constant makes valueOf throw IllegalArgumentException, which fails the
         * whole parse; null stays null.
         */
        internal constructor(reader: g3.a_2) : this(
            __typename = reader.f(FIELDS[0])!!,
            id = reader.f(FIELDS[1]),
            title = reader.f(FIELDS[2]),
            image = reader.d<Image>(FIELDS[3]) { reader -> Image(reader) },
            action_type = reader.f(FIELDS[4])?.let { LinkType.valueOf(it) },
            has_applied = reader.g(FIELDS[5]),
            country = reader.d<Country>(FIELDS[6]) { reader -> Country(reader) },
            opportunity_criteria = reader.b(FIELDS[7]) { reader -> reader.a { reader -> Opportunity_criterium(reader) } },
            applicant_criteria = reader.b(FIELDS[8]) { reader -> reader.a { reader -> Applicant_criterium(reader) } },
            closing_date = reader.h(FIELDS[9]),
            no_deadline = reader.g(FIELDS[10]),
            closed = reader.g(FIELDS[11]),
            deadline = reader.f(FIELDS[12]),
            is_pinned = reader.g(FIELDS[13]),
            url = reader.f(FIELDS[14]),
            descriptions = reader.b(FIELDS[15]) { reader -> reader.a { reader -> Description(reader) } },
            category = reader.d<Category>(FIELDS[16]) { reader -> Category(reader) },
            organization = reader.d<Organization>(FIELDS[17]) { reader -> Organization(reader) }
        )

        companion object {
            // The positions here are the indexes the reader constructor relies on. The final
            // argument to each field is its nullability, and only __typename is non-null at this
            // level.
            val FIELDS: Array<q2.p_2> = arrayOf(
                    q2.p_2.f("__typename", "__typename", false),
                    q2.p_2.b(FieldType.ID, true),
                    q2.p_2.f("title", "title", true),
                    q2.p_2.e("image", "image", true),
                    q2.p_2(q2.p_2.e_2.ENUM, "action_type", "action_type", emptyMap(), true, emptyList()),
                    q2.p_2.a("has_applied", "has_applied", true),
                    q2.p_2.e("country", "country", true),
                    q2.p_2.d("opportunity_criteria", "opportunity_criteria", true),
                    q2.p_2.d("applicant_criteria", "applicant_criteria", true),
                    q2.p_2.c("closing_date", "closing_date", true),
                    q2.p_2.a("no_deadline", "no_deadline", true),
                    q2.p_2.a("closed", "closed", true),
                    q2.p_2.f("deadline", "deadline", true),
                    q2.p_2.a("is_pinned", "is_pinned", true),
                    q2.p_2.f("url", "url", true),
                    q2.p_2.d("descriptions", "descriptions", true),
                    q2.p_2.e("category", "category", true),
                    q2.p_2.e("organization", "organization", true)
            )
        }
    }

    /**
     * This type is distinct from Image1, which has the same shape, because each is tied to its own
     * selection path.
     */
    data class Image(
        val __typename: String,
        val name: String?,
        val folder: String?
    ) {
        internal constructor(reader: g3.a_2) : this(
            __typename = reader.f(FIELDS[0])!!,
            name = reader.f(FIELDS[1]),
            folder = reader.f(FIELDS[2])
        )

        companion object {
            val FIELDS: Array<q2.p_2> = arrayOf(
                    q2.p_2.f("__typename", "__typename", false),
                    q2.p_2.f("name", "name", true),
                    q2.p_2.f("folder", "folder", true)
            )
        }
    }

    data class Country(
        val __typename: String,
        val place: Place?
    ) {
        internal constructor(reader: g3.a_2) : this(
            __typename = reader.f(FIELDS[0])!!,
            place = reader.d<Place>(FIELDS[1]) { reader -> Place(reader) }
        )

        companion object {
            val FIELDS: Array<q2.p_2> = arrayOf(
                    q2.p_2.f("__typename", "__typename", false),
                    q2.p_2.e("place", "place", true)
            )
        }
    }

    data class Place(
        val __typename: String,
        val id: String,
        val name: String?
    ) {
        /**
         * Place.id is required: FIELDS marks it non-null and the read uses !!, so a missing id
         * throws during parsing.
         */
        constructor(reader: g3.a_2) : this(
            __typename = reader.f(FIELDS[0])!!,
            id = reader.f(FIELDS[1])!!,
            name = reader.f(FIELDS[2])
        )

        companion object {
            val FIELDS: Array<q2.p_2> = arrayOf(
                    q2.p_2.f("__typename", "__typename", false),
                    q2.p_2.b(FieldType.ID, false),
                    q2.p_2.f("name", "name", true)
            )
        }
    }

    data class Opportunity_criterium(
        val __typename: String,
        val icon: String?,
        val label: String?,
        val value: List<String?>?
    ) {
        /**
         * Opportunity_criterium and Applicant_criterium share a shape but stay separate types for
         * their separate selections.
         */
        internal constructor(reader: g3.a_2) : this(
            __typename = reader.f(FIELDS[0])!!,
            icon = reader.f(FIELDS[1]),
            label = reader.f(FIELDS[2]),
            value = reader.b(FIELDS[3]) { reader -> reader.a { reader -> reader.f() } }
        )

        companion object {
            val FIELDS: Array<q2.p_2> = arrayOf(
                    q2.p_2.f("__typename", "__typename", false),
                    q2.p_2.f("icon", "icon", true),
                    q2.p_2.f("label", "label", true),
                    q2.p_2.d("value", "value", true)
            )
        }
    }

    data class Applicant_criterium(
        val __typename: String,
        val icon: String?,
        val label: String?,
        val value: List<String?>?
    ) {
        internal constructor(reader: g3.a_2) : this(
            __typename = reader.f(FIELDS[0])!!,
            icon = reader.f(FIELDS[1]),
            label = reader.f(FIELDS[2]),
            value = reader.b(FIELDS[3]) { reader -> reader.a { reader -> reader.f() } }
        )

        companion object {
            val FIELDS: Array<q2.p_2> = arrayOf(
                    q2.p_2.f("__typename", "__typename", false),
                    q2.p_2.f("icon", "icon", true),
                    q2.p_2.f("label", "label", true),
                    q2.p_2.d("value", "value", true)
            )
        }
    }

    data class Description(
        val __typename: String,
        val header: String?,
        val body: String?
    ) {
        constructor(reader: g3.a_2) : this(
            __typename = reader.f(FIELDS[0])!!,
            header = reader.f(FIELDS[1]),
            body = reader.f(FIELDS[2])
        )

        companion object {
            val FIELDS: Array<q2.p_2> = arrayOf(
                    q2.p_2.f("__typename", "__typename", false),
                    q2.p_2.f("header", "header", true),
                    q2.p_2.f("body", "body", true)
            )
        }
    }

    data class Category(
        val __typename: String,
        val id: String?,
        val name: String?
    ) {
        internal constructor(reader: g3.a_2) : this(
            __typename = reader.f(FIELDS[0])!!,
            id = reader.f(FIELDS[1]),
            name = reader.f(FIELDS[2])
        )

        companion object {
            val FIELDS: Array<q2.p_2> = arrayOf(
                    q2.p_2.f("__typename", "__typename", false),
                    q2.p_2.b(FieldType.ID, true),
                    q2.p_2.f("name", "name", true)
            )
        }
    }

    data class Organization(
        val __typename: String,
        val id: String,
        val name: String?,
        val image: Image1?,
        val is_follower: Boolean?
    ) {
        /**
         * Unlike Category.id, Organization.id is non-null, and a missing one throws on !!.
         */
        internal constructor(reader: g3.a_2) : this(
            __typename = reader.f(FIELDS[0])!!,
            id = reader.f(FIELDS[1])!!,
            name = reader.f(FIELDS[2]),
            image = reader.d<Image1>(FIELDS[3]) { reader -> Image1(reader) },
            is_follower = reader.g(FIELDS[4])
        )

        companion object {
            val FIELDS: Array<q2.p_2> = arrayOf(
                    q2.p_2.f("__typename", "__typename", false),
                    q2.p_2.b(FieldType.ID, false),
                    q2.p_2.f("name", "name", true),
                    q2.p_2.e("image", "image", true),
                    q2.p_2.a("is_follower", "is_follower", true)
            )
        }
    }

    data class Image1(
            val __typename: String,
            val name: String?,
            val folder: String?
    ) {
        constructor(reader: g3.a_2) : this(
                __typename = reader.f(FIELDS[0])!!,
                name = reader.f(FIELDS[1]),
                folder = reader.f(FIELDS[2])
        )

        companion object {
            val FIELDS: Array<q2.p_2> = arrayOf(
                    q2.p_2.f("__typename", "__typename", false),
                    q2.p_2.f("name", "name", true),
                    q2.p_2.f("folder", "folder", true)
            )
        }
    }

    companion object {
        /**
         * The text selects opportunity_criteria and applicant_criteria twice with identical
         * fields. GraphQL merges identical selections, so each appears once in the response.
         */
        val QUERY_DOCUMENT = b0.b_2.r("""
            query getOppDetails(${'$'}idInput: Int!, ${'$'}slugInput: String, ${'$'}typeInput: OpportunitySection!) {
              opportunity(id: ${'$'}idInput, slug:${'$'}slugInput, type: ${'$'}typeInput) {
                __typename
                id
                title
                image {
                  __typename
                  name
                  folder
                }
                action_type
                has_applied
                country {
                  __typename
                  place {
                    __typename
                    id
                    name
                  }
                }
                opportunity_criteria {
                  __typename
                  icon
                  label
                  value
                }
                applicant_criteria {
                  __typename
                  icon
                  label
                  value
                }
                closing_date
                no_deadline
                closed
                deadline
                is_pinned
                url
                opportunity_criteria {
                  __typename
                  icon
                  label
                  value
                }
                applicant_criteria {
                  __typename
                  icon
                  label
                  value
                }
                descriptions {
                  __typename
                  header
                  body
                }
                category {
                  __typename
                  id
                  name
                }
                organization {
                  __typename
                  id
                  name
                  image {
                    __typename
                    name
                    folder
                  }
                  is_follower
                }
              }
            }
            """.trimIndent())

        /**
         * This operation name must match the name in QUERY_DOCUMENT, "getOppDetails".
         */
        val OPERATION_NAME: q2.m_2 = object : q2.m_2 {
            override fun name() = "getOppDetails"
        }
    }
}
