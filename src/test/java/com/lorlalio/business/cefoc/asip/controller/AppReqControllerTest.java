/*
 * Checks save, detail, delete and paging of the app request endpoints. seed leaves two requests of
 * tenant 1 and one of tenant 2, so the totals of 2 show that lists keep to the caller's tenant.
 */
package com.lorlalio.business.cefoc.asip.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AppReqControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "cefoc-asip-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM cefoc_asip_app_req");
        jdbcTemplate.update("INSERT INTO cefoc_asip_app_req (id, tenant_id, create_user_code, dr) VALUES"
                + " (49001, 1, 'u1', 0), (49002, 1, 'u2', 0), (49003, 2, 'u3', 0)");
    }

    @Test
    void saveOrUpdateStoresTheRequestForTheCallersTenant() throws Exception {
        // Even an empty body is stored; the new id comes back as a JSON string and is then used as
        // the bind parameter of the check.
        String body = mvc(SERVICE).perform(post(SERVICE, "/appReq/saveOrUpdate").content("{}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(body, "$.data.id");
        // tenant_id 1 shows the save stamped the caller's tenant, and dr = 0 that the row is live.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT tenant_id FROM cefoc_asip_app_req WHERE id = ? AND dr = 0", Integer.class, id));
    }

    @Test
    void queryDetailAnswersTheRequest() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/appReq/queryDetail?id=49002"))
                .andExpect(jsonPath("$.data.id").value("49002")).andExpect(jsonPath("$.data.createUserCode").value("u2"));
    }

    @Test
    void deleteMarksTheRequestsDeleted() throws Exception {
        // Both ids go in one call; the count of 2 holds because seed emptied the table, so no
        // other deleted rows exist.
        mvc(SERVICE).perform(post(SERVICE, "/appReq/delete").content("[{\"id\":\"49001\"},{\"id\":\"49002\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM cefoc_asip_app_req WHERE dr = 1", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersTenantsRequests() throws Exception {
        // Total 2 leaves out 49003 of tenant 2.
        mvc(SERVICE).perform(post(SERVICE, "/appReq/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void refAppReqDataAnswersAPageOfTheCallersTenantsRequests() throws Exception {
        // condition is passed as an empty JSON object; page 2 of size 1 reports current 2 and
        // returns one record.
        mvc(SERVICE).perform(get(SERVICE, "/appReq/refAppReqData?pageNumber=2&pageSize=1&condition={}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.current").value(2))
                .andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
