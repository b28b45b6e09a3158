/*
 * Error for an uploaded PKCS#12 file that holds no certificate and private key pair; its message
 * has no placeholder, so it carries no arguments, and it maps to HTTP 400.
 */
package com.vmware.va.exceptions;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(
            errorCode = "EmptyCertificateContainer",
            httpStatus = 400,
            defaultMessage = "The provided PKCS#12 file has no certificates/private key pairs in it."
)
public class EmptyCertificateContainerException extends GenericServerException {
      public EmptyCertificateContainerException() {
      }
}
