package app.coroutines

open class ThrowableLogger(
    context: cf.f_2,
    active: Boolean
) : rf.a_2<ze.k_2>(context, active) {
    /**
     * Always returns true after passing the exception on with this.x.
     */
    final override fun t(exception: Throwable): Boolean {
        e.a_2.e(this.x, exception)
        return true
    }
}
