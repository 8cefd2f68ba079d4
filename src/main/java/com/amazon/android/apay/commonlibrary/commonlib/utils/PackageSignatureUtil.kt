/*
 * Decides whether a package is signed by an accepted certificate. It hashes each signer with
 * SHA-256, formats the digest as lower-case hex, and looks it up in TRUSTED_CERTIFICATE_DIGESTS.
 */
package com.amazon.android.apay.commonlibrary.commonlib.utils

import android.content.pm.PackageInfo
import android.os.Build
import java.security.MessageDigest

object PackageSignatureUtil {
    /**
     * SHA-256 digests (lower-case hex) of the shopping app's release signing certificate. That
     * digest is not in these sources and is not to be made up, so the set is empty and verify
     * refuses every package until the real digest is filled in.
     */
    private val TRUSTED_CERTIFICATE_DIGESTS: Set<String> = emptySet()

    /**
     * True only when one of the package's signing certificates is a trusted one.
     */
    @JvmStatic
    fun verify(packageInfo: PackageInfo): Boolean {
        // From API 28 the signers come from signingInfo, and before that from the signatures
        // array. Either may be null, and orEmpty turns null into no match.
        val signatures = if (Build.VERSION.SDK_INT >= 28) packageInfo.signingInfo?.apkContentsSigners else packageInfo.signatures
        return signatures.orEmpty().any { signature ->
            val digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
            // %02x gives two digits per byte, zero-padded and unsigned, so byte 0x0a becomes "0a"
            // and -1 becomes "ff". Each digest is 64 characters, and set entries must use this
            // exact form.
            digest.joinToString("") { "%02x".format(it) } in TRUSTED_CERTIFICATE_DIGESTS
        }
    }
}
