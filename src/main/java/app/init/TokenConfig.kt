/*
 * Supplies the fixed storage key under which tokens are saved.
 */
package app.init

object TokenConfig {

    private val TOKEN = "token"

    fun getToken(): String {
        return TOKEN
    }
}
