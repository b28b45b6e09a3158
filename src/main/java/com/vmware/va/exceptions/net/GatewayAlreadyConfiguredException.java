/*
 * Error raised when the default gateway is already configured, reported as HTTP 400 with no
 * message arguments.
 */
package com.vmware.va.exceptions.net;

import com.vmware.h4.api.error.Fault;
import com.vmware.h4.api.error.exceptions.GenericServerException;

@Fault(errorCode = "GatewayAlreadyConfigured", httpStatus = 400, defaultMessage = "The default gateway is already configured.")
public class GatewayAlreadyConfiguredException extends GenericServerException {
}
