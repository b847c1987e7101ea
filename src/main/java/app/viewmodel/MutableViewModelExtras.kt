/*
 * Copies a starting set of extras into its own map, then reads and writes values by typed key.
 */
package app.viewmodel

/**
 * 可写入数据的 ViewModel 额外数据
 */
class MutableViewModelExtras(initialExtras: ViewModelExtras = ViewModelExtras.EmptyExtras) :
    ViewModelExtras() {
    init {
        getExtras().putAll(initialExtras.getExtras())
    }

    override fun <T> get(key: ExtrasKey<T>): T? {
        // The unchecked cast relies on each key's type matching the value stored under it.
        @Suppress("UNCHECKED_CAST")
        return getExtras()[key] as T?
    }

    fun <T> set(key: ExtrasKey<T>, value: T) {
        getExtras()[key] = value
    }
}
