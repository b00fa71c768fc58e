package com.lorlalio.business.util;

import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * HTTP calls to the ERP Web API.
 */
public final class HttpClientErpUtil {

    private HttpClientErpUtil() {
    }

    /**
     * Posts the JSON text with the headers and returns the response body.
     */
    public static String postByJson(String url, String json, Map<String, String> headers) throws Exception {
        HttpPost post = new HttpPost(url);
        if (headers != null) {
            headers.forEach(post::setHeader);
        }
        post.setEntity(new StringEntity(json, ContentType.create("application/json", "UTF-8")));
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(post)) {
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        }
    }
}
