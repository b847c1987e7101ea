package app.viewmodel

/**
 * ViewModel 额外数据基类
 * 用于在创建 ViewModel 时传递额外的参数
 */
abstract class ViewModelExtras {
    /**
     * 类型安全的键值，用于存取值
     */
    interface ExtrasKey<T>

    /**
     * Subclasses read and write entries through getExtras(), so callers can change it directly.
     */
    private val map = mutableMapOf<ExtrasKey<*>, Any?>()

    /**
     * 获取对应 key 的值
     * @param key 要取值的 key
     * @param T Key 对应值的类型
     * @return 取到的值，若无值，则为 null
     */
    abstract fun <T> get(key: ExtrasKey<T>): T?

    /**
     * 返回保存数据的 map
     * @return 保存的 map
     */
    fun getExtras(): MutableMap<ExtrasKey<*>, Any?> = map

    /**
     * 空的额外数据，取任何 key 都返回 null
     */
    object EmptyExtras : ViewModelExtras() {
        /**
         * Ignores the map, so null comes back for every key even if entries are put into it.
         */
        override fun <T> get(key: ExtrasKey<T>): T? = null
    }
}
