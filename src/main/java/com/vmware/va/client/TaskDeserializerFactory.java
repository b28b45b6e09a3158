package com.vmware.va.client;

import com.vmware.rest.client.http.ResponseDeserializer;
import com.vmware.task.rest.model.ApiTask;

/**
 * Factory for providing ResponseDeserializers which can unwrap the Response to the corresponding task type.
 *
 */
public interface TaskDeserializerFactory {

    /**
     * Provide a ResponseDeserializer, that can unwrap the Response to the corresponding task.
     */
    <R, T extends ApiTask<R>> ResponseDeserializer<T> deserializer(Class<R> resultClass);
}
