/*
 * Enumerates the fixed kinds of home screen sections.
 */
package app.home

enum class HomeSection {
    Opportunity,
    Learn,
    Speciality,
    Jobs,
    Career,
    PodCast,
    Org,
    Search
}
