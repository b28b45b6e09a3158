/*
 * Error for a certificate whose keys have an insecure size, reported as HTTP 400 with a fixed
 * message and no arguments.
 */
package com.vmware.va.exceptions;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(
            errorCode = "InsecureKeySize",
            httpStatus = 400,
            defaultMessage = "The provided certificate uses keys with an insecure key size."
)
public class InsecureKeySizeException extends GenericServerException {
      public InsecureKeySizeException() {
      }
}
