/*
 * Lets a sort or a priority queue of ANR reports reuse the reports' own natural order without
 * wrapping them.
 */
package app.anr

import com.facebook.internal.instrument.InstrumentData

/**
 * Orders ANR reports for upload: newest first, as InstrumentData.compareTo does.
 */
object ReportComparator : Comparator<InstrumentData> {
    override fun compare(o1: InstrumentData, o2: InstrumentData): Int = o1.compareTo(o2)
}
