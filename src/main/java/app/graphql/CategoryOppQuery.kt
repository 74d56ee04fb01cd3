/*
 * Declares a GraphQL query with no variables that fetches the category list, where each entry has
 * a count and an optional opportunity type with an image, and turns the reply into model objects.
 * A request body is composed from QUERY_DOCUMENT and OPERATION_NAME. A reply goes through parse to
 * SimpleOperationResponseParser, which calls responseFieldMapper() and so CategoryOppMapper to
 * build CategoryOppData. Each model class keeps its response field descriptors in a companion
 * FIELDS array whose entries follow the document's selection. The models compare by value but
 * cannot be written back as response data.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.search.filter.FieldType

/**
 * Query with no variables for the category list. f() returns the shared Operation.EMPTY_VARIABLES, so no per-instance
 * variables object is allocated.
 */
class CategoryOppQuery : Query<CategoryOppQuery.CategoryOppData, CategoryOppQuery.CategoryOppData, Operation.Variables> {
    /**
     * Every parse overload ends here. The parser reads the JSON from source, uses
     * scalarTypeAdapters for custom scalars such as the ID-typed id field, and builds the data
     * through responseFieldMapper().
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CategoryOppQuery.CategoryOppData> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer, so the ByteString form takes the same
     * BufferedSource path as the overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CategoryOppQuery.CategoryOppData> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next use ScalarTypeAdapters.DEFAULT when the caller supplies no
     * adapters.
     */
    override fun parse(source: BufferedSource): Response<CategoryOppQuery.CategoryOppData> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<CategoryOppQuery.CategoryOppData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The literals false and true fill the autoPersistQueries and withQueryDocument slots of
     * compose, so the body carries the full query text. The three-argument overload below lets
     * callers choose both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    /**
     * Shared by every instance, because the query takes no arguments and one document serves all
     * requests.
     */
    companion object {
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "getCategoryOpp"
        }
        // trimMargin strips everything up to each "|", and minify then collapses the indentation,
        // so a single compact query is sent. Its selection set must stay in step with the FIELDS
        // arrays below.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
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
     * Returns the same fixed identifier for every instance. It is not computed from QUERY_DOCUMENT
     * here, so editing the document leaves it unchanged.
     */
    override fun operationId(): String =
            "5573000e28509eeb34c9dbeba38a0009b75af9360f9cc8bdec95b068f5dc981e"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Unlike the overloads above, this one passes both caller flags into the second and third
     * positions of compose.
     */
    override fun composeRequestBody(cacheable: Boolean, optimistic: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, cacheable, optimistic, scalarTypeAdapters)

    /**
     * Returns its argument as is, because the parsed data is already the type callers receive. A
     * null stays null.
     */
    override fun wrapData(responseData: CategoryOppQuery.CategoryOppData?): CategoryOppQuery.CategoryOppData? = responseData

    /**
     * Builds a new mapper on each call. The mapper holds no state, so this is cheap and
     * repeatable.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<CategoryOppData> = CategoryOppMapper()

    /**
     * The query declares no variables, so the shared empty variables object Operation.EMPTY_VARIABLES is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES



    /**
     * Root of the parsed reply. categoryList is non-null and never holds null entries, because
     * CategoryOppMapper rejects both cases before construction.
     */
    class CategoryOppData(
        val categoryList: List<CategoryListItem>
    ) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            // ResponseFieldMarshaller.invoke only wraps this block. marshaller() therefore returns
            // normally, and the exception is raised later, when marshal is called on the returned
            // object.
            throw UnsupportedOperationException("writing response data is not supported")
        }

        companion object {
            /**
             * The list is marked non-optional (false) to match the non-null categoryList, and it
             * takes no arguments and no conditions.
             */
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.forList("getCategoryList"  , "getCategoryList"  , emptyMap(), false, emptyList())
            )
        }


        /**
         * Prints the GraphQL field name getCategoryList rather than the Kotlin property name.
         */
        override fun toString(): String = "Data(getCategoryList=$categoryList)"


        /**
         * Two results are equal when their lists hold equal CategoryListItem values in the same
         * order, because List equality compares element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryOppData) return false

            val that = other as CategoryOppData?
            if (this.categoryList != that!!.categoryList) return false
            return true
        }

        /**
         * Agrees with equals, since List.hashCode combines the element hashes in order.
         */
        override fun hashCode(): Int = categoryList.hashCode()
    }


    /**
     * One category entry. typename is required, while count and opportunityType may be absent from
     * the reply.
     */
    class CategoryListItem(
        val typename: String,
        val count: Int?,
        val opportunityType: OpportunityType?
    ) {
        companion object {
            /**
             * The optional flags follow the constructor: __typename is false because typename is
             * non-null, and the other two are true.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("count", "count", null, true, null),
                ResponseField.forObject("opportunityType", "opportunityType", null, true, null)
            )
        }


        override fun toString(): String = "GetCategoryList(__typename=$typename, count=$count, opportunityType=$opportunityType)"


        /**
         * Compares typename, count and opportunityType in turn. The nested OpportunityType uses
         * its own equals, so equality reaches down to the image.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryListItem) return false

            val that = other as CategoryListItem?
            if (this.typename != that!!.typename) return false
            if (this.count != that.count) return false
            if (this.opportunityType != that.opportunityType) return false
            return true
        }

        /**
         * Combines the parts in 31-based form, using 0 for null parts. For example, a typename
         * hash of 7, a count of 2 and no opportunityType give (7*31 + 2)*31 + 0 = 6789. Int
         * arithmetic wraps silently on overflow.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (count?.hashCode() ?: 0)
            result = result * 31 + (opportunityType?.hashCode() ?: 0)
            return result
        }
    }


    /**
     * The opportunity attached to a category. Only typename is guaranteed, and every other field
     * may be null.
     */
    class OpportunityType(
        val typename: String,
        val id: String?,
        val titleLocale: String?,
        val icon: String?,
        val image: CategoryImage?
    ) {
        companion object {
            /**
             * id is declared with forCustomType and FieldType.ID, so it passes through that
             * scalar's adapter while being held here as a String.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, FieldType.ID, null),
                ResponseField.forString("titleLocale", "titleLocale", null, true, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forObject("image", "image", null, true, null)
            )
        }


        override fun toString(): String = "OpportunityType(__typename=$typename, id=$id, titleLocale=$titleLocale, icon=$icon, image=$image)"


        /**
         * Compares all five properties, and the image is compared through CategoryImage.equals.
         */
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

        /**
         * Adds the five parts in the same order that equals checks them, so objects that are equal
         * always hash alike.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (id?.hashCode() ?: 0)
            result = result * 31 + (titleLocale?.hashCode() ?: 0)
            result = result * 31 + (icon?.hashCode() ?: 0)
            result = result * 31 + (image?.hashCode() ?: 0)
            return result
        }
    }


    /**
     * Image reference of an opportunity type, holding a name and a folder, both of which may be
     * absent.
     */
    class CategoryImage(
        val typename: String,
        val name: String?,
        val folder: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("folder", "folder", null, true, null)
            )
        }


        override fun toString(): String = "Image(__typename=$typename, name=$name, folder=$folder)"


        /**
         * Compares typename first, then name and folder.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoryImage) return false

            val that = other as CategoryImage?
            if (this.typename != that!!.typename) return false
            if (this.name != that.name) return false
            if (this.folder != that.folder) return false
            return true
        }

        /**
         * For example, a typename hash h with name and folder both null gives h*31*31, that is
         * h*961.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (name?.hashCode() ?: 0)
            result = result * 31 + (folder?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Builds the root CategoryOppData from a reader positioned on the reply's data object.
     */
    class CategoryOppMapper : ResponseFieldMapper<CategoryOppData> {
        override fun map(reader: ResponseReader): CategoryOppData {
            return CategoryOppData(
                categoryList = reader.readList(CategoryOppData.FIELDS[0], ListResultAdapter)!!.map { it!! }
            )
        }
    }
}
