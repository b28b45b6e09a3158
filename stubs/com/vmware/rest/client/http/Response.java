// Replacement for the maker's REST client library (not served): an HTTP status and a body.
package com.vmware.rest.client.http;

public class Response<T> {

    public final int status;
    public final T body;

    public Response(int status, T body) {
        this.status = status;
        this.body = body;
    }
}
