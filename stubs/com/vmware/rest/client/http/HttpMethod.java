// Replacement for the maker's REST client library (not served): the HTTP methods the client sends.
package com.vmware.rest.client.http;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
