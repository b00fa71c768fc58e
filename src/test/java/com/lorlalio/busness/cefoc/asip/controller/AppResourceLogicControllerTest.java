/*
 * Covers the app logic endpoints of cefoc-asip-web. seed empties cefoc_asip_app_logic and inserts
 * three logics of app 5: two in tenant 1 and one in tenant 2. The totals of 2 below show that the
 * list and reference endpoints leave out tenant 2's row.
 */
package com.lorlalio.busness.cefoc.asip.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AppResourceLogicControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "cefoc-asip-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM cefoc_asip_app_logic");
        jdbcTemplate.update("INSERT INTO cefoc_asip_app_logic (id, tenant_id, app_id, logic_name, logic_identification, dr) VALUES"
                + " (49301, 1, 5, '同步', 'sync', 0), (49302, 1, 5, '推送', 'push', 0), (49303, 2, 5, '拉取', 'pull', 0)");
    }

    @Test
    void saveOrUpdateStoresTheLogicWithItsData() throws Exception {
        // logicData is a JSON text nested inside the body, hence the escaped quotes. It must be
        // stored as the text {"steps":[]}.
        String body = mvc(SERVICE).perform(post(SERVICE, "/appResourceLogic/saveOrUpdate")
                        .content("{\"appId\":\"6\",\"logicName\":\"校验\",\"logicIdentification\":\"check\",\"logicData\":\"{\\\"steps\\\":[]}\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.logicName").value("校验"))
                .andReturn().getResponse().getContentAsString();
        // Assigning the result to String requires the id to be a JSON string.
        String id = JsonPath.read(body, "$.data.id");
        // "6|check|{\"steps\":[]}|1" shows appId, identification and logic text stored as sent,
        // with tenant 1 filled in without being sent.
        assertEquals("6|check|{\"steps\":[]}|1", jdbcTemplate.queryForObject("SELECT CONCAT_WS('|', app_id, logic_identification,"
                + " logic_data, tenant_id) FROM cefoc_asip_app_logic WHERE id = ?", String.class, id));
    }

    @Test
    void queryDetailAnswersTheLogic() throws Exception {
        // appId comes back as the string "5".
        mvc(SERVICE).perform(get(SERVICE, "/appResourceLogic/queryDetail?id=49302"))
                .andExpect(jsonPath("$.data.logicIdentification").value("push")).andExpect(jsonPath("$.data.appId").value("5"));
    }

    @Test
    void deleteMarksTheLogicsDeleted() throws Exception {
        // The row remains with dr set to 1.
        mvc(SERVICE).perform(post(SERVICE, "/appResourceLogic/delete").content("[{\"id\":\"49301\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM cefoc_asip_app_logic WHERE id = 49301", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersTenantsLogics() throws Exception {
        // Three rows are seeded, but total 2 leaves out tenant 2's logic.
        mvc(SERVICE).perform(post(SERVICE, "/appResourceLogic/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void refAppResourceLogicDataAnswersAPageOfTheCallersTenantsLogics() throws Exception {
        // pageSize 1 caps the page at one record, while total still counts both of tenant 1's
        // logics.
        mvc(SERVICE).perform(get(SERVICE, "/appResourceLogic/refAppResourceLogicData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
