package app.savedstate

import androidx.lifecycle.LifecycleOwner

/**
 * Классы реализации [SavedStateOwner] позволяют вам связывать "сохраненное состояние"
 * с ними.
 */
interface SavedStateOwner : LifecycleOwner {
    /**
     * Получение [SavedStateRegistry], который позволяет
     * компонентам сохранить свое состояние.
     */
    val savedStateRegistry: SavedStateRegistry
}
