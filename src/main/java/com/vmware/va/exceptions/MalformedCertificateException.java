/*
 * Error for an upload that is not a valid PKCS#12 certificate, reported as HTTP 400 with a fixed
 * message.
 */
package com.vmware.va.exceptions;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(
            errorCode = "MalformedCertificate",
            httpStatus = 400,
            defaultMessage = "The provided file is not a valid PKCS#12 certificate."
)
public class MalformedCertificateException extends GenericServerException {
      public MalformedCertificateException() {
      }
}
