/*
 * Rebuilds a presented certificate list as a path from its first certificate to a root in
 * rootIndex. Each round takes the last certificate of the result and appends either a trusted
 * issuer from rootIndex or the presented certificate that signed it. The path ends at a
 * self-signed trusted certificate, or when no signer remains after a trusted one was found;
 * otherwise SSLPeerUnverifiedException is thrown.
 */
package net.evvavel;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex rootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex rootIndex) {
        this.rootIndex = rootIndex;
    }

    @Override 
	public final List<Certificate> cleanChain(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        ArrayDeque queue = new ArrayDeque(chain);
        ArrayList clean = new ArrayList();
        // The first presented certificate starts the result. An empty list makes removeFirst throw
        // NoSuchElementException.
        clean.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
		// Nine rounds at most, each adding at most one certificate; a path that is not finished by
		// then gets the "too long" error.
		for(int c = 0;c < 9;c++) {
			X509Certificate trustedCert;
			X509Certificate toVerify = (X509Certificate) clean.get(clean.size() - 1);
			X509Certificate trustedCertificate = this.rootIndex.findIssuer(toVerify);
			if(trustedCertificate != null) {
				// When the first certificate is itself the trusted issuer found, it is not listed
				// twice.
				if(clean.size() > 1 || !toVerify.equals(trustedCertificate)) {
					clean.add(trustedCertificate);
				}
				// a self-signed trusted certificate ends the chain
				if(isSignedBy(trustedCertificate, trustedCertificate)) {
					return clean;
				}
				foundTrustedCertificate = true;
			} else {
				Iterator iter = queue.iterator();
				do {
					if(!iter.hasNext()) {
						// Running out of signers is accepted only after some trusted certificate
						// was found.
						if(!foundTrustedCertificate) {
							throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
						}
						return clean;
					}
					X509Certificate next = (X509Certificate) iter.next();
					trustedCert = next;
				} while(!isSignedBy(toVerify, trustedCert));
				// Removing the signer from the queue keeps it from being matched again.
				iter.remove();
				clean.add(trustedCert);
			}
		}
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + clean);
    }

    /**
     * The DN comparison is a cheap filter; the signature check decides, and any
     * GeneralSecurityException counts as not signed.
     */
    public final boolean isSignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        if(!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
        } catch(GeneralSecurityException e) {
            return false;
        }
        return true;
    }

    @Override
	public final boolean equals(Object other) {
		return other == this || other instanceof BasicCertificateChainCleaner && ((BasicCertificateChainCleaner) other).rootIndex.equals(this.rootIndex);
	}

    @Override
	public final int hashCode() {
		return this.rootIndex.hashCode();
	}
}
