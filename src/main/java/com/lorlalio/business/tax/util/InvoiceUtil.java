package com.lorlalio.business.tax.util;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls the invoice recognition service (a picture or a PDF of an invoice in, its fields out).
 */
public class InvoiceUtil {

    /**
     * Posts the body as a form to the url and answers the service's JSON text; a failed call or an
     * answer other than 2xx throws.
     */
    public String doRequest(String url, HashMap<String, String> bodys) throws Exception {
        Map<String, Object> form = new HashMap<>(bodys);
        try (HttpResponse response = HttpRequest.post(url).form(form).timeout(10000).execute()) {
            if (!response.isOk()) {
                throw new IllegalStateException("发票识别服务返回" + response.getStatus());
            }
            return response.body();
        }
    }
}
