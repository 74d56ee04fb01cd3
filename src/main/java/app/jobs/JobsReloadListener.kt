/*
 * Callback for asking the job list to reload; JobsFragment refetches page 1.
 */
package app.jobs

interface JobsReloadListener {
    fun reload()
}
