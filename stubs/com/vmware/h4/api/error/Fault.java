// Replacement for the maker's error library (not served): marks an exception class as a fault.
package com.vmware.h4.api.error;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Fault {

    String errorCode();

    int httpStatus();

    String defaultMessage();
}
