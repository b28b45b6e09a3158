/*
 * Turns an X.509 certificate into a value object holding the subject and issuer attribute maps,
 * the serial number, a SHA-256 thumbprint and the validity bounds. Jackson can also rebuild the
 * object from JSON through the annotated constructor. fromX509Certificate reads the certificate,
 * builds both maps the same way and passes all six values to that constructor. equals and hashCode
 * cover all six fields with null-aware checks, so two instances are equal only when every field
 * matches.
 */
package com.vmware.va.certificate;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.vmware.util.HashUtil;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

public class X509CertDetails {

    public final Map<String, String> issuedTo;
    public final Map<String, String> issuedBy;
    public final String serialNumber;
    public final String thumbPrint;
    public final Long beginsOn;
    public final Long expiresOn;

    /**
     * Construct model from the given X.509 certificate instance.
     */
    public static X509CertDetails fromX509Certificate(X509Certificate cert)
            throws InvalidNameException, CertificateEncodingException {
        // The subject principal's name is parsed into its relative distinguished names, so each
        // attribute type can become a map key.
        LdapName issuedToNames = new LdapName(cert.getSubjectX500Principal().getName());
        HashMap<String, String> issuedTo = new HashMap<String, String>();
        // Only RDNs whose value is a String are kept; any other value type is skipped. Because the
        // map is keyed by attribute type, a name that repeats a type keeps only the value put
        // last.
        issuedToNames.getRdns().stream().forEach(x -> {
            if (x.getValue() instanceof String) {
                issuedTo.put(x.getType(), (String) x.getValue());
            }
        });

        LdapName issuedByNames = new LdapName(cert.getIssuerX500Principal().getName());
        HashMap<String, String> issuedBy = new HashMap<String, String>();
        issuedByNames.getRdns().stream().forEach(x -> {
            if (x.getValue() instanceof String) {
                issuedBy.put(x.getType(), (String) x.getValue());
            }
        });

        // BigInteger renders in decimal, so a serial of 0x1F becomes "31".
        String serialNumber = cert.getSerialNumber().toString();
        // The hash covers the certificate's full encoded form. getEncoded is the source of the
        // declared CertificateEncodingException.
        String thumbPrint = new HashUtil().sha(cert.getEncoded(), "SHA-256");
        // Both validity bounds are stored as epoch milliseconds from Date.getTime.
        Long beginsOn = cert.getNotBefore().getTime();
        Long expiresOn = cert.getNotAfter().getTime();

        return new X509CertDetails(issuedTo, issuedBy, serialNumber, thumbPrint, beginsOn, expiresOn);
    }

    /**
     * Jackson maps each JSON property to the parameter of the same name, and an absent property
     * arrives as null. The fields keep the given map references as they are, with no copy.
     */
    @JsonCreator
    public X509CertDetails(@JsonProperty("issuedTo") Map<String, String> issuedTo,
            @JsonProperty("issuedBy") Map<String, String> issuedBy,
            @JsonProperty("serialNumber") String serialNumber, @JsonProperty("thumbPrint") String thumbPrint,
            @JsonProperty("beginsOn") Long beginsOn, @JsonProperty("expiresOn") Long expiresOn) {
        this.issuedTo = issuedTo;
        this.issuedBy = issuedBy;
        this.serialNumber = serialNumber;
        this.thumbPrint = thumbPrint;
        this.beginsOn = beginsOn;
        this.expiresOn = expiresOn;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, with null counted as 0, so objects that are equal
        // under equals hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((beginsOn == null) ? 0 : beginsOn.hashCode());
        result = prime * result + ((expiresOn == null) ? 0 : expiresOn.hashCode());
        result = prime * result + ((thumbPrint == null) ? 0 : thumbPrint.hashCode());
        result = prime * result + ((issuedBy == null) ? 0 : issuedBy.hashCode());
        result = prime * result + ((issuedTo == null) ? 0 : issuedTo.hashCode());
        result = prime * result + ((serialNumber == null) ? 0 : serialNumber.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        X509CertDetails other = (X509CertDetails) obj;
        if (beginsOn == null) {
            if (other.beginsOn != null)
                return false;
        } else if (!beginsOn.equals(other.beginsOn))
            return false;
        if (expiresOn == null) {
            if (other.expiresOn != null)
                return false;
        } else if (!expiresOn.equals(other.expiresOn))
            return false;
        if (thumbPrint == null) {
            if (other.thumbPrint != null)
                return false;
        } else if (!thumbPrint.equals(other.thumbPrint))
            return false;
        if (issuedBy == null) {
            if (other.issuedBy != null)
                return false;
        } else if (!issuedBy.equals(other.issuedBy))
            return false;
        if (issuedTo == null) {
            if (other.issuedTo != null)
                return false;
        } else if (!issuedTo.equals(other.issuedTo))
            return false;
        if (serialNumber == null) {
            if (other.serialNumber != null)
                return false;
        } else if (!serialNumber.equals(other.serialNumber))
            return false;
        return true;
    }

}
