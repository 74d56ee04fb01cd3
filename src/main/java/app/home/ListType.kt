/*
 * Declares seven constants naming list kinds, from Grid through PodCast.
 */
package app.home

enum class ListType{
    Grid,
    HorizontalList,
    Categories,
    Search,
    Career,
    Org,
    PodCast
}
