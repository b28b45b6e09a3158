/*
 * Error for a PKCS#12 file that does not hold exactly one public and private key pair, reported as
 * HTTP 400 with no arguments.
 */
package com.vmware.va.exceptions;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(
            errorCode = "MultipleContainerEntries",
            httpStatus = 400,
            defaultMessage = "The PKCS#12 file must have exactly one public/private key pair in it."
)
public class MultipleContainerEntriesException extends GenericServerException {
      public MultipleContainerEntriesException() {
      }
}
