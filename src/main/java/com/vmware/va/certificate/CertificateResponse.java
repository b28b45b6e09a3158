/*
 * Holds the certificate details that Jackson reads from the JSON field certificate through the
 * annotated constructor.
 */
package com.vmware.va.certificate;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The details of the appliance's certificate.
 */
public class CertificateResponse {

    public final X509CertDetails certificate;

    @JsonCreator
    public CertificateResponse(@JsonProperty("certificate") X509CertDetails certificate) {
        this.certificate = certificate;
    }
}
