/*
 * Checks BasicCertificateChainCleaner and DistinguishedNameParser against the certificates in
 * /certs/chain.pem. trusting builds a TrustRootIndex that returns the given certificate for any
 * certificate issued by its subject, and null otherwise, so only that certificate can end a chain.
 */
package net.evvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.security.auth.x500.X500Principal;

import org.junit.Test;

public class CertificatesTest {

    /** leaf (signed by mid), mid (signed by root), root (self-signed), other (self-signed). */
    private static List<X509Certificate> certificates() throws Exception {
        List<X509Certificate> list = new ArrayList<>();
        for (Certificate certificate : CertificateFactory.getInstance("X.509")
                .generateCertificates(CertificatesTest.class.getResourceAsStream("/certs/chain.pem"))) {
            list.add((X509Certificate) certificate);
        }
        return list;
    }

    private static TrustRootIndex trusting(X509Certificate trusted) {
        return cert -> cert.getIssuerX500Principal().equals(trusted.getSubjectX500Principal()) ? trusted : null;
    }

    @Test
    public void theCleanerBuildsTheChainFromLeafToRootAndRefusesAnUntrustedOne() throws Exception {
        List<X509Certificate> c = certificates();
        X509Certificate leaf = c.get(0), mid = c.get(1), root = c.get(2), other = c.get(3);

        List<Certificate> clean = new BasicCertificateChainCleaner(trusting(root))
                .cleanChain(Arrays.asList(leaf, root, mid), "host");

        assertEquals(Arrays.asList(leaf, mid, root), clean);
        assertThrows(SSLPeerUnverifiedException.class,
                () -> new BasicCertificateChainCleaner(trusting(other)).cleanChain(Arrays.asList(leaf, mid), "host"));
    }

    @Test
    public void theParserReadsAKeywordAndDecodesEscapedCharacters() {
        DistinguishedNameParser parser = new DistinguishedNameParser(new X500Principal("CN=a\\,b\\+c"));

        // After the keyword, the position rests on the 'a' after the equals sign. One step puts it
        // on the backslash, and nextChar returns the comma that backslash escapes. Two more steps
        // pass the comma and b and reach the next backslash.
        assertEquals("CN", parser.readKeyword());
        assertEquals('a', parser.chars[parser.pos]);
        parser.pos++;
        assertEquals(',', parser.nextChar());
        parser.pos += 2;
        assertEquals('+', parser.nextChar());
    }
}
