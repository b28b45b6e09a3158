package com.vmware.va.client;

import com.vmware.rest.client.http.ResponseDeserializer;
import com.vmware.task.rest.model.ApiTask;

/**
 * Factory for providing ResponseDeserialiazers which can unwrap the Response to the corresponding task type.
 *
 */
public interface TaskDeserializerFactory {

    /**
     * Provide a ResponseDeserialiazer, that can unwrap the Response to the corresponding task.
     */
    <R, T extends ApiTask<R>> ResponseDeserializer<T> deserializer(Class<R> resultClass);
}
