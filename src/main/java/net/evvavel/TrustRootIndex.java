package net.evvavel;

import java.security.cert.X509Certificate;

/**
 * The trusted certificates, looked up by the certificate that they signed.
 */
public interface TrustRootIndex {

    /**
     * Returns the trusted certificate that issued cert, or null if none did.
     */
    X509Certificate findIssuer(X509Certificate cert);
}
