/*
 * Builds a ViewModel factory whose create method always returns the receiver itself.
 */
package app.constants2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <VM : ViewModel> VM.createFactory(): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the receiver is cast to T.
            return this@createFactory as T
        }
    }

}
