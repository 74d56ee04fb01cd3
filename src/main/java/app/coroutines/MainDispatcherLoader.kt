package app.coroutines

/**
 * Uses the main dispatcher when the "kotlinx.coroutines.main.delay" system property is true and that
 * dispatcher implements [MainDispatcher]; otherwise the fallback instance is used.
 */
internal object MainDispatcherLoader {
    @JvmField
    val MAIN: MainDispatcher

    init {
        var property: String? = null
        // A SecurityException is treated like an unset property, so loading never fails here.
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay")
        } catch (e: SecurityException) {
        }
        MAIN = if (property == null || !property.toBoolean()) {
            rf.z.D
        } else {
            val main = uf.l_2.a
            // A0 runs even when main is then rejected for the fallback.
            main.A0()
            if (main !is MainDispatcher) rf.z.D else main
        }
    }
}
