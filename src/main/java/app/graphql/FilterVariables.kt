/*
 * Turns the filter settings held in an OpportunitiesQuery into GraphQL variables in two parallel
 * forms: valueMap returns them as a key-to-value map, and marshaller returns a
 * FilterVariablesMarshaller that writes the same keys into an Apollo InputFieldWriter. Both paths
 * always send firstInput and pageInput, and add each other filter only when its defined flag is
 * set. List filters go out through the small nested ListWriter classes, each of which writes its
 * elements one by one as ints or strings.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Holds no state beyond the wrapped query object, and both output forms read that object each time
 * they are called.
 */
class FilterVariables(val input: OpportunitiesQuery): Operation.Variables() {
    /**
     * Undefined filters are left out of the map entirely, while a defined filter whose value is
     * null still gets its key with a null value; for example, with only term defined and set to
     * null, the map holds firstInput, pageInput and termInput mapped to null.
     */
    override fun valueMap(): Map<String, Any?> =
        mutableMapOf<String, Any?>().also {
                    it["firstInput"] = input.first
                    it["pageInput"] = input.page
                    if (input.specialities.defined)
                        it["specialitiesInput"] = input.specialities.value
                    if (input.term.defined)
                        it["termInput"] = input.term.value
                    if (input.country.defined)
                        it["countryInput"] = input.country.value
                    if (input.eduLevel.defined)
                        it["eduLevelInput"] = input.eduLevel.value
                    if (input.type.defined)
                        it["typeInput"] = input.type.value
                    if (input.languages.defined)
                        it["languagesInput"] = input.languages.value
                    if (input.funding.defined)
                        it["fundingInput"] = input.funding.value
                    if (input.nationalities.defined)
                        it["nationalitiesInput"] = input.nationalities.value
                    if (input.open.defined)
                        it["openInput"] = input.open.value
                    if (input.featured.defined)
                        it["featuredInput"] = input.featured.value
                    if (input.remote.defined)
                        it["remoteInput"] = input.remote.value
                    if (input.upcoming.defined)
                        it["upcomingInput"] = input.upcoming.value
                    if (input.noEdu.defined)
                        // The key for noEdu is spelled no_eduInput, and the marshaller uses the
                        // same spelling, so the two must be changed together.
                        it["no_eduInput"] = input.noEdu.value

                }

    /**
     * Returns a new marshaller over the same input on each call; its key names and defined checks
     * mirror valueMap line for line.
     */
    override fun marshaller(): InputFieldMarshaller {
        return FilterVariablesMarshaller(input)
    }
    /**
     * Each nested writer takes the list it was built with and writes its items in list order
     * through the item writer; an empty list writes no items.
     */
    class TypeIdsWriter(private val list: List<Int>) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            list.forEach {
                listItemWriter.writeInt(it)
            }
        }
    }
    class LanguageIdsWriter(private val list: List<Int>) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            list.forEach {
                listItemWriter.writeInt(it)
            }
        }
    }
    class FundingIdsWriter(private val list: List<Int>) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            list.forEach {
                listItemWriter.writeInt(it)
            }
        }
    }
    /**
     * String variant used for nationality names; CountryNamesWriter below has the same shape.
     */
    class NationalityNamesWriter(private val list: List<String>) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            list.forEach {
                listItemWriter.writeString(it)
            }
        }
    }
    class SpecialityIdsWriter(private val list: List<Int>): InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            list.forEach {
               listItemWriter.writeInt(it)
            }
        }

    }
    class CountryNamesWriter(private val list: List<String>): InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            list.forEach {
                listItemWriter.writeString(it)
            }
        }

    }
    class EduLevelIdsWriter(private val list: List<Int>): InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            list.forEach {
                listItemWriter.writeInt(it)
            }
        }

    }
    /**
     * Writes the variables in a fixed order: the two paging ints, then the list and string
     * filters, then the boolean flags.
     */
    class FilterVariablesMarshaller(private val input: OpportunitiesQuery): InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeInt("firstInput", input.first)
            writer.writeInt("pageInput", input.page)
            if (input.specialities.defined)
                // When the value is null, the safe call makes the whole argument null, so
                // writeList receives null instead of a writer.
                writer.writeList("specialitiesInput", input.specialities.value?.let { SpecialityIdsWriter(it) })
            if (input.term.defined)
                writer.writeString("termInput", input.term.value)
            if (input.country.defined)
                writer.writeList("countryInput", input.country.value?.let { CountryNamesWriter(it) })
            if (input.eduLevel.defined)
                writer.writeList("eduLevelInput", input.eduLevel.value?.let { EduLevelIdsWriter(it) })
            if (input.type.defined)
                writer.writeList("typeInput", input.type.value?.let { TypeIdsWriter(it) })
            if (input.languages.defined)
                writer.writeList("languagesInput", input.languages.value?.let { LanguageIdsWriter(it) })
            if (input.funding.defined)
                writer.writeList("fundingInput", input.funding.value?.let { FundingIdsWriter(it) })
            if (input.nationalities.defined)
                writer.writeList("nationalitiesInput", input.nationalities.value?.let { NationalityNamesWriter(it) })
            //Bool
            if (input.open.defined)
                // Boolean flags are written with their value as it stands, without any wrapper
                // writer.
                writer.writeBoolean("openInput", input.open.value)
            if (input.featured.defined)
                writer.writeBoolean("featuredInput", input.featured.value)
            if (input.remote.defined)
                writer.writeBoolean("remoteInput", input.remote.value)
            if (input.upcoming.defined)
                writer.writeBoolean("upcomingInput", input.upcoming.value)
            if (input.noEdu.defined)
                writer.writeBoolean("no_eduInput", input.noEdu.value)
        }

    }
}
