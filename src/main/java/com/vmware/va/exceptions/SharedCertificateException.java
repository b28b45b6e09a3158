/*
 * Error for a certificate already installed in another service; its error code is
 * DuplicateCertificate rather than the class name, and it maps to HTTP 400.
 */
package com.vmware.va.exceptions;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(
            httpStatus = 400,
            errorCode = "DuplicateCertificate",
            defaultMessage = "Cannot install the provided certificate because it has already been installed in another service."
)
public class SharedCertificateException extends GenericServerException {
}
