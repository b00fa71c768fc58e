/*
 * Sends one JSON POST per call through a fresh default HttpClient, which is closed together with
 * the response. The response body is returned as UTF-8 text whatever the status code.
 */
package com.lorlalio.business.rmat.util;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * HTTP calls to the suppliers' system: a JSON body posted with the given headers, the answer's
 * body returned as it came.
 */
public class HttpTookit {

    private HttpTookit() {
    }

    public static String postByJson(String url, String json, Map<String, String> headers) throws IOException {
        HttpPost post = new HttpPost(url);
        if (headers != null) {
            // Each map entry becomes one header, replacing any earlier header with the same name.
            // A null map sends no extra headers.
            headers.forEach(post::setHeader);
        }
        // ContentType.APPLICATION_JSON sets both the Content-Type and the body's UTF-8 encoding.
        post.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(post)) {
            // IOException propagates to the caller. A non-2xx body is returned like any other.
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        }
    }
}
