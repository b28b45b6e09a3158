/*
 * Error for a certificate that uses a hashing algorithm deemed insecure, reported as HTTP 400.
 */
package com.vmware.va.exceptions;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(
            errorCode = "InsecureHashAlgorithm",
            httpStatus = 400,
            defaultMessage = "The provided certificate uses an insecure hashing algorithm (%s)."
)
public class InsecureHashAlgorithmException extends GenericServerException {
      public final String algorithm;

      public InsecureHashAlgorithmException(String algorithm) {
            // The algorithm name is the one argument for the single %s in the message, and it is
            // also kept in a public field.
            super(new String[]{algorithm});
            this.algorithm = algorithm;
      }
}
