// Replacement for the maker's REST client library (not served): JSON over Apache HttpClient 4.x.
package com.vmware.rest.client.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.rest.client.http.HttpMethod;
import com.vmware.rest.client.http.Response;
import com.vmware.rest.client.http.ResponseDeserializer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Sends requests to paths relative to the base URL given to the constructor.
 */
public class RestClient {

    private final ObjectMapper mapper = new ObjectMapper();
    private final CloseableHttpClient http = HttpClients.createDefault();
    private final String baseUrl;

    /**
     * Hands out a fresh mutable map on each call.
     */
    public final Supplier<Map<String, List<String>>> defaultHeadersSupplier = () -> {
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("Accept", List.of("application/json"));
        return headers;
    };
    public final Predicate<Response<InputStream>> defaultSuccessChecker = response -> response.status / 100 == 2;
    public final ResponseDeserializer<RestClientException> defaultErrorDeserializer = response ->
            new RestClientException(response.status, mapper.readTree(response.body).path("message").asText());

    public RestClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public <T> T get(String path, Class<T> type) {
        return json(HttpMethod.GET, path, null, mapper.constructType(type));
    }

    public <T> T get(String path, TypeReference<T> type) {
        return json(HttpMethod.GET, path, null, mapper.constructType(type));
    }

    public <T> T post(String path, Object body, Class<T> type) {
        return json(HttpMethod.POST, path, body, mapper.constructType(type));
    }

    public <T> T post(String path, Object body, TypeReference<T> type) {
        return json(HttpMethod.POST, path, body, mapper.constructType(type));
    }

    public <T> T delete(String path, Object body, TypeReference<T> type) {
        return json(HttpMethod.DELETE, path, body, mapper.constructType(type));
    }

    /**
     * Sends the body as JSON (none when null) with the default headers when none are given.
     */
    public <T> Response<T> exchange(HttpMethod method, String path, Object body,
            Map<String, List<String>> headers, ResponseDeserializer<T> deserializer) {
        try {
            byte[] json = mapper.writeValueAsBytes(body);
            Supplier<HttpEntity> entity = () -> body == null ? null : new ByteArrayEntity(json, ContentType.APPLICATION_JSON);
            Response<InputStream> response = genericExchange(method, path, entity,
                    headers == null ? defaultHeadersSupplier.get() : headers);
            return convert(response, defaultSuccessChecker, deserializer, defaultErrorDeserializer);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Sends the request and returns the status with the whole response body, unparsed.
     */
    public Response<InputStream> genericExchange(HttpMethod method, String path, Supplier<HttpEntity> entity,
            Map<String, List<String>> headers) {
        RequestBuilder request = RequestBuilder.create(method.name()).setUri(baseUrl + path).setEntity(entity.get());
        headers.forEach((name, values) -> values.forEach(value -> request.addHeader(name, value)));
        try (CloseableHttpResponse response = http.execute(request.build())) {
            byte[] content = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
            return new Response<>(response.getStatusLine().getStatusCode(), new ByteArrayInputStream(content));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Deserializes a successful response; throws what the error deserializer makes of any other.
     */
    public <T> Response<T> convert(Response<InputStream> response, Predicate<Response<InputStream>> successChecker,
            ResponseDeserializer<T> deserializer, ResponseDeserializer<? extends RuntimeException> errorDeserializer) {
        try {
            if (!successChecker.test(response))
                throw errorDeserializer.deserialize(response);
            return new Response<>(response.status, deserializer.deserialize(response));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the answer as JSON of the given type; Void ignores it.
     */
    private <T> T json(HttpMethod method, String path, Object body, JavaType type) {
        ResponseDeserializer<T> deserializer = response -> type.hasRawClass(Void.class) ? null : mapper.readValue(response.body, type);
        return exchange(method, path, body, null, deserializer).body;
    }

    /**
     * A response that is no success: its HTTP status and the server's message.
     */
    public static class RestClientException extends RuntimeException {

        public final int status;

        public RestClientException(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
