/*
 * Companion object holding private string keys; only the first is readable, through its getter.
 */
package app.constants

class Constants {

    companion object {
        private val dataKey = "data"
        private val dataKey1 = "data1"
        private val dataKey2 = "data2"

        fun getDataKey(): String {
            return dataKey
        }
    }
}
