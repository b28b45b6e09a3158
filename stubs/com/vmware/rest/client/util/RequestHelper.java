// Replacement for the maker's REST client library (not served): path and query helpers.
package com.vmware.rest.client.util;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Objects;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.message.BasicNameValuePair;

public class RequestHelper {

    /**
     * Turns each {name} of a path template into %s, for String.format.
     */
    public static String pathToFmt(String path) {
        return path.replaceAll("\\{[^}]*}", "%s");
    }

    public static NameValuePair buildNameValuePair(String name, Object value) {
        return new BasicNameValuePair(name, Objects.toString(value, null));
    }

    public static URI buildUri(String path, List<NameValuePair> pairs) {
        try {
            return new URIBuilder(path).addParameters(pairs).build();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
