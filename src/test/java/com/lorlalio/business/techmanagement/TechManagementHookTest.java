/*
 * Registers two technical-management bill types and resets the design change, profit point and
 * profit track tables before each test. The tests then post workflow hook callbacks and check
 * which ones are refused with code 1 and a message and which pass with code 0. The billTypeCode in
 * each URL picks the seeded bill type, and billId picks a seeded row.
 */
package com.lorlalio.business.techmanagement;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workflow engine's callbacks of technical management bills: an approved design change that
 * has a disclosure bill, and a profit point whose project is tracked, cannot be taken back.
 */
class TechManagementHookTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-techmanagement-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE lets the seed run again when ids 1781 and 1782 already exist; the
        // callbacks name these bill codes.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (1781, 1, 'TECH_DESIGN_CHANGE_T', 'designChange', 'designChange', 0), (1782, 1, 'TECH_PROFIT_POINT_T', 'profitPoint', 'profitPoint', 0)");
        // All three tables are emptied in full, so rows from other runs cannot change the lookups
        // by disclosure code or project.
        jdbcTemplate.update("DELETE FROM ejc_techmanagement_design_change");
        jdbcTemplate.update("DELETE FROM ejc_techmanagement_profit_point");
        jdbcTemplate.update("DELETE FROM ejc_techmanagement_profit_track");
        // 17801 has a disclosure code and 17802 has none, which is the only difference the two
        // callbacks below depend on.
        jdbcTemplate.update("INSERT INTO ejc_techmanagement_design_change (id, tenant_id, disclosure_code, dr) VALUES (17801, 1, 'JD-1', 0), (17802, 1, NULL, 0)");
        jdbcTemplate.update("INSERT INTO ejc_techmanagement_profit_point (id, tenant_id, project_id, dr) VALUES (17811, 1, 178, 0), (17812, 1, 179, 0)");
        // Project 178's track row has dr 0, while project 179's has dr 1, so only profit point
        // 17811 counts as tracked.
        jdbcTemplate.update("INSERT INTO ejc_techmanagement_profit_track (id, tenant_id, project_id, dr) VALUES (17821, 1, 178, 0), (17822, 1, 179, 1)");
    }

    @Test
    void designChangeWithADisclosureIsNotUnapproved() throws Exception {
        // Same bill type and state for both calls: the bill with a disclosure code is refused, and
        // the bill without one passes.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=TECH_DESIGN_CHANGE_T&billId=17801&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该单据存在下游单据，不能弃审！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=TECH_DESIGN_CHANGE_T&billId=17802&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void profitPointOfATrackedProjectIsNotWithdrawn() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=TECH_PROFIT_POINT_T&billId=17811&state=2"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("项目已存在创效点跟踪单据，不能进行撤回操作！"));
        // 17812's project has only a dr 1 track row, so this check passes with code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=TECH_PROFIT_POINT_T&billId=17812&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // 17899 was never seeded, so the hook answers with its no-data message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=TECH_PROFIT_POINT_T&billId=17899&state=2"))
                .andExpect(jsonPath("$.msg").value("无数据，不能进行撤回操作！"));
    }
}
