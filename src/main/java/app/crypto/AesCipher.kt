/*
 * Adds String extensions that AES/CBC/PKCS5Padding encrypt to, and decrypt from, Base64 text with
 * NO_WRAP. The password's bytes serve as both the key and the IV. A null or empty input, or any
 * failure, gives an empty string.
 */
package app.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    fun String?.decrypt(password: String): String {
        return if (this.isNullOrEmpty()) {
            ""
        } else {
            try {
                // The IV must be 16 bytes for AES, so any other password byte length makes init
                // throw, and the catch returns "".
                val prekey = password.toByteArray()
                val aesKey = SecretKeySpec(prekey, "AES")
                val des64 = this.toByteArray()
                val desTest = Base64.decode(des64, Base64.NO_WRAP)
                val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val ivParam = IvParameterSpec(prekey)
                aes.init(Cipher.DECRYPT_MODE, aesKey, ivParam)
                val plain = aes.doFinal(desTest)
                String(plain)
            } catch (e: Exception) {
                // Wrong keys, bad padding and malformed Base64 all end up here and yield an empty
                // string instead of an exception.
                e.printStackTrace()
                ""
            }
        }
    }


    fun String?.encrypt(password: String): String {
        return if (this.isNullOrEmpty()) {
            ""
        } else {
            try {
                val preKey = password.toByteArray()
                val aesKey = SecretKeySpec(preKey, "AES")
                val plain = this.toByteArray()
                val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val ivParam = IvParameterSpec(preKey)
                aes.init(Cipher.ENCRYPT_MODE, aesKey, ivParam)
                val encrypted = aes.doFinal(plain)
                // NO_WRAP keeps the output on one line, which matches the flag decrypt uses when
                // decoding.
                val desBase64 = android.util.Base64.encode(encrypted, Base64.NO_WRAP)
                String(desBase64)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
