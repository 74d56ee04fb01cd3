package app.callback

/**
 * Marker type of the receiver that LoadTask's kind 0 expects (PlaceholderListener); it declares no
 * members.
 */
interface ResultListener
