/*
 * Checks that X509CertDetails.fromX509Certificate copies the names, serial number, thumbprint and
 * validity dates of a certificate. The certificate comes from a fresh PKCS#12 file that
 * ApplianceStandIn.newPkcs12 makes with keytool. certificateOf also lets VaManagementClientTest
 * read an uploaded file.
 */
package com.vmware.va.certificate;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.HexFormat;
import java.util.Map;

import org.junit.Test;

import standin.ApplianceStandIn;

public class X509CertDetailsTest {

    /**
     * The certificate of the "appliance" entry that ApplianceStandIn.newPkcs12 makes.
     */
    public static X509Certificate certificateOf(byte[] pkcs12, String password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new ByteArrayInputStream(pkcs12), password.toCharArray());
        // newPkcs12 always names its entry appliance; any other alias would give null here.
        return (X509Certificate) store.getCertificate("appliance");
    }

    @Test
    public void detailsComeFromTheCertificate() throws Exception {
        X509Certificate cert = certificateOf(ApplianceStandIn.newPkcs12("CN=va.example, OU=Ops, O=Example, C=US", "secret"), "secret");

        X509CertDetails details = X509CertDetails.fromX509Certificate(cert);

        // The certificate is self-signed, so subject and issuer are the same DN, each a map from
        // attribute type to value.
        Map<String, String> names = Map.of("CN", "va.example", "OU", "Ops", "O", "Example", "C", "US");
        assertEquals(names, details.issuedTo);
        assertEquals(names, details.issuedBy);
        assertEquals(cert.getSerialNumber().toString(10), details.serialNumber);
        // The thumbprint is lowercase hex of SHA-256 over the DER encoding, which is 64
        // characters.
        assertEquals(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(cert.getEncoded())),
                details.thumbPrint);
        assertEquals(cert.getNotBefore().getTime(), (long) details.beginsOn);
        assertEquals(cert.getNotAfter().getTime(), (long) details.expiresOn);
    }
}
