package app.coroutines

object Dispatchers {
    /**
     * Both are fixed at class load and shared by every caller.
     */
    @JvmField val DefaultDispatcher = vf.c_2.z

    @JvmField val UnconfinedDispatcher = vf.b_2.y

}
