/*
 * Copies the identity held in InvocationInfoProxy into headers of each outgoing Feign request, and
 * InvocationInfoFilter on the receiving service reads them back under the same names. Ids and
 * codes go as plain text; the free-text attributes are URL-encoded in UTF-8, which the filter
 * decodes.
 */
package com.lorlalio.framework.web;

import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.springframework.stereotype.Component;

import feign.RequestInterceptor;
import feign.RequestTemplate;

/**
 * Passes the caller's identity on to the service a Feign client calls, in the same headers the
 * filter reads.
 */
@Component
public class IdentityForwardInterceptor implements RequestInterceptor {

    @Override
    public void apply(RequestTemplate template) {
        put(template, InvocationInfoProxy.TENANT_ID, InvocationInfoProxy.getTenantid());
        put(template, InvocationInfoProxy.USER_ID, InvocationInfoProxy.getUserid());
        put(template, InvocationInfoProxy.USER_CODE, InvocationInfoProxy.getUsercode());
        put(template, InvocationInfoProxy.USER_TYPE, InvocationInfoProxy.getUserType());
        put(template, InvocationInfoProxy.ORG_ID, InvocationInfoProxy.getOrgId());
        put(template, InvocationInfoProxy.ORG_TYPE, InvocationInfoProxy.getOrgType());
        put(template, InvocationInfoProxy.EMPLOYEE_ID, InvocationInfoProxy.getEmployeeId());
        // Only these four extended attributes are forwarded; they may hold non-ASCII text, so
        // encoding keeps the header ASCII, and a space becomes '+', which URLDecoder turns back.
        for (String name : new String[]{"userName", "employeeName", "orgName", "authority"}) {
            Object value = InvocationInfoProxy.getExtendAttribute(name);
            if (value != null) {
                try {
                    template.header(name, URLEncoder.encode(value.toString(), StandardCharsets.UTF_8.name()));
                } catch (java.io.UnsupportedEncodingException e) {
                    // UTF-8 is always supported by the JVM; wrapping keeps apply free of checked
                    // exceptions.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * A null value adds no header, so the receiver sees an absent header rather than the text
     * "null".
     */
    private static void put(RequestTemplate template, String name, Object value) {
        if (value != null) {
            template.header(name, value.toString());
        }
    }
}
