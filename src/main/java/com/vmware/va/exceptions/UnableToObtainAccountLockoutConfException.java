/*
 * Error for failing to read the account lockout configuration, reported as HTTP 400; with no
 * declared constructor it passes no message arguments.
 */
package com.vmware.va.exceptions;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(
            errorCode = "UnableToObtainAccountLockoutConf",
            httpStatus = 400,
            defaultMessage = "Unable to obtain the account lockout configuration"
)
public class UnableToObtainAccountLockoutConfException extends GenericServerException {
}
