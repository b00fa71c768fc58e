/*
 * Checks the endpoints for an app request's response parameters. seed leaves 49101 and 49102 under
 * request 7 of tenant 1 and 49103 of tenant 2, so lists and reference pages count 2. The save test
 * reads the stored row back to see which columns come from the body and which from the caller.
 */
package com.lorlalio.business.cefoc.asip.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AppRespControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "cefoc-asip-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM cefoc_asip_app_resp");
        jdbcTemplate.update("INSERT INTO cefoc_asip_app_resp (id, tenant_id, req_id, param_name, require_flag, dr) VALUES"
                + " (49101, 1, 7, 'code', 1, 0), (49102, 1, 7, 'msg', 0, 0), (49103, 2, 7, 'other', 0, 0)");
    }

    @Test
    void saveOrUpdateStoresTheParameter() throws Exception {
        // The body sets the request, the parent parameter, the type and the flag.
        String body = mvc(SERVICE).perform(post(SERVICE, "/appResp/saveOrUpdate")
                        .content("{\"reqId\":\"8\",\"pid\":\"49101\",\"paramName\":\"data\",\"paramType\":\"object\",\"requireFlag\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.paramName").value("data"))
                .andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(body, "$.data.id");
        // CONCAT_WS joins the columns with a bar, so 8|49101|object|1 means request 8, parent
        // 49101, type object and tenant 1 taken from the caller.
        assertEquals("8|49101|object|1", jdbcTemplate.queryForObject("SELECT CONCAT_WS('|', req_id, pid, param_type, tenant_id)"
                + " FROM cefoc_asip_app_resp WHERE id = ?", String.class, id));
    }

    @Test
    void queryDetailAnswersTheParameter() throws Exception {
        // Ids such as reqId come back as strings, so 7 is compared as "7".
        mvc(SERVICE).perform(get(SERVICE, "/appResp/queryDetail?id=49101"))
                .andExpect(jsonPath("$.data.paramName").value("code")).andExpect(jsonPath("$.data.reqId").value("7"));
    }

    @Test
    void deleteMarksTheParametersDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/appResp/delete").content("[{\"id\":\"49102\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM cefoc_asip_app_resp WHERE id = 49102", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersTenantsParameters() throws Exception {
        // The params map filters paramName with type eq and value msg, which matches only 49102.
        mvc(SERVICE).perform(post(SERVICE, "/appResp/queryList")
                        .content("{\"params\":{\"paramName\":{\"type\":\"eq\",\"value\":\"msg\"}},\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value("49102"));
    }

    @Test
    void refAppRespDataAnswersAPageOfTheCallersTenantsParameters() throws Exception {
        // Page 1 of size 1 over tenant 1's two parameters returns total 2 with one record.
        mvc(SERVICE).perform(get(SERVICE, "/appResp/refAppRespData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
