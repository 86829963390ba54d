/*
 * Encrypts and decrypts strings with AES-GCM for one user at a time, using a key built from a
 * passphrase and the user's salt. init must run first: it opens a per-email SecurePreferences
 * file, derives the key, and loads or creates a stored 16-byte IV. encrypt puts a random 12-byte
 * nonce in front of each ciphertext. decrypt reads that layout and falls back to the stored IV for
 * data without the prefix. Both return null instead of throwing on any failure.
 */
package app.favorite.crypto

import android.app.Application
import android.util.Base64
import app.core.ui.UserManager
import com.securepreferences.SecurePreferences
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

@Suppress("WeakerAccess")
class EncryptedStore(private val application: Application, private val userManager: UserManager) : SecureStore {

    /**
     * Set by init and read only by loadOrCreatePassword. Once clear sets it to null, the prefs
     * reads and writes there are skipped.
     */
    private var prefs: SecurePreferences? = null

    private var key: ByteArray? = null
    /**
     * Stored IV of 16 bytes, used only by the fallback path in decrypt.
     */
    private var iv: ByteArray? = null

    override fun encrypt(value: String): String? {
        return try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val secretKey = value.toByteArray(charset)
            val nonce = ByteArray(NONCE_SIZE)
            SecureRandom().nextBytes(nonce)
            // 128 is the GCM tag length in bits. If deriveKey left key null, key!! throws and the
            // catch returns null.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key!!, "AES"), GCMParameterSpec(128, nonce))
            // The output is Base64 of the 12-byte nonce, then the ciphertext, then the 16-byte
            // tag, so a 5-byte input gives 33 bytes before encoding.
            Base64.encodeToString(nonce + cipher.doFinal(secretKey), Base64.DEFAULT)
        } catch (exc: Exception) {
            null;
        }
    }

    override fun init(email: String) {
        prefs = SecurePreferences(application, email.hashCode().toString(), "${email}_encrypt.xml")
        deriveKey()
        loadOrCreatePassword()
    }

    override fun decrypt(value: String): String? {
        return try {
            val secretKey = Base64.decode(value, Base64.DEFAULT)
            val plainText = try {
                open(secretKey.copyOfRange(0, NONCE_SIZE), secretKey, NONCE_SIZE)
            } catch (e: Exception) {
                // values written with the stored IV carry no nonce prefix
                open(iv, secretKey, 0)
            }
            String(plainText, charset)
        } catch (e: Exception) {
            null;
        }
    }

    /**
     * Only prefs is dropped here; key and iv keep their values until the next init.
     */
    override fun clear() {
        prefs = null;
    }

    private fun open(nonce: ByteArray?, data: ByteArray, offset: Int): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key!!, "AES"), GCMParameterSpec(128, nonce))
        return cipher.doFinal(data, offset, data.size - offset)
    }


    private fun loadOrCreatePassword() {
        val instance = prefs?.getString("currentUserDatabasePass", null)
        if (instance == null) {
            // A fresh IV is made only when none is stored under this preference name. Later runs
            // for the same email reuse the saved one, so the fallback in decrypt stays consistent.
            val iv = ByteArray(16)
            SecureRandom().nextBytes(iv)
            val encodedIV: String = Base64.encodeToString(iv, Base64.DEFAULT)

            prefs?.edit()?.let { // save new random password to encrypted storage
                it.putString("currentUserDatabasePass", encodedIV)
                it.apply()
            }
            this.iv = iv
        } else { // retrieve it from encrypted storage
            this.iv = Base64.decode(instance, Base64.DEFAULT)
        }
    }

    private fun deriveKey() {
        val salt = userManager.salt
        @Suppress("LocalVariableName") val PASSPHRASE = "CHANGEME"
        // Salt characters map one byte each under ISO-8859-1. With an 8-byte salt, as the warning
        // expects, the total must come to 16, or key is left as it was. A null salt also leaves
        // key unchanged.
        salt?.let {
            // AES key is the passphrase followed by the user's salt
            val key = PASSPHRASE.toByteArray() + salt.toByteArray(Charsets.ISO_8859_1)

            if (key.size != 16) {
                Timber.w("Key should be 16 bytes long ! Please ensure the salt is generated with 8 bytes")
                return
            }
            this.key = key
        }
    }

    companion object {
        val charset = Charsets.UTF_8
        /**
         * Standard 12-byte GCM nonce; decrypt splits incoming data at this offset.
         */
        private const val NONCE_SIZE = 12
    }
}
