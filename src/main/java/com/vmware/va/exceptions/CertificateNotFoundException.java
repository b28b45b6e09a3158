/*
 * Error raised when no certificate exists under a given alias, reported as HTTP 400.
 */
package com.vmware.va.exceptions;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(
            errorCode = "CertificateNotFound",
            httpStatus = 400,
            defaultMessage = "Could not find certificate for alias '%s'."
)
public class CertificateNotFoundException extends GenericServerException {
      public final String alias;

      public CertificateNotFoundException(String alias) {
            // Passes the alias as a one-element argument array, one entry for the single %s in the
            // default message.
            super(new String[]{alias});
            this.alias = alias;
      }
}
