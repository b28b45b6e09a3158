/*
 * Error raised when no private key is found for a given alias, reported as HTTP 400.
 */
package com.vmware.va.exceptions;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(
            errorCode = "PrivateKeyNotFound",
            httpStatus = 400,
            defaultMessage = "Private key for alias '%s' was not found."
)
public class PrivateKeyNotFoundException extends GenericServerException {
      public final String alias;

      public PrivateKeyNotFoundException(String alias) {
            // The alias is the one argument for the single %s in the message.
            super(new String[]{alias});
            this.alias = alias;
      }
}
