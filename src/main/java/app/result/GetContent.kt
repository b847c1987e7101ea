/*
 * Builds a get-content intent for openable items of the given MIME type, then reads the chosen Uri
 * back from the result.
 */
package app.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

open class GetContent : ActivityResultContract<String, Uri?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
    }

    final override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Uri?>? {
        return null
    }

    final override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any result code other than RESULT_OK, or a null intent, yields null.
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
}
