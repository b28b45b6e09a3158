/*
 * Error for a certificate that the supplied password cannot decrypt, reported as HTTP 400 with a
 * fixed message and no arguments.
 */
package com.vmware.va.exceptions;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(
            errorCode = "InvalidCertificatePassword",
            httpStatus = 400,
            defaultMessage = "The provided certificate could not be decrypted with the given password."
)
public class InvalidCertificatePasswordException extends GenericServerException {
      public InvalidCertificatePasswordException() {
      }
}
