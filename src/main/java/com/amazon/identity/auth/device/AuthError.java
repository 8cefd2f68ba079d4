/*
 * Checked error that carries an ERROR_TYPE next to its message and cause; ERROR_BAD_PARAM is the
 * only kind.
 */
package com.amazon.identity.auth.device;

public class AuthError extends Exception {
    public enum ERROR_TYPE {
        ERROR_BAD_PARAM
    }

    public final ERROR_TYPE type;

    public AuthError(final String message, final Throwable cause, final ERROR_TYPE type) {
        super(message, cause);
        this.type = type;
    }
}
