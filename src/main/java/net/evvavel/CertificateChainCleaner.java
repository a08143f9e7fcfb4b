/*
 * Abstract contract: turn a certificate list into a chain ending at a trusted root, or throw
 * SSLPeerUnverifiedException.
 */
package net.evvavel;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChainCleaner 	{


	public abstract List<Certificate> cleanChain(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;

   
}
