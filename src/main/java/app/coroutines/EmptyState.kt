package app.coroutines

/**
 * A state object whose d() always returns null and whose b() returns active. toString shows Active
 * or New.
 */
class EmptyState(
    @JvmField val active: Boolean
) : rf.n0_2 {
    override fun d(): rf.y0_2? = null
    override fun b(): Boolean = active

    override fun toString(): String = "Empty{${if (active) "Active" else "New"}}"
}
