/*
 * Covers the app auth parameter endpoints of cefoc-asip-web. seed empties the table and inserts
 * three parameters of app 5: two in tenant 1 and one in tenant 2. Totals of 2, or 1 after a
 * search, show that the list and reference endpoints keep only tenant 1's rows.
 */
package com.lorlalio.busness.cefoc.asip.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AppAuthReqParamControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "cefoc-asip-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM cefoc_asip_app_auth_param");
        jdbcTemplate.update("INSERT INTO cefoc_asip_app_auth_param (id, tenant_id, app_id, param_name, param_identification, dr) VALUES"
                + " (49201, 1, 5, '密钥', 'secret', 0), (49202, 1, 5, '账号', 'account', 0), (49203, 2, 5, '令牌', 'token', 0)");
    }

    @Test
    void saveOrUpdateStoresTheAuthParameter() throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/appAuthReqParam/saveOrUpdate")
                        .content("{\"appId\":\"6\",\"paramName\":\"签名\",\"paramIdentification\":\"sign\",\"paramType\":\"string\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.paramIdentification").value("sign"))
                .andReturn().getResponse().getContentAsString();
        // Assigning the result to String requires the id to be a JSON string in the response.
        String id = JsonPath.read(body, "$.data.id");
        // CONCAT_WS joins the columns with '|'. "6|签名|string|1" shows the stored appId, name and
        // type, and tenant 1, which the body never sends.
        assertEquals("6|签名|string|1", jdbcTemplate.queryForObject("SELECT CONCAT_WS('|', app_id, param_name, param_type, tenant_id)"
                + " FROM cefoc_asip_app_auth_param WHERE id = ?", String.class, id));
    }

    @Test
    void queryDetailAnswersTheAuthParameter() throws Exception {
        // appId comes back as the string "5".
        mvc(SERVICE).perform(get(SERVICE, "/appAuthReqParam/queryDetail?id=49201"))
                .andExpect(jsonPath("$.data.paramIdentification").value("secret")).andExpect(jsonPath("$.data.appId").value("5"));
    }

    @Test
    void deleteMarksTheAuthParametersDeleted() throws Exception {
        // The row remains with dr set to 1.
        mvc(SERVICE).perform(post(SERVICE, "/appAuthReqParam/delete").content("[{\"id\":\"49202\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM cefoc_asip_app_auth_param WHERE id = 49202", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersTenantsAuthParametersMatchingTheSearchText() throws Exception {
        // Among tenant 1's parameters, only 'account' contains "acc" in paramIdentification, so
        // total is 1 and the record is '账号'.
        mvc(SERVICE).perform(post(SERVICE, "/appAuthReqParam/queryList")
                        .content("{\"searchText\":\"acc\",\"fuzzyFields\":[\"paramIdentification\"],\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].paramName").value("账号"));
    }

    @Test
    void refAppAuthReqParamDataAnswersAPageOfTheCallersTenantsAuthParameters() throws Exception {
        // total 2 counts tenant 1's two parameters and leaves out tenant 2's.
        mvc(SERVICE).perform(get(SERVICE, "/appAuthReqParam/refAppAuthReqParamData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(2));
    }
}
