// Replacement for the maker's task model (not served): what a caller reads of a task.
package com.vmware.task.rest.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ApiTask<R> {

    public final String id;
    public final String state;
    public final R result;

    @JsonCreator
    public ApiTask(@JsonProperty("id") String id, @JsonProperty("state") String state,
            @JsonProperty("result") R result) {
        this.id = id;
        this.state = state;
        this.result = result;
    }
}
