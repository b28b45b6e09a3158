// Replacement for the maker's error library (not served): base of the faults.
package com.vmware.h4.api.error.exceptions;

import com.vmware.h4.api.error.Fault;

/**
 * Its message is the defaultMessage of the class's @Fault, formatted with the given arguments.
 */
public class GenericServerException extends RuntimeException {

    private final String[] args;

    public GenericServerException() {
        this(new String[0]);
    }

    public GenericServerException(String[] args) {
        this.args = args;
    }

    @Override
    public String getMessage() {
        return String.format(getClass().getAnnotation(Fault.class).defaultMessage(), (Object[]) args);
    }
}
