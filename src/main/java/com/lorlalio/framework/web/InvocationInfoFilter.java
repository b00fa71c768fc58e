/*
 * Loads the caller's identity from request headers into InvocationInfoProxy before the rest of the
 * chain runs, then clears it. Numeric ids are parsed into Long, codes and types are kept as text,
 * and the text attributes arrive URL-encoded and are decoded in UTF-8.
 */
package com.lorlalio.framework.web;

import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Fills {@link InvocationInfoProxy} from the caller's identity headers (tenantId, userId,
 * userCode, userType, orgId, orgType, employeeId, and URL-encoded userName, employeeName,
 * orgCode, orgName, deptId, deptName, userMobile, authority, authOrgIds, enterpriseName) and clears it after the
 * request.
 */
@Component
public class InvocationInfoFilter extends OncePerRequestFilter {

    private static final String[] TEXT_HEADERS = {"userName", "userMobile", "employeeName", "orgCode", "orgName",
            "deptId", "deptName", "authority", "authOrgIds", "enterpriseName"};

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        try {
            // Reset first so nothing from an earlier use survives: a missing fixed header sets
            // null, but an extended attribute is set only when its header is present.
            InvocationInfoProxy.reset();
            InvocationInfoProxy.setTenantid(toLong(request.getHeader(InvocationInfoProxy.TENANT_ID)));
            InvocationInfoProxy.setUserid(toLong(request.getHeader(InvocationInfoProxy.USER_ID)));
            InvocationInfoProxy.setUsercode(request.getHeader(InvocationInfoProxy.USER_CODE));
            InvocationInfoProxy.setUserType(request.getHeader(InvocationInfoProxy.USER_TYPE));
            InvocationInfoProxy.setOrgId(toLong(request.getHeader(InvocationInfoProxy.ORG_ID)));
            InvocationInfoProxy.setOrgType(request.getHeader(InvocationInfoProxy.ORG_TYPE));
            InvocationInfoProxy.setEmployeeId(toLong(request.getHeader(InvocationInfoProxy.EMPLOYEE_ID)));
            for (String name : TEXT_HEADERS) {
                String value = request.getHeader(name);
                if (value != null) {
                    // URLDecoder turns '+' into a space, matching URLEncoder on the sending side;
                    // a malformed % escape throws IllegalArgumentException out of the filter.
                    InvocationInfoProxy.setExtendAttribute(name, URLDecoder.decode(value, StandardCharsets.UTF_8.name()));
                }
            }
            chain.doFilter(request, response);
        } finally {
            // In finally so the context is cleared even when a handler throws.
            InvocationInfoProxy.reset();
        }
    }

    private static Long toLong(String value) {
        // isNumeric is false for null, empty and signed text, so "-5" or " 12" give null rather
        // than an exception; a digit string beyond Long range, such as twenty nines, still passes
        // and makes Long.valueOf throw NumberFormatException.
        return StringUtils.isNumeric(value) ? Long.valueOf(value) : null;
    }
}
