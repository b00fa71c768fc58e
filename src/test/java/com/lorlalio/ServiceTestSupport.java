package com.lorlalio;

import com.lorlalio.framework.skeleton.service.ServiceContexts;
import com.lorlalio.framework.web.InvocationInfoFilter;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.MappingMatch;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletMapping;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Calls a service of the running program as a caller would: at /{service path}/..., through the
 * service's own web context and the framework's filter, with the identity headers of a caller of
 * tenant 1, user 1, org 1. The server runs on a fixed port (TEST_SERVER_PORT, 18090), which the
 * Feign clients between services call.
 */
@SpringBootTest(classes = Application.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT,
        properties = "server.port=${TEST_SERVER_PORT:18090}")
public abstract class ServiceTestSupport {

    protected static final long TENANT_ID = 1L;
    protected static final long ORG_ID = 1L;

    private static final Map<String, MockMvc> MOCK_MVCS = new HashMap<>();

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @Autowired
    private ServiceContexts.ServiceServlets serviceServlets;

    @Autowired
    private InvocationInfoFilter invocationInfoFilter;

    /**
     * The MockMvc of the service at the path.
     */
    protected MockMvc mvc(String servicePath) {
        return MOCK_MVCS.computeIfAbsent(servicePath, path -> {
            WebApplicationContext context = serviceServlets.getContext(path);
            return MockMvcBuilders.webAppContextSetup(context).addFilters(invocationInfoFilter).build();
        });
    }

    protected MockHttpServletRequestBuilder post(String servicePath, String uri) {
        return caller(MockMvcRequestBuilders.post("/" + servicePath + uri), servicePath).contentType(MediaType.APPLICATION_JSON);
    }

    protected MockHttpServletRequestBuilder get(String servicePath, String uri) {
        return caller(MockMvcRequestBuilders.get("/" + servicePath + uri), servicePath);
    }

    private MockHttpServletRequestBuilder caller(MockHttpServletRequestBuilder builder, String servicePath) {
        // the service's servlet is mapped by path prefix, as the server maps it
        return builder.servletPath("/" + servicePath)
                .requestAttr(RequestDispatcher.INCLUDE_MAPPING, new MockHttpServletMapping(
                        "", "/" + servicePath + "/*", servicePath, MappingMatch.PATH))
                .header("tenantId", TENANT_ID).header("userId", 1L).header("userCode", "tester")
                .header("orgId", ORG_ID).header("orgType", "1").header("userName", "tester");
    }
}
