package app.savedstate

import android.annotation.SuppressLint
import android.os.BaseBundle
import android.os.Bundle
import androidx.arch.core.internal.SafeIterableMap

/**
 * Реестр сохраненного состояния: поставщики регистрируются по ключу,
 * а восстановленное состояние клиент забирает, вызвав [consumeRestoredStateForKey]
 */
@SuppressLint("RestrictedApi")
class SavedStateRegistry {
    private val components = SafeIterableMap<String, SavedStateProvider>()
    private var allowRestore = false
    private var restoredState: Bundle? = null
    private var restored = false

    /**
     * Получение сохраненного состояния с заданным ключом
     *
     *
     * Может быть вызван только после того, как родительский компонент вызвал `super.onCreate`.
     * Полученное состояние удаляется из реестра.
     *
     * @param key Ключ для передачи
     * @return Связка, хранящаяся здесь, или ноль.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        // Throws IllegalStateException until restored has been set to true.
        check(restored) {
            ("You can consumeRestoredStateForKey "
                    + "only after super.onCreate of corresponding component")
        }
        val state = restoredState
        if (state != null) {
            val result = state.getBundle(key)
            // Each key can be consumed only once; a second call for it returns null.
            restoredState?.remove(key)
            val c2: BaseBundle? = restoredState
            if (c2 != null) {
                // After the last key is taken the bundle is dropped, so later calls return null
                // straight away.
                if (c2.isEmpty) {
                    restoredState = null
                }
            }
            return result
        }
        return null
    }

    /**
     * Зарегистрируйте [SavedStateProvider] под заданным ключом.
     *
     *
     * Если [SavedStateProvider] для заданного ключа уже был зарегистрирован,
     * будет выброшено исключение.
     *
     * @param key      Ключ, по которому будет доступно состояние
     * @param provider Это поставщик состояний
     */
    fun registerSavedStateProvider(key: String, provider: SavedStateProvider) {
        // On a duplicate key putIfAbsent keeps the first provider and returns it, so require
        // throws IllegalArgumentException.
        val previous = components.putIfAbsent(key, provider)
        require(previous == null) { "SavedStateProvider with the given key is already registered" }
    }

    interface OnRecreateListener {
        /**
         * @param owner компонент, который был воссоздан
         */
        fun onRecreated(owner: SavedStateOwner)
    }

    interface SavedStateProvider {
        /**
         * @return Состояние, которое будет сохранено.
         */
        fun saveState(): Bundle
    }
}
