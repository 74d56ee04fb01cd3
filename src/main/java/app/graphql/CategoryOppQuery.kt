package app.graphql

import app.search.filter.FieldType
import g3.a_2
import jg.j_2
import app.mapping.l_2
import app.mapping.m_2
import app.mapping.n_2
import app.mapping.p_2
import app.mapping.r_2
import s2.i_2

/**
 * Query with no variables for the category list. f() returns the shared l_2.a, so no per-instance
 * variables object is allocated.
 */
class CategoryOppQuery : n_2<CategoryOppQuery.CategoryOppData, CategoryOppQuery.CategoryOppData, l_2.b_2> {

    companion object {
        val OPERATION_NAME = object : m_2 {
            override fun name(): String = "getCategoryOpp"
        }
        /**
         * Adding a field here also means adding it to the matching FIELDS array and constructor.
         * The identifier returned by a() must be updated along with it.
         */
        val QUERY_DOCUMENT: String = b0.b_2.r("""
      |query getCategoryOpp {
      |  getCategoryList {
      |    __typename
      |    count
      |    opportunityType {
      |      __typename
      |      id
      |      titleLocale
      |      icon
      |      image {
      |        __typename
      |        name
      |        folder
      |      }
      |    }
      |  }
      |}
      """.trimMargin())
    }

    /**
     * Fixed hex string returned as the identifier for this document. Keep it in step with
     * QUERY_DOCUMENT.
     */
    override fun a(): String =
            "5573000e28509eeb34c9dbeba38a0009b75af9360f9cc8bdec95b068f5dc981e"

    override fun c(): String = QUERY_DOCUMENT

    override fun name(): m_2 = OPERATION_NAME

    override fun d(cacheable: Boolean, optimistic: Boolean, scalarTypeAdapters: r_2): j_2 =
            md.b_2.h(this, scalarTypeAdapters, cacheable, optimistic)

    override fun e(responseData: CategoryOppData?): CategoryOppData? = responseData

    override fun b(): i_2<CategoryOppData> = CategoryOppMapper()

    /**
     * The query declares no variables, so the shared empty variables object l_2.a is returned.
     */
    override fun f(): l_2.b_2 = l_2.a



    /**
     * categoryList is non-nullable. FIELDS declares getCategoryList as a LIST that is not nullable
     * (false) and takes no arguments.
     */
    class CategoryOppData(
        val categoryList: List<CategoryListItem>
    ) : l_2.a_2 {
        companion object {
            val FIELDS = arrayOf<p_2>(
                p_2(p_2.e_2.LIST, "getCategoryList"  , "getCategoryList"  , emptyMap(), false, emptyList())
            )
        }


        override fun toString(): String = "Data(getCategoryList=$categoryList)"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryOppData) return false

            val that = other as CategoryOppData?
            if (this.categoryList != that!!.categoryList) return false
            return true
        }

        override fun hashCode(): Int = categoryList.hashCode()
    }


    /**
     * count and opportunityType may each be null. count is read through the c reader builder,
     * unlike the string fields.
     */
    class CategoryListItem(
        val typename: String,
        val count: Int?,
        val opportunityType: OpportunityType?
    ) {
        companion object {
            val FIELDS = arrayOf(
                p_2.b_2.f("__typename", "__typename", false),
                p_2.b_2.c("count", "count", true),
                p_2.b_2.e("opportunityType", "opportunityType", true)
            )
        }


        override fun toString(): String = "GetCategoryList(__typename=$typename, count=$count, opportunityType=$opportunityType)"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryListItem) return false

            val that = other as CategoryListItem?
            if (this.typename != that!!.typename) return false
            if (this.count != that.count) return false
            if (this.opportunityType != that.opportunityType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (count?.hashCode() ?: 0)
            result = result * 31 + (opportunityType?.hashCode() ?: 0)
            return result
        }
    }


    class OpportunityType(
        val typename: String,
        val id: String?,
        val titleLocale: String?,
        val icon: String?,
        val image: CategoryImage?
    ) {
        companion object {
            /**
             * Entries are read in this order. The id entry is built from FieldType.ID rather than
             * from a response name.
             */
            val FIELDS = arrayOf(
                p_2.b_2.f("__typename", "__typename", false),
                p_2.b_2.b(FieldType.ID  , true),
                p_2.b_2.f("titleLocale", "titleLocale", true),
                p_2.b_2.f("icon", "icon", true),
                p_2.b_2.e("image", "image", true)
            )
        }


        override fun toString(): String = "OpportunityType(__typename=$typename, id=$id, titleLocale=$titleLocale, icon=$icon, image=$image)"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpportunityType) return false

            val that = other as OpportunityType?
            if (this.typename != that!!.typename) return false
            if (this.id != that.id) return false
            if (this.titleLocale != that.titleLocale) return false
            if (this.icon != that.icon) return false
            if (this.image != that.image) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (id?.hashCode() ?: 0)
            result = result * 31 + (titleLocale?.hashCode() ?: 0)
            result = result * 31 + (icon?.hashCode() ?: 0)
            result = result * 31 + (image?.hashCode() ?: 0)
            return result
        }
    }


    class CategoryImage(
        val typename: String,
        val name: String?,
        val folder: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                p_2.b_2.f("__typename", "__typename", false),
                p_2.b_2.f("name", "name", true),
                p_2.b_2.f("folder", "folder", true)
            )
        }


        override fun toString(): String = "Image(__typename=$typename, name=$name, folder=$folder)"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryImage) return false

            val that = other as CategoryImage?
            if (this.typename != that!!.typename) return false
            if (this.name != that.name) return false
            if (this.folder != that.folder) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (name?.hashCode() ?: 0)
            result = result * 31 + (folder?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * If the list is null, or any of its elements is null, `!!` throws a NullPointerException. An
     * empty list passes through as an empty categoryList.
     */
    class CategoryOppMapper : i_2<CategoryOppData> {
        override fun a(reader: a_2): CategoryOppData {
            return CategoryOppData(
                categoryList = reader.f(CategoryOppData.FIELDS[0], ListResultAdapter)!!.map { it!! }
            )
        }
    }
}
