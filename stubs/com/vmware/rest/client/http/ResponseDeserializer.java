// Replacement for the maker's REST client library (not served): turns a raw response into a value.
package com.vmware.rest.client.http;

import java.io.IOException;
import java.io.InputStream;

public interface ResponseDeserializer<T> {

    T deserialize(Response<InputStream> response) throws IOException;
}
