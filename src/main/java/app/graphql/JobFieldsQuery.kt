/*
 * Defines the parameterless getJobFields GraphQL query: its minified query text, how its request
 * body is built, and how a response is parsed into JobFieldsData. Parsing goes through
 * SimpleOperationResponseParser, which calls responseFieldMapper. That mapper reads the top-level
 * list with JobFieldsListReader, which hands each element to JobFieldsListMapper. Each model keeps
 * a FIELDS array that the mappers index by position, so the array order is part of the contract
 * with them.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import app.search.filter.FieldType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * Has no constructor arguments and no variables, so every instance builds the same request body.
 */
class JobFieldsQuery : Query<JobFieldsQuery.JobFieldsData, JobFieldsQuery.JobFieldsData, Operation.Variables> {
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<JobFieldsQuery.JobFieldsData> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer and reuses the BufferedSource overload, so both input
     * forms share one parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<JobFieldsQuery.JobFieldsData> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The one-argument overloads fall back to ScalarTypeAdapters.DEFAULT; custom scalar adapters
     * are applied only through the two-argument forms.
     */
    override fun parse(source: BufferedSource): Response<JobFieldsQuery.JobFieldsData> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<JobFieldsQuery.JobFieldsData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional flags are autoPersistQueries = false and withQueryDocument = true, as the
     * named call below shows, so the body carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Constant identifier reported for this operation; it does not depend on instance state.
     */
    override fun operationId(): String = "eb491f0b73a131d537e10b8a5d7a5c6eabf5aca5d05de0b7dfdcaf8b5587dc20"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(operation = this, scalarTypeAdapters = scalarTypeAdapters,
                    autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument)

    override fun wrapData(data: JobFieldsQuery.JobFieldsData?): JobFieldsQuery.JobFieldsData? = data

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Both !! operators make a null list or any null element fail with NullPointerException rather
     * than produce a partial result; an empty list gives JobFieldsData with an empty
     * jobFieldsList.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<JobFieldsData> = ResponseFieldMapper { reader ->
        JobFieldsData(reader.readList(JobFieldsData.FIELDS[0], JobFieldsListReader)!!.map { it!! })
    }

    class JobFieldsData(val jobFieldsList: List<JobFieldsListItem>) : Operation.Data {
        // Response data is only read here; writing it back (to a normalized cache) is not supported.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            throw UnsupportedOperationException("writing response data is not supported")
        }

        override fun toString(): String =
                "Data(getJobFieldsList=$jobFieldsList)"

        override fun equals(other: Any?): Boolean =
                (other is JobFieldsData) && jobFieldsList == other.jobFieldsList

        override fun hashCode(): Int = jobFieldsList.hashCode()

        companion object {
            // getJobFieldsList is declared non-optional (false) and takes no arguments; FIELDS[0]
            // is the key that responseFieldMapper reads.
            val FIELDS: Array<ResponseField> = arrayOf(
                    forList(
                            "getJobFieldsList",
                            "getJobFieldsList",
                            emptyMap(),
                            false,
                            emptyList()
                    )
            )
        }
    }

    class JobFieldsListItem(
            val typename: String,
            val count: Int?,
            val jobField: JobField?
    ) {
        override fun toString(): String =
                "GetJobFieldsList(__typename=$typename, count=$count, jobField=$jobField)"

        override fun equals(other: Any?): Boolean =
                if (other is JobFieldsListItem) {
                    typename == other.typename && count == other.count && jobField == other.jobField
                } else false

        /**
         * A null count or jobField contributes 0 through Kotlin's Any?.hashCode(); for typename
         * "A" (hash 65) with both null, the result is (65 × 31 + 0) × 31 + 0 = 62465.
         */
        override fun hashCode(): Int =
                (((typename.hashCode() * 31) + count.hashCode()) * 31) + jobField.hashCode()

        companion object {
            // The order must stay __typename, count, jobField, because JobFieldsListMapper reads
            // indices 0, 1 and 2 with readString, readInt and readObject.
            val FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, emptyList()),
                    forInt("count", "count", null, true, emptyList()),
                    forObject("jobField", "jobField", null, true, emptyList())
            )
        }
    }

    /**
     * The id is declared as a FieldType.ID custom scalar but is held as a String.
     */
    class JobField(
            val typename: String,
            val id: String?,
            val titleLocale: String?
    ) {
        override fun toString(): String =
                        "JobField(__typename=$typename, id=$id, titleLocale=$titleLocale)"

        override fun equals(other: Any?): Boolean =
                if (other is JobField) {
                    typename == other.typename && id == other.id && titleLocale == other.titleLocale
                } else false

        override fun hashCode(): Int =
                ((typename.hashCode() * 31 + id.hashCode()) * 31) + titleLocale.hashCode()

        companion object {
            // id uses forCustomType, so the reader resolves it through the scalar adapters given
            // to parse rather than as a plain string.
            val FIELDS: Array<ResponseField> = arrayOf(
                    forString("__typename", "__typename", null, false, emptyList()),
                    forCustomType("id", "id", null, true,
                            FieldType.ID, emptyList()),
                    forString("titleLocale", "titleLocale", null, true, emptyList())
            )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getJobFields"
        }

        /**
         * The lines are joined with newlines and then minified, so the indentation here is
         * cosmetic; the selected fields must stay in step with the FIELDS arrays that the mappers
         * read.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            java.util.StringJoiner("\n")
                .add("query getJobFields {")
                .add("  getJobFieldsList {")
                .add("    __typename")
                .add("    count")
                .add("    jobField {")
                .add("      __typename")
                .add("      id")
                .add("      titleLocale")
                .add("    }")
                .add("  }")
                .add("}")
                .toString()
        )
    }
}
