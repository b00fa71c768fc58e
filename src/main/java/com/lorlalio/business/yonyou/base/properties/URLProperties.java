package com.lorlalio.business.yonyou.base.properties;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Building of the open API's request URLs.
 */
public interface URLProperties {

    /**
     * "k1=v1&k2=v2", the values URL-encoded when encode is true.
     */
    default String buildQueryString(Map<String, String> params, boolean encode) {
        return params.entrySet().stream().map(e -> e.getKey() + "=" + (encode ? encode(e.getValue()) : e.getValue()))
                .collect(Collectors.joining("&"));
    }

    /**
     * The url with the query string added after "?" (or "&" when the url has a query already).
     */
    default String concatParam(String url, String queryString) {
        return concatURL(url, url.contains("?") ? "&" : "?", queryString);
    }

    default String concatURL(String url, String separator, String part) {
        return part == null || part.isEmpty() ? url : url + separator + part;
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
