/*
 * Holds the context and the encryption version tags shared by stores of encrypted data.
 * CURRENT_VERSION is the only entry of SUPPORTED_VERSIONS, an immutable one-element list.
 */
package app.database;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public abstract class EncryptedStoreBase {
    public static final String CURRENT_VERSION = "AES_00";

    /**
     * The versions whose data this store reads.
     */
    public static final List<String> SUPPORTED_VERSIONS = Collections.singletonList(CURRENT_VERSION);

    public final Context context;

    public EncryptedStoreBase(final Context context) {
        this.context = context;
    }
}
