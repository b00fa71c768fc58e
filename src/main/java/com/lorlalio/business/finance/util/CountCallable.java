/*
 * Runs one page query on a pool thread while carrying the caller's request context over to that
 * thread. A local service, when given, is queried directly. Otherwise the query is posted as JSON
 * to a remote endpoint, with the caller's identity headers and the authority value forwarded. The
 * reply is parsed into a CommonResponse.
 */
package com.lorlalio.business.finance.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * One list query of the project board, run on a pool thread: with a service, that service's page
 * of queryParam; else a POST of queryParam to url (another service) with the caller's identity
 * and authority. Answers the page as {"records": [...], ...}; a failed remote call answers an error.
 */
public class CountCallable implements Callable<Object> {

    private static final Logger logger = LoggerFactory.getLogger(CountCallable.class);

    /**
     * Identity headers copied from the original request onto the remote call; a header the caller
     * did not send is left out.
     */
    private static final String[] IDENTITY_HEADERS = {"tenantId", "userId", "userCode", "userType", "orgId",
            "orgType", "employeeId", "userName", "employeeName", "orgName"};

    /**
     * Captured on the caller's thread and bound to the pool thread inside call().
     */
    private final RequestAttributes requestAttributes;
    private final String authority;
    private final String url;
    private final QueryParam queryParam;
    /**
     * When non-null, the url, authority and header forwarding are not used.
     */
    private final IBaseService service;

    public CountCallable(RequestAttributes requestAttributes, String authority, String url, QueryParam queryParam, IBaseService service) {
        this.requestAttributes = requestAttributes;
        this.authority = authority;
        this.url = url;
        this.queryParam = queryParam;
        this.service = service;
    }

    @Override
    public Object call() {
        // Binds the captured request to this pool thread so request-scoped lookups during the
        // query see the caller's request. The finally block unbinds it, so the pooled thread does
        // not keep it for its next task.
        RequestContextHolder.setRequestAttributes(requestAttributes);
        try {
            if (service != null) {
                // The page object is converted by fastjson into a JSONObject and wrapped as a
                // success response.
                return CommonResponse.success((JSONObject) JSON.toJSON(service.queryPage(queryParam, false)));
            }
            Map<String, String> headers = new HashMap<>();
            // Only servlet-based attributes expose a request; with any other kind, just the
            // authority header is sent.
            if (requestAttributes instanceof ServletRequestAttributes) {
                HttpServletRequest request = ((ServletRequestAttributes) requestAttributes).getRequest();
                for (String name : IDENTITY_HEADERS) {
                    if (request.getHeader(name) != null) {
                        headers.put(name, request.getHeader(name));
                    }
                }
            }
            if (authority != null) {
                headers.put("authority", authority);
            }
            try {
                // Timeouts are passed in milliseconds; the query parameters form the JSON body.
                String body = HttpTookit.postByJson(url, JSON.toJSONString(queryParam), headers, 10000, 60000);
                JSONObject answer = JSON.parseObject(body);
                // a service that is not there answers an error page, not a CommonResponse
                if (answer == null || !answer.containsKey("code")) {
                    return CommonResponse.error("查询 " + url + " 无结果");
                }
                // The body is parsed a second time into a typed response, so the remote code,
                // message and data come back unchanged.
                return JSON.parseObject(body, new com.alibaba.fastjson.TypeReference<CommonResponse<JSONObject>>() {
                });
            } catch (RuntimeException e) {
                logger.error("查询 {} 失败", url, e);
                return CommonResponse.error("查询 " + url + " 失败：" + e.getMessage());
            }
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
    }
}
