/*
 * Checks the order controller of the panhuo service. Before each test the table is reset to two
 * rows of tenant 1 and one row of tenant 2. Save stamps the caller's tenant, the list ignores a
 * tenant filter in the request, and delete only marks the posted rows.
 */
package com.lorlalio.business.panhuo.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OederControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-sdbjpanhuo-web";

    @BeforeEach
    void seed() {
        // Empties the whole table so that the counts below see only these three rows.
        jdbcTemplate.update("DELETE FROM ejc_panhuo_oeder");
        jdbcTemplate.update("INSERT INTO ejc_panhuo_oeder (id, tenant_id, dr) VALUES (3001, 1, 0), (3002, 1, 0), (3003, 2, 0)");
    }

    @Test
    void saveOrUpdateStoresTheOrderForTheCallersTenant() throws Exception {
        // An empty body is enough for a save.
        String body = mvc(SERVICE).perform(post(SERVICE, "/oeder/saveOrUpdate").content("{}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // Casting to Object picks String.valueOf(Object), so the id reads the same whether the
        // JSON holds a number or a string.
        String id = String.valueOf((Object) JsonPath.read(body, "$.data.id"));
        // The order is stored under tenant 1, the caller's tenant.
        assertEquals(1L, jdbcTemplate.queryForObject("SELECT tenant_id FROM ejc_panhuo_oeder WHERE id = ?", Long.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/oeder/queryDetail?id=" + id)).andExpect(jsonPath("$.data.tenantId").value(1));
    }

    @Test
    void queryListAnswersOnlyTheCallersTenantWhateverTenantIsAsked() throws Exception {
        // Asking for tenant 2 still returns the two tenant-1 rows.
        mvc(SERVICE).perform(post(SERVICE, "/oeder/queryList")
                        .content("{\"params\":{\"tenantId\":{\"type\":\"eq\",\"value\":2}},\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(2));
    }

    @Test
    void deleteMarksThePostedOrdersDeleted() throws Exception {
        // The id is sent as a string.
        mvc(SERVICE).perform(post(SERVICE, "/oeder/delete").content("[{\"id\":\"3001\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_panhuo_oeder WHERE id = 3001", Integer.class));
        // The other row is left untouched.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT dr FROM ejc_panhuo_oeder WHERE id = 3002", Integer.class));
    }
}
