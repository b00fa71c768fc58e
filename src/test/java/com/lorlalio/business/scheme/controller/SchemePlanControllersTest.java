/*
 * Exercises the scheme plan endpoints of ejc-scheme-web: saving, reading, listing and deleting
 * plan details, looking up an approval history by its change, and saving detail changes, detail
 * histories and plan histories. Before each test, seed empties the plan detail and approval
 * history tables. It then adds three details for p_id 7, two in tenant 1 and one in tenant 2, plus
 * one approval history for change 88. Each test checks the JSON responses and reads the stored
 * columns back by SQL.
 */
package com.lorlalio.business.scheme.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 方案计划: plan details, their changes and histories, plan histories and approval histories.
 */
class SchemePlanControllersTest extends ServiceTestSupport {

    /**
     * Every mvc, post and get call in this class is given this service name.
     */
    static final String SERVICE = "ejc-scheme-web";

    @BeforeEach
    void seed() {
        // Only these two tables are emptied; the change and history tables keep rows from earlier
        // runs.
        jdbcTemplate.update("DELETE FROM ejc_scheme_plan_detail");
        jdbcTemplate.update("DELETE FROM ejc_scheme_approval_history");
        // Row 15013 belongs to tenant 2, so it tests how tenants are separated in the list count.
        jdbcTemplate.update("INSERT INTO ejc_scheme_plan_detail (id, tenant_id, p_id, scheme_name, finish_state, dr)"
                + " VALUES (15011, 1, 7, 'pile', 0, 0), (15012, 1, 7, 'slab', 1, 0), (15013, 2, 7, 'roof', 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_scheme_approval_history (id, tenant_id, change_id, dr) VALUES (15021, 1, 88, 0)");
    }

    @Test
    void planDetailSavesReadsListsAndDeletes() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/schemePlanDetail/saveOrUpdate")
                .content("{\"schemeName\":\"wall\",\"categoryName\":\"A\",\"finishState\":1}"))
                .andExpect(jsonPath("$.data.id").isNotEmpty());
        // The JSON field categoryName is stored in the category_name column.
        assertEquals("A", jdbcTemplate.queryForObject(
                "SELECT category_name FROM ejc_scheme_plan_detail WHERE scheme_name = 'wall'", String.class));
        mvc(SERVICE).perform(get(SERVICE, "/schemePlanDetail/queryDetail?id=15012")).andExpect(jsonPath("$.data.schemeName").value("slab"));
        // The table holds four rows: 15011, 15012, 15013 and the new wall. A total of 3 therefore
        // leaves out the tenant 2 row 15013.
        mvc(SERVICE).perform(post(SERVICE, "/schemePlanDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(3));
        // The delete body is a JSON array of objects carrying ids as strings.
        mvc(SERVICE).perform(post(SERVICE, "/schemePlanDetail/delete").content("[{\"id\":\"15011\"}]")).andExpect(jsonPath("$.code").value(0));
        // Delete keeps the row and sets its dr to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_scheme_plan_detail WHERE id = 15011", Integer.class));
    }

    @Test
    void approvalHistoryIsFoundByItsChange() throws Exception {
        // The history is looked up by change_id 88, not by its own id, and the id comes back as
        // the string "15021".
        mvc(SERVICE).perform(get(SERVICE, "/schemeApprovalHistory/queryDetailByChangeId?id=88"))
                .andExpect(jsonPath("$.data.id").value("15021"));
    }

    @Test
    void changesAndHistoriesAreStored() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/schemePlanDetailChange/saveOrUpdate").content("{\"schemeName\":\"c1\"}"))
                .andExpect(jsonPath("$.data.id").isNotEmpty());
        // planId and detailId in the body are stored in the plan_id and detail_id columns checked
        // below.
        mvc(SERVICE).perform(post(SERVICE, "/schemePlanDetailHistory/saveOrUpdate").content("{\"schemeName\":\"h1\",\"planId\":5,\"detailId\":6}"))
                .andExpect(jsonPath("$.data.id").isNotEmpty());
        // Even an empty body is saved and given an id.
        mvc(SERVICE).perform(post(SERVICE, "/schemePlanHistory/saveOrUpdate").content("{}")).andExpect(jsonPath("$.data.id").isNotEmpty());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_scheme_plan_detail_change WHERE scheme_name = 'c1'", Integer.class));
        assertEquals(6L, jdbcTemplate.queryForObject("SELECT detail_id FROM ejc_scheme_plan_detail_history WHERE plan_id = 5", Long.class));
        // The plan history table is not emptied here, so only a non-empty total is required.
        mvc(SERVICE).perform(post(SERVICE, "/schemePlanHistory/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").isNotEmpty());
    }
}
