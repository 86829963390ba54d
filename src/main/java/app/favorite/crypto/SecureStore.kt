/*
 * Per-user string encryption contract: call init with an email before encrypt or decrypt.
 */
package app.favorite.crypto

interface SecureStore {
    fun init(email: String)
    fun encrypt(value: String): String?
    fun decrypt(value: String): String?
    fun clear()
}
