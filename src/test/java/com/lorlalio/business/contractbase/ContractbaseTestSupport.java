/*
 * Gives the contractbase tests one service name and two helpers. Each helper performs a request,
 * asserts the reply's code field and returns the body for further reading.
 */
package com.lorlalio.business.contractbase;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls of ejc-contractbase-web.
 */
public abstract class ContractbaseTestSupport extends ServiceTestSupport {

    protected static final String SERVICE = "ejc-contractbase-web";

    /**
     * Requires code 0. It returns the body as a string so callers can pull values such as the new
     * id out of it.
     */
    protected String ok(MockHttpServletRequestBuilder request) throws Exception {
        return mvc(SERVICE).perform(request).andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
    }

    /**
     * Accepts any non-zero code, so tests do not depend on a particular error code.
     */
    protected String refused(MockHttpServletRequestBuilder request) throws Exception {
        return mvc(SERVICE).perform(request).andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not(0)))
                .andReturn().getResponse().getContentAsString();
    }
}
